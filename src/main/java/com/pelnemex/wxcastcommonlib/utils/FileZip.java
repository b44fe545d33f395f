/*
 * Writes zip archives from absolute file paths, from content or file Uris, or from both into one
 * archive. The public path-based entry points create the target file, open a single
 * ZipOutputStream, add the path entries first and then the Uri entries, and close the stream in
 * finally. Directories are walked recursively with '/'-joined entry names, and an empty directory
 * is stored as a "name/" entry. Duplicate entry names get a "(n)" prefix on the last segment. Uri
 * entries are named from the file path, the provider's display name, or a random UUID plus an
 * extension taken from the MIME type.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/**
 * AndroidZipUtil
 */
public class FileZip {

    private static final String TAG = "FileZip";


    /**
     * 缓冲大小
     */
    private static final int BUFFER = 2048;


    /**
     * 压缩指定文件文件/文件集到zip
     *
     * @param context         Context
     * @param fileUris        待压缩的文件信息集合
     * @param saveZipFilePath 压缩文件保存路径
     */
    public static void zipFiles(Context context, Uri[] fileUris, String saveZipFilePath) {
        // Uri-only form; it passes no paths, so only the Uri entries are written.
        zipFiles(context, null, fileUris, saveZipFilePath);
    }

    /**
     * 压缩指定文件绝对路径集合到zip
     *
     * @param filePaths       待压缩的绝对路径信息集合
     * @param saveZipFilePath 压缩文件保存路径
     */
    public static void zipFiles(String[] filePaths, String saveZipFilePath) {
        // Path-only form; with a null context and null Uris, the Uri step logs and returns without
        // writing anything.
        zipFiles(null, filePaths, null, saveZipFilePath);
    }

    /**
     * 压缩指定文件文件/文件集到zip
     *
     * @param fileUris       待压缩的文件信息集合
     * @param outputStream   zip文件保存服务
     */
    public static void zipFiles(Context context, Uri[] fileUris, ZipOutputStream outputStream) {
        if (context == null) {
            Log.e(TAG,"zipFiles context is null");
            return;
        }

        if (outputStream == null) {
            Log.e(TAG,"zipFiles outputStream is null");
            return;
        }

        if (fileUris == null || fileUris.length == 0) {
            Log.e(TAG,"fileUris is null");
            return;
        }
        try {
            // An exception from any Uri ends the loop, so later Uris are skipped, but entries
            // already written stay in the stream.
            for (Uri fileUri : fileUris) {
                if (fileUri != null) {
                    String fileName = getFileName(context, fileUri);
                    zipNextEntry(context.getContentResolver().openInputStream(fileUri), fileName, outputStream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"ZipException zipFiles IOException" + e.getMessage());
        }
    }


    /**
     * 压缩指定文件文件/文件集到zip
     *
     * @param filePaths       待压缩的绝对路径信息集合
     * @param fileUris        待压缩的文件信息集合
     * @param saveZipFilePath 压缩文件保存路径
     */
    public static void zipFiles(Context context, String[] filePaths, Uri[] fileUris, String saveZipFilePath) {
        String saveZipFileName = saveZipFilePath;
        //judge file name
        if (TextUtils.isEmpty(saveZipFileName)) {
            Log.e(TAG,"zipFile is null!");
            return;
        }

        if ((filePaths == null || filePaths.length == 0) &&
                (fileUris == null || fileUris.length == 0)) {
            Log.e(TAG,"zipFiles filePaths or fileUris is null.");
            return;
        }

        ZipOutputStream outputStream = null;
        try {
            //create zip file
            File zipFile = new File(saveZipFileName);
            // Any existing file at this path is replaced, because FileOutputStream truncates it on
            // open.
            zipFile.createNewFile();
            //create file output stream
            outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(saveZipFileName)));
            // Both helpers catch their own exceptions, so the catch below that deletes the zip
            // only runs for failures in creating the file or opening the stream.
            zipFiles(filePaths, outputStream);
            zipFiles(context, fileUris, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"ZipException zipFiles" + e.getMessage());
            //delete zipFile when error
            File file = new File(saveZipFileName);
            if (file.exists()) {
                file.delete();
            }
        } finally {
            if (null != outputStream) {
                try {
                    // Closing finishes the last entry and writes the zip central directory; the
                    // archive is not readable until this runs.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 压缩指定文件绝对路径集合到zip
     *
     * @param filePaths       待压缩的绝对路径信息集合
     * @param outputStream    zip文件保存服务
     */
    private static void zipFiles(String[] filePaths, ZipOutputStream outputStream) {
        if (outputStream == null) {
            Log.e(TAG,"zipFiles outputStream is null.");
            return;
        }

        if (filePaths == null || filePaths.length == 0) {
            Log.e(TAG,"zipFiles filePaths is null.");
            return;
        }
        try {
            //循环将文件列表中的文件写入压缩文件中
            for (String filePath : filePaths) {
                //read file
                File fileItem = new File(filePath);
                //file exist and can read
                if (fileItem.exists() && fileItem.canRead()) {
                    // Entries are named from the file or folder's own name, without its parent
                    // path. Missing or unreadable paths are skipped, while an IOException ends the
                    // loop for the remaining paths.
                    zipFile(fileItem, fileItem.getName(), outputStream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"ZipException zipFiles IOException" + e.getMessage());
        }
    }

    /**
     * zip文件或文件夹
     *
     * @param zipFile         待压缩文件
     * @param fileName        存入压缩包中的名字
     * @param outPutStream    缓存输出流
     * @throws IOException IO异常
     */
    private static void zipFile(File zipFile, String fileName, ZipOutputStream outPutStream) throws IOException {
        //取出文件名list，无文件时创建一个
        if (zipFile.isDirectory()) {
            File[] fileList = zipFile.listFiles();
            //if no file
            if (fileList == null || fileList.length == 0) {
                // An empty or unreadable directory still appears in the archive as a directory
                // entry ending in '/'.
                addNextEntry(outPutStream, fileName + "/");
            }
            if (fileList != null) {
                for (File subFileItem : fileList) {
                    //if folder
                    if (subFileItem.isDirectory()) {
                        zipFile(subFileItem, fileName + "/" + subFileItem.getName(), outPutStream);
                    } else {
                        //is file
                        zipNextEntry(new FileInputStream(subFileItem), fileName + "/" + subFileItem.getName(), outPutStream);
                    }
                }
            }
        } else {
            //ise file
            zipNextEntry(new FileInputStream(zipFile), fileName, outPutStream);
        }
    }


    /**
     * 添加一个ZipEntry开始写入数据
     *
     * @param inputStream     文件输入流
     * @param fileName        文件名
     * @param outputStream    缓存输出流
     * @throws IOException IO异常
     */
    private static void zipNextEntry(InputStream inputStream, String fileName, ZipOutputStream outputStream) throws IOException {
        BufferedInputStream origin;
        byte[] tmpBuffer = new byte[BUFFER];
        origin = new BufferedInputStream(inputStream, BUFFER);
        // If the entry could not be added, nothing is written, but the input streams are still
        // closed.
        if (addNextEntry(outputStream, fileName)) {
            int count;
            // Copies in chunks of BUFFER bytes until read returns -1 at end of stream.
            while ((count = origin.read(tmpBuffer, 0, BUFFER)) != -1) {
                outputStream.write(tmpBuffer, 0, count);
            }
        }
        origin.close();
        inputStream.close();
    }


    /**
     * 开始压缩一个新的文件输入，输出流处于文件输入状态
     *
     * @param outputStream    缓存输出流
     * @param fileName        文件名
     */
    private static boolean addNextEntry(ZipOutputStream outputStream, String fileName) {
        String entryName = fileName;
        // Keeps retrying with a new name for as long as putNextEntry reports a duplicate; any
        // other error gives false.
        for (int i = 1; ; i++) {
            try {
                outputStream.putNextEntry(new ZipEntry(entryName));
                return true;
            } catch (ZipException e) {
                // Only a ZipException whose message starts with "duplicate entry" is treated as a
                // name clash; java.util.zip reports duplicate names this way.
                if (e.getMessage() == null || !e.getMessage().startsWith("duplicate entry")) {
                    Log.e(TAG, "ZipException addNextEntry" + e.getMessage());
                    return false;
                }
                // Searching from length - 2 skips a trailing '/' on directory names. "dir/a.txt"
                // becomes "dir/(1)a.txt", then "dir/(2)a.txt", while "dir/" becomes "(1)dir/".
                int slash = fileName.lastIndexOf('/', fileName.length() - 2);
                entryName = fileName.substring(0, slash + 1) + "(" + i + ")" + fileName.substring(slash + 1);
            } catch (IOException e) {
                Log.e(TAG, "ZipException addNextEntry" + e.getMessage());
                return false;
            }
        }
    }

    /**
     * 获取文件名
     *
     * @param context 上下文
     * @param uri     资源路径
     * @return 文件名
     */
    private static String getFileName(Context context, Uri uri) {
        String fileName;
        switch (uri.getScheme()) {
            case ContentResolver.SCHEME_FILE:
                // For file Uris the name is the last segment of the path.
                File file = new File(uri.getPath());
                fileName = file.getName();
                break;
            case ContentResolver.SCHEME_CONTENT:
                fileName = queryDisplayName(context, uri);
                // An empty or failed display-name lookup falls back to a UUID name, so every
                // content Uri still gets a non-empty entry name.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = generateRandomFileName(context, uri);
                }
                break;
            default:
                fileName = generateRandomFileName(context, uri);
                break;
        }
        return fileName;
    }


    /**
     * request file display name from result set
     *
     * @param context 上下文
     * @param uri     资源路径
     * @return 文件展示名
     */
    private static String queryDisplayName(Context context, Uri uri) {
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
            if (cursor != null) {
                // Reads the DISPLAY_NAME column of the first row; if the column is missing, the
                // name stays "" and the caller falls back.
                cursor.moveToFirst();
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String fileName = "";
                if (nameIndex >= 0 && nameIndex < cursor.getColumnCount()) {
                    fileName = cursor.getString(nameIndex);
                }
                cursor.close();
                return fileName;
            }
        } catch (Exception ignore) {

        }
        return "";
    }

    /**
     * generate random file name
     *
     * @param context context
     * @return file name
     */
    private static String generateRandomFileName(Context context, Uri uri) {
        // The UUID makes the name unique; the extension is added only when one can be found, for
        // example "<uuid>.jpg".
        return UUID.randomUUID().toString() + getFileExtension(context, uri);
    }

    /**
     * get mime type file extension
     *
     * @param context context
     * @return file extension
     */
    private static String getFileExtension(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String extension = getUriFileName(context, uri);
        if (!TextUtils.isEmpty(extension)) {
            // The dot is added here because the MIME lookup returns the extension without it.
            return "." + extension;
        }
        return "";
    }


    private static String getUriFileName(Context context, Uri uri) {
        String fileExtension = "";
        // Content Uris get their extension from the provider's MIME type; other Uris get it from
        // the extension in the path.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else if (uri.getPath() != null) {
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }
        return fileExtension;
    }
}

/*
 * Plain path and file helpers. They build cache file names and paths for resized images, split a
 * path into its name, extension and parent, and create unused names by adding a number. They also
 * create, probe, measure and delete files and directories. Paths are handled as strings split on
 * '/', and File objects do the filesystem work; getNExistsPath depends on getNameFromFilename,
 * getExtFromFilename and makePath.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件路径、文件夹处理类<br/>
 */
public class FileUtil {

    public static final String ROOT_PATH = "/";

    private static String ANDROID_SECURE = "/mnt/sdcard/.android_secure";

    /**
     * 根据原图片信息，生成应用缓存文件的全路径名称
     *
     * @param originalKey 原始图片的 key
     * @param reqWidth    目标图片宽度
     * @param reqHeight   目标图片高度
     * @param cacheDir    缓存文件夹根目录
     * @param md5Flag     文件名是否采用hash值
     * @return 生成目标图片的缓存文件名
     */
    public static String createCacheFullPathByName(String originalKey, String reqWidth, String reqHeight, String cacheDir, boolean md5Flag) {
        String dstFileName = createNameOnCache(originalKey, reqWidth, reqHeight, md5Flag);
        return cacheDir + File.separator + dstFileName;
    }

    /**
     * 根据原图片信息，生成应用缓存文件的全路径名称
     *
     * @param originalPath 原始图片的路径
     * @param reqWidth     目标图片宽度
     * @param reqHeight    目标图片高度
     * @param cacheDir     缓存文件夹根目录
     * @param md5Flag      文件名是否采用hash值
     * @return 生成目标图片的缓存文件名
     */
    public static String createCacheFullPathByPath(String originalPath, String reqWidth, String reqHeight, String cacheDir, boolean md5Flag) {
        String dstFileName = createNameOnCache(originalPath, reqWidth, reqHeight, md5Flag);
        return cacheDir + File.separator + dstFileName;
    }


    /**
     * 判断文件路径是否可写<br/>
     *
     * @param file 文件路径
     * @return true可写
     */
    public static boolean canWrite(String file) {
        File orig = new File(file);
        if (orig.exists() && !orig.canWrite()) {
            return false;
        } else if (orig.exists()) {
            if (orig.isFile()) {
                // For an existing file, a sibling with an unused name is used as the probe, so the
                // real file is never overwritten or deleted.
                orig = new File(FileUtil.getNExistsPath(orig));
            } else {
                // For an existing directory, the probe is a ".test" file inside it. If that name
                // already exists, createNewFile returns false and the method reports false.
                orig = new File(file, ".test");
            }
        }
        try {
            // Creating and then removing the probe file is how writability is tested; a path that
            // does not exist yet is tested by creating it at its own location.
            if (orig.createNewFile()) {
                orig.delete();
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断指定路径是否在根路径下<br/>
     *
     * @param rootParent rootPath父路径
     * @param rootPath   指定根路径
     * @return true包含
     */
    public static boolean containsPath(String rootParent, String rootPath) {
        String parent = rootParent;
        // Walks upward from rootParent, comparing without regard to case. Example: "/a/b/c" with
        // rootPath "/a" checks "/a/b/c", then "/a/b", then "/a" and returns true. The loop stops
        // at "/" or when getParent returns null.
        while (parent != null) {
            if (parent.equalsIgnoreCase(rootPath)) {
                return true;
            }
            if (parent.equals("/")) {
                break;
            }
            parent = new File(parent).getParent();
        }
        return false;
    }


    /**
     * 根据原图片信息，生成应用缓存文件的全路径名称
     *
     * @param originalPath 原始图片的路径
     * @param reqWidth     目标图片宽度
     * @param reqHeight    目标图片高度
     * @param cacheDir     缓存文件夹根目录
     * @param md5Flag      文件名是否采用hash值
     * @return 生成目标图片的缓存文件名
     */
    public static String createCacheFullPathByPath(String originalPath, int reqWidth, int reqHeight, String cacheDir, boolean md5Flag) {
        return createCacheFullPathByPath(originalPath, String.valueOf(reqWidth), String.valueOf(reqHeight), cacheDir, md5Flag);
    }


    /**
     * 创建指定文件夹
     *
     * @param path 文件夹全路径
     * @return 是否创建成功
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Succeeds only if the directory ends up existing and writable; a failed mkdirs is
        // detected here, not reported by mkdirs itself.
        return (dir.exists() && dir.canWrite());
    }

    /**
     * 根据原图片信息，生成应用缓存文件的文件名
     *
     * @param originalKey 原始图片的 key
     * @param reqWidth    目标图片宽度
     * @param reqHeight   目标图片高度
     * @param md5Flag     是否采用hash值
     * @return 生成目标图片的缓存文件名
     */
    public static String createNameOnCache(String originalKey, String reqWidth, String reqHeight, boolean md5Flag) {
        StringBuilder workKey = new StringBuilder();
        // 尽量使文件名有可读性，把原始文件名截取一部分放到文件名中
        String originalName = getNameFromFilepath(originalKey);
        // getNameFromFilepath returns "" when the key has no '/', so the whole key is used as the
        // readable part of the name.
        if (TextUtils.isEmpty(originalName)) {
            originalName = originalKey;
        }
        // Example: key "/x/pic.jpg" at 100 by 200 gives "pic.jpg_100x200_<hashCode of the
        // key>.cache"; the hashCode part keeps apart keys whose last path segment is the same.
        workKey.append(originalName).append("_")
                .append(reqWidth).append("x")
                .append(reqHeight).append("_")
                .append(originalKey.hashCode()).append(".cache");
        if (md5Flag) {
            //变为hash值
            int hash = (workKey.toString()).hashCode();
            // The flag replaces the whole name with String.hashCode of that name, which can be
            // negative, for example "-12345".
            return String.valueOf(hash);
        }
        return workKey.toString();
    }


    /**
     * 根据文件路径，删除此文件
     *
     * @param targetFile 目标文件路径
     * @param isFile     删除文件夹时是否仅删除文件夹内的内容
     * @return 是否删除成功
     */
    public static boolean deleteFileOrDir(File targetFile, boolean isFile) {
        // A null or missing target counts as already deleted.
        if (targetFile == null || !targetFile.exists()) {
            return true;
        }
        // Children are deleted first, because a directory can only be removed once it is empty.
        if (targetFile.isDirectory()) {
            File[] files = targetFile.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFileOrDir(f, isFile);
                }
            }
        }
        // With isFile set, files throughout the tree are removed but every directory is kept, and
        // the result for a directory is false.
        if (isFile && targetFile.isDirectory()) {
            return false;
        }
        try {
            return targetFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从文件路径中提取文件扩展名<br>
     *
     * @param filename 文件名
     * @return 扩展名字符串
     */
    public static String getExtFromFilename(String filename) {
        // Uses the last dot, so "a.tar.gz" gives "gz", and "name." gives "".
        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition != -1) {
            return filename.substring(dotPosition + 1, filename.length());
        }
        return "";
    }

    public static long getFolderSize(File file, boolean recursive) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        // Recurses into subdirectories and adds the length of every file in the tree. A plain file
        // as input gives 0, because listFiles returns null for it.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    size += getFolderSize(f, recursive);
                } else {
                    size += f.length();
                }
            }
        }
        return size;
    }

    /**
     * 获取一个不存在的名称<br/>
     *
     * @param orig     原始名称
     * @param folders  当前已存在的名称
     * @return 不存在的名称
     */
    public static String getNExistFolderName(String orig, List folders) {
        String current = orig;
        int i = 1;
        // Tries orig, then "orig (1)", "orig (2)" and so on, until one is not in folders.
        while (folders.contains(current)) {
            current = orig + " (" + i + ")";
            i++;
        }
        return current;
    }

    /**
     * 获取一个不重复的文件名
     * @param file file
     * @return 文件名
     */
    public static String getNExistsPath(File file) {
        String name;
        if (file == null) {
            return "";
        }
        // If the file does not exist, its own absolute path is returned unchanged.
        String source = file.getAbsolutePath();
        String folder = file.getParent();
        final String filename = file.getName();
        name = FileUtil.getNameFromFilename(filename);
        String ext = FileUtil.getExtFromFilename(filename);
        int i = 1;
        // Inserts the counter before the last extension: "a.txt" becomes "a(1).txt", then
        // "a(2).txt"; "a.tar.gz" becomes "a.tar(1).gz".
        while (file.exists()) {
            if (TextUtils.isEmpty(ext)) {
                source = FileUtil.makePath(folder, name + "(" + i + ")");
            } else {
                source = FileUtil.makePath(folder, name + "(" + i + ")" + "." + ext);
            }
            file = new File(source);
            i++;
        }
        return source;
    }

    /**
     * 从文件路径中提取文件名（不包含扩展名）<br>
     *
     * @param filename 文件名
     * @return 文件名字符串
     */
    public static String getNameFromFilename(String filename) {
        if (filename == null) {
            return "";
        }
        // Cuts at the last dot, so "a.tar.gz" gives "a.tar", and a name with no dot is returned
        // whole.
        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition != -1) {
            return filename.substring(0, dotPosition);
        }
        return filename;
    }

    /**
     * 获取文件路径里的文件名称
     *
     * @param path 文件路径
     * @return 文件名称
     */
    public static String getNameFromFilepath(String path) {
        if (path != null) {
            // Only '/' is treated as a separator; a path without one gives "", not the path
            // itself.
            int pos = path.lastIndexOf('/');
            if (pos != -1) {
                return path.substring(pos + 1);
            }
        }
        return "";
    }

    /**
     * 获取文件的父路径
     *
     * @param filepath 文件路径
     * @return 文件的父路径
     */
    public static String getPathFromFilepath(String filepath) {
        // Example: "/a/b" gives "/a", while "/a" gives "" because the only slash is at index 0.
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            return filepath.substring(0, pos);
        }
        return "";
    }

    /**
     * 是否是普通文件
     * @param path 文件路径
     * @return true 普通文件
     */
    public static boolean isNormalFile(String path)
    {
        // Exact string match only; a trailing slash or a subpath of that folder still counts as
        // normal.
        if(path.equals(ANDROID_SECURE))
            return false;

        return true;
    }
    
    /**
     * 合并文件路径中的目录和文件名为一个完整的文件路径<br>
     *
     * @param dir      目录路径
     * @param fileName 文件名
     * @return 完整的文件路径
     */
    public static String makePath(String dir, String fileName) {
        // Avoids a doubled separator when dir already ends with one, for example "/a/" plus "b"
        // gives "/a/b".
        if (dir.endsWith(File.separator)) {
            return dir + fileName;
        } else {
            return dir + File.separator + fileName;
        }
    }
}

/*
 * Works out where an app can store data and which storage roots the device has. A static
 * initializer runs init at class load, which builds a map from the keys EXTERNAL_STORAGE and
 * SECONDARY_STORAGE to path lists. The map is built from environment variables, known paths and,
 * from Android 6.0, a parse of /proc/mounts. initSdcard then reduces that map to a primary path
 * and a list of all roots, held in static fields that the getters return. The cache and files
 * helpers prefer the app's external directories and fall back to internal ones, and
 * getInitStorageLog gathers all of this into one diagnostic text.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 兼容6.0获取存储路径
 */

public class StoragePath {

    private static final String TAG = "StoragePath";
    private static final String EXTERNAL_STORAGE = "EXTERNAL_STORAGE";
    private static final String SECONDARY_STORAGE = "SECONDARY_STORAGE";
    private static final String COMMON_INNER_SD_PATH = "/storage/emulated/0";

    /**
     * Rebuilt by each init. Its values are List<String> under the two key constants, and a key is
     * absent when nothing was found for it.
     */
    private static Map mStorageMap;
    private static String mExternalStorage;
    /**
     * Both lists are cleared and refilled by init, and the getters hand out these same list
     * objects.
     */
    private static List<String> mSecondaryStorageList = new ArrayList<>();
    private static List<String> mAllStorageList = new ArrayList<>();

    static {
        // Runs at class load, so the first use of any member may start a shell process on Android
        // 6.0 and later.
        init();
    }

    /**
     * Falls back in order: the external cache dir (when preferred and creatable), then
     * context.getCacheDir(), then a fixed /data/data/<package>/cache/ path that is not created
     * here.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        if (preferExternal) {
            try {
                appCacheDir = getExternalCacheDir(context);
            } catch (Exception e) {
                Log.e(TAG, "getCacheDirectory exception: " + e.getMessage());
            }

        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Log.w(TAG, "Can't define system cache directory! " + cacheDirPath + " will be used.");
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Same fallback order as getCacheDirectory, using the external files dir, then getFilesDir(),
     * and finally /data/data/<package>/files/.
     */
    public static File getFilesDirectory(Context context, boolean preferExternal) {
        File appFilesDirectory = null;
        if (preferExternal) {
            try {
                appFilesDirectory = getExternalFilesDir(context);
            } catch (Exception e) {
                Log.e(TAG, "getFilesDirectory exception: " + e.getMessage());
            }

        }
        if (appFilesDirectory == null) {
            appFilesDirectory = context.getFilesDir();
        }
        if (appFilesDirectory == null) {
            String filesDirPath = "/data/data/" + context.getPackageName() + "/files/";
            Log.w(TAG, "Can't define system files directory! " + filesDirPath + " will be used.");
            appFilesDirectory = new File(filesDirPath);
        }
        return appFilesDirectory;
    }

    /**
     * Builds a multi-line diagnostic report from the static state set by init. Through the
     * individual directory helpers at the end, it may also create the Cache and Logs folders.
     */
    public static String getInitStorageLog(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Brand: ").append(Build.BRAND);
        stringBuilder.append(", Model: ").append(Build.MODEL);
        stringBuilder.append(", SDKVersionName: ").append(Build.VERSION.RELEASE);
        // Any exception here, such as a null from getExternalFilesDir(null), is printed and the
        // rest of this block is skipped, but the report goes on.
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            stringBuilder.append("\nHeapLimit: " + mActivityManager.getMemoryClass());
            stringBuilder.append(", HeapSize: " + mActivityManager.getLargeMemoryClass());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                stringBuilder.append(", isLowRamDevice: " + mActivityManager.isLowRamDevice());
            }

            stringBuilder.append("\nExternalFilesDir: " + context.getExternalFilesDir(null).getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map map = System.getenv();
        stringBuilder.append("\nEMULATED_STORAGE_TARGET: " + map.get("EMULATED_STORAGE_TARGET"));
        stringBuilder.append("\nEXTERNAL_STORAGE: " + map.get("EXTERNAL_STORAGE"));
        stringBuilder.append("\nSECONDARY_STORAGE: " + map.get("SECONDARY_STORAGE"));

        File file = new File(COMMON_INNER_SD_PATH);
        stringBuilder.append("\n" + COMMON_INNER_SD_PATH + " exist: " + file.exists());

        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        stringBuilder.append("\nExternalStorageDirectory: " + externalStorageDirectory.getAbsolutePath());
        stringBuilder.append("\nExternalStorage: " + mExternalStorage);
        stringBuilder.append("\nSecondaryStorage: " + mSecondaryStorageList.toString());

        // Empty entries are skipped. file1.list() is null when the path is not a readable
        // directory, and the report then shows 'null' instead of a count.
        for (String next : mAllStorageList) {
            if (!TextUtils.isEmpty(next)) {

                File file1 = new File(next);
                stringBuilder.append("\n");
                stringBuilder.append(next);
                stringBuilder.append(" exit:" + file1.exists());
                stringBuilder.append(" canWrite:" + file1.canWrite());
                stringBuilder.append(" subFiles:");
                stringBuilder.append(file1.list() == null ? "null" : file1.list().length);
            }
        }
        stringBuilder.append("\nStorageMap: " + mStorageMap.toString());

        // No catProcMounts call is made here, so the parser reads the static text stored earlier,
        // normally by getStoragePath on Android 6.0 and later. When none was stored,
        // getMountPathList returns null and getMountLog's null is appended as 'null'.
        MountsParser mountsParser = new MountsParser();
        List<String> pathList = mountsParser.getMountPathList();
        if (pathList != null) {
            stringBuilder.append("\ncat /proc/mounts: " + pathList.toString());
        }
        stringBuilder.append("\nmount log: " + mountsParser.getMountLog());
        stringBuilder.append("\nCACHE_DIR: " + getIndividualCacheDirectory(context, "Cache").getAbsolutePath());
        stringBuilder.append("\nLOG_DIR: " + getIndividualFilesDirectory(context, "Logs").getAbsolutePath());
        return stringBuilder.toString();
    }


    /**
     * 获取系统环境变量中的路径信息
     */
    private static Map getStoragePath() {
        // Each step runs only when an earlier one has not filled EXTERNAL_STORAGE, so the first
        // hit wins. The order is EMULATED_STORAGE_TARGET plus '/0', then /storage/emulated/0, then
        // the EXTERNAL_STORAGE variable.
        Map<String, String> map = System.getenv();
        HashMap storageMap = new HashMap();
        String emulatedStorage = map.get("EMULATED_STORAGE_TARGET");
        if (!TextUtils.isEmpty(emulatedStorage)) {
            File emulatedFile = new File(emulatedStorage + File.separator + "0");
            if (emulatedFile.exists()) {
                List<String> pathList = new ArrayList<>();
                pathList.add(emulatedFile.getAbsolutePath());
                storageMap.put(EXTERNAL_STORAGE, pathList);
            }
        }

        if (!storageMap.containsKey(EXTERNAL_STORAGE)) {
            File file = new File(COMMON_INNER_SD_PATH);
            if (file.exists()) {
                List<String> pathList = new ArrayList<>();
                pathList.add(file.getAbsolutePath());
                storageMap.put(EXTERNAL_STORAGE, pathList);
            }
        }

        if (!storageMap.containsKey(EXTERNAL_STORAGE)) {
            //获取系统环境变量中的路径信息
            String external_storage = map.get("EXTERNAL_STORAGE");
            if (!TextUtils.isEmpty(external_storage)) {
                List<String> storageList = new ArrayList<>();
                try {
                    // Prefers the path as given if it exists, else its canonical form if that
                    // exists, else the raw string. If getCanonicalFile throws, the raw string is
                    // kept without any existence check.
                    File originFile = new File(external_storage);
                    File parseFile = originFile.getCanonicalFile();
                    if (originFile.exists()) {
                        storageList.add(originFile.getAbsolutePath());
                    } else if (parseFile.exists()) {
                        storageList.add(parseFile.getAbsolutePath());
                    } else {
                        storageList.add(external_storage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    storageList.add(external_storage);
                }
                storageMap.put(EXTERNAL_STORAGE, storageList);
            }
        }

        if (map.containsKey(SECONDARY_STORAGE)) {
            String secondary = map.get(SECONDARY_STORAGE);
            // The variable holds a colon-separated list, so '/storage/sdcard1:/storage/usb0' gives
            // two candidates. Each is kept only if it exists and listFiles() is not null, and the
            // key is set only when at least one survives.
            String[] secondaryPathArray = secondary.split(":");
            List<String> secondaryPathList = new ArrayList<>();
            for (String sp : secondaryPathArray) {
                if (!TextUtils.isEmpty(sp)) {
                    File secondaryPathFile = new File(sp);
                    try {
                        if (secondaryPathFile.exists() && secondaryPathFile.listFiles() != null) {
                            secondaryPathList.add(sp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
            if (secondaryPathList.size() > 0) {
                storageMap.put(SECONDARY_STORAGE, secondaryPathList);
            }
        }

        // android 6.0以上系统变量上默认没额外存储卡的路径，SECONDARY_STORAGE获取不到，额外的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0, mounts are parsed only when no stored secondary path exists on
            // disk, including when the key is absent.
            List<String> secondaryStorages = (List<String>) storageMap.get(SECONDARY_STORAGE);
            //已存在SECONDARY_STORAGE，并已经打开了，不进额外的处理
            boolean isSecondaryStorageOpen = false;
            if (secondaryStorages != null && secondaryStorages.size() > 0) {
                for (String path : secondaryStorages) {
                    //已存在SECONDARY_STORAGE，并处于打开状态
                    if ((new File(path)).exists()) {
                        isSecondaryStorageOpen = true;
                        break;
                    }
                }
            }

            if (!isSecondaryStorageOpen) {
                MountsParser mountsParser = new MountsParser();
                mountsParser.catProcMounts();
                List<String> sdPathList = mountsParser.getExternalSDPathList();
                //去除内置sd卡的路径
                List<String> externalPathList = (List<String>) storageMap.get(EXTERNAL_STORAGE);
                // Only the first EXTERNAL_STORAGE path is removed from the mount results, so a
                // mount point equal to internal storage is not reported as a card. When there is
                // no such path, remove(null) leaves the list as it is.
                String internalSdPath = externalPathList != null ? externalPathList.get(0) : null;
                if (sdPathList != null) {
                    sdPathList.remove(internalSdPath);

                    //存在外置sd卡路径
                    if (sdPathList.size() > 0) {
                        List<String> sdList = new ArrayList<>();
                        for (String sp : sdPathList) {
                            File sdPathFile = new File(sp);
                            try {
                                // Each remaining path must exist and be listable. When any pass,
                                // they replace whatever SECONDARY_STORAGE entry was there.
                                if (sdPathFile.exists() && sdPathFile.listFiles() != null) {
                                    sdList.add(sp);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                        if (sdList.size() > 0) {
                            storageMap.put(SECONDARY_STORAGE, sdList);
                        }
                    }
                }
            }
        }

        return storageMap;
    }

    public static void init() {
        mSecondaryStorageList.clear();
        mAllStorageList.clear();
        // Read before the map is built; it is null when the external storage state is not
        // MEDIA_MOUNTED.
        String sdcardPath = isSDCardExist() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
        mStorageMap = getStoragePath();
        Log.d(TAG, "test !!!!!!! mStorageMap:" + mStorageMap);
        initSdcard(sdcardPath, mStorageMap);
    }

    /**
     * Chooses the primary path in one of three cases. With no mounted path, it takes the first
     * EXTERNAL_STORAGE entry. If the mounted path is listed as secondary, it also takes the first
     * EXTERNAL_STORAGE entry. Otherwise it uses the mounted path itself. Secondary paths are then
     * appended to both lists. For example, sdPath null, external [/storage/emulated/0] and
     * secondary [/storage/1234-ABCD] give mAllStorageList [/storage/emulated/0,
     * /storage/1234-ABCD].
     */
    private static void initSdcard(String sdPath, Map paths) {
        List<String> externalList = (List<String>) paths.get(EXTERNAL_STORAGE);
        List<String> secondaryList = (List<String>) paths.get(SECONDARY_STORAGE);
        // In the first two cases, if there is no EXTERNAL_STORAGE entry, nothing is added and
        // mExternalStorage keeps its previous value, since init does not reset it.
        if (TextUtils.isEmpty(sdPath)) {
            if (externalList != null && externalList.size() > 0) {
                mAllStorageList.add(externalList.get(0));
                sdPath = externalList.get(0);
                mExternalStorage = sdPath;
            }
        } //当是secondary目录时，取第一个为主目录。
        else if (secondaryList != null && secondaryList.contains(sdPath)) {
            if (externalList != null && externalList.size() > 0) {
                mAllStorageList.add(externalList.get(0));
                sdPath = externalList.get(0);
                mExternalStorage = sdPath;
            }

        } else {
            mAllStorageList.add(sdPath);
            mExternalStorage = sdPath;
        }

        if (secondaryList != null && secondaryList.size() > 0) {
            mAllStorageList.addAll(secondaryList);
            mSecondaryStorageList.addAll(secondaryList);
        }
        Log.d(TAG, "test!!! mAllStorageList" + mAllStorageList.size());
    }


    /**
     * Returns the static list itself, which init clears and refills.
     */
    public static List getAllStorageDirectory() {
        return mAllStorageList;
    }

    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Only when the directory is missing does it try mkdirs and add an empty .nomedia file, which
     * tells the media scanner to skip the folder. A failed mkdirs returns null so callers fall
     * back to internal storage, while a failed .nomedia is only logged.
     */
    private static File getExternalCacheDir(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir != null && !appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.w(TAG, "Unable to create external cache directory");
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.i(TAG, "Can't create \".nomedia\" file in application external cache directory");
            }
        }

        return appCacheDir;
    }

    /**
     * Same creation steps as getExternalCacheDir, applied to getExternalFilesDir(null).
     */
    private static File getExternalFilesDir(Context context) {
        File appFilesDirectory = context.getExternalFilesDir(null);
        if (appFilesDirectory != null && !appFilesDirectory.exists()) {
            if (!appFilesDirectory.mkdirs()) {
                Log.w(TAG, "Unable to create external files directory");
                return null;
            }
            try {
                new File(appFilesDirectory, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.i(TAG, "Can't create \".nomedia\" file in application external files directory");
            }
        }

        return appFilesDirectory;
    }

    public static String getExternalStorageDirectory() {
        return mExternalStorage;
    }

    public static File getFilesDirectory(Context context) {
        return getFilesDirectory(context, true);
    }

    /**
     * mkdir creates only the last level. If the subfolder is missing and cannot be made, the
     * shared cache directory is returned instead.
     */
    public static File getIndividualCacheDirectory(Context context, String cacheDir) {
        File cacheDirectory = getCacheDirectory(context);
        File pictureCacheDir = new File(cacheDirectory, cacheDir);
        if (pictureCacheDir.exists() || pictureCacheDir.mkdir()) {
            return pictureCacheDir;
        } else {
            return cacheDirectory;
        }
    }

    /**
     * Same as getIndividualCacheDirectory, applied to the files directory.
     */
    public static File getIndividualFilesDirectory(Context context, String filesDir) {
        File filesDirectory = getFilesDirectory(context);
        File pictureCacheDir = new File(filesDirectory, filesDir);
        if (pictureCacheDir.exists() || pictureCacheDir.mkdir()) {
            return pictureCacheDir;
        } else {
            return filesDirectory;
        }
    }

    public static List getSecondaryStorageDirectory() {
        return mSecondaryStorageList;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        return perm == 0;
    }

    public static boolean hasSecondaryStorage() {
        // True only if the last init stored at least one secondary path.
        return mStorageMap.containsKey(SECONDARY_STORAGE);
    }

    /**
     * SD卡是否已挂载
     */
    public static boolean isSDCardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Plain string prefix test against each secondary root; for example, /storage/1234-ABCD/Movies
     * matches the root /storage/1234-ABCD.
     */
    public static boolean isSecondaryStorage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean result = false;
        if (mStorageMap.containsKey(SECONDARY_STORAGE)) {
            List<String> pathList = ((List<String>) mStorageMap.get(SECONDARY_STORAGE));
            for (String p : pathList) {
                if (path.startsWith(p)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}

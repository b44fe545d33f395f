/*
 * Reads the text of /proc/mounts by running a shell cat command, then picks mount points out of
 * it. Each line is split into device, mount point, filesystem type and options. The text is kept
 * in one static field, so catProcMounts or the content constructor must run before the list and
 * log methods. Every instance, even one built with no arguments, sees whatever text was stored
 * last. Name and type filtering is handed to StringUtil with the string tables below, while the
 * File checks and the options test are done here.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MountsParser {
    public static final String TAG = "MountsParser";
    public static final String CMD_CAT_PROC_MOUNTS = "cat /proc/mounts";

    /**
     * Lookup tables passed to StringUtil in getExternalSDPathList. The filesystem types are
     * compared with the third field of a line, and the other tables with the mount point.
     */
    public static final String[] EXSD_FS_TYPES = {"vfat", "fuse", "sdcardfs", "esdfs"};
    public static final String[] EXSD_PATH_NOT_START_WITHES = {"/mnt/secure", "/mnt/asec", "/mnt/asec"};
    public static final String[] SD_PATHS = {"/mnt/sdcard", "/mnt/sdcard/", "/sdcard", "/sdcard/", "/storage/sdcard0", "/storage/sdcard0/", "/mnt/shell/emulated", "/storage/emulated"};
    public static final String[] SD_CHARS = {"sd", "card", "ext", "storage"};

    /**
     * cat /proc/mounts 的输出结果
     */
    private static String mMountsFileContent;

    public MountsParser() {
    }

    /**
     * Overwrites the shared static text, so it also changes what every other instance parses.
     */
    public MountsParser(String mountsFileContent) {
        mMountsFileContent = mountsFileContent;
    }

    /***
     * cat /proc/mounts
     */
    public String catProcMounts() {
        Process p = null;
        BufferedInputStream in = null;
        BufferedReader br = null;
        StringBuilder resultBuilder = new StringBuilder();
        Runtime runtime = Runtime.getRuntime();
        try {
            p = runtime.exec("cat /proc/mounts");
            // 获取返回结果
            in = new BufferedInputStream(p.getInputStream());
            br = new BufferedReader(new InputStreamReader(in));

            do {
                String line = br.readLine();
                if (line == null) {
                    break;
                }

                // Output is rejoined line by line with '\n', the separator the parse methods split
                // on.
                resultBuilder.append(line).append("\n");
            } while (true);

            // The field is stored only after the whole stream is read. On an Exception or Error it
            // keeps its previous value, possibly null, and that value is what gets returned.
            mMountsFileContent = resultBuilder.toString();
        } catch (Exception e) {
            Log.e(TAG, "MountsParser catProcMounts exception:" + e.getMessage());
        } catch (Error error) {
            Log.e(TAG, "MountsParser catProcMounts error:" + error.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mMountsFileContent;
    }

    /**
     * 取外置sd卡路径
     */
    public String getExternalSDPath(String defaultPath) {
        // Returns the first match in mount-file order, or defaultPath when nothing was stored or
        // nothing matched.
        List<String> paths = getExternalSDPathList();
        if (paths == null || paths.size() == 0) {
            return defaultPath;
        }
        return paths.get(0);
    }

    /**
     * 获取外置sd卡路径列表
     */
    public List<String> getExternalSDPathList() {
        // Returns null, not an empty list, when no text has been stored.
        if (TextUtils.isEmpty(mMountsFileContent)) {
            return null;
        }
        String[] mounts = mMountsFileContent.split("\n");
        if (mounts == null) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (String mount : mounts) {
            // Splits on each single whitespace character into device, mount point, type and
            // options, so a line needs more than three parts before infos[3] can be read.
            String[] infos = mount.split("\\s");
            if (infos == null || infos.length <= 3) {
                continue;
            }

            // 只保留可读写的外置存储挂载目录
            if (StringUtil.hasEquals(infos[2], EXSD_FS_TYPES) &&
                    StringUtil.hasContains(infos[1], SD_CHARS) &&
                    !StringUtil.hasStartWith(infos[1], EXSD_PATH_NOT_START_WITHES) &&
                    !StringUtil.hasEquals(infos[1], SD_PATHS)) {
                // A kept path must exist as a directory, have options starting with 'rw,' (a 'ro,'
                // mount or a bare 'rw' field fails), and not sit directly under the root. For
                // example, /storage has parent '/' and is dropped, while /storage/XXXX has parent
                // /storage and passes.
                File file = new File(infos[1]);
                if (file.exists() && file.isDirectory() && infos[3].startsWith("rw,") && !File.separator.equals(file.getParent())) {
                    paths.add(infos[1]);
                }
            }

        }
        return paths;
    }

    /**
     * 获取所有挂载路径列表
     */
    public List<String> getMountPathList() {
        if (TextUtils.isEmpty(mMountsFileContent)) {
            return null;
        }
        String[] mounts = mMountsFileContent.split("\n");
        if (mounts == null) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (String mount : mounts) {
            String[] infos = mount.split("\\s");
            if (infos == null || infos.length < 3) {
                continue;
            }

            // Unlike getExternalSDPathList, only the SD_CHARS test and existence as a directory
            // are applied here, with no type, prefix, exclusion-list or rw check.
            if (StringUtil.hasContains(infos[1], SD_CHARS)) {
                File file = new File(infos[1]);
                if (file.exists() && file.isDirectory()) {
                    paths.add(infos[1]);
                }
            }
        }
        return paths;
    }

    /**
     * 获得mount日志
     */
    public String getMountLog() {
        if (TextUtils.isEmpty(mMountsFileContent)) {
            return null;
        }
        String[] mounts = mMountsFileContent.split("\n");
        if (mounts == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (String mount : mounts) {
            String[] infos = mount.split("\\s");
            if (infos == null || infos.length < 3) {
                continue;
            }

            // Each matching line is written as is, followed by a line with its exists, isDirectory
            // and rw flags, even when the path does not exist.
            if (StringUtil.hasContains(infos[1], SD_CHARS)) {
                builder.append(mount).append("\n");

                File file = new File(infos[1]);
                builder.append("exists:" + file.exists());
                builder.append(", isDirectory:" + file.isDirectory());
                builder.append(", rw:" + infos[3].startsWith("rw,"));
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}

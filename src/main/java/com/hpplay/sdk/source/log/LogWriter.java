/*
 * Runs a background thread that appends timestamped log lines to two files that take turns, each
 * capped at 4 MiB, under the app's hplog directory. The constructor creates the directory and
 * files and stores their paths in Preference; callers then start the thread and feed it through
 * writeLog or the two marker methods. Messages pass from a bounded messageQueue into flushQueue,
 * and are written in one batch when a size threshold or a trigger word is reached. After each
 * batch the first file can be copied to external storage, or to cacheLog.log and then emptied once
 * it is full.
 */
package com.hpplay.sdk.source.log;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hpplay.sdk.source.common.store.Preference;
import com.hpplay.sdk.source.common.utils.HapplayUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

public class LogWriter extends Thread {
  private static final String TAG = "LogWriterThread";
  private static final String LOG_DIR = "/files/hplog/";
  private static final String SOURCE_LOG_NAME = "sourceLog.log";
  private static final String SOURCE_LOG2_NAME = "sourceLog2.log";
  /**
   * Shared by every instance and used without locking; currentTimestamp reuses this one Date
   * instead of making a new one each call.
   */
  private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
  private static Date currentDate = new Date();

  // message 队列
  private LinkedBlockingQueue<String> messageQueue = new LinkedBlockingQueue<String>(2000);
  /**
   * Holds formatted lines waiting for the next batch write; its capacity of 5000 matches the
   * highest flushThreshold.
   */
  private LinkedBlockingQueue<String> flushQueue = new LinkedBlockingQueue<String>(5000);

  /**
   * Set only by the constructor once both paths exist, and cleared by stopWriting; if it is false
   * when start() is called, writeLoop returns at once.
   */
  private volatile boolean running = false;
  private String logPath;
  private String cacheLogPath;  // 缓存的日志 log
  private String log2Path;
  private String logDirPath;

  /**
   * 4 * 1024 * 1024 = 4194304 bytes; both the rotation and the cache copy compare file lengths
   * against it.
   */
  private int maxFileSize = 4 * 1024 * 1024;  // 4M
  /**
   * Number of buffered lines that forces a write; writeLog switches it between 1000 and 5000.
   */
  private int flushThreshold = 1000;
  private long lastWriteTime = 0;

  /**
   * Preference keys under which createLogFiles and writeLoop save the file paths, so a later run
   * can find the file that was being written last.
   */
  public static final String KEY_LOG_PATH = "key_log_path";
  public static final String KEY_LOG2_PATH = "key_log2_path";
  public static final String KEY_LOG_CUR_PATH = "key_log_cur_path";
  public static final String KEY_CACHE_LOG_PATH = "key_cache_log_path";

  public LogWriter() {
    Application mApp = HapplayUtils.getApplication();
    if (mApp != null) {
      createLogFiles(mApp.getApplicationContext(), LOG_DIR);
    }
    // Both paths stay null when no Application is available, so the writer never starts in that
    // case.
    if ((!TextUtils.isEmpty(logPath)) && (!TextUtils.isEmpty(log2Path))) {
      running = true;
      Log.i(TAG, "mLogPath = " + logPath);
      Log.i(TAG, "mLog2Path = " + log2Path);
    }
  }

  /**
   * 创建日志目录和日志文件,并保存路径
   */
  public String createLogFiles(Context context, String directory) {
    // getFilesDir() is <data>/files, so taking its parent and adding "/files/hplog/" gives
    // <data>/files/hplog/.
    logDirPath = context.getFilesDir().getParent() + directory;
    Log.i(TAG, "makeLogFile: patchdir = " + logDirPath);

    File dirFile = new File(logDirPath);
    if (!dirFile.exists()) {
      dirFile.mkdirs();
    }

    File logFile = new File(logDirPath, SOURCE_LOG_NAME);
    File log2File = new File(logDirPath, SOURCE_LOG2_NAME);
    File cacheLogFile = new File(logDirPath, "cacheLog.log");

    // The cache path is saved only when the file is newly created; on later runs this field stays
    // null, and writeLoop reads the path back from Preference instead.
    if (!cacheLogFile.exists()) {
      try {
        cacheLogFile.createNewFile();// 创建新文件
        cacheLogPath = cacheLogFile.getAbsolutePath();
        Preference.getInstance().put(KEY_CACHE_LOG_PATH, cacheLogPath);
      } catch (Exception e) {
        Log.w(TAG, e);
      }
    }

    // KEY_LOG_CUR_PATH is seeded only on first creation; after that writeLoop keeps it pointed at
    // whichever file is being written.
    if (!logFile.exists()) {
      try {
        logFile.createNewFile();// 创建新文件
        Preference.getInstance().put(KEY_LOG_CUR_PATH, logFile.getAbsolutePath());
      } catch (IOException e) {
        Log.w(TAG, e);
      }
    }

    if (!log2File.exists()) {
      try {
        log2File.createNewFile();// 创建新文件
      } catch (IOException e) {
        Log.w(TAG, e);
      }
    }

    this.logPath = logFile.getAbsolutePath();
    Preference.getInstance().put(KEY_LOG_PATH, logPath);
    this.log2Path = log2File.getAbsolutePath();
    Preference.getInstance().put(KEY_LOG_PATH, logPath);
    Preference.getInstance().put(KEY_LOG2_PATH, log2Path);
    return logFile.getAbsolutePath();
  }

  public void writeLog(String message) {
    // Writes that arrive in a burst raise the batch size. For example, a call 40 ms after the
    // previous one sets 5000, while a call after a 2 s gap sets 1000.
    if (System.currentTimeMillis() - lastWriteTime < 100) {
      flushThreshold = 5000;
    } else {
      flushThreshold = 1000;
    }
    // When all 2000 slots are full, the oldest pending message is dropped so the newest one is
    // kept.
    if (!messageQueue.offer(message)) {
      messageQueue.poll();// 移除头
      messageQueue.offer(message);
    }
    lastWriteTime = System.currentTimeMillis();
  }

  // 发起flush
  public void markMemoryFlushStart() {
    // Contains "start flush", which makes writeLoop write the buffered lines at once. This uses
    // plain offer, so on a full queue the marker is dropped rather than evicting an older entry.
    messageQueue.offer("--- start flush Memory to file---");
  }

  public void markSdcardFlushStart() {
    // Contains both "start flush" and "sdcard", so it forces a write and then the copy to external
    // storage.
    messageQueue.offer("---start flush copy to sdcard---");
  }

  public void stopWriting() {
    // The flag is checked only between messages, so a thread blocked in take() runs one more pass
    // after the next message arrives.
    running = false;
    Log.w(TAG, "stop writing log");
  }

  @Override
  public void run() {
    super.run();
    writeLoop();
  }

  private void writeLoop() {
    try {
      Log.w(TAG, "start writing log to local file");
      // Resumes on the file that was active in the last session, falling back to the first file.
      String logCurPath = Preference.getInstance().get(KEY_LOG_CUR_PATH);
      if (TextUtils.isEmpty(logCurPath)) {
        logCurPath = logPath;
      }
      File file1 = new File(logPath);// 第一个分片文件
      File file2 = new File(log2Path); // 第二个分片文件
      File curFile = new File(logCurPath); // 当前正在写的分片文件
      BufferedWriter writer = null; // 文件写入
      StringBuilder builder = null;
      long fileLength1, fileLength2, curFileLength;
      while (running) {
        fileLength1 = file1.length();
        fileLength2 = file2.length();
        curFileLength = curFile.length();
        // Rotation happens at the top of each pass, so one batch can push a file past 4 MiB before
        // the switch.
        if (curFileLength >= maxFileSize) {
          logCurPath = switchLogPath(logCurPath, fileLength1, fileLength2);
          curFile = new File(logCurPath);
          closeWriter(writer);
          writer = null;
        }
        // Opened in append mode so a resumed or switched-to file keeps its contents unless
        // switchLogPath cleared it.
        if (writer == null) {
          Preference.getInstance().put(KEY_LOG_CUR_PATH, logCurPath);
          writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logCurPath, true)));
          builder = new StringBuilder();
        }
        // Blocks until a message arrives, which makes this thread the single consumer of
        // messageQueue.
        String message = messageQueue.take();
        // The builder is reused across passes, so it is emptied first to avoid carrying the
        // previous line.
        builder.delete(0, builder.length());// 清空之前写入数据
        builder.append(currentTimestamp()).append("  ").append(message).append("\r\n");
        flushQueue.offer(builder.toString());
        // Writes when the batch is large enough or when the message is a flush marker or contains
        // "crashInfo". The whole drained batch is sent in one write call.
        if (flushQueue.size() >= flushThreshold || message.contains("start flush") || message.contains("crashInfo")) {
          StringBuilder flushStringBulder = new StringBuilder();
          int flushSize = flushQueue.size();
          for (int i = 0; i < flushSize; i++) {
            flushStringBulder.append(flushQueue.poll());
          }
          writer.write(flushStringBulder.toString());
          writer.flush();
          // The copies below always read the first file, whichever file is currently being
          // written.
          File currentFile = new File(logPath);
          // 需要拷贝到sdcard
          if (message.contains("sdcard")) {
            try {
              File sdLogFile = new File("/mnt/sdcard/castlog.log");
              if (!sdLogFile.exists()) {
                sdLogFile.createNewFile();// 创建新文件
              }
              copyFile(currentFile, sdLogFile);
            } catch (Exception e) {
              SourceLogger.warn(TAG, e);
            }
          }
          // 拷贝到缓存去
          long currentSize = currentFile.length();
          // Once the first file reaches 4 MiB, its contents are copied to the cache file and the
          // file is emptied. If no cache path was ever saved, writeLoop returns here.
          if (currentSize >= maxFileSize) {
            cacheLogPath = Preference.getInstance().get(KEY_CACHE_LOG_PATH);
            if (TextUtils.isEmpty(cacheLogPath)) {
              return;
            }
            File cacheFile = new File(cacheLogPath);// 缓存文件
            copyFile(currentFile, cacheFile);
            clearFile(logPath);
          }
        }
      }
      closeWriter(writer);
    } catch (Exception e) {
      Log.w(TAG, e);
    }
  }

  /**
   * Switches to the other file and empties it first only if it is also full. For example, if the
   * current file is logPath and sourceLog2.log is 4194304 bytes, log2Path is cleared and returned.
   */
  private String switchLogPath(String logCurPath, long fileLength1, long fileLength2) {
    if (logCurPath.equals(logPath)) {
      if (fileLength2 >= maxFileSize) {
        clearFile(log2Path);
      }
      logCurPath = log2Path;
    } else {
      if (fileLength1 >= maxFileSize) {
        clearFile(logPath);
      }
      logCurPath = logPath;
    }
    Log.w(TAG, "change log path to: " + logCurPath);
    return logCurPath;
  }

  private void closeWriter(BufferedWriter writer) {
    if (writer != null) {
      try {
        writer.close();
      } catch (IOException e) {
        Log.w(TAG, e);
      }
    }
  }

  /**
   * Produces year-month-day-hour-minute-second joined by hyphens, reusing the shared Date and
   * formatter.
   */
  public static String currentTimestamp() {
    currentDate.setTime(System.currentTimeMillis());
    return DATE_FORMAT.format(currentDate);
  }

  /**
   * Copies the given file to a fixed path on external storage, overwriting any earlier copy;
   * failures are only logged.
   */
  public void copyToSdcard(File file) {
    try {
      File zipFile = new File("/mnt/sdcard/castlog.zip");
      if (!zipFile.exists()) {
        zipFile.createNewFile();// 创建新文件
      }
      copyFile(file, zipFile);
    } catch (Exception e) {
      SourceLogger.warn(TAG, e);
    }
  }

  /**
   * Overwrites newFile in 1024-byte chunks. Read and write errors are logged and swallowed, while
   * errors on closing are thrown to the caller.
   */
  private void copyFile(File oldfile, File newFile) throws IOException {
    InputStream fosfrom = null;
    FileOutputStream fosto = null;
    try {
      fosfrom = new FileInputStream(oldfile);
      fosto = new FileOutputStream(newFile);
      byte bt[] = new byte[1024];
      int c;
      while ((c = fosfrom.read(bt)) != -1) {
        fosto.write(bt, 0, c);
      }
    } catch (Exception e) {
      Log.w(TAG, e);
    } finally {
      if (fosfrom != null) {
        fosfrom.close();
      }
      if (fosto != null) {
        fosto.close();
      }
    }
  }

  /**
   * Creates the file if it is missing, then empties it, because opening a FileWriter without
   * append truncates the file.
   */
  public static void clearFile(String path) {
    File dirFile = new File(path);// 分片文件
    try {
      if (!dirFile.exists()) {
        dirFile.createNewFile();
      }
      FileWriter fileWriter = new FileWriter(dirFile);
      fileWriter.write("");
      fileWriter.flush();
      fileWriter.close();
    } catch (IOException e) {
      Log.w(TAG, e);
    }
  }

  public String getLogDirPath() {
    return logDirPath;
  }

  public String getLogPath() {
    return logPath;
  }

  public String getCacheLogPath() {
    return cacheLogPath;
  }

}

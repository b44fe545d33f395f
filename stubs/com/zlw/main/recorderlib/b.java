// Stand-in for RecorderLib's obfuscated manager com.zlw.main.recorderlib.b (JitPack only, no registry serves it).
package com.zlw.main.recorderlib;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.c;
import com.zlw.main.recorderlib.recorder.listener.e;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the microphone into a file of the record directory through {@link MediaRecorder}.
 * Each state change (recording, stop, finish) and error goes to the state listener, and the
 * finished file to the result listener, on the main thread.
 */
public class b {
    private static final b INSTANCE = new RecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private String recordDir;
    private e stateListener;
    private c resultListener;
    private MediaRecorder recorder;
    private File recordFile;
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;

    b() {
    }

    /** The recorder. */
    public static b a() {
        return INSTANCE;
    }

    /** Sets up the recorder for the app; the record directory defaults to the app's files. */
    public void a(Context context, boolean showLog) {
        if (recordDir == null) {
            recordDir = context.getFilesDir().getPath();
        }
    }

    /** Sets the format of the next recordings. */
    public void a(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    /** Sets the directory that recordings are written to. */
    public void b(String recordDir) {
        this.recordDir = recordDir;
    }

    /** Sets the state listener. */
    public void a(e stateListener) {
        this.stateListener = stateListener;
    }

    /** Sets the result listener. */
    public void a(c resultListener) {
        this.resultListener = resultListener;
    }

    /** Starts a recording into a file named by the time. */
    public void b() {
        a("record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
    }

    /** Starts a recording into the file of the given name. */
    public void a(String fileName) {
        if (state == RecordHelper.RecordState.RECORDING) {
            return;
        }
        File dir = new File(recordDir);
        if (!dir.exists() && !dir.mkdirs()) {
            notifyError("录音目录无法创建: " + recordDir);
            return;
        }
        recordFile = new File(dir, fileName + format.getExtension());
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException ex) {
            recorder.release();
            recorder = null;
            notifyError("录音启动失败: " + ex.getMessage());
            return;
        }
        notifyState(RecordHelper.RecordState.RECORDING);
    }

    /** Stops the recording; the file is then finished and handed to the result listener. */
    public void c() {
        if (state != RecordHelper.RecordState.RECORDING) {
            return;
        }
        boolean written;
        try {
            recorder.stop();
            written = true;
        } catch (RuntimeException ex) {
            written = false;
        }
        recorder.release();
        recorder = null;
        notifyState(RecordHelper.RecordState.STOP);
        if (!written) {
            notifyError("录音过短或录音失败");
            return;
        }
        notifyState(RecordHelper.RecordState.FINISH);
        final File result = recordFile;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.a(result);
                }
            }
        });
        state = RecordHelper.RecordState.IDLE;
    }

    /** The recorder's state. */
    public RecordHelper.RecordState g() {
        return state;
    }

    private void notifyState(final RecordHelper.RecordState newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.a(newState);
                }
            }
        });
    }

    private void notifyError(final String error) {
        state = RecordHelper.RecordState.IDLE;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.a(error);
                }
            }
        });
    }
}

/*
 * On first use, passes the application context, the MP3 record format and, when external storage
 * is mounted, an app-specific directory to com.zlw.main.recorderlib.b.a(). It also registers two
 * handlers that turn recorder events into calls on one shared DownloadFileListener. recordState
 * links the handlers: FINISH sets it to 1, and the File handler delivers the file only when it
 * finds 1, otherwise reporting an error; both paths reset it to -1. pauseAudio repeats
 * AudioPlayManager's remote pause and always cancels the notification.
 */
package com.calsazo.calsazo.lib;

import android.content.Context;
import android.os.Environment;
import android.os.RemoteException;

import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.DownloadFileListener;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.util.ToastUtil;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;

public enum AudioRecordManager {
    INSTANCE;

    private static Context context = XApplication.getInstance();

    //返回录音状态
    //-1-未录音 0-停止录音 1-录音完成
    private static int recordState = -1;

    //录音监听事件
    private static DownloadFileListener recordListener;

    static {
        initRecorder();
    }

    private static void initRecorder(){
        //初始化录音
        com.zlw.main.recorderlib.b.a().a(XApplication.getInstance(), false);
        com.zlw.main.recorderlib.b.a().a(RecordConfig.RecordFormat.MP3);

        //录音地址
        boolean sdState = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // When storage is not mounted, or getExternalFilesDir returns null, no directory is passed
        // on.
        if(sdState){
            File dir = XApplication.getInstance().getExternalFilesDir("RecordAudio/audio");
            if(dir != null){
                String address = dir.getPath();
                com.zlw.main.recorderlib.b.a().b(address);
            }
        }

        //录音状态监听，录音过程异常监听
        com.zlw.main.recorderlib.b.a().a(new com.zlw.main.recorderlib.recorder.listener.e() {
            @Override
            public void a(RecordHelper.RecordState state) {

                switch (state) {
                    case RECORDING:
                        if(recordListener != null){
                            recordState = -1;

                            recordListener.onRecordStart();
                        }

                        break;
                    case STOP:
                        if(recordListener != null){
                            recordState = 0;

                            recordListener.onRecordStop();
                        }
                        break;
                    case FINISH:
                        if(recordListener != null){
                            recordState = 1;

                            recordListener.onProcessing();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void a(String error) {
                //提示录音异常，重新录制
                ToastUtil.show("录音过程失败，请稍后重试！");
                // The toast appears even without a listener, but recordState is reset only when
                // one is set.
                if(recordListener != null){
                    recordState = -1;

                    recordListener.onRecordError();
                }
            }
        });

        //录音转换状态监听
        com.zlw.main.recorderlib.b.a().a(new com.zlw.main.recorderlib.recorder.listener.c() {
            @Override
            public void a(File sourceFile) {
                // Example: RECORDING sets -1 and FINISH sets 1, so the arriving file goes to
                // onFileReady; if STOP came last (0), the same callback reports onRecordError and
                // shows a toast instead.
                if(recordState == 1){
                    recordState = -1;

                    if(recordListener != null){

                        recordListener.onFileReady(sourceFile);
                    }
                }else{
                    recordState = -1;

                    if(recordListener != null){
                        recordListener.onRecordError();
                    }

                    ToastUtil.show("录音过程生成录音地址失败，请稍后再试！");
                }
            }
        });
    }

    public void pauseAudio(){
        PlayControl control = SubjectPresenter.getControl();
        try {
            // Same condition as AudioPlayManager.pauseAudio, except that the notification is
            // cancelled whenever it exists.
            if (control != null && control.getPlaylistSize() == 10) {
                control.onDataReady();
                NotificationController notifyManager = SubjectPresenter.getNotifyManager();
                if (notifyManager != null){
                    notifyManager.cancel();
                }

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置录音监听
     * @param listener
     */
    public void setRecordListener(DownloadFileListener listener){
        // Assigns the static field through this, so the last listener set receives all recording
        // events.
        this.recordListener = listener;
    }

    /**
     * 移除录音监听
     */
    public void removeRecordListener(){
        this.recordListener = null;
    }
}

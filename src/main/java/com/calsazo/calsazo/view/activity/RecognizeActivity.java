/*
 * A voice-search screen: holding the microphone button records speech through the shared
 * recognizer returned by h.h(). Releasing the button, or a 10-second timeout, moves recognizeState
 * from 1 to 2, and the listener's callbacks later return it to 0 with resultType set; updateUi
 * redraws the hints after each change. A recognized phrase is shown in quotes. Either the search
 * text or a 3-second countdown then returns it to the caller as the "data" extra with RESULT_OK.
 * Timer threads post to the main-thread handler, and onDestroy cancels the timers, the countdown
 * and any pending messages.
 */
package com.calsazo.calsazo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.qq.wx.voice.recognizer.h;
import com.qq.wx.voice.recognizer.i;
import com.qq.wx.voice.recognizer.j;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.service.PlaybackController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.WaveCircleView;

import java.util.Timer;
import java.util.TimerTask;

public class RecognizeActivity extends BaseActivity {
    /**
     * Matched only in onRequestPermissionsResult to tell the microphone permission request apart
     * from other requests.
     */
    private static int recordPermissionRequestCode = 0x201;
    //腾讯
    private String appId = "YOUR_WECHAT_APP_ID";  //腾讯appID
    private VoiceRecognizeListener recognizeListener = new VoiceRecognizeListener();  //初始化识别监听器
    private int recognizeState = 0;  // 0:进入、1:开始识别、2:识别到一段话、3:取消
    private int resultType = -1;  // -1:初始、1:识别到文字、2:没有文字
    private WaveCircleView waveCircleView = null;  //水波纹
    private TextView hintTextView = null;           //识别提示文字
    TextView resultText = null;              //识别结果文字
    private TextView searchButtonText = null;   //搜索按钮
    private TextView hint2TextView = null;      //第二栏提示文字
    private RelativeLayout backLayout = null;   //返回栏
    private Button completeButton = null;       //完成按钮
    private Timer animationTimer = null;        //动画定时器
    private TimerTask animationTask = null;     //动画处理
    private Timer timeoutTimer = null;          //超时定时器
    private TimerTask timeoutTask = null;       //超时处理
    /**
     * At most one countdown is live: a new press or a new result cancels the old one before any
     * replacement starts.
     */
    SearchCountDown searchCountDown = null;

    /**
     * Read from the "isFromHomePage" intent extra; when true, both back paths (key and back bar)
     * set result code 59877 before finishing.
     */
    boolean fromHomePage = false;   //是否为主页面进来


    //识别超时处理
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            //识别超时
            if (message.what == 998) {
                // The handler is created on the main thread, so this timeout branch can touch
                // views even though the Timer thread sent the message. It follows the same steps
                // as releasing the button and also cancels the timeout timer.
                h.h().b();
                recognizeState = 2;
                updateUi(recognizeState, resultType);
                if (waveCircleView != null) {
                    waveCircleView.stopWave();
                    waveCircleView.setVisibility(View.INVISIBLE);
                }
                cancelTimeout();
            }
            return false;
        }
    });

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();//初始化界面
        fromHomePage = getIntent().getBooleanExtra("isFromHomePage",false);
        // RemoteException from the cross-process control is printed and otherwise ignored, so the
        // screen still finishes creating.
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                if (playControl.getPlaylistSize() == PlaybackController.STATE_PLAYING) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // initRecognizer runs on every resume, so the listener and options are set again after the
        // activity returns from the background.
        updateBottomBar(false);
        initRecognizer();//语音识别
    }


    @Override
    public void onDestroy() {
        stopAnimation();
        cancelTimeout();
        if (searchCountDown != null) {
            searchCountDown.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Releases the recognizer singleton configured in initRecognizer when the screen is
        // destroyed.
        h.h().d();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromHomePage){
                setResult(59877);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    //界面处理
    private void initViews() {
        waveCircleView = (WaveCircleView) findViewById(R.id.wcv_circle);
        hintTextView = (TextView) findViewById(R.id.tv_hint1);
        resultText = (TextView) findViewById(R.id.tv_result);
        searchButtonText = (TextView) findViewById(R.id.tv_321);
        searchButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is wrapped in the two quote characters added by the listener, so a
                // length over 2 means at least one real character. For "“abc”" (length 5),
                // subSequence(1, 4) gives "abc". With nothing recognized, the screen just finishes
                // without a result.
                if(resultText.getText().length()>2) {
                    Intent result = new Intent();
                    result.putExtra("data", resultText.getText().subSequence(1, resultText.getText().length() - 1));
                    setResult(RESULT_OK, result);
                }
                finish();
            }
        });
        hint2TextView = (TextView) findViewById(R.id.tv_hint2);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromHomePage){
                    setResult(59877);
                }
                finish();
            }
        });
        completeButton = (Button) findViewById(R.id.bt_complete);
        // Posted so it runs after layout, when the button's size and window position are known.
        // For a 200 px button at y = 1000 with height 200, the minimum radius is 100 and the wave
        // center is at 1100.
        completeButton.post(new Runnable() {
            @Override
            public void run() {
                int[] xy = new int[2];
                completeButton.getLocationInWindow(xy);
                waveCircleView.setWaveRadiusMin(completeButton.getWidth() / 2);
                waveCircleView.setmWaveY(xy[1] + completeButton.getHeight() / 2);
                waveCircleView.setColor(Color.parseColor("#FFEAB9"));//FFEA95
            }
        });
        completeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every path returns true, so this listener keeps the whole gesture and ACTION_UP
                // is delivered after the ACTION_DOWN it accepted.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //没网提示并返回
                        if (!NetworkAndTextUtils.hasNetwork(RecognizeActivity.this)) {
                            // Returning early leaves recognizeState unchanged, so the user can
                            // simply press again once online.
                            ToastUtil.showNoNetworkToast();
                            return true;
                        }

                        //权限
                        if (ContextCompat.checkSelfPermission(RecognizeActivity.this, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED) {
                            // This press does not start recording even when the user grants the
                            // permission; a new press is needed afterwards.
                            ActivityCompat.requestPermissions(RecognizeActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    recordPermissionRequestCode);
                            return true;
                        }


                        //按下进入识别
                        if (recognizeState == 0) {
                            // Cancels a countdown left from the previous result so it cannot
                            // finish the screen during a new recording.
                            if(searchCountDown != null) {
                                searchCountDown.cancel();
                            }
                            // A negative return from this call aborts the press with a toast and
                            // no state change.
                            if (h.h().a() < 0) {
                                Toast.makeText(RecognizeActivity.this, "启动语音识别失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                return true;
                            } else {
                                recognizeState = 1;
                                updateUi(recognizeState, resultType);
                                // getmWaveY() stays 0 until the posted layout runnable has set it,
                                // so the wave is not shown before it has a position.
                                if (waveCircleView != null && waveCircleView.getmWaveY() > 0.0f) {
                                    waveCircleView.setVisibility(View.VISIBLE);
                                    waveCircleView.startWave();
                                }
                                startTimeout();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //识别中松开结束录音
                        if (recognizeState == 1) {
                            h.h().b();
                            recognizeState = 2;
                            // The 10-second timeout stays scheduled here; it is cancelled later in
                            // the listener callbacks.
                            updateUi(recognizeState, resultType);
                            if (waveCircleView != null) {
                                waveCircleView.stopWave();
                                waveCircleView.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }



    //初始化语音识别
    private void initRecognizer() {
        // 设置语音识别回调
        h.h().a(recognizeListener);
        h.h().e(true);
        h.h().f(true);
        h.h().g(true);
        h.h().a(true);
        h.h().b(false);

        // Configures the h.h() instance in a fixed order: first the listener, then the option
        // calls, then the call that takes this context and appId. Only that last call's return
        // value is checked.
        h.h().e(0);
        //启动识别
        if (h.h().a(this, appId) < 0) {
            // On a negative return, only a toast follows. Later presses still reach the touch
            // handler, where a negative return from h.h().a() shows its own toast.
            Toast.makeText(RecognizeActivity.this, "初始化语音识别失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
    }



    /**
     * The four checks are independent ifs, but each state value matches only one of them. A result
     * value other than 1 or 2 (such as the initial -1) falls into the sample-phrase branch.
     */
    private void updateUi(int state, int result) {
        if (state == 0) {
            stopAnimation();
            // State 0 is the only branch that re-enables the button. States 2 and 3 disable it,
            // which also stops its touch listener from getting presses until the state returns to
            // 0.
            completeButton.setEnabled(true);
            completeButton.setBackgroundResource(R.mipmap.icon_microphone);
            if (result == 1) //如果识别到文字
            {
                resultText.setVisibility(View.VISIBLE);
                searchButtonText.setVisibility(View.VISIBLE);
                hint2TextView.setVisibility(View.VISIBLE);
                hintTextView.setText("您要搜的是不是");
                // The "(3)" matches the countdown's first tick, so the label is correct before
                // onTick first runs.
                searchButtonText.setText("没错，立刻搜索" + "(" + 3 + ")");
                hint2TextView.setText("识别错误？长按重试");

            } else if (result == 2)   //没有文字
            {
                resultText.setVisibility(View.VISIBLE);
                searchButtonText.setVisibility(View.GONE);
                hint2TextView.setVisibility(View.VISIBLE);
                hintTextView.setText("没有听清，换个说法试试？");
                resultText.setText("派妈丽莎\n好饿的毛毛虫\n我们的身体\n哈利波特");
                hint2TextView.setText("长按说话");
            } else                        //初始状态
            {
                resultText.setVisibility(View.VISIBLE);
                searchButtonText.setVisibility(View.GONE);
                hint2TextView.setVisibility(View.VISIBLE);
                hintTextView.setText("你可以这样说");
                resultText.setText("派妈丽莎\n好饿的毛毛虫\n我们的身体\n哈利波特");
                hint2TextView.setText("长按说话");
            }

        }

        if (state == 1) //开始识别
        {

            resultText.setVisibility(View.GONE);
            searchButtonText.setVisibility(View.GONE);
            hint2TextView.setVisibility(View.VISIBLE);
            hintTextView.setText("识别中");
            resultText.setText("");
            hint2TextView.setText("松开完成");
        }

        if (state == 2) //识别到一段话，播放动画
        {
            completeButton.setEnabled(false);
            startAnimation();
            resultText.setVisibility(View.GONE);
            searchButtonText.setVisibility(View.GONE);
            hint2TextView.setVisibility(View.INVISIBLE);
            hintTextView.setText("识别中");
            resultText.setText("");
            hint2TextView.setText("");
        }

        if (state == 3) //取消中
        {
            completeButton.setEnabled(false);
            completeButton.setBackgroundResource(R.mipmap.icon_microphone);
            resultText.setVisibility(View.GONE);
            searchButtonText.setVisibility(View.GONE);
            hint2TextView.setVisibility(View.INVISIBLE);
            hintTextView.setText("取消中");
            resultText.setText("");
            hint2TextView.setText("");
        }

    }

    // 处理动画
    private void startAnimation() {
        // Each entry into state 2 creates a new timer and task; any previous ones are stopped
        // through stopAnimation first.
        stopAnimation();
        animationTimer = new Timer(false);
        animationTask = new TimerTask() {
            int counter = 0;

            @Override
            public void run() {
                // The frame index cycles through 0 to 7. The ninth run has counter 8, which gives
                // 0 again.
                int drawableResId = (counter++) % 8;
                Message msg = new Message();
                msg.what = drawableResId;
                handler.sendMessage(msg);
            }
        };
        // First frame after 200 ms, then every 100 ms; the timer keeps running until
        // stopAnimation cancels it when the state returns to 0.
        animationTimer.schedule(animationTask, 200, 100);
    }

    /**
     * 停止动画定时器
     */
    private void stopAnimation() {
        if (animationTask != null)
            animationTask.cancel();
        if (animationTimer != null)
            animationTimer.cancel();
    }

    // 启动超时定时器
    private void startTimeout() {
        // Timer(false) runs a non-daemon thread. The task only sends a message, so the UI work
        // happens on the main thread in the handler.
        timeoutTimer = new Timer(false);
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 998;
                handler.sendMessage(msg);
            }
        };
        // Fires once, 10000 ms after the press that started recording.
        timeoutTimer.schedule(timeoutTask, 10000);
    }

    // 关闭超时定时器
    private void cancelTimeout() {
        if (timeoutTask != null)
            timeoutTask.cancel();
        if (timeoutTimer != null)
            timeoutTimer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == recordPermissionRequestCode) {
            // An empty grantResults array, or a granted permission, shows nothing; only an
            // explicit denial opens the dialog.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
              showPermissionDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog(){
        // The inflated view has no parent here; MaterialDialog attaches it through customView.
        // zhidao is captured for the dismiss listener.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
        TextView zhidao = (TextView) dialogView.findViewById(R.id.tv_zhidao);
        // 自定义dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(dialogView, false);
        final MaterialDialog e = builder.show();
        // The null checks on three parent levels mean that if the dialog hierarchy is shallower,
        // the rounded background is simply not applied.
        if (e.getCustomView().getParent() != null && e.getCustomView().getParent().getParent() != null && e.getCustomView().getParent().getParent().getParent() != null){
            ((ViewGroup) e.getCustomView().getParent().getParent().getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius12);
        }
        zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.dismiss();
            }
        });
    }

    private void openAppSettings(){
        // Points the system app-details settings page at this package through a "package:" URI
        // built from getPackageName().
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * 句柄回调，根据句柄状态进行处理
     */

    class VoiceRecognizeListener implements i {

        @Override
        public void a(j result) {

            //识别结束
            if (result.b == true) {
                // Acts only when result.b is true; any other delivery to this method changes
                // nothing. Setting state 0 lets updateUi re-enable the button and stop the
                // animation.
                if (timeoutTask != null && timeoutTimer != null)
                    cancelTimeout();
                if (waveCircleView != null) {
                    waveCircleView.stopWave();
                    waveCircleView.setVisibility(View.INVISIBLE);
                }
                recognizeState = 0;
                //如果识别到一段话
                if (result.a != null && result.a.length() > 0) {
                    // Long text is cut to its first 20 characters, so a 25-character phrase shows
                    // as 20 characters plus quotes, a length of 22. SearchCountDown and the search
                    // click strip those quotes again.
                    if (result.a.length() > 20)
                        resultText.setText("“" + result.a.substring(0, 20) + "”");
                    else
                        resultText.setText("“" + result.a + "”");
                    resultType = 1;
                    if(searchCountDown != null){
                        searchCountDown.cancel();
                    }
                    // 3100 ms instead of 3000 means the first tick sees about 3100 ms left, and
                    // integer division shows 3. Later ticks show 2 and 1 before onFinish.
                    searchCountDown = new SearchCountDown(3100, 1000);
                    searchCountDown.start();
                } else    //没有识别到
                {
                    resultType = 2;
                }
                updateUi(recognizeState, resultType);
            }
        }

        @Override
        public void a(byte[] bytes, String s) {

        }

        @Override
        public void b(int i) {
            // Same cleanup as the end-of-recognition path, but it only sets resultType to 2 and
            // leaves recognizeState and the UI unchanged.
            if (timeoutTask != null && timeoutTimer != null)
                cancelTimeout();
            if (waveCircleView != null) {
                waveCircleView.stopWave();
                waveCircleView.setVisibility(View.INVISIBLE);
            }
            resultType = 2;
        }


        @Override
        public void a(VoiceRecordState voiceRecordState) {

            //开始录音
            if (voiceRecordState == VoiceRecordState.Recording) {
                recognizeState = 1;
                updateUi(recognizeState, resultType);
            }

            //录音结束
            if (voiceRecordState == VoiceRecordState.Complete) {
                recognizeState = 2;
                updateUi(recognizeState, resultType);
            }
            //录音取消
            if (voiceRecordState == VoiceRecordState.Canceling) {
                recognizeState = 3;
                updateUi(recognizeState, resultType);
            }
            //录音已取消
            if (voiceRecordState == VoiceRecordState.Canceled) {
                recognizeState = 0;
                updateUi(recognizeState, resultType);
            }
        }

        @Override
        public void a(int i) {

        }
    }

    class SearchCountDown extends CountDownTimer{

        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SearchCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, for example 2100 ms shows 2.
            searchButtonText.setText("没错，立刻搜索" + "(" + millisUntilFinished/1000 + ")");
        }

        @Override
        public void onFinish() {
            // Same result handling as the search-text click, so the phrase is returned
            // automatically if the user does nothing for about 3 seconds.
            if (resultText.getText().length() > 2) {
                Intent result = new Intent();
                result.putExtra("data", resultText.getText().subSequence(1, resultText.getText().length() - 1));
                setResult(RESULT_OK, result);
            }
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voicerecognizer;
    }
}

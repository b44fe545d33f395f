/*
 * Lets the user crop an image and sends the cropped file back to the caller. The integer "type"
 * extra picks which of two crop layouts is shown, and the image from the intent's data URI is
 * loaded into it. On confirm, the visible layout is clipped, saved as a JPEG in the cache
 * directory, and its file URI is returned with RESULT_OK. Back and cancel finish without calling
 * setResult. Clicks enter through onClick, which wraps the call in a closure for an external click
 * helper, while handleClick holds the real dispatch by view id.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.widget.ClipViewLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ClipImageActivity";
    /**
     * Static description of the onClick execution, built once by the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private ClipViewLayout clipViewLayout;

    private ClipViewLayout clipViewLayoutSecond;
    private RelativeLayout backLayout;
    private TextView cancelButton;
    private TextView okButton;


    private int type;
    View mFakeStatusBar;

    static {
        // Must run when the class loads so that onClickJoinPoint is set before makeJP in onClick
        // reads it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClipImageActivity.java", ClipImageActivity.class);
        // Describes a public onClick(View v) with a void return as a method-execution join point
        // of this class.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.ClipImageActivity",
                        "android.view.View", "v", "", "void"), 83);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // A missing extra gives 1; any value other than 1 selects the second layout, both here and
        // in cropAndReturn.
        type = getIntent().getIntExtra("type", 1);
        initViews();
        // initViews has to run first, otherwise mFakeStatusBar would still be null here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //低于6.0的版本
            mFakeStatusBar.setVisibility(View.GONE);
        }
        // Paints the status bar white with alpha 0, then switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Only the back layout and the cancel and OK buttons are routed to onClick; the two crop
     * layouts get no listener.
     */
    public void initViews() {
        clipViewLayout = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        clipViewLayoutSecond = (ClipViewLayout) findViewById(R.id.clipViewLayout2);

        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        okButton = (TextView) findViewById(R.id.bt_ok);
        mFakeStatusBar = findViewById(R.id.fake_status_bar);
        backLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the image source is set in onResume, it is set again from the intent's data each
        // time the activity returns to the foreground.
        if (type == 1) {
            clipViewLayout.setVisibility(View.VISIBLE);
            clipViewLayoutSecond.setVisibility(View.GONE);
            clipViewLayout.setImageSrc(getIntent().getData());
        } else {
            clipViewLayoutSecond.setVisibility(View.VISIBLE);
            clipViewLayout.setVisibility(View.GONE);
            clipViewLayoutSecond.setImageSrc(getIntent().getData());
        }
    }

    // Body of onClick, run by the click aspect through the around closure
    static final void handleClick(ClipImageActivity activity, View view, JoinPoint joinPoint) {
        // Back and cancel both close without a result, so the caller sees the default cancelled
        // result; OK crops and returns the file.
        switch (view.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.btn_cancel:
                activity.finish();
                break;
            case R.id.bt_ok:
                activity.cropAndReturn();
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick( View view) {
        try {
            // The activity is both the executing object and the target, and the clicked view is
            // the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The activity, view and join point go into an argument array for the closure, which
            // is then handed to the helper.
            cn.leo.click.d.d().a(new ClipImageClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // The click is recorded for analytics only after the helper returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    private void cropAndReturn() {
        Bitmap bitmap;
        if (type == 1) {
            // Clips the layout chosen by type, which matches the one made visible in onResume.
            bitmap = clipViewLayout.clip();
        } else {
            bitmap = clipViewLayoutSecond.clip();
        }
        // A null bitmap means nothing was cropped, so the activity stays open and no result is
        // set.
        if (bitmap == null) return;

        // The name carries the current time in milliseconds, as in cropped_<millis>.jpg, so
        // successive crops get distinct files in the app cache directory.
        Uri uri = Uri.fromFile(new File(getCacheDir(), "cropped_"
                + System.currentTimeMillis() + ".jpg"));
        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // Writes the bitmap as JPEG at quality 90.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {

            } finally {
                // Closing in finally releases the stream even if compress throws.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // The caller reads the cropped file's location from the result intent's data.
            Intent intent = new Intent();
            intent.setData(uri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

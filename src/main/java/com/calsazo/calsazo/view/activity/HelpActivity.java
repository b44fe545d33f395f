/*
 * Shows a help page in a bridge web view inside a rebounding scroll view, with a title and a
 * loading progress bar. onInitData passes the placeholder status-bar view to
 * setStatusBarVisibility. It then creates HelpPresenter with this activity as its HelpView and
 * gives it the launching intent, with setTitle, getWebView and showProgress exposed for it. Back,
 * from the back view or the hardware key, steps through web history first and finishes only when
 * none is left. updateBottomBar gets true on resume and false while the scroll view reports an
 * edge reached.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.HelpPresenter;
import com.calsazo.calsazo.view.HelpView;
import com.calsazo.calsazo.widget.MyReboundScrollView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HelpActivity extends BaseActivity implements HelpView {
    /**
     * Built once in the static initializer; onClick only adds the per-call join point to it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private HelpPresenter presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.wb_to_question)
    BridgeWebView mWebView;
    @Bind(R.id.pbar_question)
    ProgressBar pbar;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.mScrollView)
    MyReboundScrollView mScrollView;

    static {
        initJoinPoints();
    }

    // Builds the AspectJ join point metadata for onClick(View)
    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("HelpActivity.java", HelpActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.HelpActivity", "android.view.View", "view",
                "", "void"), 82);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }
    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new HelpPresenter(getDisplayPresenter(), HelpActivity.this);
        presenter.init(getIntent());
        // The listener maps the edge state to the bar flag: reaching an edge gives false, leaving
        // it gives true, matching the true set in onResume.
        mScrollView.setOnScrolledListener(new MyReboundScrollView.ReboundEdgeListener() {
            @Override
            public void onEdgeReached(boolean reached) {
                if (reached) {
                    updateBottomBar(false);
                } else {
                    updateBottomBar(true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public BridgeWebView getWebView() {
        return mWebView;
    }

    @Override
    public void showProgress(boolean visible, int progress) {
        // Calls are ignored once pbar is null, as after unbind; the progress value is still stored
        // when the bar is hidden.
        if (pbar != null) {
            pbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            pbar.setProgress(progress);
        }
    }

    static final void onClickBody(HelpActivity activity, View view, JoinPoint joinPoint) {
        // Only the back view is handled: it goes back one web page if there is history, else
        // finishes, the same rule as the hardware Back key.
        switch (view.getId()) {
            case R.id.rlBack:
                if (activity.mWebView.canGoBack()) {
                    activity.mWebView.goBack();
                } else {
                    activity.finish();
                }
                break;
        }
    }

    // The click is routed through the click aspect, which runs onClickBody via the closure
    @OnClick(R.id.rlBack)
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new HelpClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Tracking runs only if the handler call returns normally; any throwable is rethrown
            // unchanged through sneakyThrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Back without web history finishes the activity and returns false; other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // History is checked first so repeated Back presses walk back page by page before the
        // screen closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rethrows any throwable unwrapped; the erased type parameter lets checked exceptions escape,
     * and the return type only serves the throw statement in onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

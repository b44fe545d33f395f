/*
 * Shows a detail page in a bridge web view driven by a DetailWebViewPresenter. onInitData creates
 * the presenter with this view and passes it the launch intent, and the presenter calls back
 * through getWebView, setHasFile and release. Back and share clicks go through an aspect-managed
 * closure before onClickBody finishes the activity or asks the presenter to share.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.DetailWebViewPresenter;
import com.calsazo.calsazo.view.DetailView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailWebViewActivity extends BaseActivity implements DetailView {
    /**
     * Static description of onClick's execution, built once in initJoinPoints and reused for every
     * click's join point.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    private DetailWebViewPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_webview;
    }

    @Bind(R.id.bw_view)
    BridgeWebView mWebView;
    @Bind(R.id.rlShare)
    RelativeLayout rlShare;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle saveInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter exists only from here on, and onDestroy, onRequestPermissionsResult and
        // the share click all dereference it, so they rely on onInitData having run first.
        presenter=new DetailWebViewPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public BridgeWebView getWebView() {
        return mWebView;
    }

    @Override
    public void setHasFile(boolean visible) {
        // INVISIBLE rather than GONE keeps the share button's space, so the bar layout does not
        // shift when a file appears or disappears.
        rlShare.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void release() {
        // The null check and the null assignment at the end make a second release call do nothing.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            //remove WebView from parent view before destroy
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.sensor();
        super.onDestroy();
    }

    // Click handling body, run by the click aspect through the closure.
    static final void onClickBody(DetailWebViewActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.rlShare:
                activity.presenter.share();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    static {
        // Runs when the class loads, so clickPointcut is set before any click can build a join
        // point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DetailWebViewActivity.java", DetailWebViewActivity.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.DetailWebViewActivity", "android.view.View", "view", "", "void"), 76);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.rlBack, R.id.rlShare})
    public void onClick(View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, view);
            cn.leo.click.d anspectj = cn.leo.click.d.d();

            anspectj.a(new DetailWebViewClickAdapter(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable from the aspect call escapes unchanged, checked ones included, because
            // the cast to T in sneakyThrow is erased.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Hosts a BridgeWebView page and exposes its views and a share title through the WebPageView
 * methods the presenter calls. Stop, activity results, new intents, permission results and the
 * back key are forwarded to PresentBookPresenter, which is created in onInitData. destroyWebView
 * tears down the web view and nulls the field, which is why the other web view methods check for
 * null. loadUserInfo fetches the user, stores it and posts a login event.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.PresentBookPresenter;
import com.calsazo.calsazo.lib.NavigationBarAdjuster;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.WebPageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PresentBookActivity extends BaseActivity implements WebPageView {

    /**
     * onClick reads this for each join point, so the static initializer must set it before any
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private PresentBookPresenter presenter;

    @Bind(R.id.wb)
    BridgeWebView mWebView;
    @Bind(R.id.pbar)
    ProgressBar pbar;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.title_content)
    TextView title_content;
    @Bind(R.id.ll_right)
    LinearLayout ll_right;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    String shareTitle;

    static {
        initStaticParts();
    }

    // AspectJ join point metadata for onClick
    private static void initStaticParts() {
        Factory factory = new Factory("PresentBookActivity.java", PresentBookActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.PresentBookActivity",
                        "android.view.View", "v", "", "void"), 82);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presentbook_h5;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // presenter is created here, so every callback that dereferences it without a null check
        // relies on this having run.
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new PresentBookPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
        NavigationBarAdjuster.install(this);
    }

    // Click body invoked through the click aspect's closure
    static final void onClickAroundBody(PresentBookActivity activity, View v, JoinPoint joinPoint) {
        // The back view and the back key both go to presenter.goback, so the two paths behave the
        // same.
        switch (v.getId()) {
            case R.id.rlBack:
                activity.presenter.goback();
                break;
            case R.id.ll_right:
                activity.presenter.clickShareIcon();
                break;
        }
    }

    @OnClick({R.id.rlBack,R.id.ll_right})
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The args array holds activity, view and join point in the order onClickAroundBody
            // takes them. Any throwable from the aspect call is rethrown unchanged, and tracking
            // runs only after a normal return.
            clickAspect.a(new PresentBookClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void onStop() {
        // presenter.abandAudio runs before super.onStop on every stop, not only when finishing.
        presenter.abandAudio();
        super.onStop();
    }

    @Override
    public void resumeWebView() {
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void pauseWebView() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void destroyWebView() {
        if (mWebView != null) {
            // The page is blanked and the history and cache are cleared before the view is
            // detached from its parent and destroyed, so destroy runs on a view no longer in the
            // hierarchy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Nulling the field makes resumeWebView and pauseWebView no-ops and makes getWebView
            // return null. A second call skips this block but still calls releaseRecord.
            mWebView = null;
        }
        presenter.releaseRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.handleWeiboResponse(intent);
    }

    @Override
    public BridgeWebView getWebView() {
       return mWebView;
    }

    @Override
    public void showProgress(boolean isShow, int progressNum) {
        if (pbar != null) {
            // Progress is set even while the bar is hidden, so the value is current when it is
            // shown again.
            pbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            pbar.setProgress(progressNum);
        }
    }

    @Override
    public LinearLayout getContentLayout() {
        return ll_content;
    }

    @Override
    public LinearLayout getRightLayout() {
        return ll_right;
    }

    @Override
    public void setTitle(String title) {
        // A null title is ignored, leaving the previous text on screen.
        if (title_content != null && title != null) {
            title_content.setText(title);
        }
    }

    @Override
    public String getShareTitle() {
        // Null until setShareTitle is first called.
        return shareTitle;
    }

    @Override
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    @Override
    public void loadUserInfo() {
        new UserApi().getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo resultModel) {
                // A null result is ignored. Otherwise the push alias is set from the member id,
                // the user is stored, the login event is posted and push is resumed, in that
                // order.
                if (resultModel != null) {
                    XApplication.setPushAlias("FDXDZ_" + resultModel.getMemberId());
                    AppPreferences.setUserInfo(resultModel);
                    EventUtil.post("login_success");
                    JPushInterface.resumePush(getDisplayPresenter().getContext());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both failure callbacks only show the message as a toast and change nothing
                // stored.
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            // The back key is always consumed; other keys return false without reaching super.
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // presenter may still be null if a result arrives before onInitData; super is called
        // either way.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased unchecked cast lets the original throwable escape without a throws clause.
        throw (T) thrown;
    }

}

/*
 * Previews content in a bridge web view managed by an EsotericaPreviewPresenter, which onInitData
 * creates from the launch intent and which then receives permission and activity results. The
 * presenter reaches the views through getWebView, setRightVisible and setWxApi. Back, rlShare and
 * rlLeft clicks go through an aspect-managed closure before onViewClickedBody finishes the
 * activity, shares or sends email.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.EsotericaPreviewPresenter;
import com.calsazo.calsazo.view.EsotericaPreviewView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EsotericaPreviewActivity extends BaseActivity implements EsotericaPreviewView {
    /**
     * Static description of onViewClicked's execution, built once at class load and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_esoterica_layout;
    }

    @Bind(R.id.ll_sendPackaged)
    LinearLayout ll_sendPackaged;
    @Bind(R.id.bw_package_Webview)
    BridgeWebView bw_package_Webview;
    /**
     * Null until onInitData runs; the share and send clicks and both result callbacks dereference
     * it.
     */
    EsotericaPreviewPresenter presenter;
    private IWXAPI wxApi;

    @Bind(R.id.rlShare)
    RelativeLayout rlRight;
    @Bind(R.id.rlLeft)
    RelativeLayout rlLeft;
    @Bind(R.id.vDiv)
    View vDiv;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle saveInstanceState) {
        // The base onInitData runs before this activity sets up its status bar and presenter.
        super.onInitData(saveInstanceState);
        setStatusBarVisibility(mFakeStatusBar);
        presenter=new EsotericaPreviewPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    // Click handling body, run by the click aspect through the closure.
    static final void onViewClickedBody(EsotericaPreviewActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.rlShare:
                activity.presenter.share();
                break;
            case R.id.rlLeft:
                activity.presenter.sendEmail();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The presenter sees permission results before the base class does, while onActivityResult
        // below runs the base first.
        presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public BridgeWebView getWebView() {
        return bw_package_Webview;
    }

    @Override
    public void setRightVisible(boolean visible) {
        // rlLeft is shown whatever the flag; visible toggles only the divider and rlRight
        // together, using GONE so their space collapses.
        rlLeft.setVisibility(View.VISIBLE);
        vDiv.setVisibility(visible?View.VISIBLE:View.GONE);
        rlRight.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /** Keeps the WeChat API the presenter hands over. */
    @Override
    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    static {
        // Static initialization sets clickPointcut before any click can build a join point from
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EsotericaPreviewActivity.java", EsotericaPreviewActivity.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.EsotericaPreviewActivity", "android.view.View", "view", "", "void"), 57);
    }

    @OnClick({R.id.rlBack, R.id.rlShare, R.id.rlLeft})
    public void onViewClicked(View view) {
        try {
            // The join point names this activity as both this and target, with the clicked view as
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, view);
            cn.leo.click.d anspectj = cn.leo.click.d.d();

            anspectj.a(new EsotericaPreviewClickAdapter(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect call escape unchanged, checked ones included, because the
            // cast in sneakyThrow is erased.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

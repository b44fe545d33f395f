/*
 * Runs the account screen. onInitData passes the fake status bar view to setStatusBarVisibility,
 * builds an AccountPresenter and hands it the launching Intent; setTitle, setPhone and
 * setWeChatBound write what a caller passes into the bound views. Clicks on back, off,
 * change-phone and the bind-state text enter onClick. onClick builds an AspectJ join point, passes
 * it with the activity and view in an AccountClickAdapter to the tracker variable, then reports
 * the click to SensorsDataAutoTrackHelper. handleViewClick holds the action for each view.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.AccountPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.AccountView;

public class AccountActivity extends BaseActivity implements AccountView {
    AccountPresenter presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @Bind(R.id.tv_bindState)
    TextView tv_bindState;
    @Bind(R.id.tv_unbindState)
    TextView tv_unbindState;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;


    @Override
    public void onInitData(Bundle savedInstanceState) {

        setStatusBarVisibility(mFakeStatusBar);

        // handleViewClick reads activity.presenter with no null check, so it must be assigned here
        // before any off, change-phone or bind-state click.
        presenter = new AccountPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setPhone(String phone) {
        tv_phoneNum.setText(phone);
    }

    @Override
    public void setWeChatBound(boolean flag) {
        // Exactly one of the two state texts is visible: true shows tv_bindState and false shows
        // tv_unbindState. GONE also removes the hidden text's space from the layout.
        if (flag) {
            tv_bindState.setVisibility(View.VISIBLE);
            tv_unbindState.setVisibility(View.GONE);
        } else {
            tv_bindState.setVisibility(View.GONE);
            tv_unbindState.setVisibility(View.VISIBLE);
        }
    }

    // onClick 的 AspectJ 连接点
    private static /* synthetic */ org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;


    static {
       // Builds the static part once when the class loads; every onClick call shares it.
       initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AccountActivity.java", AccountActivity.class);
        // Describes onClick on this class with one View parameter named view and a void return,
        // matching the method below.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.AccountActivity", "android.view.View", "view", "", "void"), 49);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.rlBack, R.id.tv_off, R.id.tv_changePhone, R.id.tv_bindState})
    public void onClick(View view) {
        try {
            // Bundles the static part with this activity as both this and target, and the clicked
            // view as the only argument.
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(AccountActivity.joinPoint, this, this, view);
            cn.leo.click.d tracker = cn.leo.click.d.d();
            // 点击交由切面处理，实际逻辑在 handleViewClick 中
            tracker.a(new AccountClickAdapter(new Object[]{this, view, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // This runs only after the tracker call returns, so if that call throws, this report
            // is skipped and control goes to rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Whatever was caught, checked or not, is rethrown without wrapping.
            throw rethrow(throwable);
        }

    }

    static final void handleViewClick(AccountActivity activity, View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // Ids other than the four bound to onClick land in default and are ignored.
        switch (view.getId()) {
            //返回
            case R.id.rlBack:
                activity.finish();
                break;

            case R.id.tv_off:
                activity.presenter.showOffDialog();
                break;

            //更换手机
            case R.id.tv_changePhone:
                activity.presenter.toChangPhone();
                break;

            case R.id.tv_bindState:
                // Unbinding is attempted only when hasNetwork returns true; otherwise
                // ToastUtil.show runs instead and the presenter is not called.
                if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    activity.presenter.unBindWX();
                } else {
                    ToastUtil.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    /**
     * Uses the same unchecked-cast rethrow as AboutUsActivity: the Throwable leaves unchanged,
     * while the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

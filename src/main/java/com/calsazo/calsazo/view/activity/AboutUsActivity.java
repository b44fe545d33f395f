/*
 * Runs the about screen. onInitData passes the fake status bar view to setStatusBarVisibility,
 * creates an AboutUsPresenter and hands it the launching Intent, and setVersion writes whatever
 * string it receives into tv_version. Clicks on the back, protocol and privacy views enter
 * onViewClicked, which builds an AspectJ join point and passes it, with the activity and view, in
 * an AboutUsClickAdapter to the tracker variable. handleViewClick holds the action for each view.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.AboutUsPresenter;
import com.calsazo.calsazo.view.AboutUsView;

public class AboutUsActivity extends BaseActivity implements AboutUsView {
    private AboutUsPresenter presenter;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;


    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);

        // presenter must be assigned before any protocol or privacy click, because handleViewClick
        // dereferences activity.presenter without a null check.
        presenter = new AboutUsPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }


    @Override
    public void setVersion(String version) {
        tv_version.setText(version);
    }

    // onViewClicked 的 AspectJ 连接点
    private static /* synthetic */ org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;


    static {
      // The static part is built once when the class loads and reused by every onViewClicked call.
      initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AboutUsActivity.java", AboutUsActivity.class);
        // Describes onViewClicked on this class with one View parameter named view and a void
        // return; these strings must stay in step with the method below.
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.AboutUsActivity", "android.view.View", "view", "", "void"), 36);
    }

    @OnClick({R.id.rlBack, R.id.rlProtocol, R.id.rlPrivacy})
    public void onViewClicked(View view) {
        try {
            // Bundles the static part with this activity as both this and target, and the clicked
            // view as the only argument.
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(AboutUsActivity.joinPoint, this, this, view);
            cn.leo.click.d tracker = cn.leo.click.d.d();
            // 点击交由切面处理，实际逻辑在 handleViewClick 中
            tracker.a(new AboutUsClickAdapter(new Object[]{this, view, thisJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves through rethrow unchanged and
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void handleViewClick(AboutUsActivity activity, View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // Ids other than the three bound rows fall to default and do nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;

            case R.id.rlProtocol:
                // gotoPage gets true for the protocol row and false for the privacy row; swapping
                // the two values would send each row to the other's target.
                activity.presenter.gotoPage(true);
                break;

            case R.id.rlPrivacy:
                activity.presenter.gotoPage(false);
                break;

            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    /**
     * The cast to T is unchecked under erasure, so the original Throwable is thrown as it is. The
     * declared RuntimeException return type lets callers write throw rethrow(t) and satisfy the
     * compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

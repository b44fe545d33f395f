/*
 * Shows a book's brief page: a bridge web view plus header views for the cover, name, author and
 * publisher line. onInitData sets the status bar spacer, builds a BookBriefPresenter from the
 * display presenter with this activity as its WebPageView2, and hands it the launching intent. The
 * presenter can then reach the bound views through the getter methods. A back-button click comes
 * from the binder into onClick, which wraps it in an AspectJ join point and an invoker instead of
 * acting directly; onBackClickAdvice holds the body that finishes the activity.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.BookBriefPresenter;
import com.calsazo.calsazo.view.WebPageView2;

public class BookBriefActivity extends BaseActivity implements WebPageView2 {
    private BookBriefPresenter presenter;
    @Bind(R.id.bw_bookdetails_webview)
    BridgeWebView mWebView;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;

    @Bind(R.id.iv_face)
    ImageView iv_face;
    @Bind(R.id.tv_bookdetails_brief_book_name)
    TextView tv_bookdetails_brief_book_name;
    @Bind(R.id.tv_author)
    TextView tv_author;
    @Bind(R.id.tv_qifa_and_publish)
    TextView tv_qifa_and_publish;

    /**
     * Static description of the onClick execution, built once at class load so each click only
     * creates the per-call JoinPoint; it is declared before the static block so its null
     * initializer runs first and is then replaced.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BookBriefActivity.java", BookBriefActivity.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.BookBriefActivity", "android.view.View", "view", "",
                        "void"), 61);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // A new presenter is built on each call, replacing any earlier one held in presenter.
        presenter = new BookBriefPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public BridgeWebView getWebView() {
        return mWebView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_brief;
    }

    @OnClick({R.id.rlBack})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // makeJP pairs the static signature with this call's target and argument, so the join
            // point carries the clicked view.
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
            // The activity, view and join point go into the invoker's array in the same order as
            // the parameters of onBackClickAdvice.
            cn.leo.click.d.d().a(new BookBriefActivityClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the invoker call returns and is skipped if that call
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Actual click body, run through the click aspect
    static final void onBackClickAdvice(BookBriefActivity dis, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Static, so the activity arrives as dis; only rlBack has a case, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                dis.finish();
                break;
        }
    }


    /**
     * These accessors return the bound header views.
     */
    @Override
    public TextView getBookNameView() {
        return tv_bookdetails_brief_book_name;
    }

    @Override
    public TextView getAuthorView() {
        return tv_author;
    }

    @Override
    public TextView getPublisherView() {
        return tv_qifa_and_publish;
    }

    @Override
    public ImageView getFaceView() {
        return iv_face;
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check runs and the original throwable
        // propagates as is; callers write throw before the call only so the compiler treats that
        // path as ending.
        throw (T) thrown;
    }
}

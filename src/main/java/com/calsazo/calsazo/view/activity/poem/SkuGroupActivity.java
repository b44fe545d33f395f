/*
 * Hosts a course set page that SkuGroupPresenter drives through this HeaderScrollListView.
 * onInitData builds the presenter from the intent; the presenter fills text through the show
 * methods and takes the cover, scroll view, list and title bar from the getters. Activity results
 * and new intents are forwarded to it. Back, share and buy clicks enter onViewClicked, which
 * builds a JoinPoint and a click closure, and handleClick holds the body that switches on the view
 * id.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.headerScrollView.HeaderScrollView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.SkuGroupPresenter;
import com.calsazo.calsazo.view.HeaderScrollListView;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Course-set ("SKU group") page started by the deep links poemMain and skuSaleSet with the
 * "setId" extra: the set's courses under a cover header, with share and combined purchase.
 */
public class SkuGroupActivity extends BaseActivity implements HeaderScrollListView {
    /**
     * Built once by the static initializer; it describes the execution of onViewClicked for the
     * JoinPoint created on each click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    @Bind(R.id.header_scroll_view)
    HeaderScrollView headerScrollView;
    @Bind(R.id.rv_courses)
    RecyclerView rvCourses;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.rl_title_bar)
    View rlTitleBar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.tv_course_num)
    TextView tvCourseNum;
    @Bind(R.id.tv_unit_num)
    TextView tvUnitNum;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_save)
    TextView tvSave;

    private SkuGroupPresenter presenter;

    static {
        // Runs when the class loads, before any instance exists, so onViewClicked never sees a
        // null static part.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SkuGroupActivity.java", SkuGroupActivity.class);
        // The strings must match onViewClicked's declaration (name, declaring class, one View
        // parameter named view, void return) for the JoinPoint to describe it.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.poem.SkuGroupActivity",
                        "android.view.View", "view", "", "void"), 90);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sku_group;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        presenter = new SkuGroupPresenter(getDisplayPresenter(), this);
        // presenter is created here and used by results, new intents and clicks, so those paths
        // rely on onInitData having run first.
        presenter.init(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, after the base class has handled it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent keeps the launch intent; the new intent goes only
        // to handleWeiboResponse.
        presenter.handleWeiboResponse(intent);
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_buy})
    @SensorsDataInstrumented
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            // The state array order this, view, joinPoint is the layout that the click closures in
            // this package cast back from slots 0, 1 and 2.
            cn.leo.click.d.d().a(new SkuGroupActivityClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the preceding call returns; if that call throws, the catch
            // skips tracking and rethrows.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The click body, reached only through SkuGroupActivityClickClosure.
     */
    static final void handleClick(SkuGroupActivity activity, View view, JoinPoint joinPoint) {
        // Ids other than these three match no case, and the click does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                activity.finish();
                break;
            case R.id.rl_share:
                activity.presenter.doShare();
                break;
            case R.id.tv_buy:
                activity.presenter.buy();
                break;
        }
    }

    @Override
    public void showTitle(String first, String second) {
        tvName.setText(first);
        tvSubTitle.setText(second);
    }

    @Override
    public void showCourseInfo(String first, String second) {
        tvCourseNum.setText(first);
        tvUnitNum.setText(second);
    }

    @Override
    public void showBuyInfo(boolean canBuy, boolean enabled, String first, String second) {
        // canBuy shows or hides the buy button and the saving text together, while enabled affects
        // only the button; for example, canBuy true with enabled false shows a disabled button.
        tvBuy.setVisibility(canBuy ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(canBuy ? View.VISIBLE : View.GONE);
        tvBuy.setEnabled(enabled);
        tvBuy.setText(first);
        tvSave.setText(second);
    }

    @Override
    public ImageView getCoverImageView() {
        return ivCover;
    }

    @Override
    public HeaderScrollView getScrollView() {
        return headerScrollView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvCourses;
    }

    @Override
    public View getTitleBar() {
        return rlTitleBar;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, is thrown as
     * is, without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

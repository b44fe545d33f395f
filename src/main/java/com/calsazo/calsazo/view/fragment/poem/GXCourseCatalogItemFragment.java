/*
 * Shows one tab of the course detail screen: a unit list in mRecyclerView, a category picker in
 * recyclerView that slides in over a mask, a search box, and empty, error and resume views. A
 * GXCourseCatalogItemPresenter created in onInitData is handed this fragment as its view, and the
 * view methods here set adapters, toggle views and update the filter label. Clicks enter at
 * onClick, pass through the click aspect and reach handleClick, which turns them into presenter
 * calls. Scroll listeners keep scrollOffset, the last vertical delta, and use it with the host
 * GXCourseDetailActivity to show or lay out its bottom bar.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.poem.GXCourseCatalogItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.fragment.BaseFragment;
import com.calsazo.calsazo.widget.MarqueeTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 主页-GX课堂-目录列表-界面
 */

public class GXCourseCatalogItemFragment extends BaseFragment implements BGARefreshLayout.a, WorksListView {

    /**
     * Bundle keys written by newInstance. onInitData reads only the code and data entries.
     */
    public static final String KEY_LAZYLOAD = "lazyload";

    public static final String KEY_CODE = "code";

    public static final String KEY_DATA = "data";

    /**
     * Holds 1 until onInitData overwrites it with the argument value, which is 0 if the key is
     * absent.
     */
    private int code = 1;

    private GXCourseCatalogItemPresenter presenter;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.resumeGroup)
    Group resumeGroup;

    @Bind(R.id.tv_last_name)
    MarqueeTextView tvLastName;

    @Bind(R.id.rlShare)
    RelativeLayout rlRight;

    @Bind(R.id.containerView)
    FrameLayout containerView;

    @Bind(R.id.notFoundNestedScrollView)
    NestedScrollView notFoundNestedScrollView;

    @Bind(R.id.emptyNestedScrollView)
    NestedScrollView emptyNestedScrollView;

    @Bind(R.id.tvSelect)
    TextView tvSelect;

    @Bind(R.id.et_content)
    EditText etContent;

    @Bind(R.id.rl_edit)
    RRelativeLayout rlEdit;

    @Bind(R.id.rl_delete)
    ImageView rlDelete;

    @Bind(R.id.clContent)
    ConstraintLayout clContent;

    private String data;

    /**
     * Vertical delta from the most recent onScrolled call on mRecyclerView. A negative value means
     * the last movement was toward the top, and the bottom-bar logic passes true in that case. It
     * starts at 0, so before any scroll the bar is passed false.
     */
    private int scrollOffset = 0;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Arguments are only set by newInstance, so a fragment created any other way fails here.
        // The presenter is initialised from the host activity's intent, not from these arguments.
        code = getArguments().getInt(KEY_CODE);
        data = getArguments().getString(KEY_DATA);
        presenter = new GXCourseCatalogItemPresenter(getDisplayPresenter(), this);
        presenter.needUpdate = false;
        // 初始化数据
        presenter.init(getActivity().getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gx_course_catalog_item;
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void refreshPlayBarLocation() {
        // Example: after a scroll that ended with dy = -8, scrollOffset is -8 and the bar is shown
        // or laid out as visible; with dy = 12 it gets false. The cast requires the host to be
        // GXCourseDetailActivity.
        if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
            getBaseActivity().showBottomBar(scrollOffset < 0);
        } else {
            getBaseActivity().layoutBottomBar(scrollOffset < 0, false);
        }
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Builds the static join point that describes onClick(View). The static initialiser runs it
     * once, so each click only creates a per-call join point.
     */
    private static void initJoinPoints15() {
        Factory factory =
                new Factory("GXCourseCatalogItemFragment.java", GXCourseCatalogItemFragment.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.calsazo.calsazo.view.fragment.poem.GXCourseCatalogItemFragment",
                                "android.view.View", "view", "", "void"), 116);
    }

    static {
        initJoinPoints15();
    }

    @Override
    public String getCourseDetails() {
        return data;
    }

    /**
     * The first parameter is the fragment itself, whose presenter and views each case uses. An id
     * that is not listed does nothing.
     */
    static final void handleClick(GXCourseCatalogItemFragment joinPoint, View view,
                                  JoinPoint joinPoint1) {
        switch (view.getId()) {
            case R.id.tvRefresh:
                joinPoint.presenter.refreshData("");
                break;
            case R.id.tvSelect:
                joinPoint.presenter.showSelectDialog();
                break;
            case R.id.resumeView:
                joinPoint.presenter.resumeBarClick();
                break;
            case R.id.containerView:
                joinPoint.presenter.closeDialog();
                break;
            case R.id.rl_delete:
                // The text is cleared and the clear button hidden together, so the button does not
                // stay visible over an empty field.
                joinPoint.etContent.setText("");
                joinPoint.setClearButtonVisible(false);
                break;
        }
    }

    @OnClick({R.id.tvRefresh, R.id.tvSelect, R.id.resumeView, R.id.containerView, R.id.rl_delete})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The fragment is passed as both this and target, and the clicked view as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // the click is handed to the click aspect, which then runs handleClick
            cn.leo.click.d.d().a(
                    new CatalogItemClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reports the click to Sensors Data analytics only after dispatch returns without
            // throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows any exception from dispatch unwrapped, so callers see its original type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The title is stored under KEY_DATA, and getCourseDetails later returns it.
     */
    public static GXCourseCatalogItemFragment newInstance(int code, String title, boolean lazyLoad) {

        Bundle args = new Bundle();
        args.putBoolean(KEY_LAZYLOAD, lazyLoad);
        args.putInt(KEY_CODE, code);
        args.putString(KEY_DATA, title);
        GXCourseCatalogItemFragment fragment = new GXCourseCatalogItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUnitAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        // Auto-measure is enabled on the supplied layout manager before it is attached, so the
        // list sizes to its content. Item animations are turned off.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        // One-shot listener: after the first layout pass it places the bottom bar from the current
        // scrollOffset, then removes itself so later layouts do not repeat this.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
                            getBaseActivity().showBottomBar(scrollOffset < 0);
                        } else {
                            getBaseActivity().layoutBottomBar(scrollOffset < 0, false);
                        }
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollOffset = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused on every state change and resumed only once scrolling
                // settles. While the list is dragged or flinging, the bar is hidden whatever the
                // host's background flag is.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
                        getBaseActivity().showBottomBar(scrollOffset < 0);
                    } else {
                        getBaseActivity().layoutBottomBar(scrollOffset < 0, false);
                    }
                    ImageLoader.resumeTag2(getContext(), UrlConstants.lock);
                } else {
                    getBaseActivity().showBottomBar(false);
                    ImageLoader.pauseTag2(getContext(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setFilterEnabled(boolean flag) {
        tvSelect.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClearButtonVisible(boolean flag) {
        rlDelete.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView(boolean flag) {
        notFoundNestedScrollView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public EditText getSearchEdit() {
        return etContent;
    }

    @Override
    public void setSearchMode(boolean flag) {
        rlEdit.setSelected(flag);
    }

    @Override
    public void onSearchFocused() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * The answer comes from the host's updateProgress and not from any state in this fragment.
     */
    @Override
    public boolean isRefreshing() {
        return ((GXCourseDetailActivity) getBaseActivity()).updateProgress();
    }

    @Override
    public void adjustLoadMoreArea() {
        clContent.setBackgroundColor(getResources().getColor(R.color.color_9fa));
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // The check notifies the user when offline. When the network is available, nothing is
        // loaded here.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            finishLoadMore();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Returns true whenever more pages may exist, even when no request starts because the
        // network is down. Returns false once isLastPage or isOnLineFinished is true.
        if (!presenter.isLastPage() && !presenter.isOnLineFinished()) {
            if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
                presenter.loadMoreData();
            } else {
                finishLoadMore();
            }
            return true;
        } else {
            finishLoadMore();
            return false;
        }
    }

    @Override
    public void setTotalDeployText(String msg) {
    }

    @Override
    public void setFilterText(boolean flag, String name) {
        // A true flag gives the default colour and false gives the highlight colour that is also
        // used while the picker is open. The text is set in both cases.
        tvSelect.setTextColor(Color.parseColor(flag ? "#333333" : "#FFB800"));
        tvSelect.setText(name);
    }

    @Override
    public void showErrorView(boolean flag) {
        emptyNestedScrollView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListState(boolean flag, String name) {
        resumeGroup.setVisibility(flag ? View.VISIBLE : View.GONE);
        tvLastName.setText(name);
    }

    @Override
    public void showSelectDialog(int position) {
        // Opens the picker: highlights the label, switches to the expanded arrow, fades in the
        // mask, scrolls the category list to position and slides in the rlRight panel.
        tvSelect.setTextColor(Color.parseColor("#FFB800"));
        tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_select_expand), null);
        containerView.setVisibility(View.VISIBLE);
        containerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
        recyclerView.smoothScrollToPosition(position);
        rlRight.setVisibility(View.VISIBLE);
        rlRight.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
    }

    @Override
    public void setCategoryAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void hideSelectDialog(String name) {
        // The label stays highlighted unless its text equals name. For example, closing with the
        // name already shown reverts it to the default colour.
        if (tvSelect.getText().toString().equals(name)) {
            tvSelect.setTextColor(Color.parseColor("#333333"));
        } else {
            tvSelect.setTextColor(Color.parseColor("#FFB800"));
        }
        tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_select_default), null);
        containerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        containerView.setVisibility(View.GONE);
        rlRight.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null until onInitData runs, and the hint can arrive before that. Hiding the
        // tab closes any open picker.
        if (presenter != null && !isVisibleToUser) {
            presenter.closeSelectDialog();
        }
    }

    /**
     * The cast is to a type variable that erases to Throwable, so the throw compiles without
     * declaring checked exceptions. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows one column's items in a RecyclerView inside a BGARefreshLayout, under a top bar with a
 * sort panel (llLeft) and a filter panel (rlRight). Clicks and refresh-delegate calls go to a
 * ColumnAndRecommendItemPresenter, which calls back through the CourseListView methods here to
 * change labels, colours, panels and visibility. Instances come from newLazyInstance or
 * newInstanceWithMargin, whose Bundle onInitData reads for the column index and the divider.
 * onInitData then builds the presenter and registers this fragment as the refresh layout's
 * delegate. setUserVisibleHint, onStart and onStop forward to the presenter only once it exists,
 * since they can arrive before onInitData.
 */
package com.calsazo.calsazo.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ColumnAndRecommendItemPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.CourseListView;

/**
 * 栏目详情 书栏目详情页面可以有书籍类型筛选
 */
public class ColumnAndRecommendItemFragment extends BaseFragment implements BGARefreshLayout.a, CourseListView {


    /**
     * 记录自己的下标
     */
    private int columnIndex;


    /**
     * Keys of the arguments Bundle written by both factories and read in onInitData.
     */
    public static final String lazyLoadKey = "lazyload";
    public static final String columnKey = "column";
    public static final String topMarginKey="topmargin";

    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvFuncType)
    TextView tvFuncType;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.containerView)
    FrameLayout containerView;
    @Bind(R.id.popupMenuView)
    FrameLayout popupMenuView;
    @Bind(R.id.llLeft)
    View llLeft;
    @Bind(R.id.tvNew)
    TextView tvNew;
    @Bind(R.id.tvHot)
    TextView tvHot;
    @Bind(R.id.constellation)
    GridView constellation;
    @Bind(R.id.rlShare)
    RelativeLayout rlRight;
    @Bind(R.id.topMargin)
    View topMargin;


    private ColumnAndRecommendItemPresenter presenter;

    /**
     * No topMarginKey is stored, so onInitData's default of false hides the divider. For example,
     * newLazyInstance(2, false) gives columnIndex 2 with topMargin GONE.
     */
    public static ColumnAndRecommendItemFragment newLazyInstance(int index, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(lazyLoadKey, lazyLoad);
        bundle.putInt(columnKey, index);
        ColumnAndRecommendItemFragment fragment = new ColumnAndRecommendItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column_recommend_item;
    }

    @Override
    public int getColumnIndex() {
        return columnIndex;
    }

    @Override
    public void setDividerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space above the list.
        topMargin.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public boolean isAttached() {
        return super.isAttached();
    }

    /**
     * Opens the sort panel and the mask, and closes the filter panel. tvFuncType stays #333333
     * only while its text equals the literal compared below. Any other text, such as one set by
     * showEmptyState(false, ...), keeps it in the active colour #FFB800.
     */
    @Override
    public void showSortMenu(boolean newSelected) {
        rlRight.setVisibility(View.GONE);
        if (tvFuncType.getText().toString().equals("图书筛选")) {
            tvFuncType.setTextColor(Color.parseColor("#333333"));
        } else {
            tvFuncType.setTextColor(Color.parseColor("#FFB800"));
        }
        tvFuncType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_option_normal), null);
        tvType.setTextColor(Color.parseColor("#FFB800"));
        tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_option_selected), null);
        // newSelected true gives tvNew #FFB800 and tvHot #333333. False swaps the two colours.
        tvNew.setTextColor(Color.parseColor(newSelected ? "#FFB800" : "#333333"));
        tvHot.setTextColor(Color.parseColor(newSelected ? "#333333" : "#FFB800"));
        llLeft.setVisibility(View.VISIBLE);
        llLeft.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
        containerView.setVisibility(View.VISIBLE);
        containerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
    }

    @Override
    public void hideSortMenu() {
        rlRight.setVisibility(View.GONE);
        tvType.setTextColor(Color.parseColor("#333333"));
        tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_option_normal), null);
        llLeft.setVisibility(View.GONE);
        llLeft.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        containerView.setVisibility(View.GONE);
        containerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
    }

    @Override
    public void showFilterMenu() {
        tvType.setTextColor(Color.parseColor("#333333"));
        tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_option_normal), null);
        llLeft.setVisibility(View.GONE);
        tvFuncType.setTextColor(Color.parseColor("#FFB800"));
        tvFuncType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_option_selected), null);
        rlRight.setVisibility(View.VISIBLE);
        rlRight.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
        containerView.setVisibility(View.VISIBLE);
        containerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
    }

    @Override
    public void setFilterButtonVisible(boolean visible) {
        // INVISIBLE keeps the button's space in the top bar, so the rest of the bar does not shift
        // when it is hidden.
        tvFuncType.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTopBarVisible(boolean visible) {
        rlTop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static ColumnAndRecommendItemFragment newInstanceWithMargin(int index, boolean topMargin) {
        Bundle bundle = new Bundle();
        bundle.putInt(columnKey, index);
        bundle.putBoolean(lazyLoadKey, true);
        bundle.putBoolean(topMarginKey,topMargin);
        ColumnAndRecommendItemFragment fragment = new ColumnAndRecommendItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListAdapter(BaseAdapter adapter) {
        constellation.setAdapter(adapter);
    }

    @Override
    public void hideFilterMenu() {
        llLeft.setVisibility(View.GONE);
        if (tvFuncType.getText().toString().equals("图书筛选")) {
            tvFuncType.setTextColor(Color.parseColor("#333333"));
        } else {
            tvFuncType.setTextColor(Color.parseColor("#FFB800"));
        }
        tvFuncType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_option_normal), null);
        rlRight.setVisibility(View.GONE);
        rlRight.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        containerView.setVisibility(View.GONE);
        containerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
    }


    /**
     * These ids are exactly the ones the binder attaches listeners to. containerView is the mask
     * shown with both panels, so tapping outside a panel calls closeMenu.
     */
    @OnClick({R.id.tvType, R.id.tvFuncType, R.id.tvNew, R.id.tvHot, R.id.tvReset, R.id.tvOk, R.id.tvRefresh, R.id.containerView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                presenter.typeData();
                break;
            case R.id.tvFuncType:
                presenter.funcTypeData();
                break;
            // tvNew and tvHot pass a flag to presenter.typeData, while tvType calls the version
            // with no argument.
            case R.id.tvNew:
                // true asks for the "new" sort and false for the "hot" sort, matching how
                // showSortMenu colours tvNew and tvHot.
                presenter.typeData(true);
                break;
            case R.id.tvHot:
                presenter.typeData(false);
                break;
            case R.id.tvReset:
                presenter.clearCondition();
                break;
            case R.id.tvOk:
                presenter.submitCondition();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
            case R.id.containerView:
                presenter.closeMenu();
                break;
        }
    }


    @Override
    public void showEmptyState(boolean top, String text) {
        if (top) {
            tvType.setText(text);
        } else {
            tvFuncType.setText(text);
        }
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The layout manager is set before the adapter. The list is then registered with the host
        // activity's bottom-bar scroll listener, so getBaseActivity() must be non-null here.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        getBaseActivity().addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public void setLoadMoreEnabled(boolean empty) {
        rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean visible) {
        rlTop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        boolean hasNetWork = NetworkAndTextUtils.checkNetworkAndNotify(getContext());
        if (hasNetWork) {
            presenter.refreshData();
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        boolean hasNetWork = NetworkAndTextUtils.hasNetwork(getContext());
        if (hasNetWork) {
            presenter.loadMoreData();
        } else {
            ToastUtil.showNoNetworkToast();
            setRefreshing(false);
        }
        return true;
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        if (bgLayout == null) {
            return;
        }
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (refreshing) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            if (isVisibleToUser) {
                // Any open menu is closed before initData loads data for the page now in view.
                presenter.closeMenu();
                presenter.initData();
            } else if (mRecyclerView != null) {
                // The page leaving view gets a synthetic ACTION_CANCEL, which ends any touch
                // gesture still in progress in the list.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
            }
            // beginAndEnd gets the visibility flag in both cases, after the show or hide handling
            // above.
            presenter.beginAndEnd(isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        // The presenter is told before super.onStart, and skipped if onInitData has not created it
        // yet.
        if (presenter != null) {
            presenter.startUI();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.stopUI();
        }
        super.onStop();
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        columnIndex = getArguments().getInt(columnKey);
        setDividerVisible(getArguments().getBoolean(topMarginKey,false));
        // The presenter is built and initialised with the activity's Intent before setDelegate,
        // because the delegate callbacks a and b use it. needUpdate is set before init runs.
        presenter = new ColumnAndRecommendItemPresenter(getDisplayPresenter(), this);
        presenter.needUpdate = false;
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // The pager's current page was told it is visible before the presenter existed.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }
}

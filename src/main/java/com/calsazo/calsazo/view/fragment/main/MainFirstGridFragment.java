/*
 * Shows one grade's list inside a refresh layout and acts as the view for MainFirstGridPresenter.
 * newInstance stores the grade in the arguments, and onInitData reads it back, builds and
 * configures the presenter, then registers this fragment as the refresh layout's delegate. The
 * presenter reports back through setupList, setLoading, showEmpty and setRefreshing. The pull
 * callback and the refresh button both call presenter.refreshTab, and the other callback calls
 * loadMore. The parent MainFragment, found by tag "f1", supplies the top view and the tab
 * indicator.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.main.MainFirstGridPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.fragment.SubjectFragment;
import com.calsazo.calsazo.view.view.main.MainFragmentView;

/**
 * 年级Fragment
 */

public class MainFirstGridFragment extends SubjectFragment implements BGARefreshLayout.a, MainFragmentView {


    /**
     * Argument key written by newInstance and read by onInitData.
     */
    public static final String gradeKey = "grade";

    @Bind(R.id.mainFirstList)
    RecyclerView mRecyclerView;

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private MainFirstGridPresenter presenter;
    /**
     * Used when the arguments carry no grade.
     */
    private int defaultGrade = 1;


    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(getActivity());
        // Assumes arguments were set, as newInstance does; a null getArguments() would throw here.
        int currentGrade = getArguments().getInt(gradeKey, defaultGrade);
        presenter = new MainFirstGridPresenter(getDisplayPresenter(), this);
        presenter.needUpdate = false;
        // Grade and needUpdate are set before init runs with the activity's intent.
        presenter.setCurrentGrade(currentGrade);
        presenter.init(getActivity().getIntent());
        // Routes the layout's callbacks a and b to this fragment.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a moocStyleRefreshViewHolder = new com.cn.refresh.category.a(
                getDisplayPresenter().getBaseActivity(), true);
        moocStyleRefreshViewHolder.g(R.drawable.refreshing_1);
        moocStyleRefreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        moocStyleRefreshViewHolder
                .i(R.drawable.custom_refresh_mt_refreshing
                );
        bgLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.b(1.0f);
        bgLayout.setFirstPage(true);
        // Runs last, once the refresh layout is fully configured.
        attachTopView();
    }

    /**
     * Does nothing if no fragment has tag "f1", if it is not a MainFragment, or if its top view is
     * null.
     */
    private void attachTopView() {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("f1");
        if (fragment != null && fragment instanceof MainFragment) {
            View topView = ((MainFragment) fragment).getTopView();
            if (topView == null) return;
            bgLayout.setTopView(topView);
        }
    }

    /**
     * For example, newInstance(3) stores grade 3, and onInitData then passes 3 to the presenter.
     */
    public static MainFirstGridFragment newInstance(int grade) {
        Bundle bundle = new Bundle();
        bundle.putInt(gradeKey, grade);
        MainFirstGridFragment fragment = new MainFirstGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initJoinPoints() {
        // Returns early while detached, because the fragment manager comes from the activity.
        if (getActivity() == null) return;
        android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm == null) return;
        Fragment fragment = fm.findFragmentByTag("f1");
        if (fragment != null && fragment instanceof MainFragment) {
            ((MainFragment) fragment).updateTabIndicatorsAt(false, 0);
        }
        // Afterwards the parent's tab indicator at index 0 is set to false and the list scrolls to
        // the top.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // addItemDecoration appends rather than replaces, so each call to setupList adds one more
        // decoration.
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAnimation(null);
        // Lets the base activity react to this list's scrolling for its bottom bar.
        getBaseActivity().addBottomBarScrollListener(mRecyclerView);
    }

    @OnClick(R.id.tvRefresh)
    public void onClick(View view) {
        if (view.getId() == R.id.tvRefresh) {
            presenter.refreshTab();
        }
    }

    // Pull-to-refresh callback of the refresh layout
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With network, the tab reloads; otherwise setRefreshing(true) is scheduled instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.refreshTab();
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void setLoading(boolean loading) {
        // Exactly one of rlEmpty and bgLayout is visible: loading shows rlEmpty and hides the
        // list.
        rlEmpty.setVisibility(loading ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(!loading ? View.VISIBLE : View.GONE);
    }

    // Load-more callback of the refresh layout
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Returns true only when loadMore actually starts; with no more data or no network,
        // setRefreshing(false) is scheduled and false is returned.
        if (!presenter.hasMore()) {
            setRefreshing(false);
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(getContext())) {
            presenter.loadMore();
            return true;
        } else {
            setRefreshing(false);
            return false;
        }
    }

    @Override
    public void showEmpty() {
        // The 100 ms delay means bgLayout may have been cleared by unbind before this runs, hence
        // the null check.
        bgLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.b();
                }
            }
        }, 100);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Runs one second later. The captured flag picks c() for true and e() for false, skipped
        // if unbind has cleared bgLayout.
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
        }, 1_000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_first_grid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the same page-browse event as setUserVisibleHint(true).
        SensorsTracker.getInstance().trackPageBrowse("首页", "首页推荐");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null until onInitData, so hints that arrive earlier record nothing.
        if (presenter != null) {
            if (isVisibleToUser) {
                SensorsTracker.getInstance().trackPageBrowse("首页", "首页推荐");
            } else {
                if (mRecyclerView != null) {
                    // When the page is hidden, a synthetic ACTION_CANCEL ends any touch gesture
                    // the list is still tracking.
                    mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_CANCEL, 0, 0, 0));
                }

            }
        }

    }
}

/*
 * Shows one tab of the main screen in one of two modes, driven by MainOtherTabPresenter: a
 * pull-to-refresh RecyclerView list inside bgLayout, or the CommonWebView wb. onInitData builds
 * the presenter from the TAB_INFO argument, makes this fragment the refresh delegate and borrows
 * the top view of the fragment tagged "f1". The presenter then calls back into loadUrl, setupList,
 * setRefreshing, setLoading and finishLoading to switch modes. The refresh layout calls a and b
 * for pull-down and load-more. setUserVisibleHint starts the presenter when the tab is shown and
 * pauses it when it is hidden.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.main.MainOtherTabPresenter;
import com.calsazo.calsazo.presenter.main.webview.CommonWebView;
import com.calsazo.calsazo.presenter.main.webview.MyWebChromeClient;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.fragment.SubjectFragment;
import com.calsazo.calsazo.view.view.main.MainWebView;

public class MainOtherTabFragment extends SubjectFragment implements BGARefreshLayout.a, MainWebView {

    public static final String TAB_INFO = "tabinfo";
    public static final String GRADE = "grade";

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.topMargin)
    View topMargin;
    @Bind(R.id.wb)
    CommonWebView wb;

    private MainOtherTabPresenter presenter;
    /**
     * Mirrors the last setUserVisibleHint value and is false until the first call; isWebLoaded
     * reports this flag, not whether a page has loaded.
     */
    private boolean userVisible = false;

    @Override
    public void onInitData(Bundle args1) {
        StatusBarUtil.initStatusBar(getActivity());
        // Expects arguments set through newInstance; without them getArguments returns null and
        // this line fails.
        String tabInfo = getArguments().getString(TAB_INFO);
        presenter = new MainOtherTabPresenter(getDisplayPresenter(), this, tabInfo);
        presenter.needUpdate = false;
        presenter.init(getActivity().getIntent());

        bgLayout.setDelegate(this);

        com.cn.refresh.category.a refreshHolder =
                new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshHolder.g(R.drawable.refreshing_1);
        refreshHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshHolder);

        // Runs after the refresh view holder is installed, so the top view is set on a fully
        // configured layout.
        attachTopView();
    }

    /**
     * Passes a top view to bgLayout only when the fragment tagged "f1" is a MainFragment whose
     * getTopView is non-null; in every other case bgLayout is left unchanged.
     */
    private void attachTopView(){
        Fragment preFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f1");
        if (null!=preFragment&&preFragment instanceof MainFragment){
            View topView=((MainFragment)preFragment).getTopView();
            if (null== topView){
                return;
            }else{
                bgLayout.setTopView(topView);
            }
        }
    }

    @Override
    public CommonWebView initJoinPoints() {
        return wb;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // presenter is null until onInitData, so an earlier result is not forwarded, but super
        // still runs in either case.
        if (null != presenter)
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        // Recording is paused only in web mode, when wb is visible; in list mode onStop goes
        // straight to super.
        if (wb.getVisibility()==View.VISIBLE)
            wb.pauseRecording();
        super.onStop();
    }

    /**
     * grade is stored under GRADE, and content under TAB_INFO is what onInitData reads to build
     * the presenter.
     */
    public static MainOtherTabFragment newInstance(String content, int grade) {
        Bundle args = new Bundle();
        args.putString(TAB_INFO, content);
        args.putInt(GRADE, grade);
        MainOtherTabFragment fragment = new MainOtherTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isAttached() {
        return super.isAttached();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_othertab;
    }

    @Override
    public boolean isWebLoaded() {
        return userVisible;
    }

    @Override
    public void loadUrl(String url) {
        // Switching to web mode hides the list, puts the top spacer in the loading state and hides
        // the activity's play bar.
        wb.setVisibility(View.VISIBLE);
        bgLayout.setVisibility(View.GONE);
        // A new chrome client is installed on every call, replacing the one from any earlier load.
        wb.setWebChromeClient(new MyWebChromeClient(getBaseActivity(), null));
        setLoading(true);
        getBaseActivity().updateBottomBar(false);
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager linearLayoutManager) {
        // Each call hides wb, attaches the adapter and layout manager, and registers the list
        // again with the activity's bottom bar.
        wb.setVisibility(View.GONE);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        getBaseActivity().addBottomBarScrollListener(mRecyclerView);
    }

    @OnClick(R.id.tvRefresh)
    public void onClick(View view) {
        // The binder attaches this method only to tvRefresh; the id check ignores any other view.
        if (view.getId() == R.id.tvRefresh) {
            presenter.refreshData();
        }
    }

    /**
     * 显示或隐藏顶部间距
     */
    @Override
    public void setLoading(boolean load) {
        topMargin.setVisibility(load ? View.VISIBLE : View.GONE);
    }

    /**
     * Pull-down refresh callback. With no network it calls finishLoading(true), which only ends
     * the refresh animation.
     */
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Uses checkNetworkAndNotify, while b uses hasNetwork for the same check.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.refreshData();
        } else {
            finishLoading(true);
        }
    }

    @Override
    public void setRefreshing(boolean loading) {
        // true shows rlEmpty and hides bgLayout; false does the reverse; wb is hidden either way.
        rlEmpty.setVisibility(loading ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        wb.setVisibility(View.GONE);
    }

    /**
     * Load-more callback. Returns true only when a request was started. On false, the footer
     * animation is ended through finishLoading(false).
     */
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // hasMore is checked before the network, so with no more data the network is not queried
        // at all.
        if (!presenter.hasMore()) {
            finishLoading(false);
            return false;
        } else {
            if (NetworkAndTextUtils.hasNetwork(getContext())) {
                presenter.loadMoreData();
                return true;
            } else {
                finishLoading(false);
                return false;
            }
        }
    }

    /**
     * Only drives the refresh layout's animations. true goes to c() (after a pull-down) and false
     * to e() (after a load-more).
     */
    @Override
    public void finishLoading(boolean refreshing) {
        // bgLayout is null after unbind, so callbacks that arrive late do nothing.
        if (null != bgLayout) {
            if (refreshing) {
                bgLayout.c();
            } else {
                bgLayout.e();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is updated before the presenter check, so it holds even when the hint arrives
        // before onInitData.
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;

        if (null != presenter) {
            if (isVisibleToUser) {
                presenter.initData();
                // initRegister runs only while the list layout is hidden, for example after
                // loadUrl or setRefreshing(true) set it to GONE.
                if (null != bgLayout && bgLayout.getVisibility() != View.VISIBLE) {
                    presenter.initRegister();
                }
                presenter.resume();
            } else {
                if (null != mRecyclerView) {
                    // Sends a synthetic ACTION_CANCEL to the list when the tab is hidden, so any
                    // touch or scroll gesture in progress ends instead of carrying over.
                    mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_CANCEL, 0, 0, 0));
                }
                presenter.pauseHandle();
            }
        }
    }

}

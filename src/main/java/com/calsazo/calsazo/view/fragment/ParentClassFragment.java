/*
 * Shows a presenter-filled list inside a BGARefreshLayout and swaps it for an empty/error panel on
 * request. onInitData must run first: it hides the fake status bar on older systems, creates the
 * ParentClassPresenter that the click and refresh paths call, and sets this fragment as bgLayout's
 * delegate with a custom refresh view holder. setupList attaches the adapter and a scroll listener
 * that remembers the last scroll delta, while a() and refreshView make up the refresh path.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.ParentClassPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ParentClassView;

public class ParentClassFragment extends SubjectFragment implements BGARefreshLayout.a, ParentClassView {


    private ParentClassPresenter presenter;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;


    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Below API 23 (Android M) the spacer is set to GONE so it takes no room in the layout.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mFakeStatusBar.setVisibility(View.GONE);
        }

        presenter = new ParentClassPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());

        bgLayout.setDelegate(this);
        com.cn.refresh.category.a holder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), false);
        holder.g(R.drawable.refreshing_1);
        holder.h(R.drawable.custom_refresh_mt_refreshing);
        holder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(holder);
    }

    /**
     * Last dy seen by onScrolled; a negative value means the last movement went toward the top of
     * the list, e.g. a final dy of -12 gives updateBottomBar(true) when scrolling stops.
     */
    private int scrollDy = 0;

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it is idle
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // scrollDy is only read here, once the list is idle, so the bottom bar reacts
                    // to the direction of the final scroll step rather than to every frame.
                    getBaseActivity().updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setErrorVisible(boolean show) {
        // Exactly one of the two is visible: show = true reveals rlEmpty and hides the list
        // layout, and false does the reverse.
        rlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tvRefresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRefresh:
                // presenter is null until onInitData has run, so this relies on that call having
                // happened first.
                presenter.refresh();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With a connection the presenter reloads with refreshData(true); when
        // checkNetworkAndNotify returns false, refreshView is called instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.refreshData(true);
        } else {
            refreshView();
        }
    }

    @Override
    public void refreshView() {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The task runs 1000 ms later, possibly after unbind has set bgLayout to null,
                // hence the check.
                if (bgLayout != null) {
                    bgLayout.c();
                }
            }
        }, 1000L);
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parentclass;
    }
}

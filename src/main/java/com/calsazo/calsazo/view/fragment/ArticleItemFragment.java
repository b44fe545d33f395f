/*
 * Shows one column's article list in a RecyclerView inside a refresh layout, driven by an
 * ArticleItemPresenter. BaseFragment inflates the layout and calls onInitData, which reads the
 * column argument, builds the presenter and makes this fragment the refresh layout's delegate. The
 * presenter then calls back through the GridListView methods to set the adapter and to toggle the
 * empty, loading and more views. The delegate callbacks a and b reload or page data through the
 * presenter, and a tap on the refresh text passes through a click aspect before it reaches
 * onClickBody.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.ArticleItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.GridListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArticleItemFragment extends BaseFragment implements BGARefreshLayout.a, GridListView {
    /**
     * Argument keys written by newInstance; onInitData reads the column info back with
     * columnInfoKey.
     */
    public static final String columnInfoKey = "columnInfo";
    public static final String lazyLoadKey = "lazyload";
    /**
     * Built once in the static initializer and used by onClick to create the join point for each
     * click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private String columnInfo;
    private ArticleItemPresenter presenter;
    /**
     * Last vertical delta seen by a scroll listener; a negative value means the list last moved
     * toward its top, and it is read when scrolling stops.
     */
    private int scrollDy = 0;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("ArticleItemFragment.java", ArticleItemFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.ArticleItemFragment",
                        "android.view.View", "view", "", "void"), 109);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Requires arguments set as newInstance sets them; getArguments() is null for a fragment
        // created any other way.
        columnInfo = getArguments().getString(columnInfoKey);
        // The presenter is created before the delegate is set, because the delegate callbacks a
        // and b call into it.
        presenter = new ArticleItemPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // A new holder is built on each call from the visible flag; pull-down refresh is then
        // disabled whatever the flag is.
        com.cn.refresh.category.a refreshHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), visible);
        refreshHolder.g(R.drawable.refreshing_1);
        refreshHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshHolder);
        bgLayout.setPullDownRefreshEnable(false);
    }

    public static ArticleItemFragment newInstance(String columnInfo, boolean lazyload) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(lazyLoadKey, lazyload);
        bundle.putString(columnInfoKey, columnInfo);
        ArticleItemFragment itemFragment = new ArticleItemFragment();
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public String initJoinPoints() {
        // Returns null until onInitData has read the argument.
        return this.columnInfo;
    }

    static final void onClickBody(ArticleItemFragment fragment, View view, JoinPoint joinPoint) {
        // Only the refresh text reloads; taps on any other view are ignored. The presenter exists
        // once onInitData has run.
        if (view.getId() == R.id.tvRefresh) {
            fragment.presenter.initData();
        }
    }

    @OnClick(R.id.tvRefresh)
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The click runs through the click aspect, which then invokes onClickBody.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The slot order must match what ArticleItemFragmentClick casts.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new ArticleItemFragmentClick(state).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the aspect call returns; if that call throws, the throwable
            // is rethrown unchanged and the tap is not tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setLinearAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Each call adds another listener, and listeners added by earlier calls stay registered.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                ArticleItemFragment.this.scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused on every state change and resumed only on idle. For
                // example, a fling that ends with dy = 12 reaches idle with scrollDy positive, so
                // updateBottomBar receives false.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ArticleItemFragment.this.getBaseActivity().updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setGridAdapter(RecyclerView.Adapter adapter, GridLayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Same listener as in setLinearAdapter; this variant differs only in taking a
        // GridLayoutManager.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                ArticleItemFragment.this.scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ArticleItemFragment.this.getBaseActivity().updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });

    }


    @Override
    public void setMoreVisible(boolean visible) {
        // The two views are exclusive: true shows rlEmpty and hides the refresh layout, and false
        // does the reverse.
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Without a network, the loading state is still switched with true, after the one-second
        // delay in setLoadingVisible.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.initData();
        } else {
            setLoadingVisible(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page, bgLayout.e() is called and false is returned. Every other path returns
        // true, even when there is no network and nothing loads.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(getContext())) {
            presenter.loadMoreData();
        } else {
            ToastUtil.showNoNetwork();
            setLoadingVisible(false);
        }
        return true;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Checked again inside the runnable, because ButterKnife.unbind in BaseFragment.onDestroy
        // sets bgLayout to null and the fragment can be destroyed during the 1000 ms delay.
        if (bgLayout == null) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (visible) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // presenter is null if the configuration changes before onInitData has run.
        if (presenter != null) presenter.refreshLayout();
    }

    @Override
    public int getLayoutId() {
        // Inflated by BaseFragment into its content container, not used as the root view.
        return R.layout.fragment_article_item;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

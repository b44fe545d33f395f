/*
 * Shows a paged list from MyPhotoPresenter in a RecyclerView inside a BGARefreshLayout whose
 * pull-down refresh is turned off, so paging runs through the delegate callbacks a and b.
 * onInitData builds the presenter from the intent and then configures the layout. The presenter
 * later calls back through setTitle, setAdapter, showErrorView and setLoadingMore. When
 * showErrorView gets true, a no-network panel with a retry button replaces the list.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.cn.refresh.category.a;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.MyPhotoPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.MyPhotoView;

public class MyPhotoActivity extends BaseActivity implements BGARefreshLayout.a,MyPhotoView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlNonetwork)
    RelativeLayout rlNonetwork;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private MyPhotoPresenter presenter;
    /**
     * Last vertical delta seen by onScrolled; it is negative when the list last moved toward its
     * top.
     */
    private int scrollDy=0;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen passes true, the same value the scroll listener passes after
        // an upward scroll.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter is created before the layout's delegate is set, because a and b both call
        // into it.
        presenter = new MyPhotoPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());

        bgLayout.setDelegate(this);
        a category = new a(getDisplayPresenter().getBaseActivity(),true);
        category.g(R.drawable.refreshing_1);
        category.h(R.drawable.custom_refresh_mt_refreshing);
        category.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(category);
        bgLayout.setPullDownRefreshEnable(false);
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRefresh:
                // An offline tap only shows the network error toast, and the error panel stays
                // visible.
                if (NetworkAndTextUtils.hasNetwork(this)){
                    bgLayout.e();
                    // The retry button passes true, while the delegate callback a passes false.
                    presenter.refreshData(true);
                }else{
                    ToastUtil.showNetworkError();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myphoto;
    }

    @Override
    public void setTitle(String name) {
        tvTitle.setText(name);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading under the lock tag is paused on every state change, so only the
                // idle case below resumes it; dragging and settling just pause again.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // For example, a last step of dy = -12 passes true, and dy = 30 passes
                        // false.
                        updateBottomBar(scrollDy < 0);
                        ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                        break;
                }
            }
        });
    }

    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        // Without network, no refresh is requested, and the call still ends through
        // setLoadingMore(true) after its delay.
        if(NetworkAndTextUtils.checkNetworkAndNotify(this)){
            presenter.refreshData(false);
        }else{
            setLoadingMore(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // Returns false on the last page and true otherwise, even when the device is offline and
        // nothing gets loaded.
        if(presenter.isLastPage()){
            bgLayout.e();
            return false;
        }else{
            if(NetworkAndTextUtils.hasNetwork(this)){
                presenter.loadMoreData();
            }else{
                setLoadingMore(false);
                ToastUtil.showNetworkError();
            }
            return true;
        }
    }

    @Override
    public void showErrorView(boolean isNoNework) {
        rlNonetwork.setVisibility(isNoNework ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isNoNework ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadingMore(final boolean refreshing) {
        // bgLayout is null after onDestroy, so late calls from the presenter are ignored.
        if(bgLayout==null) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because onDestroy can run during the 1000 ms delay.
                if(bgLayout!=null){
                    if(refreshing){
                        bgLayout.c();
                    }else{
                        bgLayout.e();
                    }
                }
            }
        },1000);
    }

    @Override
    public void onDestroy() {
        // Clearing the field makes any pending setLoadingMore runnable skip its work.
        if(bgLayout!=null){bgLayout=null;}
        super.onDestroy();
    }
}

/*
 * Shows a paged list from MyRightsPresenter in a RecyclerView inside a BGARefreshLayout with
 * pull-down refresh turned off, and pages through the delegate callbacks a and b. onInitData
 * creates the presenter from the intent before setting the delegate. The presenter then fills the
 * title and adapter through the MyRightsView methods. The notes button hands navigation to the
 * presenter. Scroll state pauses and resumes image loading and sets the value passed to the bottom
 * bar.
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
import com.calsazo.calsazo.presenter.MyRightsPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.MyRightsView;

public class MyRightsActivity extends BaseActivity implements BGARefreshLayout.a, MyRightsView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MyRightsPresenter presenter;
    /**
     * Holds dy from the latest onScrolled call; a value below zero means the last movement was
     * toward the top of the list.
     */
    private int scrollDy=0;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new MyRightsPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());

        // Set only after the presenter exists, because b calls presenter methods.
        bgLayout.setDelegate(this);
        a category = new a(getDisplayPresenter().getBaseActivity(),true);
        category.g(R.drawable.refreshing_1);
        category.h(R.drawable.custom_refresh_mt_refreshing);
        category.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(category);
        bgLayout.setPullDownRefreshEnable(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myrights;
    }

    @Override
    public void setTitle(String name) {
        tvTitle.setText(name);
    }

    @OnClick({R.id.rlBack, R.id.tv_mynotes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tv_mynotes:
                presenter.gotoMyNotesPage();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        // No network check or data request happens here; the callback only goes through
        // setLoadingMore(true) after its delay.
        setLoadingMore(true);
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // On the last page this returns false; otherwise it returns true whether or not a load was
        // started.
        if(presenter.isLastPage()){
            bgLayout.e();
            return false;
        }else{
            if(NetworkAndTextUtils.hasNetwork(this)){
                presenter.loadMoreData();
            }else{
                // When offline, the toast shows and the loading state is reset through
                // setLoadingMore(false).
                ToastUtil.showNetworkError();
                setLoadingMore(false);
            }
            return true;
        }
    }

    @Override
    public void setLoadingMore(final boolean isWorking) {
        // bgLayout is cleared by the binder's unbind, and after that these calls do nothing.
        if(bgLayout==null) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because unbind may run within the 500 ms delay.
                if(bgLayout!=null){
                    if(isWorking){
                        bgLayout.c();
                    }else{
                        bgLayout.e();
                    }
                }
            }
        },500);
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
                // Pauses on every state change, with this activity as the context, so only the
                // idle case resumes loading.
                ImageLoader.pauseTag2(MyRightsActivity.this, UrlConstants.lock);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // For example, dy = -8 on the last step passes true, and dy = 20 passes
                        // false.
                        updateBottomBar(scrollDy < 0);
                        ImageLoader.resumeTag2(MyRightsActivity.this, UrlConstants.lock);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.pauseTag2(MyRightsActivity.this, UrlConstants.lock);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.pauseTag2(MyRightsActivity.this, UrlConstants.lock);
                        break;
                }
            }
        });
    }
}

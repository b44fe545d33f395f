/*
 * Shows a paged list in a RecyclerView with load-more through a BGARefreshLayout, plus separate
 * panels for empty data and for no network. onInitData builds a ReplyPresenter from the launching
 * intent and sets up the refresh layout. The presenter then drives the screen through the
 * ListRefreshLoadView callbacks here (title, adapter, panel switching, finishing loads). Load-more
 * requests from the layout arrive in b and go to the presenter only when a network is present.
 * Scrolling pauses tagged image loading until the list is at rest, and the last scroll direction
 * decides the bottom bar state.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.ReplyPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListRefreshLoadView;

/**
 * 评论
 */
public class ReplyActivity extends BaseActivity implements BGARefreshLayout.a, ListRefreshLoadView {
	
	
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.rlBack)
	RelativeLayout rlBack;
	
	@Bind(R.id.rl_collect_list)
	RecyclerView recyclerView;
	/**
	 * 数据为null的时候的界面
	 */
	@Bind(R.id.empty_layout)
	RelativeLayout rl_empty;
	/**
	 * 网络异常的时候的界面
	 */
	@Bind(R.id.rl_notwork)
	RelativeLayout  rl_notwork; 

	@Bind(R.id.bgLayout)
	BGARefreshLayout bgLayout;
	@Bind(R.id.fake_status_bar)
	View mFakeStatusBar;
	/**
	 * Holds only the latest dy from onScrolled, not a running sum; read when scrolling stops.
	 */
	private int scrollDy = 0;
	
	/**
	 * Created in onInitData; the click and refresh callbacks use it without a null check, so they
	 * rely on onInitData having run.
	 */
	private ReplyPresenter  presenter;
	
	@SensorsDataInstrumented
	@OnClick({R.id.rlBack, R.id.tv_refresh})
	public void onClick(android.view.View view) {
		// The click is handled first, then reported to the analytics helper.
		__onClick(view);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
	void __onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.rlBack:
			finish();
			break;
		case R.id.tv_refresh:
			// With a network the refresh layout is closed through e() and the presenter reloads;
			// without one only a toast is shown and the panels stay as they are.
			if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
				bgLayout.e();
				presenter.refreshData();
				return;
			}
			ToastUtil.show();
			break;
		}
	}
	
	  @Override
	    protected void onResume() {
	        super.onResume();
	        // Each return to the foreground passes true, the same value an upward scroll gives.
	        updateBottomBar(true);
	    }

	@Override
	public void onInitData(Bundle bundle) {
		setStatusBarVisibility(mFakeStatusBar);
		presenter=new ReplyPresenter(getDisplayPresenter(), this);
		presenter.init(getIntent());
		
		// Registering this activity as delegate is what makes the layout call a and b below.
		bgLayout.setDelegate(this);
		com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);

        bgLayout.a(recyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is turned off, so reloading is started from the tv_refresh click
        // instead.
        bgLayout.setPullDownRefreshEnable(false);
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_reply;
	}

	@Override
	public void setTitle(String string) {
		tvTitle.setText(string);
	}

	@Override
	public void initRecyclerView(RecyclerView.Adapter adapter,
			android.support.v7.widget.RecyclerView.LayoutManager layoutManager) {
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading is paused on every state change and resumed only when the list reaches
                // idle.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: a last dy of -12 gives true, 30 gives false, and 0 also gives
                    // false.
                    boolean scrollUp = scrollDy < 0;
                    updateBottomBar(scrollUp);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });

	}

	 @Override
	    public void a(BGARefreshLayout refreshLayout) {
		  // If the check fails, the no-network panel replaces the list and the refresh is closed a
		  // second later through finishLoading(true).
		  if(NetworkAndTextUtils.checkNetworkAndNotify(this)) {
			  showEmptyView(false,false);
			  presenter.refreshData();
		 }else{
			 showEmptyView(true,true);
			 finishLoading(true);
		 }
	    }
	 
	 
	 @Override
	    public boolean b(BGARefreshLayout refreshLayout) {
		    // On the last page, e() is called and false is returned, so no further page is
		    // requested.
		    if (presenter.isLastPage()) {
		        bgLayout.e();
		        return false;
		    }
	        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
	        	showEmptyView(false,false);
	        	presenter.loadMoreData();
	            return true;
	        }
	        // Without a network true is still returned, and the loading footer is closed a second
	        // later through finishLoading(false).
	        ToastUtil.show();
	        finishLoading(false);
	        return true;
	    }
	 
	 

	 /**
	     * @param isEmpty        true 显示空数据页面
	     * @param hasNoNetwork   true 显示没有网络页面
	     */
	    @Override
	    public void showEmptyView(boolean isEmpty, boolean hasNoNetwork) {
	        // Skips all work once onDestroy has cleared bgLayout, since presenter callbacks can
	        // still arrive.
	        if (rl_notwork == null || rl_empty == null || bgLayout == null){
	            return;
	        }
	        // The network flag wins over isEmpty: (true,true) and (false,true) both show only the
	        // no-network panel; (true,false) shows the empty panel and (false,false) shows the
	        // list.
	        if (hasNoNetwork){
	            rl_notwork.setVisibility(View.VISIBLE);
	            rl_empty.setVisibility(View.GONE);
	            bgLayout.setVisibility(View.GONE);
	        }else {
	            rl_notwork.setVisibility(View.GONE);
	            rl_empty.setVisibility(isEmpty?View.VISIBLE:View.GONE);
	            bgLayout.setVisibility(isEmpty?View.GONE:View.VISIBLE);
	        }
	    }

	    @Override
	    public void finishLoading(final boolean refreshing) {
	        if (bgLayout ==null){
	            return;
	        }
	        // The close runs 1000 ms later, so bgLayout is checked again inside in case the
	        // activity was destroyed meanwhile; true calls c(), false calls e().
	        ThreadUtil.postDelayed(new Runnable() {
	            @Override
	            public void run() {
	                if (bgLayout != null){
	                    if (refreshing){
	                        bgLayout.c();
	                    }else {
	                        bgLayout.e();
	                    }
	                }
	            }
	        },1000L);
	    }

	    @Override
	    public void onDestroy() {
	        if (null != bgLayout){
	            // Clearing the field lets a pending delayed close and later showEmptyView calls
	            // return early.
	            bgLayout =null;
	        }
	        super.onDestroy();
	    }

}

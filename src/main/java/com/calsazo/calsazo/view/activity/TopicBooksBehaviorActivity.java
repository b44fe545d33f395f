/*
 * Shows a topic's book list under a collapsing app bar that holds the topic cover, title,
 * subtitle, book count, description and a collect button. onInitData creates a
 * TopicBooksBehaviorPresenter with this activity as its view and hands it the launching Intent.
 * The activity implements TopicListView, including showBookInfo, setCollected, setAdapter,
 * setEmptyState and finishLoading. Header taps and the back key go straight to the presenter. The
 * refresh layout's refresh and load-more callbacks reach it only after a network check passes.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.callback.AppBarStateChangedListener;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.TopicBooksBehaviorPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.TopicListView;

/**
 * 专属主题-图书列表
 */
public class TopicBooksBehaviorActivity extends BaseActivity implements BGARefreshLayout.a, TopicListView {

    private TopicBooksBehaviorPresenter presenter;

    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rlShareIcon)
    RelativeLayout rlShareIcon;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Bind(R.id.ivBook)
    ImageView ivBook;
    @Bind(R.id.tvTitleTopic)
    TextView tvTitleTopic;
    @Bind(R.id.tvBrief)
    TextView tvBrief;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.llCollect)
    LinearLayout llCollect;
    @Bind(R.id.ivCollect)
    ImageView ivCollect;
    @Bind(R.id.ivTopicBg)
    ImageView ivTopicBg;
    @Override
    public int getLayoutId() {
        return R.layout.activity_topicbooks_behavior;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //状态栏处理
        StatusBarUtil.initStatusBar(this);
        //初始化业务逻辑
        presenter = new TopicBooksBehaviorPresenter(getDisplayPresenter(),this);
        // Init runs before the app-bar listener is added, so the title shown by showBookInfo is hidden
        // or shown only by later offset changes.
        presenter.init(getIntent());
        //初始化刷新
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);//关闭下拉刷新

        onSuspendChanged(AppPreferences.isSuspendStatus());
        // Title visibility follows the app bar state. COLLAPSED shows tvTitle, while EXPANDED and
        // any in-between state hide it, so tvTitleTopic is the only visible title until the bar
        // fully collapses.
        appBar.addOnOffsetChangedListener(new AppBarStateChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitle.setVisibility(View.GONE);
                }else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setVisibility(View.VISIBLE);
                }else {
                    //中间状态
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateBottomBar(true) is reapplied on every resume, not only on first start.
        updateBottomBar(true);
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setCollected(boolean isCollected) {
        // The collected flag sets four views together. With true, the collected background is
        // used, ivCollect is hidden with INVISIBLE so it keeps its space, and tvRight shows 已收藏 in
        // #999999. With false, the icon returns and tvRight shows 收藏书单 in #000000.
        llCollect.setBackgroundResource(isCollected ? R.drawable.bg_topic_collected : R.drawable.bg_topic_uncollected);
        ivCollect.setVisibility(isCollected?View.INVISIBLE:View.VISIBLE);
        tvRight.setText(isCollected ? "已收藏" : "收藏书单");
        tvRight.setTextColor(Color.parseColor(isCollected ? "#999999" : "#000000"));
    }

    @Override
    public void showBookInfo(TopicBookListItemBean topicBookListBean) {

        // Both images load only for a non-empty getPicUrl(), and the same picture fills the cover
        // and the header background. With an empty URL, no Picasso request runs and both views
        // keep their current content.
        if(!StringUtils.isEmpty(topicBookListBean.getPicUrl())){
            Picasso.with(this)
                    .load(topicBookListBean.getPicUrl())
                    .placeholder(R.drawable.icon_book_placeholder)
                    .error(R.drawable.icon_book_placeholder)
                    .into(ivBook);
            //topic bg
            Picasso.with(this)
                    .load(topicBookListBean.getPicUrl())
                    .placeholder(R.drawable.icon_book_placeholder)
                    .error(R.drawable.icon_book_placeholder)
                    .into(ivTopicBg);
        }
        tvTitleTopic.setText(topicBookListBean.getTitle());
        tvBrief.setText(topicBookListBean.getSubhead());
        tvLeft.setText(getString(R.string.text_count_book, topicBookListBean.getBookNum()));
        tvDes.setText(topicBookListBean.getDesc());

        // The topic title is also copied into the toolbar's tvTitle, whose visibility the app bar
        // listener controls.
        showTitle(topicBookListBean.getTitle());
    }


    @OnClick({R.id.rlBack,R.id.tvRefresh,R.id.llCollect,R.id.tvDes,R.id.rlShareIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // Back goes through presenter.goback() rather than finish(), the same path
                // onKeyDown uses for the hardware back key.
                presenter.goback();
                break;
            case R.id.tvRefresh://刷新
                presenter.refreshData();
                break;
            case R.id.llCollect://收藏
                presenter.collect();
                break;
            case R.id.tvDes://详情
                presenter.topicBookDes();
                break;
            case R.id.rlShareIcon://分享
                if (presenter != null) {
                    presenter.showShareWindow();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is consumed: it calls presenter.goback() and returns true. Every other
        // key returns false straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        }
        return false;
    }
    /**
     * 开始刷新
     */
    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        }else{
            finishLoading();
        }
    }
    /**
     * 开始加载更多
     */
    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // On the last page, b calls bgLayout.e() and returns false with no request. Otherwise it
        // returns true, and a failed network check goes to finishLoading instead of loadMoreData.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        }else{
            finishLoading();
        }
        return true;
    }

    @Override
    public void finishLoading() {
        // bgLayout.e() is posted through ThreadUtil with a 1000 ms delay. It is skipped if
        // bgLayout has been nulled before then, as the binder's unbind does.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.e();
                }
            }
        }, 1000);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adpter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adpter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Scroll handling for this list is handed to addBottomBarScrollListener from the base
        // activity.
        addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public void setEmptyState(boolean visible) {
        // rlEmpty and bgLayout always get opposite visibility, so passing true hides the whole
        // list area.
        rlEmpty.setVisibility(visible?View.VISIBLE:View.GONE);
        bgLayout.setVisibility(visible?View.GONE:View.VISIBLE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns the bound list view, which is null after the binder's unbind.
        return mRecyclerView;
    }
}

/*
 * Shows a paged comment list for one article and switches between the list, a no-comments panel
 * and an empty panel. onInitData creates the ArticleCommentListPresenter from the launching intent
 * and hooks this activity into the refresh layout. setAdapterAndLayout, setPageCount,
 * setRefreshing and showEmpty are the ListView callbacks. The refresh layout's a and b callbacks
 * and the retry button check the network first, then either ask the presenter for data or show the
 * empty panel. The emoji icon, the input row and showEmpty open an EmojiDialogArticleFragment for
 * the presenter's article id, and rotating to landscape closes it.
 */
package com.calsazo.calsazo.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.ArticleCommentListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListView;
import com.calsazo.calsazo.view.fragment.EmojiDialogArticleFragment;

/**
* 文章评论列表
*/
public class ArticleCommentListActivity extends BaseActivity implements BGARefreshLayout.a, ListView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_no_comments)
    RelativeLayout rl_no_comments;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Null until onInitData runs; most handlers check it, but a and b assume it is already set.
     */
    private ArticleCommentListPresenter presenter;
    /**
     * Holds the most recently opened dialog so onConfigurationChanged can close it; each new open
     * replaces the reference.
     */
    EmojiDialogArticleFragment emojiDialog;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_articlecommentlist;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter reads its article data from the launching intent here, so this must happen
        // before any click or pull callback uses it.
        presenter = new ArticleCommentListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Makes this activity the receiver of the refresh layout's a and b callbacks.
        bgLayout.setDelegate(this);
        // The holder gets the presenter's context and true, then three drawables through g, h and
        // i, and is then installed on the layout.
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        //保证tvTitle显示滚动效果
        tvTitle.setSelected(true);
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Image loading for the UrlConstants.lock tag is paused on every scroll-state change and
        // resumed only when the list reaches idle, so images load only while the list is at rest.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to landscape closes an open dialog; other configuration changes leave it
        // alone.
        if (emojiDialog != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            emojiDialog.closeDialog();
        }
    }

    @Override
    public void showMessage(String content) {
        // The passed text replaces the title, which scrolls because of the selection set in
        // onInitData.
        tvTitle.setText(content);
    }

    @OnClick({R.id.rlBack, R.id.tv_refresh,R.id.iv_emoji_icon,R.id.ll_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.iv_emoji_icon:
                // A dialog opens only when the presenter exists and has a non-empty article id;
                // the emoji icon passes 1 as the last argument, while the input row passes 2.
                if (presenter != null && presenter.getArticleId() != null && presenter.getArticleId().length() > 0) {
                    emojiDialog = new EmojiDialogArticleFragment(presenter.getArticleId(), false, 1);
                    emojiDialog.show(getSupportFragmentManager(), "articlecomment");
                }
                break;
            case R.id.ll_input:
                if (presenter != null && presenter.getArticleId() != null && presenter.getArticleId().length() > 0) {
                    emojiDialog = new EmojiDialogArticleFragment(presenter.getArticleId(), false, 2);
                    emojiDialog.show(getSupportFragmentManager(), "articlecomment");
                }
                break;
            case R.id.tv_refresh:
                if (NetworkAndTextUtils.hasNetwork(this)) {
                    if (presenter != null) {
                        presenter.refreshData();
                    }
                } else {
                    // With no network the page shows the empty state rather than
                    // asking the presenter.
                    setPageCount(STATE_EMPTY);
                }
                break;
        }
    }

    /**
     * Values accepted by setPageCount; each one makes exactly one of the three containers visible.
     */
    public static final int STATE_LIST = 1;
    public static final int STATE_NO_COMMENTS = 2;
    public static final int STATE_EMPTY = 3;

    @Override
    public void setPageCount(int state) {
        // Returns without effect before the views are bound or after onDestroy has cleared
        // bgLayout.
        if (bgLayout == null || rl_no_comments == null || rl_empty == null) {
            return;
        }
        // Any value other than the three constants leaves visibility unchanged; for example,
        // STATE_NO_COMMENTS hides the list and the empty panel and shows the no-comments panel.
        if (state == STATE_LIST) {
            bgLayout.setVisibility(View.VISIBLE);
            rl_no_comments.setVisibility(View.GONE);
            rl_empty.setVisibility(View.GONE);
        } else if (state == STATE_NO_COMMENTS) {
            bgLayout.setVisibility(View.GONE);
            rl_no_comments.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else if (state == STATE_EMPTY) {
            bgLayout.setVisibility(View.GONE);
            rl_no_comments.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With a network the presenter reloads; without one the empty panel is shown and
        // setRefreshing(true) schedules bgLayout.c one second later.
        if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.refreshData();
        } else {
            setPageCount(STATE_EMPTY);
            setRefreshing(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page the layout's e is called and false is returned, so nothing loads.
        // Otherwise true is returned, both when loading started and when the empty panel was shown
        // for lack of a network.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else {
            if (NetworkAndTextUtils.hasNetwork(this)) {
                presenter.loadMoreData();
            } else {
                setPageCount(STATE_EMPTY);
                setRefreshing(false);
            }
        }
        return true;
    }

    @Override
    public void setRefreshing(final boolean isRefresh) {
        if (this.bgLayout == null) {
            return;
        }

        // The layout call waits 1000 ms, and bgLayout is checked again inside the runnable because
        // onDestroy may null it during that delay; true leads to c, false to e.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (isRefresh) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void showEmpty() {
        // Opens the same dialog as the input row, with 2 as the last argument, but under the tag
        // comment; again this requires a non-empty article id.
        if (presenter != null && presenter.getArticleId() != null && presenter.getArticleId().length() > 0) {
            emojiDialog = new EmojiDialogArticleFragment(presenter.getArticleId(), false, 2);
            emojiDialog.show(getSupportFragmentManager(), "comment");
        }
    }

    @Override
    public void onDestroy() {
        // Clearing bgLayout makes a pending setRefreshing runnable and any later setPageCount skip
        // their work after destruction.
        if (bgLayout != null) {
            bgLayout = null;
        }
        super.onDestroy();
    }

}

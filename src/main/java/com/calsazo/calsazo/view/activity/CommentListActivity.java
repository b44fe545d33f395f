/*
 * Shows the comments for one book in a pull-to-refresh list whose adapter and layout manager come
 * from CommentListPresenter. The presenter calls back through the CommentListView methods to set
 * the title, switch the visible panel and end a loading animation. onInitData creates the
 * presenter from the launching intent and must run before the refresh callbacks a and b, which use
 * the presenter without a null check. Taps on the input bar or the emoji icon open an
 * EmojiDialogFragment for the book. Every refresh or load-more checks the network first and shows
 * the empty panel when there is none.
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
import com.calsazo.calsazo.presenter.CommentListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.CommentListView;
import com.calsazo.calsazo.view.fragment.EmojiDialogFragment;

public class CommentListActivity extends BaseActivity implements BGARefreshLayout.a, CommentListView {
    /**
     * These are the three values showState accepts, and each one makes exactly one of bgLayout,
     * rl_no_comments and rl_empty visible.
     */
    public static final int STATE_CONTENT = 1;
    public static final int STATE_NO_COMMENT = 2;
    public static final int STATE_EMPTY = 3;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_no_comments)
    RelativeLayout rl_no_comments;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;
    private CommentListPresenter presenter;
    /**
     * Holds the most recently opened comment dialog, so that a rotation to landscape can close it;
     * each new dialog replaces it.
     */
    EmojiDialogFragment emojiDialog;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter=new CommentListPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        // The holder is built with the presenter's context and receives its three drawable
        // resources before it is handed to bgLayout.
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(this.getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests tagged with UrlConstants.lock are paused on every scroll state
                // change and resumed only when the list becomes idle, so images load while the
                // list is at rest and not during a drag or fling.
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
        // Only a switch to landscape closes the dialog; rotating back to portrait leaves it open.
        if (emojiDialog != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            emojiDialog.close();
        }
    }

    @Override
    public void setTitle(String bookName) {
        tvTitle.setText(bookName);
    }

    @OnClick({R.id.rlBack, R.id.ll_input, R.id.iv_emoji_icon, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ll_input: {
                // The dialog opens only when the presenter holds book info with a positive id, so
                // a tap before the book has loaded does nothing. This path passes 2 as the last
                // argument, while the emoji icon below passes 1.
                if (presenter != null && presenter.getBookInfo() != null && presenter.getBookInfo().getBookId() > 0) {
                    emojiDialog = new EmojiDialogFragment(presenter.getBookInfo(), presenter.getBookInfo().isOfficial(), 2);
                    emojiDialog.show(getSupportFragmentManager(), "comment");
                }
                break;
            }
            case R.id.iv_emoji_icon:
                if (presenter != null && presenter.getBookInfo() != null && presenter.getBookInfo().getBookId() > 0) {
                    emojiDialog = new EmojiDialogFragment(presenter.getBookInfo(), presenter.getBookInfo().isOfficial(), 1);
                    emojiDialog.show(getSupportFragmentManager(), "comment");
                }
                break;
            case R.id.tv_refresh: {
                // This is the retry from the empty panel: with no network the empty panel stays
                // shown, otherwise the presenter refreshes the data.
                boolean isNetworkAvailable=NetworkAndTextUtils.hasNetwork(this);
                if (isNetworkAvailable) {
                    if (presenter!=null) {
                        presenter.refreshData();
                    }
                } else {
                    showState(STATE_EMPTY);
                }
                break;
            }
        }

    }

    @Override
    public void showState(int state) {
        // Nothing changes if any panel reference is null, as bgLayout is after onDestroy, or if
        // the state is not one of the three constants. For example, state 2 hides the list and the
        // empty panel and shows rl_no_comments.
        if (bgLayout != null && rl_no_comments != null && rl_empty != null) {
            if (state == STATE_CONTENT) {
                bgLayout.setVisibility(View.VISIBLE);
                rl_no_comments.setVisibility(View.GONE);
                rl_empty.setVisibility(View.GONE);
            } else if (state == STATE_NO_COMMENT) {
                bgLayout.setVisibility(View.GONE);
                rl_no_comments.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            } else if (state == STATE_EMPTY) {
                bgLayout.setVisibility(View.GONE);
                rl_no_comments.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        boolean isNetworkAvailable=NetworkAndTextUtils.hasNetwork(this);
        if (isNetworkAvailable) {

            // When offline, no request is sent, so setLoading(true) schedules the refresh-side
            // call on bgLayout instead.
            presenter.refreshData();
        } else {
            showState(STATE_EMPTY);
            setLoading(true);
        }

    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page bgLayout.e() is called at once and false is returned. Otherwise true is
        // returned whether or not a request goes out, and the offline case relies on
        // setLoading(false) to follow up.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        boolean isNetworkAvailable=NetworkAndTextUtils.hasNetwork(this);
        if (isNetworkAvailable) {

            presenter.loadMoreData();
        } else {
            showState(STATE_EMPTY);
            setLoading(false);
        }
        return true;
    }

    @Override
    public void setLoading(final boolean isRefresh) {
        if (bgLayout==null) {
            return;
        }
        // The call on bgLayout runs one second later, with true leading to c() and false to e().
        // bgLayout is checked again inside the runnable because onDestroy may have cleared it in
        // the meantime.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout!=null) {
                    if (isRefresh) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }

            }
        },1000L);
    }

    @Override
    public void showPopDialog() {
        // Uses the same book check and dialog arguments as the input-bar tap, so the presenter can
        // open the comment input itself.
        if (presenter != null && presenter.getBookInfo() != null && presenter.getBookInfo().getBookId() > 0) {
            emojiDialog = new EmojiDialogFragment(presenter.getBookInfo(), presenter.getBookInfo().isOfficial(), 2);
            emojiDialog.show(getSupportFragmentManager(), "comment");
        }
    }

    @Override
    public void onDestroy() {
      if (bgLayout!=null) {
          // Clearing the field makes a still-pending setLoading runnable, or a late showState
          // call, skip its work.
          bgLayout=null;
      }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commentlist;
    }

}

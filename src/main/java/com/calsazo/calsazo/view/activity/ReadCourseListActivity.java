/*
 * Shows the reading-course list in a RecyclerView, with a panel for empty or no-network results, a
 * back button and a help banner. onInitData builds a ReadCourseListPresenter and hands it the
 * launching Intent. The presenter then drives the screen through the ListContentView calls
 * setTitle, setEmpty and setAdapter. Clicks reach onClick, which finishes the activity, asks the
 * presenter to refresh or show help, or hides the banner.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadCourseListPresenter;
import com.calsazo.calsazo.view.ListContentView;

/**
 *
 * 描述: 阅读课程列表
 */
public class ReadCourseListActivity extends BaseActivity implements ListContentView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.rl_read_detail)
    RelativeLayout rl_read_detail;
    private ReadCourseListPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back from another screen
        // applies updateBottomBar(false) again.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter needs getDisplayPresenter() and this view, so it is created here; until
        // this runs presenter is null, hence the null checks in onClick.
        presenter = new ReadCourseListPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcourse_list;
    }


    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // Both views are checked because unbind sets them to null, so a presenter callback that
        // arrives after teardown does nothing instead of throwing.
        if (mRecyclerView != null && rlEmptyNoNetWork != null) {
            // The list and the empty panel are always switched together, so exactly one of them is
            // visible after each call.
            if (isEmpty) {
                mRecyclerView.setVisibility(View.GONE);
                rlEmptyNoNetWork.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                rlEmptyNoNetWork.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        // Unlike setEmpty there is no null check here, so the presenter must call this while the
        // views are bound.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        addBottomBarScrollListener(mRecyclerView);
    }

    @OnClick({R.id.rlBack,R.id.tvRefresh,R.id.rl_read_detail,R.id.iv_read_detail_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRefresh:
                if (presenter != null) {
                    presenter.refresh();
                }
                break;
            case R.id.rl_read_detail:
                if (presenter != null) {
                    presenter.showReadHelp();
                }
                break;
            case R.id.iv_read_detail_close:
                // Closing the banner only hides the view; nothing is stored and the presenter is
                // not told.
                rl_read_detail.setVisibility(View.GONE);
                break;
        }
    }

}

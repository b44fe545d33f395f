/*
 * Shows the units of one reading course in a RecyclerView, plus a bottom bar whose buttons depend
 * on whether the course is bought and whether it has a plan id. onInitData builds a
 * ReadCourseUnitListPresenter from the launching Intent. The presenter drives the screen through
 * the CourseDetailView2 calls setTitle, initRecyclerView, showCourseDetail, showEmpty and
 * getRecyclerView. onRestart and onActivityResult are forwarded to the presenter, and every button
 * except back is answered by a presenter method.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ReadCourseDetail;
import com.calsazo.calsazo.presenter.ReadCourseUnitListPresenter;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.CourseDetailView2;

import java.util.Properties;

/**
 *
 * 描述: 阅读课程列表
 */
public class ReadCourseUnitListActivity extends BaseActivity implements CourseDetailView2 {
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
    @Bind(R.id.ll_buttom_view)
    LinearLayout ll_buttom_view;
    @Bind(R.id.tv_free)
    TextView tv_free;
    @Bind(R.id.tv_join)
    TextView tv_join;
    @Bind(R.id.tv_open)
    TextView tv_open;
    private ReadCourseUnitListPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back from being stopped, never on first
        // start, so restart() is the presenter's hook for returning to the screen.
        if(presenter !=null){
            presenter.restart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter, not the activity, interprets requestCode and resultCode for the screens
        // it started.
        if(presenter !=null){
            presenter.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new ReadCourseUnitListPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcourse_unit_list;
    }


    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void initRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, final String course) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each call adds another listener, so calling this once per screen keeps one report per
        // scroll stop.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // report once scrolling has come to rest
                if(newState ==0) {
                    Properties prop = new Properties();
                    // course must not be null, because Properties, being a Hashtable, rejects null
                    // values.
                    prop.setProperty("course", course);
                    StatService.trackCustomKVEvent(ReadCourseUnitListActivity.this, "click_songduCourse_scroll", prop);
                }
            }
        });
    }

    @Override
    public void showCourseDetail(ReadCourseDetail readCourseDetail) {
        // A null detail hides the whole bottom bar.
        if(readCourseDetail ==null){
            ll_buttom_view.setVisibility(View.GONE);
        }else{
            // Four cases, decided by isPurchased and whether getPlanId is empty. Bought with a
            // plan id hides the bar. Bought without one shows only tv_open. Not bought with a plan
            // id shows only tv_join. Not bought without one shows tv_free and tv_join.
            if(readCourseDetail.isPurchased()){//已订购
                if(!StringUtils.isEmpty(readCourseDetail.getPlanId())){
                    ll_buttom_view.setVisibility(View.GONE);
                }else{
                    // Each visible branch sets all three buttons, so a state left by an earlier
                    // call never carries over.
                    ll_buttom_view.setVisibility(View.VISIBLE);
                    tv_free.setVisibility(View.GONE);
                    tv_join.setVisibility(View.GONE);
                    tv_open.setVisibility(View.VISIBLE);
                }
            }else{
                if(!StringUtils.isEmpty(readCourseDetail.getPlanId())){
                    ll_buttom_view.setVisibility(View.VISIBLE);
                    tv_free.setVisibility(View.GONE);
                    tv_join.setVisibility(View.VISIBLE);
                    tv_open.setVisibility(View.GONE);
                }else{
                    ll_buttom_view.setVisibility(View.VISIBLE);
                    tv_free.setVisibility(View.VISIBLE);
                    tv_join.setVisibility(View.VISIBLE);
                    tv_open.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // These fields are null after unbind, so a late presenter call does nothing instead of
        // throwing.
        if (mRecyclerView != null && rlEmptyNoNetWork != null) {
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
    public RecyclerView getRecyclerView() {
        // Gives the presenter the bound list to work on directly; it returns null once unbind has
        // run.
        return mRecyclerView;
    }

    @OnClick({R.id.rlBack,R.id.tvRefresh,R.id.tv_free,R.id.tv_join,R.id.tv_open})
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
            case R.id.tv_free:
                if (presenter != null) {
                    presenter.showFreeDialog();
                }
                break;
            case R.id.tv_join:
                if (presenter != null) {
                    presenter.showPayActivity();
                }
                break;
            case R.id.tv_open:
                if (presenter != null) {
                    presenter.showOpenDialog();
                }
                break;
        }
    }

    /**
     * Calls the same presenter action as tv_free and does nothing before onInitData has set the
     * presenter.
     */
    public void initPlayControl() {
        if (presenter != null) {
            presenter.showFreeDialog();
        }
    }

    /**
     * Calls the same presenter action as tv_join, through presenter.showPayActivity.
     */
    public void updateProgress() {
        if (presenter != null) {
            presenter.showPayActivity();
        }
    }

    /**
     * Calls the same presenter action as tv_open and is guarded in the same way.
     */
    public void showOpenDialog() {
        if (presenter != null) {
            presenter.showOpenDialog();
        }
    }
}

/*
 * Shows a list inside bgLayout and hands the data work to PoemExercisePresenter, which is built
 * with this activity as its view in onInitData. onInitData also makes the activity bgLayout's
 * delegate, so the callbacks a and b lead to presenter refresh or load-more calls, or to
 * finishLoading when they cannot go ahead. Clicks on the two buttons go through onClick into a
 * PoemExerciseClickAction closure, whose run calls the static handleClick.
 */
package com.calsazo.calsazo.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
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
import com.calsazo.calsazo.presenter.main.PoemExercisePresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.RecyclerListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PoemExerciseActivity extends BaseActivity implements RecyclerListView, BGARefreshLayout.a{

    @Bind(R.id.mainFirstList)
    RecyclerView mRecyclerView;

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Set only in onInitData, so anything that runs before it finds null, which is why
     * onActivityResult checks it.
     */
    private PoemExercisePresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new PoemExercisePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The delegate is set only after presenter exists, so a and b can call presenter without a
        // null check.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);

    }

    @OnClick({
            R.id.tvRefresh,
            R.id.vBack
    })
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The closure's state holds this activity, the clicked view and a join point made from
            // onClickJoinPoint, in the order its run casts them back before calling handleClick. A
            // Throwable from this call is rethrown unchanged through sneakyThrow, and the tracking
            // call after it is then skipped.
            cn.leo.click.d.d().a(new PoemExerciseClickAction(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("PoemExerciseActivity.java", PoemExerciseActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.main.PoemExerciseActivity", "android.view.View", "view", "", "void"), 101);
    }

    /**
     * Ids other than tvRefresh and vBack fall through with no effect, and the join point argument
     * is not read.
     */
    static final void handleClick(PoemExerciseActivity act, View v, JoinPoint anno) {
        switch (v.getId()) {
            case R.id.tvRefresh:
                act.presenter.refreshData();
                break;
            case R.id.vBack:
                act.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poem_ex;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showErrorView(boolean isNoData) {
        // The two views swap: true shows rlEmpty and hides bgLayout, and false does the reverse.
        rlEmpty.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isNoData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With network the presenter refreshes; without it, finishLoading(true) ends the refresh
        // path at once.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            finishLoading(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Returns true only when the presenter has more data and the device has network. hasMore
        // is checked first, so no network check is made when nothing is left, and either failure
        // ends with finishLoading(false) and false.
        if (!presenter.hasMore()) {
            finishLoading(false);
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.loadMoreData();
            return true;
        } else {
            finishLoading(false);
            return false;
        }
    }

    @Override
    public void finishLoading(boolean isRefresh) {
        // bgLayout is null before bind and after unbind, so a late call does nothing then; true,
        // passed from a, ends through c, and false, passed from b, ends through e.
        if (bgLayout != null) {
            if (isRefresh) {
                bgLayout.c();
            } else {
                bgLayout.e();
            }
        }
    }

    // Rethrows a checked throwable from the click aspect without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows the course list screen as the view side of a GXCourseListPresenter, which is built in
 * onInitData and supplies the list, title and loading state through the PoemListView methods. The
 * activity is also the refresh layout's delegate. Its a checks the network, and its b checks the
 * network and the presenter's last-page flag before asking for more data. Back and refresh taps
 * enter onClick, which hands this, the view and an AspectJ join point to an invoker, while
 * handleListClick maps a view id to a presenter call.
 */
package com.calsazo.calsazo.view.activity.poem;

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
import com.calsazo.calsazo.presenter.poem.GXCourseListPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GXCourseListActivity extends BaseActivity implements BGARefreshLayout.a, PoemListView {

    /**
     * Describes onClick's execution and is set once by the static initializer at class load, so it
     * exists before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart listClickJoinPoint = null;
    @Bind(R.id.bgLayout)
    BGARefreshLayout       bgLayout;
    @Bind(R.id.fake_status_bar)
    View                   mFakeStatusBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView           mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout         rlEmpty;
    @Bind(R.id.tvTitle)
    TextView               tvTitle;
    private GXCourseListPresenter listPresenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseListActivity.java", GXCourseListActivity.class);
        listClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.poem.GXCourseListActivity", "android.view.View", "view", "", "void"), 73);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_course_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
        // Runs on every resume, so coming back to the list records another page view, not only the
        // first entry.
        SensorsTracker.getInstance().trackPageBrowse("sku_古诗词列表页", "古诗词");
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);

        // listPresenter is assigned only here and reads its arguments from the launching intent;
        // b, handleListClick and the other delegate paths dereference it without a null check.
        listPresenter = new GXCourseListPresenter(getDisplayPresenter(), this);
        listPresenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a viewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        viewHolder.g(R.drawable.refreshing_1);
        viewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        viewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(viewHolder);
        // Pull-down refresh is switched off for this list; more pages are requested from b, while
        // the tvRefresh button reloads through initData.
        bgLayout.setPullDownRefreshEnable(false);
    }

    // Handles the clicks routed through onClick
    static final void handleListClick(GXCourseListActivity activity, View view, JoinPoint joinPoint) {
        // Ids other than rlBack and tvRefresh fall through with no action, and the join point
        // argument is not read.
        int id = view.getId();
        if (id == R.id.rlBack) {
            activity.listPresenter.finishPage();
        } else if (id == R.id.tvRefresh) {
            activity.listPresenter.initData();
        }
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // A join point is built per click from the static part, with this as both this and
            // target, and packed with the activity and view for the invoker; the tracking call
            // below runs only if this returns normally.
            cn.leo.click.d.d().a(new CourseListClickInvoker(new Object[]{this, view, Factory.makeJP(listClickJoinPoint, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        showBottomBarOnLayout(mRecyclerView);
    }

    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        // Only the network is checked here: with a connection nothing else happens, and without
        // one finishLoadMore is called.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            finishLoadMore();
        }
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // Example: on the last page this returns false without checking the network. Otherwise,
        // true means loadMoreData was called, and false means the network check failed.
        if (listPresenter.isLastPage()) {
            finishLoadMore();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            listPresenter.loadMoreData();
        } else {
            finishLoadMore();
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so rlEmpty takes no layout space when isLoading is false.
        rlEmpty.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishLoadMore() {
        bgLayout.e();
    }

    // Rethrows a throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

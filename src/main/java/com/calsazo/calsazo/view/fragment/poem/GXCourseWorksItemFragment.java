/*
 * Shows one page of a course's works inside GXCourseDetailActivity. newInstance stores the
 * arguments, and onInitData reads the data string, builds GXCourseWorksItemPresenter and wires the
 * refresh layout, whose a and b delegate methods refresh or load more after a network check. The
 * WorksPageView methods toggle the empty and error views, end loading and install the list
 * adapter, whose scroll listener shows or hides the host's bottom bar. Clicks on tvRefresh pass
 * through an AspectJ closure before handleClick runs.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.calsazo.calsazo.presenter.poem.GXCourseWorksItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.fragment.BaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GXCourseWorksItemFragment extends BaseFragment implements BGARefreshLayout.a,WorksPageView {

    /**
     * Vertical delta from the latest onScrolled call. When scrolling stops, a negative value (the
     * last movement was toward the top of the list) brings the bottom bar back.
     */
    private int scrollDy = 0;

    @Bind(R.id.bgLayout)
     BGARefreshLayout bgLayout;

    @Bind(R.id.mRecyclerView)
      RecyclerView mRecyclerView;

    @Bind(R.id.rlEmpty)
      RelativeLayout rlEmpty;
    @Bind(R.id.iv_empty)
      ImageView ivEmpty;
    @Bind(R.id.tv_empty)
      TextView tvEmpty;

    public static final String LAZY_LOAD_KEY = "lazyload";
    public static final String DATA_KEY = "data";
    public static final String CODE_KEY = "code";

    // static join point of onClick, used by the woven click aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Built once at class load, so every onClick reuses the same static join point.
        initClickJoinPoint();
    }

    private GXCourseWorksItemPresenter presenter;

    private String dataArg;

    private static void initClickJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("GXCourseWorksItemFragment.java", GXCourseWorksItemFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.poem.GXCourseWorksItemFragment",
                "android.view.View", "view", "", "void"), 85);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // getArguments() must already be set, so create this fragment with newInstance. Only
        // DATA_KEY is read back in this class.
        dataArg = getArguments().getString(DATA_KEY);
        presenter = new GXCourseWorksItemPresenter(getDisplayPresenter(), this);
        // needUpdate is cleared before init reads the host activity's intent.
        presenter.needUpdate = false;
        presenter.init(getActivity().getIntent());

        // Registers this fragment to receive the layout's a and b callbacks.
        bgLayout.setDelegate(this);

        com.cn.refresh.category.a refreshViewNormalHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(),true);
        refreshViewNormalHolder.g(R.drawable.refreshing_1);
        refreshViewNormalHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewNormalHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewNormalHolder);

        bgLayout.setPullDownRefreshEnable(false);

    }

    public static GXCourseWorksItemFragment newInstance(int code, String data,boolean isLazyload) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAZY_LOAD_KEY, isLazyload);
        bundle.putInt(CODE_KEY, code);
        bundle.putString(DATA_KEY, data);
        GXCourseWorksItemFragment f = new GXCourseWorksItemFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Runs the click body once the closure is invoked. Only tvRefresh is handled, and it asks the
     * presenter to reload; any other id does nothing.
     */
    static final void handleClick(GXCourseWorksItemFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tvRefresh:
                fragment.presenter.refreshData();
                break;
        }
    }

    @OnClick(R.id.tvRefresh)
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // the click body runs through the aspect via the closure
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order must match the casts in WorksItemClickAdvice.run: fragment, view, join
            // point.
            Object[] state = {this, view, joinPoint};
            // handleClick is reached only through this closure's run, so the click body runs only
            // if a invokes the closure.
            clickAspect.a(new WorksItemClickAdvice(state).linkClosureAndJoinPoint(69648));
            // Tracking runs after the closure call and is skipped if that call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public String initJoinPoints() {
        // Returns the DATA_KEY string read in onInitData; it is null until onInitData runs.
        return dataArg;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Without a network no request is made, and finishLoading still calls e on the layout one
        // second later.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.refreshData();
        } else {
            finishLoading();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page, e is called at once and false is returned. Otherwise true is returned,
        // whether more data was requested or the network check failed.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.loadMoreData();
        } else {
            finishLoading();
        }
        return true;
    }

    @Override
    public void finishLoading() {
        // Runs after 1000 ms. The null check is needed because unbind sets bgLayout to null, and
        // the task may run after the view is gone.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(bgLayout!=null){
                    bgLayout.e();
                }
            }
        },1000L);
    }


    @Override
    public void showErrorView(boolean visible) {
        // Only the icon is toggled; tvEmpty and rlEmpty keep their visibility.
        ivEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading for the lock tag is paused on every state change and resumed only
                // when the list goes idle.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // getBaseActivity() must be a GXCourseDetailActivity, or this cast throws
                    // ClassCastException; the same holds in updatePlayBarLocation.
                    if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
                        // Example: a scroll ending with dy of -15 shows the bar again at idle,
                        // while a dy of 15 leaves it hidden from the drag.
                        if (scrollDy < 0) {
                            getBaseActivity().showBottomBar(true);
                        }
                    } else {
                        if (scrollDy < 0) {
                            getBaseActivity().layoutBottomBar(true, false);
                        }
                    }
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    // Any dragging or settling hides the bar, through showBottomBar or
                    // layoutBottomBar depending on isBgVisible.
                    if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
                        getBaseActivity().showBottomBar(false);
                    } else {
                        getBaseActivity().layoutBottomBar(false, false);
                    }
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void showEmptyView(boolean visible) {
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The refresh layout is always shown opposite the empty layout.
        bgLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null until onInitData runs, and the visibility hint can arrive before that.
        if (presenter != null) {
            presenter.puasePlayingAudio(isVisibleToUser);
        }
    }

    @Override
    public void updatePlayBarLocation() {
        // Both branches pass the isBgVisible result straight through as bindListLayout's flag.
        if(((GXCourseDetailActivity) getBaseActivity()).isBgVisible()){
            getBaseActivity().bindListLayout(mRecyclerView, true);
        }else {
            getBaseActivity().bindListLayout(mRecyclerView, false);
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        // Guards against onStop running before onInitData has created the presenter.
        if (presenter != null) {
            presenter.pauseAudio();
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binder requires, or binding throws.
        return R.layout.fragment_gx_course_read_list;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast never fails at runtime and a checked throwable escapes without
        // a throws clause. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Shows the course introduction tab as a single list whose adapter and layout manager come from a
 * GXCourseDesItemPresenter, which onInitData creates with this fragment as its view. A scroll
 * listener records the last vertical delta. When scrolling stops, it tells the presenter the
 * direction and may bring back the host's bottom bar. Every cast here requires the host to be
 * GXCourseDetailActivity.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.poem.GXCourseDesItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.fragment.BaseFragment;

/**
 * 主页-GX课堂-课程简介-界面
 */

public class GXCourseDesItemFragment extends BaseFragment implements WorksRefreshView {

    public static final String KEY_LAZYLOAD = "lazyload";

    public static final String KEY_CODE = "code";

    public static final String KEY_DATA = "data";

    private GXCourseDesItemPresenter presenter;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The last dy seen by onScrolled. Only its sign matters, and at 0 neither direction branch
     * acts.
     */
    private int scrollOffset = 0;

    private String data;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Only the data argument is read. The presenter is initialised from the host activity's
        // intent.
        data = getArguments().getString(KEY_DATA);
        presenter = new GXCourseDesItemPresenter(getDisplayPresenter(), this);
        presenter.needUpdate = false;
        // 初始化数据
        presenter.init(getActivity().getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gx_course_des_item;
    }

    @Override
    public void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollOffset = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused first and resumed only once the list is idle.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: a scroll that ends with dy = 20 calls scrollDown(true) and leaves
                    // the bar untouched. With dy = -20 it calls scrollDown(false) and shows the
                    // bar or lays it out as visible.
                    presenter.scrollDown(scrollOffset > 0);
                    if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
                        if (scrollOffset < 0) {
                            getBaseActivity().showBottomBar(true);
                        }
                    } else {
                        if (scrollOffset < 0) {
                            getBaseActivity().layoutBottomBar(true, false);
                        }
                    }
                    ImageLoader.resumeTag2(getContext(), UrlConstants.lock);
                } else {
                    // While the list is dragged or settling, the bar is hidden through whichever
                    // call matches the host's background state. Unlike the idle branch, this
                    // branch always acts.
                    if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
                        getBaseActivity().showBottomBar(false);
                    } else {
                        getBaseActivity().layoutBottomBar(false, false);
                    }
                    ImageLoader.pauseTag2(getContext(), UrlConstants.lock);
                }
            }
        });
    }

    public static GXCourseDesItemFragment newInstance(int code, String title, boolean lazyLoad) {

        Bundle args = new Bundle();
        args.putBoolean(KEY_LAZYLOAD, lazyLoad);
        args.putInt(KEY_CODE, code);
        args.putString(KEY_DATA, title);
        GXCourseDesItemFragment fragment = new GXCourseDesItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the title that newInstance stored under KEY_DATA.
     */
    @Override
    public String initJoinPoints() {
        return data;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the base class; this tab has no picker to close when it is hidden.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Hands the list to the host's bottom-bar layout, with the flag taken from isBgVisible.
     * The cast throws for any other host.
     */
    @Override
    public void stopRefresh() {
        if (((GXCourseDetailActivity) getBaseActivity()).isBgVisible()) {
            getBaseActivity().bindListLayout(mRecyclerView, true);
        } else {
            getBaseActivity().bindListLayout(mRecyclerView, false);
        }
    }

}

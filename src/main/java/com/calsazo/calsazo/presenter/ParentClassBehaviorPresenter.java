/*
 * Shows a behaviour-habits screen with a horizontal lesson list above a tabbed pager of article
 * columns, loaded from ContentRepository. init wires the adapters, tracks the selected tab or page
 * in currentPos and then calls initData, which chains two requests: lessons first, then the column
 * list. refreshData reloads lessons and, when columns exist, posts the current column's id through
 * EventUtil. That column's refresh is expected to end with a RefreshArticleTabFinishedEvent, which
 * closes the refresh view. The event bus is registered in init and unregistered in destroy, so
 * init must run before any event can arrive.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.adapter.ArticlePagerAdapter;
import com.calsazo.calsazo.adapter.ImgListAdapter;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.ArticleColumnInfo;
import com.calsazo.calsazo.model.bean.ArticleColumnList;
import com.calsazo.calsazo.model.bean.LessonInfoBean;
import com.calsazo.calsazo.model.bean.LessonListBean;
import com.calsazo.calsazo.model.bean.event.RefreshArticleTabFinishedEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.ParentClassBehaviorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长课堂-行为习惯养成
 */
public class ParentClassBehaviorPresenter extends BasePresenter {
    /**
     * View that owns the header list, tab layout, pager and error and refresh states.
     */
    private ParentClassBehaviorView mView;
    private ContentRepository model;
    // 列表数据
    private List<LessonInfoBean> lessonData;
    /**
     * Created in init; initData and refreshData call setBeans on it, so neither may run before
     * init.
     */
    private ImgListAdapter imgListAdapter;
    // 动态列表的栏目信息
    private List<ArticleColumnInfo> columnInfos;
    /**
     * Stays null until the column request first succeeds; refreshLayout checks for that.
     */
    private ArticlePagerAdapter articleColumnVPAdapter;
    /**
     * Index into columnInfos for the tab or page on screen, e.g. the third tab gives 2, so
     * refreshData posts columnInfos.get(2).getColumnId().
     */
    private int currentPos = 0;

    /**
     * The lists are created once here and later refilled in place with clear and addAll, so
     * adapters holding them keep the same instances.
     */
    public ParentClassBehaviorPresenter(DisplayController displayController, ParentClassBehaviorView parentClassBehaviorView) {
        super(displayController);
        mView = parentClassBehaviorView;
        model = new ContentRepository();
        lessonData = new ArrayList<>();
        columnInfos = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Registered before the first request so onEventMainThread can receive refresh-finished
        // events; destroy undoes this.
        registerEventBus();

        imgListAdapter = new ImgListAdapter(displayController);
        mView.setupHeaderList(imgListAdapter, new LinearLayoutManager(displayController.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The position passed to this callback becomes currentPos.
        mView.getTabLayout().setOnTabClickListener(new SmartTabLayout.d() {
            @Override
            public void a(int position) {
                currentPos = position;
            }
        });

        // Page selection also sets currentPos, so it follows both tab clicks and swipes.
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initData();
    }

    public void initData() {
        // With no network no request is made and only the error state may be set.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            // The column list is requested only after the lessons return a non-empty list. A
            // failure or empty result at either step dismisses the loading dialog and, when
            // isDialogShowing is true, shows the error state.
            model.getLessonList(new ResultCallback<LessonListBean>() {
                @Override
                public void onSuccess(LessonListBean lessonListBean) {
                    if (lessonListBean != null && !lessonListBean.getLessons().isEmpty()) {
                        lessonData.clear();
                        lessonData.addAll(lessonListBean.getLessons());
                        imgListAdapter.setBeans(lessonData);
                        // 获取动态的栏目列表
                        model.getArticleColumnList(new ResultCallback<ArticleColumnList>() {
                            @Override
                            public void onSuccess(ArticleColumnList articleColumnList) {
                                if (articleColumnList != null && !articleColumnList.getColumns().isEmpty()) {
                                    columnInfos.clear();
                                    columnInfos.addAll(articleColumnList.getColumns());
                                    // A new pager adapter is built on each successful column load,
                                    // backed by the shared columnInfos list.
                                    articleColumnVPAdapter = new ArticlePagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(), columnInfos);
                                    mView.setPagerAdapter(articleColumnVPAdapter);
                                    if (displayController.isDialogShowing()){
                                        mView.setErrorVisible(false);
                                    }
                                }
                                // Also reached when the column list is empty; then the pager keeps
                                // its previous adapter and no error state is set.
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(int status, String errMsg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (displayController.isDialogShowing()){
                                    mView.setErrorVisible(true);
                                }
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (displayController.isDialogShowing()){
                                    mView.setErrorVisible(true);
                                }
                            }
                        });
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()){
                            mView.setErrorVisible(true);
                        }
                    }
                }

                @Override
                public void onFailure(int status, String errMsg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()){
                        mView.setErrorVisible(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()){
                        mView.setErrorVisible(true);
                    }
                }
            });
        }else {
            if (displayController.isDialogShowing()) {
                mView.setErrorVisible(true);
            }
        }
    }


    /**
     * 刷新课程列表，并通知当前栏目刷新
     */
    public void refreshData() {
        // Unlike initData, this shows no loading dialog; success only starts the column refresh,
        // and onEventMainThread ends the refresh view later.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            model.getLessonList(new ResultCallback<LessonListBean>() {
                @Override
                public void onSuccess(LessonListBean lessonListBean) {
                    if (lessonListBean != null && !lessonListBean.getLessons().isEmpty()) {
                        lessonData.clear();
                        lessonData.addAll(lessonListBean.getLessons());
                        imgListAdapter.setBeans(lessonData);
                        // Example: columns [A, B, C] with currentPos 1 post B's id.
                        if (columnInfos != null && !columnInfos.isEmpty()) {
                            // 开始刷新
                            EventUtil.postColumnSelected(columnInfos.get(currentPos).getColumnId());
                        } else {
                            // No columns means the first column load failed or was empty, so the
                            // refresh view is closed and initData runs the whole two-step load
                            // again.
                            refresh();
                            initData();
                        }
                    }else {
                        // An empty lesson list leaves the current data in place and only closes
                        // the refresh view.
                        if (displayController.isDialogShowing()){
                            mView.refreshView();
                        }
                    }
                }

                @Override
                public void onFailure(int status, String errMsg) {
                    if (displayController.isDialogShowing()){
                        mView.refreshView();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (displayController.isDialogShowing()){
                        mView.refreshView();
                    }
                }
            });
        } else {
            // Without network only the refresh view is closed.
            refresh();
        }
    }


    // 栏目刷新结束后更新界面
    public void onEventMainThread(RefreshArticleTabFinishedEvent evt){
        // The posted column has finished refreshing, so the pull-to-refresh state can end.
        refresh();
    }

    /**
     * Closes the refresh view only when isDialogShowing returns true.
     */
    public void refresh(){
        if (displayController.isDialogShowing()) {
            mView.refreshView();
        }
    }


    @Override
    public void destroy() {
        // Unregisters before the base cleanup, pairing with registerEventBus in init.
        unregisterEventBus();
        super.destroy();
    }

    /**
     * Each adapter is null-checked because it may not exist yet, e.g. before init or before the
     * first column load succeeds.
     */
    public void refreshLayout() {
        if (imgListAdapter != null) {
            imgListAdapter.notifyDataSetChanged();
        }
        if (articleColumnVPAdapter != null) {
            articleColumnVPAdapter.notifyDataSetChanged();
        }
    }
}

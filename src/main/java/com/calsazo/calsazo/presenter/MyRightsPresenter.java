/*
 * Shows the user's rights page: VIP info, owned courses and a paged list of topic books. init
 * reads a MyRightInfo from the intent's "data" JSON, builds the adapter with its VIP info, and
 * starts both loads. Course data comes in one request, and topic books arrive page by page at
 * offset currentPage × limit. Each page is added to myTopicBookList and handed to the adapter with
 * the last-page flag.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.MyRightsAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.MyCoursesBean;
import com.calsazo.calsazo.model.bean.MyRightInfo;
import com.calsazo.calsazo.model.bean.MyTopicBookListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.MyRightsView;

import java.util.ArrayList;
import java.util.List;

public class MyRightsPresenter extends BasePresenter {

    MyRightsAdapter adapter = null;
    private MyRightsView mView;
    List<MyTopicBookListBean.TopicListsBean> myTopicBookList;
    ContentRepository model;
    private int limit = 10;
    /**
     * Starts at 0, so the first page comes from offset 0; each successful page adds 1.
     */
    private int currentPage = 0;
    private boolean isLastPage = false;
    private MyRightInfo rightInfo;

    public MyRightsPresenter(DisplayController displayController, MyRightsView myRightsView) {
        super(displayController);

        this.mView = myRightsView;
        myTopicBookList = new ArrayList<>();
        model = new ContentRepository();
    }

    @Override
    public void init(Intent data) {
        mView.setTitle("我的权益");
        // Requires a "data" extra holding MyRightInfo JSON; the adapter is built from its VIP
        // info.
        rightInfo = JsonUtil.fromJson(data.getStringExtra("data"), MyRightInfo.class);
        adapter = new MyRightsAdapter(displayController, rightInfo.getVipInfo());
        mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        // The two requests are separate, so topic books and courses can reach the adapter in
        // either order.
        loadMoreData();
        loadCourseData();
    }

    public void gotoMyNotesPage() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // Opens the page only when the network check passes.
            displayController.openWebView("https://wap.app.example/wap/vip-record", "会期记录");
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    private void loadCourseData() {

        model.getMyCourseData(new BaseModel.ResultCallback<MyCoursesBean>() {
            @Override
            public void onSuccess(MyCoursesBean courseBean) {
                // An empty or missing course list still calls setCourses with an empty list, so
                // the adapter always gets a value.
                if (courseBean != null && courseBean.getCourses() != null && courseBean.getCourses().size() > 0) {
                    adapter.setCourses(courseBean.getCourses());
                } else {
                    adapter.setCourses(new ArrayList<>());
                    //如果数据为空
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.show(error.message);
            }
        });
    }

    public void loadMoreData() {
        // Example: with limit 10, the third call asks for items 20 to 29.
        model.getMyTopicBookList(currentPage * limit, limit, new BaseModel.ResultCallback<MyTopicBookListBean>() {
            @Override
            public void onSuccess(MyTopicBookListBean topicBookListBean) {
                try {
                    if (topicBookListBean == null || topicBookListBean.getTopicLists() == null) {
                        mView.setLoadingMore(false);
                        return;
                    }

                    // Rebuilds the list if it is null, so addAll below never runs on null.
                    if (myTopicBookList == null) {
                        myTopicBookList = new ArrayList<>();
                    }

                    if (topicBookListBean.getTopicLists().size() > 0) {
                        myTopicBookList.addAll(topicBookListBean.getTopicLists());
                    }

                    // Example: a reply of 6 topics, fewer than 10, sets the last page; the adapter
                    // gets that flag in the same call.
                    if (topicBookListBean.getTopicLists().size() < limit) {
                        setLastPage(true);
                    }
                    currentPage++;
                    adapter.setTopicLists(myTopicBookList, isLastPage());
                    mView.setLoadingMore(false);
                } catch (Exception e) {
                    mView.setLoadingMore(false);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
                // On failure currentPage stays the same, so the next try asks for the same offset
                // again.
                mView.setLoadingMore(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.show(error.message);
                mView.setLoadingMore(false);
            }
        });
    }

}

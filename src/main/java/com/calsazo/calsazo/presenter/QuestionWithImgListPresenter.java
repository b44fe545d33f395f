/*
 * Loads one question's answers page by page and hands them to an AnswerListWithImgAdapter,
 * reporting empty and loaded states to a ListStateView. init reads questionId and the title from
 * the intent, registers for events, and on first use binds the adapter and calls refreshData.
 * refreshData fetches from offset 0 and replaces mData; loadMoreData appends the next page at
 * offset currentPage * limit. A page shorter than limit marks the last page and turns on the
 * adapter footer, and a "login_success" RefreshStatusEvent reloads the first page.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.AnswerListWithImgAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AnswerInfoBean;
import com.calsazo.calsazo.model.bean.AnswerListBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.ListStateView;

import java.util.ArrayList;
import java.util.List;

public class QuestionWithImgListPresenter extends BasePresenter {
    /**
     * Created lazily in init; the null check keeps a second init call from binding again and
     * refetching.
     */
    private AnswerListWithImgAdapter adapter = null;

    private ListStateView mView;
    /**
     * Holds every page loaded so far; the adapter is handed this same list after each fetch.
     */
    private List<AnswerInfoBean> mData = null;
    private RequestApi model;
    /**
     * Set to true when a page returns fewer than limit items; callers read it through isLastPage()
     * to decide whether to call loadMoreData.
     */
    private boolean isLastPage = false;
    /**
     * Page size. It is the count requested per call and also the step between offsets.
     */
    private int limit = 7;
    /**
     * Number of pages already in mData; loadMoreData multiplies it by limit to get the next
     * offset.
     */
    private int currentPage = 1;
    private String questionId;

    public QuestionWithImgListPresenter(DisplayController control, ListStateView view) {
        super(control);
        mView = view;
        mData = new ArrayList<>();
        model = new RequestApi();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        questionId = intent.getStringExtra("questionId");
        String bookName = intent.getStringExtra("bookName");
        mView.showTitle(bookName);

        if (null == adapter) {
            adapter = new AnswerListWithImgAdapter(displayController);
            mView.bindAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
            refreshData();
        }

    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Event bus callback, active between registerEventBus in init and unregisterEventBus in
     * destroy.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            refreshData();
        }
    }

    public void refreshData() {
        // When offline the view is only marked empty and no request is made.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            displayController.getBaseActivity().showLoading("\u6570\u636e\u52a0\u8f7d\u4e2d...");
            model.getAnswers(questionId, 0, limit, new BaseModel.ResultCallback<AnswerListBean>() {

                @Override
                public void onSuccess(AnswerListBean answerListBean) {

                    // A null bean, a null list and an empty list all lead to the empty state.
                    if (null == answerListBean || null == answerListBean.getUserAnswers()
                            || answerListBean.getUserAnswers().isEmpty()) {
                        if (displayController.isDialogShowing()) {
                            mView.setEmpty(true);
                            mView.onLoadComplete();
                        }
                    } else {
                        List<AnswerInfoBean> list = answerListBean.getUserAnswers();
                        if (null != list) {
                            // With limit 7, a reply of 5 answers sets the last page and shows the
                            // footer; a reply of exactly 7 means more may exist, so the footer is
                            // hidden.
                            if (list.size() < limit) {
                                setLastPage(true);
                                adapter.setHasFooter(true);
                            } else {
                                setLastPage(false);
                                adapter.setHasFooter(false);
                            }

                            // Clearing and resetting currentPage to 1 makes the next loadMoreData
                            // start at offset 7.
                            mData.clear();
                            currentPage = 1;
                            mData.addAll(list);
                            adapter.setAnswers(mData);

                            // View state is touched only while displayController.isDialogShowing()
                            // returns true.
                            if (displayController.isDialogShowing()) {
                                mView.setEmpty(false);
                                mView.onLoadComplete();
                            }
                        }
                    }
                    // Reached on every success path, so the loading dialog opened above is always
                    // closed.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    //网络失败时，见失败界面
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setEmpty(true);
                        mView.onLoadComplete();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setEmpty(true);
                        mView.onLoadComplete();
                    }
                }
            });
        }else{
            mView.setEmpty(true);
        }


    }

    public void loadMoreData() {
        // Has no network check or loading dialog. After a refresh currentPage is 1, so the offset
        // is 7; a success raises currentPage to 2 and the next offset is 14.
        model.getAnswers(questionId, currentPage * limit, limit, new BaseModel.ResultCallback<AnswerListBean>() {

            @Override
            public void onSuccess(AnswerListBean answerListBean) {

                if (null != answerListBean && null != answerListBean.getUserAnswers()) {
                    List<AnswerInfoBean> list = answerListBean.getUserAnswers();
                    if (null != list) {
                        // Unlike refreshData, a full page here never sets isLastPage back to
                        // false.
                        if (list.size() < limit) {
                            setLastPage(true);
                            adapter.setHasFooter(true);
                        }

                        // A non-null but empty list still advances currentPage and, being shorter
                        // than limit, marks the last page.
                        currentPage += 1;
                        mData.addAll(list);
                        adapter.setAnswers(mData);
                    }
                }
                // onLoadComplete runs whether or not data arrived, so the view's load-more state
                // always ends.
                if (displayController.isDialogShowing()) {
                    mView.onLoadComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                //网络失败时，见失败界面
                if (displayController.isDialogShowing()) {
                    mView.onLoadComplete();
                }
            }

            @Override
            public void onFailure (NetworkMgr.ErrorInfo error){
                if (displayController.isDialogShowing()) {
                    mView.onLoadComplete();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Unregistered before the base teardown so no login event reaches this presenter
        // afterwards.
        unregisterEventBus();
        super.destroy();
    }
}

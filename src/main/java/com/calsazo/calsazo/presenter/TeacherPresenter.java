/*
 * Loads a speaker's page: a header image, then a paged list of the speaker's books. init reads the
 * speaker id, creates the adapter once and calls initData. initData fetches the speaker info and,
 * only after it arrives, the first page of books. loadMoreData then fetches later pages by offset.
 * The first-page and later-page loads share mData, currentPage and isLastPage.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.SpeakerBookListWithHeaderAdapter;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.SpeakerBooksBean;
import com.calsazo.calsazo.model.bean.SpeakerBooksItemBean;
import com.calsazo.calsazo.model.bean.SpeakerInfoBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.ListSimpleView;

import java.util.ArrayList;
import java.util.List;

public class TeacherPresenter extends BasePresenter {
    private ListSimpleView mView;
    private ContentRepository model;
    /**
     * Read from the "isDefault" extra; goback hides loading only when it is set.
     */
    private boolean isAdvertiseJump;
    private String speakerId;

    private SpeakerBookListWithHeaderAdapter adapter = null;
    /**
     * Every book loaded so far; the whole list is handed to the adapter after each load.
     */
    private List<SpeakerBooksItemBean> mData = null;
    private boolean isLastPage = false;
    /**
     * Page size; every book request asks for 7 items.
     */
    private int limit = 7;
    /**
     * Number of pages loaded; the next page starts at offset currentPage * limit.
     */
    private int currentPage = 1;

    public TeacherPresenter(DisplayController displayController, ListSimpleView view) {
        super(displayController);
        mView = view;
        mData = new ArrayList<>();
        model = new ContentRepository();
    }

    @Override
    public void init(Intent data) {
        speakerId = data.getStringExtra("speakerId");

        isAdvertiseJump = data.getBooleanExtra("isDefault",false);

        mView.setTitle("父母课堂");

        // The adapter is made only once, so a repeated init keeps the same adapter and view setup.
        if (adapter == null) {
            adapter = new SpeakerBookListWithHeaderAdapter(displayController);
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        }

        initData();
    }

    public void initData(){
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getSpeakerInfo(speakerId, new BaseModel.ResultCallback<SpeakerInfoBean>() {
                @Override
                public void onSuccess(SpeakerInfoBean data) {
                    // Books are requested only after the speaker info arrives with a non-empty
                    // picture URL, and only while the screen is still showing. Otherwise the
                    // loading message is dismissed.
                    if (data != null && displayController.isDialogShowing()) {
                        if(!StringUtils.isEmpty(data.getPicUrl())) {
                            // The header flag is true only for speaker id "2"; the topic image URL
                            // goes to the header.
                            adapter.setHeader(speakerId.equals("2"), data.getTopicImageUrl());

                            // Offset 0 asks for the first page.
                            model.getSpeakerBooks(speakerId, 0, limit, new BaseModel.ResultCallback<SpeakerBooksBean>() {
                                @Override
                                public void onSuccess(SpeakerBooksBean data) {
                                    if (data != null && data.getBooks() != null && !data.getBooks().isEmpty()) {
                                        List<SpeakerBooksItemBean> list = data.getBooks();
                                        // A page shorter than limit marks the last page. Example:
                                        // limit 7 and 5 books sets isLastPage to true.
                                        if (list.size() < limit) {
                                            setLastPage(true);
                                            adapter.setHasMore(true);
                                        } else {
                                            setLastPage(false);
                                            adapter.setHasMore(false);
                                        }
                                        // Clearing mData and resetting currentPage makes a reload
                                        // replace the list instead of appending to it.
                                        mData.clear();
                                        currentPage = 1;

                                        mData.addAll(list);

                                        adapter.setBooks(mData);

                                        // The view is touched only while the screen is still
                                        // showing.
                                        if (displayController.isDialogShowing()) {
                                            mView.setEmpty(false);
                                            mView.stopRefresh();
                                        }
                                    } else {
                                        if (displayController.isDialogShowing()) {
                                            mView.setEmpty(true);
                                            mView.stopRefresh();
                                        }
                                    }
                                    // The loading dialog is closed on each outcome of the book
                                    // request.
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    if (displayController.isDialogShowing()) {
                                        mView.setEmpty(true);
                                        mView.stopRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    if (displayController.isDialogShowing()) {
                                        mView.setEmpty(true);
                                        mView.stopRefresh();
                                    }
                                }
                            });
                        } else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });

        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void loadMoreData() {
        // Example: after the first page, currentPage is 1, so this asks for items 7 to 13.
        // currentPage then becomes 2, and the next call starts at 14.
        model.getSpeakerBooks(speakerId,currentPage * limit, limit, new BaseModel.ResultCallback<SpeakerBooksBean>() {
            @Override
            public void onSuccess(SpeakerBooksBean data) {
                if (data != null && data.getBooks() != null) {
                    List<SpeakerBooksItemBean> list = data.getBooks();
                    // An empty page is also shorter than limit, so it marks the last page as well.
                    if (list.size() < limit) {
                        setLastPage(true);
                        adapter.setHasMore(true);
                    }
                    // The page count rises after each successful reply, even a short one.
                    currentPage++;

                    mData.addAll(list);

                    adapter.setBooks(mData);

                }
                // The refresh indicator stops on each outcome, but only while the screen is
                // showing.
                if (displayController.isDialogShowing()) {
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (displayController.isDialogShowing()) {
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.stopRefresh();
                }
            }
        });
    }

    /**
     * A screen opened with "isDefault" also hides loading. Either way a fade transition is
     * applied.
     */
    public void goback() {
        if(isAdvertiseJump){
            displayController.hideLoading();
        }
        displayController.getBaseActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

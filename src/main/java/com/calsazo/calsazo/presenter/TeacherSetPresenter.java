/*
 * Loads a speaker screen with two tabs: an introduction page and a paged book list. init fetches
 * the speaker info and keeps its intro URL and picture. changeTabUI switches tabs: it shows the
 * saved intro URL, or on the first switch to the book tab it creates the adapter and loads the
 * first page through refreshData. loadMoreData appends pages at offset currentPage * limit and
 * shares mData, currentPage and isLastPage with refreshData.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.SpeakerBookListAdapter;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.SpeakerBooksBean;
import com.calsazo.calsazo.model.bean.SpeakerBooksItemBean;
import com.calsazo.calsazo.model.bean.SpeakerInfoBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.ListEditView;

import java.util.ArrayList;
import java.util.List;

public class TeacherSetPresenter extends BasePresenter {
    private ListEditView mView;
    private ContentRepository model;
    private boolean isAdvertiseJump;
    private String speakerId;
    /**
     * Intro URL from the speaker info, kept so changeTabUI can show it again.
     */
    private String introUrl;

    private SpeakerBookListAdapter adapter = null;
    private List<SpeakerBooksItemBean> mData = null;
    private boolean isLastPage = false;
    /**
     * Page size; each book request asks for 7 items.
     */
    private int limit = 7;
    /**
     * Number of pages loaded; the next page starts at offset currentPage * limit.
     */
    private int currentPage = 1;

    public TeacherSetPresenter(DisplayController displayController, ListEditView view) {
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

        // The special section is visible only for speaker id "2".
        mView.setSpecialVisible(speakerId.equals("2"));

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getSpeakerInfo(speakerId, new BaseModel.ResultCallback<SpeakerInfoBean>() {
                @Override
                public void onSuccess(SpeakerInfoBean data) {
                    // The dialog closes before the result is read, so it closes even when data is
                    // null.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (data != null) {
                        // Only non-empty values are applied, so a missing URL leaves the view as
                        // it was.
                        if(!StringUtils.isEmpty(data.getIntroUrl())) {
                            introUrl = data.getIntroUrl();
                            mView.setIntroUrl(data.getIntroUrl());
                        }
                        if(!StringUtils.isEmpty(data.getPicUrl())) {
                            mView.setPicUrl(data.getPicUrl());
                        }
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

    /**
     * The tab highlight changes only while the screen is showing. The intro tab reuses the saved
     * URL.
     */
    public void changeTabUI(boolean isIntro) {
        if (displayController.isDialogShowing()) {
            mView.setTabSelected(isIntro);
        }
        if (isIntro) {
            if (!StringUtils.isEmpty(introUrl)) {
                mView.setIntroUrl(introUrl);
            }
        } else {
            // The null check means the book list is fetched only on the first switch to this tab;
            // later switches keep the loaded list.
            if (adapter == null) {
                adapter = new SpeakerBookListAdapter(displayController);
                mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));

                refreshData();
            }
        }
    }

    /**
     * Replaces the list with the first page: offset 0, limit items. Without network, the empty
     * state is shown.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getSpeakerBooks(speakerId,0, limit, new BaseModel.ResultCallback<SpeakerBooksBean>() {
                @Override
                public void onSuccess(SpeakerBooksBean data) {
                    if (data != null && data.getBooks() != null && !data.getBooks().isEmpty()) {
                        List<SpeakerBooksItemBean> list = data.getBooks();
                        // Example: limit 7 and 4 books sets isLastPage to true; exactly 7 sets it
                        // to false.
                        if (list.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        } else {
                            setLastPage(false);
                            adapter.setHasMore(false);
                        }
                        // Clearing first makes a refresh replace the list instead of appending.
                        mData.clear();
                        currentPage = 1;

                        mData.addAll(list);

                        adapter.setBooks(mData);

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
                    // The loading dialog closes whether or not books came back.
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
            mView.setEmpty(true);
        }
    }

    public void loadMoreData() {
        // Example: with currentPage 1 this asks for items 7 to 13, and a reply raises currentPage
        // to 2, so the next call starts at 14.
        model.getSpeakerBooks(speakerId, currentPage * limit, limit, new BaseModel.ResultCallback<SpeakerBooksBean>() {
            @Override
            public void onSuccess(SpeakerBooksBean data) {
                if (data != null && data.getBooks() != null) {
                    List<SpeakerBooksItemBean> list = data.getBooks();
                    if (list.size() < limit) {
                        setLastPage(true);
                        adapter.setHasMore(true);
                    }
                    currentPage++;

                    mData.addAll(list);

                    adapter.setBooks(mData);

                }
                // The refresh indicator stops on each outcome, while the screen is still showing.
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
     * Hides loading only when the screen was opened with "isDefault", then applies a fade
     * transition.
     */
    public void goback() {
        if(isAdvertiseJump){
            displayController.hideLoading();
        }
        displayController.getBaseActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

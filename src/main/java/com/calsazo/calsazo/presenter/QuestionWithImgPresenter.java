/*
 * Shows one question for answering and submits a text and picture answer for it. init parses the
 * question from the "data" extra and the book from the "bookInfo" extra; if either does not parse,
 * the activity is finished before the adapter is bound, and the other methods assume both are set.
 * submitData refuses to send when text and pictures are both empty, sends through VipModel, and on
 * success builds a QuestionShareBean, shows its string form and finishes. gotoPage and
 * submitMyAnswer open the answer page with the question id and bookInfo.toString().
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.QuestionWithImgAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.model.bean.QuestionInfoBean;
import com.calsazo.calsazo.model.bean.QuestionShareBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListLoaderView;

import java.util.List;

public class QuestionWithImgPresenter extends BasePresenter {
    private QuestionWithImgAdapter adapter;
    private ListLoaderView mView;
    private QuestionInfoBean questionInfoBean;
    private VipModel model;
    /**
     * Both fields start as empty strings, so the emptiness check in submitData runs without a null
     * case.
     */
    private String myAnswerPics = "";
    private String myAnswerText = "";
    List<String> jsonList;
    BookInfo bookInfo;


    public QuestionWithImgPresenter(DisplayController control, ListLoaderView view) {
        super(control);
        mView = view;
        model = new VipModel();
    }


    @Override
    public void init(Intent intent) {
        String data = intent.getStringExtra("data");
        String bookInfoStr = intent.getStringExtra("bookInfo");
        questionInfoBean = JsonUtil.fromJson(data, QuestionInfoBean.class);
        bookInfo = JsonUtil.fromJson(bookInfoStr, BookInfo.class);
        // questionInfoBean and bookInfo are both dereferenced later, so the page closes instead of
        // running with either missing.
        if (null == questionInfoBean || null == bookInfo) {
            displayController.getBaseActivity().finish();
            return;
        }
        mView.showTitle(bookInfo.getName());
        adapter = new QuestionWithImgAdapter(displayController);
        mView.bindAdapter(adapter, new LinearLayoutManager(displayController.getContext(),
                LinearLayoutManager.VERTICAL, false));

    }

    public void submitData() {
        // The text is checked with isBlank and the pictures with isEmpty; the request is made only
        // if at least one check fails.
        if (StringUtils.isBlank(myAnswerText) && StringUtils.isEmpty(myAnswerPics)) {
            ToastUtil.showToast("\u56de\u7b54\u6587\u5b57\u4e0e\u56fe\u6587\u4e0d\u80fd\u540c\u65f6\u4e3a\u7a7a");
            return;
        }
        displayController.getBaseActivity().showLoading("\u8bf7\u7a0d\u540e...");
        // The raw ResultCallback type makes onSuccess receive a plain Object, which is not read.
        model.submitPicAnswer(questionInfoBean.getQuestionId(), myAnswerText, myAnswerPics, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The dialog is dismissed first; the share bean is then filled from the question,
                // the book, jsonList and the answer text.
                displayController.getBaseActivity().dismissLoadingDialog();
                QuestionShareBean shareBean = new QuestionShareBean();
                shareBean.setQuestionId(questionInfoBean.getQuestionId());
                shareBean.setType(2);
                shareBean.setBookName(bookInfo.getName());
                shareBean.setFaceThumb(bookInfo.getFaceThumbUrl());
                shareBean.setPicList(jsonList);
                shareBean.setPicText(myAnswerText);
                // Shows the bean's toString as a toast and then closes the page.
                displayController.showToast(shareBean.toString());
                displayController.getBaseActivity().finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failures only dismiss the dialog, so the page stays open and the user can submit
                // again.
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });

    }

    PhotoInfoBean tempBeaan;

    public void submitMyAnswer(String json) {

        // Navigates without a network check, unlike gotoPage.
        displayController.gotoAnswerQuestionPage
                (questionInfoBean.getQuestionId(), bookInfo.toString());

    }

    public void gotoPage() {
        // Navigates only if the network check passes; the check itself notifies the user
        // otherwise.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.gotoAnswerQuestionPage
                    (questionInfoBean.getQuestionId(), bookInfo.toString());
        }
    }


    @Override
    public void destroy() {
        super.destroy();
    }
}

/*
 * Shows a list of recommended books built from the Intent: the "words" extra becomes the title and
 * the "data" extra supplies the entries. If either is missing the activity finishes at once.
 * Otherwise, tapping a row whose book id is a positive number records a StatService event, opens
 * that book and finishes. start and stop bracket the visit with begin and end events under one
 * key.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.GuideRecommendAdapter;
import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.GuideRecommendView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class GuideRecommendPresenter extends BasePresenter {

    private GuideRecommendView mView;
    private GuideRecommendAdapter adapter = null;
    private String words;
    private List<GuideTagListBean.GuidesBean> mData;

    public GuideRecommendPresenter(DisplayController displayController,GuideRecommendView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        words = intent.getStringExtra("words");
        // Unchecked cast of the serialized extra; it replaces the empty list from the constructor
        // and may be null.
        mData = (List<GuideTagListBean.GuidesBean>) intent.getSerializableExtra("data");
        if (mView !=null && mView.getTitleView() !=null && !StringUtils.isBlank(words)){
            mView.getTitleView().setText(words);
        }

        // Blank words, null data or an empty list finishes the activity without setting up the
        // adapter.
        if (StringUtils.isBlank(words) || mData == null || mData.size() <=0) {
            displayController.getBaseActivity().finish();
        } else {
            adapter = new GuideRecommendAdapter(displayController);
            adapter.setOnClickListener(new GuideRecommendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The checks cover position bounds and a missing book; the id is a string that
                    // must parse to an int above 0.
                    if (mData != null && mData.size()> position && mData.get(position).getBook()!=null && !StringUtils.isBlank(mData.get(position).getBook().getBookId())){
                        try {
                            int bookId = Integer.parseInt(mData.get(position).getBook().getBookId());
                            if (bookId > 0){
                                Properties properties = new Properties();
                                properties.setProperty("book", mData.get(position).getBook().getName());
                                StatService.trackCustomKVEvent(displayController.getContext(), "click_newUserBook_choose", properties);
                                displayController.openBook(bookId,true);
                                displayController.getBaseActivity().finish();
                            }
                        }catch (Exception e){
                        }
                    }
                }
            });
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
            adapter.setData(mData);
        }


    }

    @Override
    public void start() {
        Properties properties = new Properties();

        // The begin event uses the same key as the end event in stop, so the two pair up around
        // the visible period.
        StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_newUserBook", properties);
        super.start();
    }

    @Override
    public void stop() {
        Properties properties = new Properties();
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserBook", properties);
        super.stop();
    }
}

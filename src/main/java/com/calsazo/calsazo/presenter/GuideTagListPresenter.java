/*
 * Runs a guide screen where the user picks one to three question tags from a server-loaded list.
 * init builds the adapter and its tap listener, attaches the RecyclerView and calls initData;
 * initData replaces mData with the fetched bean, or closes the screen if the data is unusable. Tap
 * handling and toGuideRecommend both read the selected flags kept on the GuidesBean items in
 * mData. start and stop open and close one timed StatService event, and finishPage reports whether
 * any tag was ever tapped.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.GuideTagListAdapter;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.GuideTagListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class GuideTagListPresenter extends BasePresenter {

    private GuideTagListView mView;
    private GuideTagListAdapter adapter = null;
    private HomeDataService model;
    private GuideTagListBean mData = null;
    /**
     * Set on any tap, select or deselect, and never reset; finishPage reports it.
     */
    private boolean isSelectedTag = false; //是否有label 被选中

    public GuideTagListPresenter(DisplayController displayController, GuideTagListView view) {
        super(displayController);
        mView = view;
        // Starts as an empty bean so that null checks elsewhere pass until initData replaces it.
        mData = new GuideTagListBean();
        model = new HomeDataService();
    }

    @Override
    public void init(Intent intent) {
        adapter = new GuideTagListAdapter(displayController);
        adapter.setOnClickListener(new GuideTagListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The bounds check against the guide list guards against a position from a list
                // that changed since it was drawn.
                isSelectedTag = true;
                if (mData != null && mData.getGuides() != null &&  mData.getGuides().size() > position && adapter != null) {
                    // Blocks only a new selection once three are chosen: with three selected,
                    // tapping a fourth shows a toast, but tapping one of the three still goes on
                    // and deselects it.
                    if(getSelectedNum() > 2 && !mData.getGuides().get(position).isSelected()) { //限制选中个数
                        ToastUtil.show("最多可选三个");
                        return;
                    }

                    // Only the select direction is tracked, with the question text as the
                    // property, so deselecting sends no event.
                    if(!mData.getGuides().get(position).isSelected()){
                        Properties properties = new Properties();
                        properties.setProperty("question", mData.getGuides().get(position).getQuestion());
                        StatService.trackCustomKVEvent(displayController.getContext(), "input_newUserTest_choose", properties);
                    }

                    mData.getGuides().get(position).setSelected(!mData.getGuides().get(position).isSelected());
                    // Passes the whole list back to the adapter so the toggled item redraws.
                    adapter.setData(mData.getGuides());
                }
            }
        });
        mView.setupRecyclerView(adapter, new LinearLayoutManager(displayController.getContext()));
        initData();
    }

    /**
     * Sends the exit event with checked set to true or false from isSelectedTag.
     */
    public void finishPage(){
        Properties properties = new Properties();
        properties.setProperty("checked", String.valueOf(isSelectedTag));
        StatService.trackCustomKVEvent(displayController.getContext(), "click_newUserTest_exit", properties);
    }

    /**
     * 已经选中标签数
     */
    private int getSelectedNum(){
        // Counts items whose selected flag is set; empty or null data gives 0.
        int result = 0;
        if (mData != null && mData.getGuides() != null && mData.getGuides().size() > 0) {
            for(GuideTagListBean.GuidesBean li: mData.getGuides()){
                if(li.isSelected()){
                    result++;
                }
            }
        }
        return result;
    }

    public void initData() {
        // With no network this returns false, so nothing loads and the list stays as it was.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getGuideTagListData(new ResultCallback<GuideTagListBean>() {
                @Override
                public void onSuccess(GuideTagListBean result) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // Accepts the result only if words is present and there are at least two
                    // guides; one guide, no words or a null result closes the activity instead.
                    if (result != null && result.getWords() != null && result.getGuides() != null && result.getGuides().size() > 1) {
                        mData = result;
                        adapter.setData(mData.getGuides());
                    } else {
                        displayController.getBaseActivity().finish();
                    }
                }

                // Both failure paths only hide the loading dialog, leaving the list as it was and
                // the screen open.
                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Proceeds only when the selected count is from 1 to 3, then passes the chosen items in list
     * order, with the words, to showGuideTags and closes this screen.
     */
    public void toGuideRecommend(){
        if(mData != null && mData.getGuides() != null){
            if(getSelectedNum() < 1) {
                ToastUtil.show("最少要选一个问题");
                return;
            }
            if(getSelectedNum() > 3) {
                ToastUtil.show("最多可选三个问题");
                return;
            }

            List<GuideTagListBean.GuidesBean> choices = new ArrayList<GuideTagListBean.GuidesBean>();
            for(GuideTagListBean.GuidesBean li: mData.getGuides()){
                if(li.isSelected()){
                    choices.add(li);
                }
            }
            displayController.showGuideTags(mData.getWords(),choices);
            displayController.getBaseActivity().finish();
        }
    }

    @Override
    public void start() {
        Properties properties = new Properties();
        // Begin and end events share the key brw_newUserTest, so start and stop must pair up to
        // time one visit.
        StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_newUserTest", properties);
        super.start();
    }

    @Override
    public void stop() {
        Properties properties = new Properties();
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserTest", properties);
        super.stop();
    }
}

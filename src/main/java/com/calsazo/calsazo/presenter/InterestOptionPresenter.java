/*
 * Runs the second setup step, where the user picks interest tags for a child and then asks the
 * server to build a reading plan. On init it loads the account's revisable info, takes the first
 * baby, turns that baby's age into a grade type and fetches the tags for that grade. Each tag's
 * name and id go into the interests map, and the tags go to the view while the dialog is showing.
 * Every tap runs through isExist, which toggles the tag in mapIds and enables the next button.
 * createPlan sends the chosen ids with babyId, so it depends on initData having filled interests
 * and babyId first.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.InterestInfo;
import com.calsazo.calsazo.model.bean.InterestItem;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.InterestOptionView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InterestOptionPresenter extends BasePresenter {
    private InterestOptionView mView;
    private UserApi model;
    /**
     * Integer tag ids sent by createPlan; cleared and rebuilt from mapIds on each attempt.
     */
    private List<Integer> ids;
    /**
     * Current selection as tag name to tag id string; its size gates both the next button and
     * createPlan.
     */
    private Map<String, String> mapIds;
    /**
     * Every loaded tag as name to id; names are keys, so a later tag with the same name replaces
     * the id of an earlier one.
     */
    private Map<String, String> interests;

    /**
     * Id of the first baby returned by getRevisableInfo; stays null until that request succeeds
     * with a non-null baby.
     */
    private String babyId;

    public InterestOptionPresenter(DisplayController displayController, InterestOptionView interestOptionView) {
        super(displayController);
        mView = interestOptionView;
        model = new UserApi();
        ids = new ArrayList<>();
        interests = new HashMap<>();
        mapIds = new HashMap<>();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("设置基本信息（2/2)");
        initData();
    }

    /**
     * Same tag loading as the inner request in initData, but with grade type fixed at 2 and no
     * lookup of the baby's age.
     */
    private void testData() {
        model.getInterestIds(2, new BaseModel.ResultCallback<InterestInfo>() {

            @Override
            public void onSuccess(InterestInfo result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (result != null) {
                    List<InterestItem> tags = result.getTags();
                    if (tags == null || tags.isEmpty()) {
                        return;
                    }
                    for (InterestItem item : tags) {
                        interests.put(item.getName(),
                                item.getTagId());
                    }
                    if (displayController.isDialogShowing()) {
                        mView.setTags(tags);
                    }
                }
            }

            @Override
            public void onFailure(int stateCode, String responseString) {
                ToastUtil.show(responseString);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.show(error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

        });
    }

    /**
     * Chains two requests, revisable info and then the tags for the baby's grade; the loading
     * dialog shown here is closed by the callback that ends the chain, or in the catch block.
     */
    private void initData() {
        // With no network nothing is requested, so interests stays empty and no tags are shown.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("数据加载中...");

        model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {

            @Override
            public void onSuccess(RevisableInfo result) {

                if (result != null) {
                    if (result.getBabies() == null || result.getBabies().isEmpty()) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        return;
                    }
                    List<Baby> babies = result.getBabies();
                    // Only the first baby in the list is used; any others are ignored.
                    Baby baby = babies.get(0);
                    if (baby != null) {
                        babyId = baby.getBabyId();
                        try {
                            Date date = DateUtils.parseDate(baby.getBirthday());
                            int age = DateUtils.getAge(date);
                            int gradeType;
                            // Age brackets in whole years: over 10 gives 5, 9–10 gives 4, 7–8
                            // gives 3, 4–6 gives 2, 0–3 gives 1, and a negative age gives 0. For
                            // example, age 7 fails the test against 8 but passes the test against
                            // 6, so the grade type is 3.
                            if (age > 10) {
                                gradeType = 5;
                            } else if (age > 8) {
                                gradeType = 4;
                            } else if (age > 6) {
                                gradeType = 3;
                            } else if (age > 3) {
                                gradeType = 2;
                            } else if (age >= 0) {
                                gradeType = 1;
                            } else {
                                gradeType = 0;
                            }
                            model.getInterestIds(gradeType, new BaseModel.ResultCallback<InterestInfo>() {

                                @Override
                                public void onSuccess(InterestInfo result) {
                                    // Dismissing first closes the loading dialog whether the tag
                                    // list turns out empty or not.
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    if (result != null) {
                                        List<InterestItem> tags = result.getTags();
                                        if (tags == null || tags.isEmpty()) {
                                            return;
                                        }
                                        for (InterestItem item : tags) {
                                            interests.put(item.getName(),
                                                    item.getTagId());
                                        }
                                        // A response that arrives after the dialog has closed
                                        // still fills interests, but the view is not touched.
                                        if (displayController.isDialogShowing()) {
                                            mView.setTags(tags);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int stateCode, String responseString) {
                                    ToastUtil.show(responseString);
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    ToastUtil.show(error.message);
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                            });
                        } catch (Exception e) {
                            // A birthday that DateUtils cannot parse, or any exception while the
                            // tag request is being started, ends the chain here and closes the
                            // dialog.
                            e.printStackTrace();
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }
            }

            @Override
            public void onFailure(int stateCode, String responseString) {
                ToastUtil.show(responseString);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.show(error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

        });
    }

    /**
     * Toggles one tag and reports whether it was already selected: true means it was just removed,
     * false means it was just added with its id taken from interests. Both branches enable next
     * only when more than two tags are selected. For example, adding a third tag gives size 3, so
     * 3 <= 2 is false and the button is enabled.
     */
    public boolean isExist(String key) {
        boolean result;
        if (mapIds.containsKey(key)) {
            mapIds.remove(key);
            mView.setNextEnabled(mapIds.size() > 2 ? true : false);
            result = true;
        } else {
            mapIds.put(key, interests.get(key));
            mView.setNextEnabled(mapIds.size() <= 2 ? false : true);
            result = false;
        }
        return result;
    }

    public void createPlan() {
        // Three is the minimum; this repeats the size rule that isExist applies to the next
        // button.
        if (mapIds.size() < 3) {
            ToastUtil.show("请至少选中三个兴趣标签");
            return;
        }
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("阅读计划生成中...");

        // rebuild the id list from the current selection on every attempt
        ids.clear();
        Iterator<Map.Entry<String, String>> it1 = mapIds.entrySet().iterator();
        while (it1.hasNext()) {
            Map.Entry<String, String> entry = it1.next();
            // Ids are stored as strings and parsed here, so a non-numeric id throws
            // NumberFormatException. The order follows HashMap iteration, not the order of the
            // taps.
            ids.add(Integer.valueOf(entry.getValue()));
        }

        // No request is sent until initData has stored a babyId.
        if (StringUtils.isEmpty(babyId))
            return;

        // The ids go as one JSON array string, e.g. [3,7,12].
        model.createPlan(babyId,
                JsonUtil.toJson(ids), new BaseModel.ResultCallback<Map>() {

                    @Override
                    public void onSuccess(Map result) {
                        // The casts require code to be a Double and msg a String in the parsed
                        // map; a code of 0 means the plan was created.
                        double code = (double) result.get("code");
                        String msg = (String) result.get("msg");
                        displayController.getBaseActivity().dismissLoadingDialog();

                        if (code == 0) {
                            Map data = (Map) result.get("data");
                            // Posts refresh_home for subscribers, then closes the dialogs.
                            EventUtil.post("refresh_home");
                            displayController.hideDialogs();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }

                    // Both failure callbacks dismiss the loading dialog.
                    @Override
                    public void onFailure(int stateCode, String responseString) {
                        ToastUtil.show(responseString);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // A 401 here leads to the login screen instead of a message; the other
                        // failure callback shows a toast only.
                        if (error.code == 401) {
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.show(error.message);
                        }
                    }

                });

    }

}

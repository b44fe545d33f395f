/*
 * Drives the reading-plan screen: it loads the plan calendar from HomeDataService and pushes
 * clock-in counts, remaining-day counts and the plan items to Plan21View. It tracks the selected
 * book in currenBook and its index in pos. init must run first, because it builds the adapter and
 * registers for events; destroy unregisters them. Clock-in success events, and clock-in lookups
 * that fail or return nothing, both trigger refreshUI, which repeats the load without a loading
 * indicator. Two lazily built dialogs show the plan rules and confirm closing the plan; confirming
 * calls closePlan on the server.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.PlanStepHorizonAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.ClockinInfo;
import com.calsazo.calsazo.model.bean.Plan21DataBean;
import com.calsazo.calsazo.model.bean.Plan21Item;
import com.calsazo.calsazo.model.bean.event.ClockInOkEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.Plan21View;
import com.calsazo.calsazo.widget.ClosePlanDialog;
import com.calsazo.calsazo.widget.PlanRuleDialog;

import java.util.List;
import java.util.Map;

/**
 * displayController comes from BasePresenter through the constructor and is used throughout for
 * the context, the activity, loading dialogs and the showing state.
 */
public class PlanPresenter extends BasePresenter {

    /**
     * Calendar entries from the last load that had a calendar; each such load replaces the whole
     * list.
     */
    private List<Plan21Item> items;
    private PlanStepHorizonAdapter adapter;

    private Plan21View mView;

    private HomeDataService model;
    private RequestApi bookModel;
    /**
     * Item the user is acting on. The loads set it to items.get(pos) and taps on a step also set
     * it; gotoPage reads it and does nothing while it is null.
     */
    private Plan21Item currenBook;
    // 展开/收起 规则
    private PlanRuleDialog mDialog;

    /**
     * Only creates the two data services; no request runs until init.
     */
    public PlanPresenter(DisplayController displayController, Plan21View mView) {
        super(displayController);
        this.mView = mView;
        model = new HomeDataService();
        bookModel = new RequestApi();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("阅读成长计划");
        // Registered here and unregistered in destroy, so ClockInOkEvent reaches onEventMainThread
        // only between those two calls.
        registerEventBus();
        adapter = new PlanStepHorizonAdapter(displayController.getContext());
        adapter.setListener(new PlanStepHorizonAdapter.OnStepClickListener() {
            @Override
            public void onStepClick(Plan21Item item) {
                // A tap changes the selection only while displayController reports its dialog
                // showing, the same guard the load results pass before touching the view.
                if (displayController.isDialogShowing()) {
                    currenBook = item;
                    mView.showCurrentBook(item);
                }
            }
        });
        mView.setAdapter(adapter);

        // checkNetworkAndNotify tells the user when offline, and in that case nothing is loaded.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getPlan21Data(new BaseModel.ResultCallback<Plan21DataBean>() {
                @Override
                public void onSuccess(Plan21DataBean response) {
                    if (null != response) {
                        // Results are dropped when the screen is no longer showing or the response
                        // has no calendar, but the loading dialog is still dismissed below.
                        if (displayController.isDialogShowing() && response.getCalendars() != null) {
                            mView.setClockDays(response.getClockDays());
                            // Each positive count is passed with a flag, true for the 7-day count
                            // and false for the 21-day count; when both are positive, both are
                            // set.
                            if (response.getRemainContineuDays7() > 0) {
                                mView.setRemainDays(response.getRemainContineuDays7(), true);
                            }
                            if (response.getRemainContineuDays21() > 0) {
                                mView.setRemainDays(response.getRemainContineuDays21(), false);
                            }
                            // The remaining-days area is hidden only when both counts are zero or
                            // negative; for example, 0 and 5 keeps it visible.
                            mView.setRemainVisible(response.getRemainContineuDays7() <= 0 && response.getRemainContineuDays21() <= 0 ? false : true);
                            items = response.getCalendars();
                            if(items!=null && !items.isEmpty()){
                                int size = items.size();
                                pos = 0;
                                // Picks the index to show. Each status 2 item sets pos to its own
                                // index and each status 4 item sets it to 20, and a later item
                                // overrides an earlier one. For statuses 1,2,2,3, pos ends at 2;
                                // with no status 2 or 4 item, it stays 0.
                                for(int i=0;i<size;i++){
                                    Plan21Item item = items.get(i);
                                    if(item.getStatus()==2){
                                        pos = i;
                                    }else if(item.getStatus()==4){
                                        pos = 20;
                                    }
                                }

                                currenBook = items.get(pos);
                                mView.showCurrentBook(currenBook);
                            }
                            // The adapter is filled even for an empty list. The scroll then uses
                            // pos, which keeps its earlier value when the list was empty, because
                            // the reset above is skipped.
                            adapter.setItems(response.getCalendars());
                            mView.scrollToPosition(pos);
                        }
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorMessage);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(error.message);
                }
            });
        }
    }

    /**
     * Index in items of the selected step; both loads write it and use it for scrolling.
     */
    private int pos;

    public void showRule() {
        showDialog();
    }

    /**
     * Does nothing when the rule dialog has never been built.
     */
    final void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * The dialog is built on first use and reused, so later calls only show it again.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new PlanRuleDialog(displayController.getContext(), R.style.BottomDialog);
            LayoutInflater inflater = displayController.getBaseActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_plan_rule, null);
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
            mDialog.setContentView(dialogView);
            ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
            // Multiplying before dividing keeps integer precision; a 1080-pixel-wide screen gives
            // 756.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 7 / 10;// 设置窗口宽度是屏幕的7/10
            dialogView.setLayoutParams(layoutParams);

            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            // Both a tap outside the dialog and the cancel text close it.
            mDialog.setCanceledOnTouchOutside(true);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });
        }
        mDialog.show();
    }

    /**
     * Only status 1 and 2 items lead anywhere: the book's clock-in info is fetched and, if
     * present, the book id is handed to setProgress. Status 3 and 4 items and a null selection do
     * nothing.
     */
    public void gotoPage() {
        if(currenBook==null)return;
        if(currenBook.getStatus()==1 || currenBook.getStatus() ==2){
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                bookModel.getClockinInfo(Integer.valueOf(currenBook.getBookId()), new BaseModel.ResultCallback<ClockinInfo>() {

                    @Override
                    public void onSuccess(ClockinInfo clockinInfo) {
                        if (null != clockinInfo) {
                            displayController.setProgress(Integer.valueOf(currenBook.getBookId()));
                        }else{
                            refreshUI();
                            EventUtil.post("refresh_home");
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Failures show the message, then reload the same way as a null result.
                        ToastUtil.show(s);
                        refreshUI();
                        EventUtil.post("refresh_home");
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        ToastUtil.show(errorInfo.message);
                        refreshUI();
                        EventUtil.post("refresh_home");
                    }
                });
            }
        }else if(currenBook.getStatus() ==3){
        }else if(currenBook.getStatus() ==4){
        }
    }

    /**
     * Repeats init's load with the same rules for counts, pos and currenBook. It checks the
     * network silently with hasNetwork, shows no loading dialog and quietly does nothing when
     * offline.
     */
    public void refreshUI() {

        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getPlan21Data(new BaseModel.ResultCallback<Plan21DataBean>() {
                @Override
                public void onSuccess(Plan21DataBean response) {
                    if (null != response) {
                        if (displayController.isDialogShowing() && response.getCalendars() != null) {
                            mView.setClockDays(response.getClockDays());
                            if (response.getRemainContineuDays7() > 0) {
                                mView.setRemainDays(response.getRemainContineuDays7(), true);
                            }
                            if (response.getRemainContineuDays21() > 0) {
                                mView.setRemainDays(response.getRemainContineuDays21(), false);
                            }
                            mView.setRemainVisible(response.getRemainContineuDays7() <= 0 && response.getRemainContineuDays21() <= 0 ? false : true);
                            items = response.getCalendars();
                            if(items!=null && !items.isEmpty()){
                                int size = items.size();
                                pos = 0;
                                for(int i=0;i<size;i++){
                                    Plan21Item item = items.get(i);
                                    if(item.getStatus()==2){
                                        pos = i;
                                    }else if(item.getStatus()==4){
                                        pos = 20;
                                    }
                                }

                                currenBook = items.get(pos);
                                mView.showCurrentBook(currenBook);
                            }
                            adapter.setItems(response.getCalendars());
                            mView.scrollToPosition(pos);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    ToastUtil.show(errorMessage);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.show(error.message);
                }
            });
        }
    }

    /**
     * Called through the event bus registered in init after a clock-in succeeds, so the counts and
     * statuses shown are reloaded.
     */
    public void onEventMainThread(ClockInOkEvent event) {
        refreshUI();
    }

    /**
     * Confirm dialog for closing the plan, built lazily and reused in the same way as mDialog.
     */
    private ClosePlanDialog commonDialog;

    private void showCommonDialog() {
        if (commonDialog == null) {
            commonDialog = new ClosePlanDialog(displayController.getContext(), R.style.BottomDialog);
            LayoutInflater inflater = displayController.getBaseActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_close_plan, null);
            TextView tvOk = (TextView) dialogView.findViewById(R.id.tvOk);
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
            commonDialog.setContentView(dialogView);
            ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
            // Same integer arithmetic as the rule dialog; a 1080-pixel-wide screen gives 864.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;// 设置窗口宽度是屏幕的4/5
            dialogView.setLayoutParams(layoutParams);

            Window dialogWindow = commonDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            commonDialog.setCanceledOnTouchOutside(true);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeCommonDialog();
                }
            });
            // Confirming runs closePlan; the dialog stays open unless the server reports success.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePlan();
                }
            });
        }
        commonDialog.show();
    }

    public void closePlan() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据处理中...");
            // The response is read as a plain map holding a numeric code and a msg text.
            model.closePlan21(new BaseModel.ResultCallback<Map>() {

                @Override
                public void onSuccess(Map response) {
                    // The cast needs the map to hold code as a Double; only a value of zero counts
                    // as success.
                    double code = (double) response.get("code");
                    String message = (String) response.get("msg");
                    // On success, the loading view is hidden first, then "refresh_home" is
                    // broadcast so the home screen reloads. The confirm dialog is dismissed before
                    // leaving the page with hideDialogs().
                    if (0 == code) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        EventUtil.post("refresh_home");
                        closeCommonDialog();
                        displayController.hideDialogs();
                    } else {
                        // For any other code, the loading view is hidden and the confirm dialog
                        // stays open, so the user can try again.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(message);
                    }

                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    ToastUtil.show(errorMessage);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A 401 sends the user to login instead of showing the error message.
                    if(error.code==401){
                        displayController.toLogin(true);
                    }else{
                        ToastUtil.show(error.message);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when the confirm dialog has never been built.
     */
    final void closeCommonDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }

    public void showClosePlan() {
        showCommonDialog();
    }


    @Override
    public void destroy() {
        // Only the event bus registration is released; nothing here dismisses the dialogs or
        // cancels requests already sent.
        unregisterEventBus();
    }
}

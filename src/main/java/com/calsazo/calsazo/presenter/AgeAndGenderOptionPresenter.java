/*
 * Collects a child's gender and birth date on the profile completion screen and saves them to the
 * server. init parses the "data" extra into RevisableInfo and seeds gender and selectedDate from
 * the first baby. It then builds the date wheel, whose change callback keeps currentDate in step
 * with the wheel. save writes gender and currentDate into the first baby, or into a new one, and
 * sends the whole list through reviseUserInfo; on success it moves on through showBanner. init
 * registers for EventBus and destroy unregisters, so while the screen lives a refresh_home event
 * hides its dialogs.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.cn.picker.view.WheelView;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.LinearContainerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AgeAndGenderOptionPresenter extends BasePresenter {

    private LinearContainerView mView;
    private UserApi model;
    /**
     * Null when the extra is missing or does not parse; save then does nothing.
     */
    private RevisableInfo info;

    /**
     * 1 for a boy and 2 for a girl, as chooseGender sets it; init overrides the default of 1 only
     * with a non-zero server value.
     */
    private int gender = 1;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public AgeAndGenderOptionPresenter(DisplayController displayController, LinearContainerView view) {
        super(displayController);
        mView = view;
        model = new UserApi();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        mView.setTitle("完善信息");
        String data = intent.getStringExtra("data");
        boolean isFirst = intent.getBooleanExtra("isFirst", false);
        info = JsonUtil.fromJson(data, RevisableInfo.class);
        mView.setFirst(isFirst);
        // selectedDate starts at now so the wheel always has a position; a stored birthday
        // replaces only the year, month and day and keeps the current time of day.
        selectedDate = Calendar.getInstance();
        if (info != null) {
            if (info.getGender() != 0) {
                gender = info.getGender();
            }
            List<Baby> babies = info.getBabies();
            if (babies != null && !babies.isEmpty() && babies.get(0) != null) {
                Baby baby = babies.get(0);
                if (!StringUtils.isEmpty(baby.getBirthday())) {
                    // Expects year-month-day; "2019-03-05" sets year 2019, month index 2 (Calendar
                    // months count from 0) and day 5. A string without three numeric parts makes
                    // parseInt or the array index throw.
                    String[] dates = baby.getBirthday().split("-");
                    selectedDate.set(Integer.parseInt(dates[0]),
                            Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
                }
            }
        }
        initWheelTime();
    }

    /**
     * Only a logged-in user gets the fetch; anyone else is sent to login. The fetched info reaches
     * showEditorHint as its toString.
     */
    public void goToUserInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                displayController.getBaseActivity().showLoading("正在跳转中...");
                model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {
                    @Override
                    public void onSuccess(RevisableInfo data) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (data != null) {
                            displayController.showEditorHint(data.toString());
                        } else {
                            ToastUtil.show("请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // A 401 sends the user to login and code -1 shows the message; any other
                        // error only closes the loading dialog.
                        if (errorInfo.code == 401) {
                            displayController.toLogin(true);
                        } else if (errorInfo.code == -1) {
                            ToastUtil.show(errorInfo.message);
                        }
                    }
                });
            } else {
                displayController.toLogin(true);
            }
        }
    }

    /**
     * Called for RefreshStatusEvent once init has registered; only the refresh_home status hides
     * dialogs.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null && "refresh_home".equals(event.status)) {
            displayController.hideDialogs();
        }
    }


    /**
     * Built in initWheelTime and left null when the view has no activity.
     */
    private com.cn.picker.view.g wheelTime;
    /**
     * The six flags follow the field order that setTime passes (year, month, day, hour, minute,
     * second); only year, month and day are on.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public int textGravity = 17;
    public int textSizeContent = 18;
    public boolean isLunarCalendar = false;
    public boolean cyclic = false;
    public int dividerColor = -1579033;
    public float lineSpacingMultiplier = 2.0f;
    public int textColorOut = -5723992;
    public int textColorCenter = -13421773;
    public boolean isCenterLabel = false;
    public Calendar selectedDate;
    /**
     * The date shown on the wheel, parsed again from the wheel's text after each change; if a
     * parse fails it keeps its previous value, and it stays null until the first parse succeeds.
     */
    private Date currentDate;

    /**
     * Returns early when there is no view or activity, so wheelTime and currentDate stay null.
     */
    private void initWheelTime() {
        if (mView == null || mView.getActivity() == null) {
            return;
        }
        wheelTime = new com.cn.picker.view.g(mView.getActivity(), type, textGravity, textSizeContent);
        wheelTime.a(new com.cn.picker.listener.c() {
            @Override
            public void a() {
                try {
                    currentDate = com.cn.picker.view.g.a_4.parse(wheelTime.b());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        wheelTime.b(isLunarCalendar);//设置是否农历
        Calendar startDate = Calendar.getInstance();
        // For current year Y the range runs from January 1 of Y-30 to December 31 of Y, so dates
        // later than today can still be picked this year.
        startDate.set(startDate.get(Calendar.YEAR) - 30, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        wheelTime.a(startDate, endDate);
        // Runs after the range is set, so the starting position is applied against these bounds.
        setTime();
        wheelTime.a("年", "月", "日", "时", "分", "秒");
        wheelTime.b(-90, 0, 90, 40, 0, -40);
        wheelTime.c(cyclic);
        wheelTime.c(dividerColor);
        wheelTime.a(dividerType);
        wheelTime.a(lineSpacingMultiplier);
        wheelTime.e(textColorOut);
        wheelTime.d(textColorCenter);
        wheelTime.d(isCenterLabel);
        try {
            // The first parse gives currentDate a value even if the user never moves the wheel.
            currentDate = com.cn.picker.view.g.a_4.parse(wheelTime.b());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes all six fields of selectedDate to the wheel, or those of the current moment when
     * selectedDate is null.
     */
    private void setTime() {
        Calendar instance = Calendar.getInstance();
        int year;
        int month;
        int day;
        int hour;
        int min;
        int second;
        if (selectedDate == null) {
            instance.setTimeInMillis(System.currentTimeMillis());
            year = instance.get(Calendar.YEAR);
            month = instance.get(Calendar.MONTH);
            day = instance.get(Calendar.DAY_OF_MONTH);
            hour = instance.get(Calendar.HOUR_OF_DAY);
            min = instance.get(Calendar.MINUTE);
            second = instance.get(Calendar.SECOND);
        } else {
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            min = selectedDate.get(Calendar.MINUTE);
            second = selectedDate.get(Calendar.SECOND);
        }
        wheelTime.a(year, month, day, hour, min, second);
    }

    public void gotoNextPage() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            save();
        }
    }

    public void save() {
        // With no info, nothing is sent and no message appears.
        if (info != null) {
            List<Baby> babies = info.getBabies();
            // A missing list is treated as empty, so it falls into the new-baby branch.
            if (babies == null) {
                babies = new ArrayList<>();
            }
            // An existing first baby always gets the new gender, but gets a birthday only when
            // currentDate parsed; the future-day check applies only to a new baby.
            if (!babies.isEmpty()) {
                Baby baby = babies.get(0);
                baby.setGender(gender);
                if (currentDate != null) {
                    baby.setBirthday(DateUtils.formatDate(currentDate));
                }
            } else {
                Baby baby = new Baby();
                baby.setGender(gender);
                // A new baby dated after today is refused with a toast before anything is added or
                // sent.
                if (DateUtils.isFutureDay(DateUtils.formatDate(currentDate))) {
                    ToastUtil.show("出生日期不可以晚于今天哦");
                    return;
                } else if (currentDate != null) {
                    baby.setBirthday(DateUtils.formatDate(currentDate));
                }
                // When info has a list, adds to it, so the new child stays in info if the request
                // fails.
                babies.add(baby);
            }
            displayController.getBaseActivity().showLoading("数据处理中...");
            // The whole baby list goes as JSON, together with the account's unchanged avatar, name
            // and email; the chosen gender is also sent as the account gender.
            model.reviseUserInfo(info.getAvatar(), gender, info.getName(), info.getEmail(),
                    JsonUtil.toJson(babies),
                    new BaseModel.ResultCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            Map<String, Object> params = (Map<String, Object>) data;
                            double code = (double) params.get("code");
                            // The loading dialog closes before the code is checked, so it closes
                            // on both branches.
                            displayController.getBaseActivity().dismissLoadingDialog();
                            if (code == 0) {
                                displayController.showBanner();
                            } else {
                                ToastUtil.show("数据异常，请稍后再试！");
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(msg);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            // A 401 opens login and finishes this screen; other ErrorInfo failures
                            // only close the loading dialog and show no message.
                            if (errorInfo.code == 401) {
                                displayController.toLogin(true);
                                displayController.getBaseActivity().finish();
                            }
                        }
                    });
        }
    }

    public void chooseGender(boolean isBoy) {
        if (isBoy) {
            gender = 1;
        } else {
            gender = 2;
        }
        mView.setGenderSelected(isBoy);
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }
}

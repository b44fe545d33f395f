/*
 * Drives the "set basic info" form for a baby: a date wheel built inside the view's container, a
 * gender toggle and a submit action. init reads isFirst and babyId from the intent and builds the
 * wheel, and both the wheel's change callback and an initial read keep currentDate equal to what
 * the wheel shows. gotoAdd either revises the existing default baby (isFirst) or, when fewer than
 * three babies exist, adds one, switches to it and reloads user info, chaining UserApi callbacks
 * that each dismiss the loading dialog when they end. Stat events record the visit in start and
 * stop, and record whether gender or birthday changed on exit or submit.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.view.Gravity;

import com.cn.picker.listener.c;
import com.cn.picker.view.WheelView;
import com.cn.picker.view.g;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ContainerView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BabyInfoAddPresenter extends BasePresenter {

    private ContainerView mView;
    private UserApi model;
    public boolean[] type = new boolean[] { true, true, false, false, false, false };
    /**
     * This class reads these public wheel settings only in initWheelTime, so later changes do not
     * reach a wheel that is already built.
     */
    public int textGravity = Gravity.CENTER;
    public int textSizeContent = 18;
    public boolean isLunarCalendar = false;
    public boolean cyclic = false;
    public int dividerColor = 0xffe7e7e7;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL; // 分隔线类型

    // 条目间距倍数
    public float lineSpacingMultiplier = 2f;
    // 两端文字颜色
    public int textColorOut = 0xffa8a8a8;

    // 中间文字颜色
    public int textColorCenter = 0xff333333;
    public boolean isCenterLabel = false;
    /**
     * Created in init before initWheelTime, because setTime reads its day and time fields.
     */
    public Calendar selectedDate;
    private g wheelTime;

    /**
     * The birthday sent on submit. It is filled from the wheel's text after the wheel is built and
     * on every change, and stays null when no wheel was built.
     */
    private Date currentDate;
    /**
     * True when the intent marks the first setup. The view is then disabled, and gotoAdd revises
     * the baby given by babyId instead of adding a new one.
     */
    private boolean isFirst;
    private String babyId;

    /**
     * Holds 1 after chooseGender(true) and 2 after chooseGender(false). It is sent to the server
     * as a string.
     */
    private int gender = 1; // 性别
    private boolean isChangeTime = false; // 是否更改日期,统计使用
    private boolean isChangeGender = false; // 是否更改性别,统计使用

    public BabyInfoAddPresenter(DisplayController displayController, ContainerView mView) {
        super(displayController);
        this.mView = mView;
        this.model = new UserApi();
    }

    @Override
    public void init(Intent intent) {
        mView.setContent("设置基本信息");
        selectedDate = Calendar.getInstance();
        // Defaults to false when the extra is absent.
        isFirst = intent.getBooleanExtra("isFirst", false);
        babyId = intent.getStringExtra("babyId");
        // Must follow the selectedDate assignment, since setTime reads that field.
        initWheelTime();
        if (isFirst)
            mView.setEnabled(false);
    }

    /**
     * A logged-in user (AppPreferences.isUser) gets a loading dialog and a RevisableInfo fetch
     * whose string form goes to showEditorHint. Anyone else goes straight to login. Offline,
     * checkNetworkAndNotify stops everything.
     */
    public void goToUserInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                displayController.getBaseActivity().showLoading("正在跳转中...");
                model.getRevisableInfo(new ResultCallback<RevisableInfo>() {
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

    private void initWheelTime() {
        // The wheel is built only when the view and its container exist. Otherwise wheelTime and
        // currentDate stay null.
        if (mView != null && mView.getContainer() != null) {
            wheelTime = new g(mView.getContainer(), type, textGravity, textSizeContent);
            wheelTime.a(true);
            // Each change marks the birthday as edited for stats and re-reads the wheel's text
            // into currentDate. A ParseException leaves the previous date and is only printed.
            wheelTime.a(new c() {
                @Override
                public void a() {
                    try {
                        /** 是否更改过时间 */
                        isChangeTime = true;
                        // 保存选中的时间
                        currentDate = g.a_4.parse(wheelTime.b());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
            wheelTime.b(isLunarCalendar);

            // 时间范围
            Calendar calendar = Calendar.getInstance();
            int startYear = calendar.get(Calendar.YEAR);
            calendar.set(startYear - 30, 0, 1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(calendar2.get(Calendar.YEAR), 11, 31);
            wheelTime.a(calendar, calendar2);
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

            // if the user never touches the picker, use the time it initially shows
            try {
                currentDate = g.a_4.parse(wheelTime.b());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes its day and time fields from selectedDate, which init always sets, and passes year
     * minus six with month index 5. For example, a selectedDate in year Y on day 14 gives (Y-6, 5,
     * 14, hour, minute, second).
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        if (selectedDate == null) { // 没有传入新的时间
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH); // Note: zero based!
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);

        } else {
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            hours = selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = selectedDate.get(Calendar.MINUTE);
            seconds = selectedDate.get(Calendar.SECOND);
        }
        wheelTime.a(year - 6, 5, day, hours, minute, seconds);
    }

    /**
     * Reports on exit whether gender and birthday were changed, as the strings "true" or "false".
     */
    public void finishPage() {
        Properties properties = new Properties();
        properties.setProperty("gender", String.valueOf(isChangeGender));
        properties.setProperty("birthday", String.valueOf(isChangeTime));
        StatService.trackCustomKVEvent(displayController.getContext(), "click_newUserInfo_exit", properties);
    }

    public void gotoAdd() {
        // A birthday that DateUtils.isFutureMonth flags stops here with a toast, before any
        // network check or loading dialog.
        final String birthday = DateUtils.formatDate(currentDate);
        if (DateUtils.isFutureMonth(birthday)) {
            ToastUtil.show("出生月份不可以晚于本月份哦");
            return;
        }

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // One loading dialog covers the whole chain. Every path that ends a request closes it.
            displayController.getBaseActivity().showLoading("数据处理中...");
            if (isFirst) { // 从未添加先去修改默认小孩的信息
                Properties properties = new Properties();
                properties.setProperty("birthday", String.valueOf(isChangeTime));
                StatService.trackCustomKVEvent(displayController.getContext(), "input_newUserInfo_submit",
                        properties);
                // Sends the chosen gender and birthday for babyId with two null arguments. The
                // untyped callback receives a Map.
                model.reviseBabyInfo(babyId, null, null, String.valueOf(gender), birthday, new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Map map = (Map) data;
                        // The casts expect "code" as a Double and "msg" as a String. Code 0 leads
                        // to reloading the user info, and any other code shows msg.
                        double code = (Double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            model.getNewUserInfo(new ResultCallback<UserInfo>() {
                                @Override
                                public void onSuccess(UserInfo data) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    if (data != null) {
                                        AppPreferences.setUserInfo(data);
                                        AppPreferences.setUser(true);
                                        List<Baby> babies = data.getBabies();
                                        String loginBabyId = data.getLoginBabyId();
                                        if (babies != null && !babies.isEmpty()) {
                                            // Finds the baby whose id equals loginBabyId, stores
                                            // its grade, posts "login_success" and hides the
                                            // dialogs. If no baby matches, the dialogs stay open.
                                            for (Baby baby : babies) {
                                                if (baby != null && loginBabyId.equals(baby.getBabyId())) {
                                                    AppPreferences.setConditionOption(baby.getBabyGrade());
                                                    EventUtil.post("login_success");
                                                    displayController.hideDialogs();
                                                    break;
                                                }
                                            }
                                        }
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
                                }
                            });
                        } else {
                            ToastUtil.show(msg);
                            displayController.getBaseActivity().dismissLoadingDialog();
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
                        // Only a 401 is handled beyond closing the dialog: a toast, the login
                        // page, then finishing this activity.
                        if (errorInfo.code == 401) {
                            ToastUtil.show("您的登录已经失效了,请重新登录！");
                            displayController.toLogin(true);
                            displayController.getBaseActivity().finish(); // 关闭当前界面
                        }
                    }
                });
            } else {
                // Outside first setup, the current babies are fetched first so that the three-baby
                // limit is checked against server data.
                model.getRevisableInfo(new ResultCallback<RevisableInfo>() {
                    @Override
                    public void onSuccess(RevisableInfo data) {
                        if (data != null) {
                            List<Baby> babies = data.getBabies();
                            if (babies != null && !babies.isEmpty()) {
                                int size = babies.size();
                                // The new id is the count plus one. With two babies the request
                                // sends "3", and with three babies the add is refused with a
                                // toast.
                                if (size < 3) {
                                    int id = size + 1;
                                    String birthday = DateUtils.formatDate(currentDate);
                                    model.addBabyInfo(String.valueOf(id), null, null, String.valueOf(gender), birthday,
                                            new ResultCallback() {
                                                @Override
                                                public void onSuccess(Object data) {
                                                    Map result = (Map) data;
                                                    if ((Double) result.get("code") == 0) {
                                                        // The new baby's id comes from the result's "data"
                                                        // map. toggleBaby switches to that baby before the
                                                        // user info is reloaded.
                                                        String newBabyId = (String) ((Map) result.get("data")).get("babyId");
                                                        model.toggleBaby(newBabyId, new ResultCallback<Map>() {
                                                            @Override
                                                            public void onSuccess(Map data) {
                                                                double code = (Double) data.get("code");
                                                                String msg = (String) data.get("msg");
                                                                if (code == 0) {
                                                                    model.getNewUserInfo(new ResultCallback<UserInfo>() {
                                                                        @Override
                                                                        public void onSuccess(UserInfo data) {
                                                                            displayController.getBaseActivity()
                                                                                    .dismissLoadingDialog();
                                                                            if (data != null) {
                                                                                AppPreferences.setUserInfo(data);
                                                                                AppPreferences.setUser(true);
                                                                                List<Baby> babies = data.getBabies();
                                                                                String loginBabyId = data.getLoginBabyId();
                                                                                if (babies != null && !babies.isEmpty()) {
                                                                                    // The matching login baby's age grade is stored and
                                                                                    // "agegrade_change" is posted. A success toast and a
                                                                                    // change notification follow, then the dialogs
                                                                                    // close.
                                                                                    for (Baby baby : babies) {
                                                                                        if (baby != null
                                                                                                && loginBabyId.equals(baby.getBabyId())) {
                                                                                            AppPreferences.setAgeGradeSelected(baby.getAgeGrade());
                                                                                            EventUtil.post("agegrade_change");
                                                                                            ToastUtil.show("添加成功！");
                                                                                            EventUtil.notifyChange();
                                                                                            displayController.hideDialogs();
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(int code, String msg) {
                                                                            displayController.getBaseActivity()
                                                                                    .dismissLoadingDialog();
                                                                            ToastUtil.show(msg);
                                                                        }

                                                                        @Override
                                                                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                                                            displayController.getBaseActivity()
                                                                                    .dismissLoadingDialog();
                                                                        }
                                                                    });
                                                                } else {
                                                                    displayController.getBaseActivity().dismissLoadingDialog();
                                                                    ToastUtil.show(msg);
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(int code, String msg) {
                                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                            }

                                                            @Override
                                                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                            }
                                                        });
                                                    } else {
                                                        // A non-zero code shows the server's msg and closes
                                                        // the loading dialog. The try block absorbs any
                                                        // failure from those casts.
                                                        try {
                                                            ToastUtil.show((CharSequence) ((Map) data).get("msg"));
                                                            displayController.getBaseActivity().dismissLoadingDialog();
                                                        } catch (Exception e) {
                                                        }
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
                                                    if (errorInfo.code == 401) {
                                                        displayController.toLogin(true);
                                                        displayController.getBaseActivity().finish(); // 关闭当前界面
                                                    }
                                                }
                                            });
                                } else {
                                    // Reached with three or more babies.
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("最多只能添加3个孩子");
                                }
                            }
                        } else {
                            ToastUtil.show("请稍后重试！");
                            displayController.getBaseActivity().dismissLoadingDialog();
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
                        if (errorInfo.code == 401) {
                            displayController.toLogin(true);
                        } else if (errorInfo.code == -1) {
                            ToastUtil.show(errorInfo.message);
                        }
                    }
                });
            }
        }
    }

    /**
     * 选择性别
     */
    public void chooseGender(boolean sex) {
        // Records the change for stats and mirrors the selection in the view.
        if (sex) {
            gender = 1;
        } else {
            gender = 2;
        }
        isChangeGender = true; // 更改性别,统计
        mView.setGenderSelected(sex);
    }

    @Override
    public void start() {
        Properties properties = new Properties();
        // Begin and end events share the key "brow_newUserInfo", so start and stop must pair up
        // for the visit to be timed.
        StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_newUserInfo", properties);
        super.start();
    }

    @Override
    public void stop() {
        Properties properties = new Properties();
        // Ends the event begun in start under the same key.
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserInfo", properties);
        super.stop();
    }

}

/*
 * Drives the form where a child's gender and birth date are set and saved to the user's profile.
 * init parses the RevisableInfo JSON from the intent, takes the gender and first baby's birthday
 * from it, and builds a date wheel inside the view's picker container, preset to that birthday.
 * chooseGender and the wheel's change listener keep gender and currentDate current. save writes
 * these into the first baby, or a new one, and sends the whole profile with reviseUserInfo; on
 * code 0 it logs a stats event and closes the activity. destroy undoes the event-bus registration
 * made in init.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.view.Gravity;

import com.cn.picker.view.WheelView;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.BabyInfoView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BabyInfoPresenter extends BasePresenter {

    private BabyInfoView mView;

    public BabyInfoPresenter(DisplayController display, BabyInfoView mView) {
        super(display);
        this.mView = mView;
        // The model is created here so that goToUserInfo and save can both use it.
        model = new UserApi();
    }



    private UserApi model;
    private RevisableInfo info;
    /**
     * 1 is the default; chooseGender sets 1 for male and 2 for female.
     */
    private int gender = 1;
    /**
     * Date the wheel starts on; init sets it to today and then to the stored birthday if one
     * parses.
     */
    public Calendar selectedDate;

    @Override
    public void init(Intent intent) {
        // Paired with unregisterEventBus in destroy.
        registerEventBus();
        mView.setTitle("设置基本信息（1/2)");
        String data = intent.getStringExtra("data");
        boolean isFirst = intent.getBooleanExtra("isFirst", false);
        // When info is null, gender stays 1, selectedDate stays today, and save later returns
        // without sending anything.
        info = JsonUtil.fromJson(data, RevisableInfo.class);
        selectedDate = Calendar.getInstance();
        if(info != null) {
            // A gender of 0 is treated as unset, so the default of 1 is kept.
            if (info.getGender() != 0) {
                gender = info.getGender();
            }
            List<Baby> babies = info.getBabies();
            if (babies != null && !babies.isEmpty() && babies.get(0) != null) {
                Baby baby = babies.get(0);
                if(!StringUtils.isEmpty(baby.getBirthday())) {
                    // The birthday is split on '-' into year, month and day, and the month is made
                    // 0-based for Calendar: "2019-03-05" becomes set(2019, 2, 5). Non-numeric
                    // parts throw NumberFormatException, and fewer than three parts throw
                    // ArrayIndexOutOfBoundsException.
                    String[] target = baby.getBirthday().split("-");
                    selectedDate.set(Integer.parseInt(target[0]), Integer.parseInt(target[1]) - 1, Integer.parseInt(target[2]));
                }
            }
        }
        initWheelTime();
    }

    /**
     * Stops early with no network, or sends the user to login if not signed in. Otherwise it
     * fetches the editable profile and shows it in an editor hint. A 401 error goes to login, a -1
     * error shows its message, and any other error only closes the loading dialog.
     */
    public void goToUserInfo() {
        if(!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if(!AppPreferences.isUser()) {
            displayController.toLogin(true);
            return;
        }
        displayController.getBaseActivity().showLoading("正在跳转中...");
        model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {

            @Override
            public void onSuccess(RevisableInfo revisableInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if(revisableInfo != null) {
                    displayController.showEditorHint(revisableInfo.toString());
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
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (error.code == 401) {
                    // 登录过期
                    displayController.toLogin(true);
                } else if(error.code == -1) {
                    ToastUtil.show(error.message);
                }
            }
        });
    }

    /**
     * Only the "refresh_home" status is acted on; other statuses and null events are ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if(event != null) {
            String status = event.status;
            if("refresh_home".equals(status)) {
                displayController.refreshHome();
            }
        }
    }

    //===================WheelTime start======================
    private com.cn.picker.view.g wheelTime;
    /**
     * Birth date read back from the wheel text; it stays null if the wheel is never built, and
     * keeps its previous value if parsing fails.
     */
    private Date currentDate;
    /**
     * Six flags in the same order as the six labels set in initWheelTime; only the first three are
     * on.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int textGravity = Gravity.CENTER;
    public int textSizeContent = 18;
    public boolean isLunarCalendar = false;
    public boolean cyclic = false;
    public int dividerColor = 0xFFe7e7e7;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 2.0f;
    public int textColorOut = 0xFFa8a8a8;
    public int textColorCenter = 0xff333333;
    public boolean isCenterLabel = false;

    /**
     * Does nothing unless the view supplies a picker container, and in that case currentDate stays
     * null. The change listener re-parses the wheel's text into currentDate on every change.
     */
    private void initWheelTime() {
        if (mView != null && mView.getTimepicker() != null) {
            wheelTime = new com.cn.picker.view.g(mView.getTimepicker(), type, textGravity, textSizeContent);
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
            wheelTime.b(isLunarCalendar);

            // The range runs from January 1 thirty years before the current year to December 31 of
            // the current year, so days after today can be chosen.
            Calendar startDate = Calendar.getInstance();
            startDate.set(startDate.get(Calendar.YEAR) - 30, 0, 1);

            Calendar endDate = Calendar.getInstance();
            endDate.set(endDate.get(Calendar.YEAR), 11, 31);

            wheelTime.a(startDate, endDate);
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
            // Reads the initial value so that save has a date even if the user never moves the
            // wheel.
            try {
                currentDate = com.cn.picker.view.g.a_4.parse(wheelTime.b());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses selectedDate when set, otherwise the current time. After init, selectedDate is
     * non-null, so its date and its time of day at creation are used.
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        if (selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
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
        wheelTime.a(year, month, day, hours, minute, seconds);
    }

    /**
     * save runs only when the network check passes.
     */
    public void gotoNextPage() {
        if(!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        } else {
            // 保存信息
            save();
        }
    }

    /**
     * Returns silently when info is null. An existing first baby is edited in place, while an
     * empty or missing list gets one new baby. The future-date check applies only to that new
     * baby. A babies list made here is not stored back into info; it is only serialized into the
     * request.
     */
    public void save() {
        if(info == null) {
            return;
        }
        List<Baby> babies = info.getBabies() != null ? info.getBabies() : new ArrayList<Baby>();
        if (!babies.isEmpty()) {
            Baby baby = babies.get(0);
            baby.setGender(gender);
            if (currentDate != null) {
                baby.setBirthday(DateUtils.formatDate(currentDate));
            }
        } else {
            Baby baby = new Baby();
            baby.setGender(gender);
            if(DateUtils.isFutureDay(DateUtils.formatDate(currentDate))) {
                ToastUtil.show("出生日期不可以晚于今天哦");
                return;
            }
            if (currentDate != null) {
                baby.setBirthday(DateUtils.formatDate(currentDate));
            }
            babies.add(baby);
        }
        displayController.getBaseActivity().showLoading("数据处理中...");
        // Avatar, name and email are sent back unchanged from info; only gender and the babies
        // JSON carry edits.
        model.reviseUserInfo(info.getAvatar(), gender, info.getName(), info.getEmail(), JsonUtil.toJson(babies), new BaseModel.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                Map<String, Object> result = (Map<String, Object>) response;
                // The cast requires the code value to be a Double; a missing code throws
                // NullPointerException when unboxed.
                double code = (double) result.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                // Only code 0 counts as success; any other code shows a generic retry toast and
                // keeps the screen open.
                if (code == 0) {
                    // 成功
                    Properties prop = new Properties();
                    prop.setProperty("gender", String.valueOf(gender));
                    prop.setProperty("birthday", DateUtils.formatDate(currentDate));
                    StatService.trackCustomKVEvent(displayController.getContext(), "submit_createDaka_ageAndGender", prop);

                    displayController.getBaseActivity().finish();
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
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 sends the user to login and closes this screen; any other error only
                // closes the loading dialog.
                if (error.code == 401) {
                    // 登录过期
                    displayController.toLogin(true);
                    displayController.getBaseActivity().finish();
                }
            }
        });
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }

    /**
     * Also swaps the view's gender icons so exactly one of them shows as selected.
     */
    public void chooseGender(boolean male) {
        if(male) {
            gender = 1;
        } else {
            gender = 2;
        }
        mView.setGenderSelected(male);
    }
}

/*
 * Runs the splash screen: init shows a consent dialog until the user agrees, and otherwise goes
 * straight to schedule navigation. Agreeing stores consent, starts third-party SDKs and schedules
 * navigation. The first cancel turns the dialog into a stricter second form, and a cancel in that
 * form exits the app. Navigation runs one second later and opens SubjectActivity when the saved
 * date equals today, and AnimationActivity otherwise. resume fetches user info and an
 * advertisement; the advertisement kept in bean decides the isAdvertisement extra. destroy drops
 * any navigation that is still pending.
 */
package com.calsazo.calsazo.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.HomeModel;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.activity.AnimationActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashPresenter extends BasePresenter {
        /**
         * Built on the first call that needs it and then reused; closeProtocolDialog only
         * dismisses it, so a later show reuses the same views.
         */
        private Dialog mProtocolDialog;
        /**
         * Non-null once navigation is scheduled; it acts as a guard so only one navigation is
         * pending until destroy clears it.
         */
        private Handler handler;
        private HomeModel model;
        /**
         * Lead-in text before the links; it is assigned only on the first-form pass, so the second
         * form reuses it.
         */
        private String txt1;
        private TextView tvTitle, tvTitleDes, tvContent, tvCancel;
        /**
         * False in the first dialog form, true after the first cancel; it decides whether Cancel
         * shows the second form or exits.
         */
        private boolean isFinal = false;
        /**
         * Advertisement from the latest successful fetch in resume; it stays null if no fetch has
         * succeeded before navigation runs.
         */
        private AdvertisemnentBean bean = null;

        public SplashPresenter(DisplayController displayController) {
            super(displayController);
            model = new HomeModel();
        }

        @Override
        public void resume() {
            // Without network neither request is made, so bean stays as it was.
            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                getUserInfo();
                model.getAdvertisementUrl(new ResultCallback<AdvertisemnentBean>() {
                    @Override
                    public void onSuccess(AdvertisemnentBean data) {
                        if (data != null) {
                            // Kept in memory for handleIntent as well as saved; a null result
                            // leaves any earlier value in place.
                            bean = data;
                            AppPreferences.setAdvertisement(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    }
                });
            }
        }

        public void closeProtocolDialog() {
            if (mProtocolDialog != null) mProtocolDialog.dismiss();
        }

        /**
         * 首次使用的时候提示用户权限隐私<br/>
         */
        public void protocolPrivilegeDialog() {
            // Once consent is stored, the dialog is skipped and navigation is scheduled directly.
            if (!AppPreferences.isAgreeProtocolFirst()) {
                // Views and listeners are set up only on the first call; later calls just show the
                // existing dialog.
                if (mProtocolDialog == null) {
                    mProtocolDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
                    View contentView = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_protocol_final, null);
                    mProtocolDialog.setContentView(contentView);

                    tvTitle = contentView.findViewById(R.id.tvTitle);
                    tvTitleDes = contentView.findViewById(R.id.tvTitleDes);
                    tvContent = contentView.findViewById(R.id.tvContent);
                    TextView tvOk = contentView.findViewById(R.id.tvOk);
                    tvCancel = contentView.findViewById(R.id.tvCancel);
                    //设置协议内容
                    handleDialogPromptTip(true);

                    // Consent is saved before the SDKs start, then navigation is scheduled and the
                    // dialog closed.
                    tvOk.setOnClickListener((v) -> {
                        AppPreferences.setAgreeProtocolFirst(true);
                        XApplication.initThirdPartySdks();
                        handleIntent();
                        closeProtocolDialog();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    tvCancel.setOnClickListener((v) -> {
                        // The first press switches to the second form; a press in that form closes
                        // the dialog and exits the app.
                        if (isFinal) {
                            closeProtocolDialog();
                            XApplication.exitApp();

                        } else {
                            handleCancelDialog();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    mProtocolDialog.getWindow().setGravity(Gravity.CENTER);

                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    //设置弹窗宽度为屏幕宽度4/5
                    layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    contentView.setLayoutParams(layoutParams);

                    mProtocolDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画效果
                    mProtocolDialog.setCanceledOnTouchOutside(false);//当点击空白处时，让dialog不消失
                    mProtocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // 返回键直接退出应用
                            Log.i("mm", "onKeyDown keyCode" + keyCode + " event="+event.getRepeatCount());
                            // Back exits in either form; returning true consumes the key, so the
                            // dialog does not handle it itself.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                Log.i("mm", "onKeyDown ");
                                XApplication.exitApp();
                                return true;
                            } else {
                                // Other keys keep their default handling.
                                return false;
                            }
                        }
                    });
                }
                mProtocolDialog.show();
            } else {
                handleIntent();
            }
        }

        /**
         * Builds the content as lead-in text, user agreement link, the joining character and
         * privacy link. For example, the first call passes true and leaves isFinal false;
         * handleCancelDialog passes false, which sets the explanatory subtitle and makes isFinal
         * true.
         */
        private void handleDialogPromptTip(boolean isFirstOpen) {
            if (isFirstOpen) {
                txt1 = "请您仔细阅读完整版";
                isFinal = false;
            } else {
                tvTitleDes.setText("您需同意《用户服务协议》和《隐私政策》,方可使用本软件");
                isFinal = true;
            }
            SpannableStringBuilder strCommon1 = new SpannableStringBuilder("《用户协议》");
            // The span covers the whole bracketed title, from index 0 to its length; exclusive
            // bounds keep text appended later outside the link.
            strCommon1.setSpan(new SplashPresenter$3(this), 0, strCommon1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder strCommon2 = new SpannableStringBuilder("《隐私政策》");
            strCommon2.setSpan(new SplashPresenter$4(this), 0, strCommon2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText replaces the earlier content, so the second pass does not duplicate the
            // links.
            tvContent.setText(txt1);
            tvContent.append(strCommon1);
            tvContent.append("和");
            tvContent.append(strCommon2);
            // Without LinkMovementMethod, touches would not reach the ClickableSpans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        private void handleCancelDialog() {
            // Second form: new title, subtitle and cancel label; the OK button keeps its listener.
            tvTitle.setText("隐私保护提示");
            handleDialogPromptTip(false);
            tvCancel.setText("不同意并退出");
        }

        public void page(boolean isUser) {
            // Nothing opens when the network check fails; true opens the user agreement and false
            // opens the privacy policy.
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext()))
                displayController.showWebPage(isUser ? "用户协议" : "隐私政策",
                        isUser ? "https://www.reader.example/protocol/userProtocol.html" : "https://www.reader.example/protocol/userPrivacy.html");
        }

        @Override
        public void init(Intent intent) {
            // The intent is not read; every start goes through the consent check.
            protocolPrivilegeDialog();
        }

        private void   handleIntent() {
            // The guard means repeated calls schedule only one navigation.
            if (handler == null) {
                handler = new Handler();
                // bean is read when the runnable fires a second later, so an advertisement that
                // arrives within that delay sets isAdvertisement.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //读取sharedpreferences中保存的当前日期
                        String currenDate = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                        String systemDate = AppPreferences.getSystemDate();
                        // Example: a saved date equal to today's formatted string leads to
                        // SubjectActivity; an empty or different saved date leads to
                        // AnimationActivity. This class never writes that date.
                        if (!StringUtils.isEmpty(systemDate) && systemDate.equals(currenDate)) {
                            boolean isAdvertisement = bean != null && !StringUtils.isEmpty(bean.getLoadUrl());
                            //如果在今天已经跳过了动画，跳过动画页
                            if (displayController.isDialogShowing()) {
                                // If isDialogShowing returns false, nothing is started, and
                                // handler stays set, so no later call reschedules.
                                displayController.getContext().startActivity(new Intent(displayController.getContext(), SubjectActivity.class).putExtra("isAdvertisement",isAdvertisement).putExtra("isFromAnimationPage", false));
                                displayController.finishWithTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        } else {
                            //保存的日期与当前日期不一致，跳转到动画页
                            if (displayController.isDialogShowing()) {
                                // The animation page is started through the controller, without
                                // the extras used on the other branch.
                                displayController.startActivityForIntent2(new Intent(displayController.getContext(), AnimationActivity.class));
                                displayController.finishWithTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    }
                }, 1000);
            }
        }

        /**
         * Needs network. On success it saves the user info, sets the user flag and logs the member
         * id into analytics. A 401 clears the flag.
         */
        public void getUserInfo() {
            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                model.getNewUserInfo(new ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        if (data != null) {
                            AppPreferences.setUserInfo(data);
                            AppPreferences.setUser(true);
                            SensorsDataAPI.sharedInstance().login(data.getMemberId());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // Only a 401 changes state; all other errors, and the other failure
                        // overload, are ignored.
                        if (errorInfo.code == 401) {
                            AppPreferences.setUser(false);
                        }
                    }
                });
            }
        }

    @Override
    public void destroy() {
        if (handler != null) {
            // A null token removes every pending callback, so no activity starts after destroy;
            // clearing handler lets a later handleIntent schedule again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

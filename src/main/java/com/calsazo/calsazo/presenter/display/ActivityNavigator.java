/*
 * Implements DisplayController on top of one BaseActivity, turning each request into an action on
 * that activity. Most methods build an explicit Intent for one screen, attach named extras, start
 * it, and often follow with a fade or slide transition. A few start screens for result, using
 * either the request-code constants below or a code the caller supplies, so the host activity gets
 * the outcome back in onActivityResult. The rest finish the host (sometimes with a result), show
 * toasts, hide or show the soft keyboard, build alert dialogs, or exit the app. The dialog paths
 * and runOnUiThread first call isDialogShowing and do nothing once the activity is finishing or
 * destroyed.
 */
package com.calsazo.calsazo.presenter.display;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.AboutUsActivity;
import com.calsazo.calsazo.view.activity.AccountActivity;
import com.calsazo.calsazo.view.activity.AdvertisementActivity;
import com.calsazo.calsazo.view.activity.AgeAndGenderOptionActivity;
import com.calsazo.calsazo.view.activity.ArticleCommentListActivity;
import com.calsazo.calsazo.view.activity.ArticleDetailActivity;
import com.calsazo.calsazo.view.activity.Audio.FullScreenVideoActivity;
import com.calsazo.calsazo.view.activity.Audio.ModifyAudioListActivity;
import com.calsazo.calsazo.view.activity.AudioActivity;
import com.calsazo.calsazo.view.activity.AudioBlurActivity;
import com.calsazo.calsazo.view.activity.AudioPoemActivity;
import com.calsazo.calsazo.view.activity.AudioPoemRecycleActivity;
import com.calsazo.calsazo.view.activity.BabyAddAndBabysActivity;
import com.calsazo.calsazo.view.activity.BabyInfoAddActivity;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.activity.BookBriefActivity;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.BookListActivity;
import com.calsazo.calsazo.view.activity.BookListVariableActivity;
import com.calsazo.calsazo.view.activity.ChangePhone2Activity;
import com.calsazo.calsazo.view.activity.ChangePhoneActivity;
import com.calsazo.calsazo.view.activity.ClockInActivity;
import com.calsazo.calsazo.view.activity.ColumnActivity;
import com.calsazo.calsazo.view.activity.ColumnSingleActivity;
import com.calsazo.calsazo.view.activity.CommentListActivity;
import com.calsazo.calsazo.view.activity.CourseDetailActivity;
import com.calsazo.calsazo.view.activity.DetailWebViewActivity;
import com.calsazo.calsazo.view.activity.DownLoadActivity;
import com.calsazo.calsazo.view.activity.FavorActivity;
import com.calsazo.calsazo.view.activity.FavorBehaviorActivity;
import com.calsazo.calsazo.view.activity.FavorViewpageActivity;
import com.calsazo.calsazo.view.activity.GuideActivity;
import com.calsazo.calsazo.view.activity.GuideRecommendActivity;
import com.calsazo.calsazo.view.activity.GuideTagListActivity;
import com.calsazo.calsazo.view.activity.HelpActivity;
import com.calsazo.calsazo.view.activity.HistoryActivity;
import com.calsazo.calsazo.view.activity.HotListViewpageActivity;
import com.calsazo.calsazo.view.activity.IntegralActivity;
import com.calsazo.calsazo.view.activity.IntegralDetailActivity;
import com.calsazo.calsazo.view.activity.InterestOptionActivity;
import com.calsazo.calsazo.view.activity.LoginSelectActivity;
import com.calsazo.calsazo.view.activity.MsgActivity;
import com.calsazo.calsazo.view.activity.MyCollectedActivity;
import com.calsazo.calsazo.view.activity.MyLessonPlayerActivity;
import com.calsazo.calsazo.view.activity.MyMsgListActivity;
import com.calsazo.calsazo.view.activity.MyPhotoActivity;
import com.calsazo.calsazo.view.activity.MyRightsActivity;
import com.calsazo.calsazo.view.activity.PayVipActivity;
import com.calsazo.calsazo.view.activity.PerviewViewPagerActivity;
import com.calsazo.calsazo.view.activity.PerviewViewPagerEditableActivity;
import com.calsazo.calsazo.view.activity.PlanActivity;
import com.calsazo.calsazo.view.activity.PoemListAndSearchActivity;
import com.calsazo.calsazo.view.activity.PresentBookActivity;
import com.calsazo.calsazo.view.activity.QrCodeListActivity;
import com.calsazo.calsazo.view.activity.QuestionConnect2Activity;
import com.calsazo.calsazo.view.activity.QuestionConnectActivity;
import com.calsazo.calsazo.view.activity.QuestionReadWithTxtActivity;
import com.calsazo.calsazo.view.activity.QuestionRhymeActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectImageTextActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectTextImageActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectTextTextActivity;
import com.calsazo.calsazo.view.activity.QuestionShareActivity;
import com.calsazo.calsazo.view.activity.QuestionSortActivity;
import com.calsazo.calsazo.view.activity.QuestionWithAudioActivity;
import com.calsazo.calsazo.view.activity.QuestionWithAudioListActivity;
import com.calsazo.calsazo.view.activity.QuestionWithImgActivity;
import com.calsazo.calsazo.view.activity.QuestionWithImgAndAudioActivity;
import com.calsazo.calsazo.view.activity.QuestionWithImgListActivity;
import com.calsazo.calsazo.view.activity.ReadCourseListActivity;
import com.calsazo.calsazo.view.activity.ReadCourseUnitListActivity;
import com.calsazo.calsazo.view.activity.ReadCourseUnitPlayViewpageActivity;
import com.calsazo.calsazo.view.activity.ReadCourseUnitRecordViewpageActivity;
import com.calsazo.calsazo.view.activity.ReadHelpActivity;
import com.calsazo.calsazo.view.activity.ReadPayInfoActivity;
import com.calsazo.calsazo.view.activity.ReplyActivity;
import com.calsazo.calsazo.view.activity.SearchActivity;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.calsazo.calsazo.view.activity.SimpleWebActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.SubmitOpinionActivity;
import com.calsazo.calsazo.view.activity.SystemWebViewActivity;
import com.calsazo.calsazo.view.activity.TakePhotoActivity;
import com.calsazo.calsazo.view.activity.TaskWebViewActivity;
import com.calsazo.calsazo.view.activity.TeacherActivity;
import com.calsazo.calsazo.view.activity.TeacherSetActivity;
import com.calsazo.calsazo.view.activity.TestActivity;
import com.calsazo.calsazo.view.activity.TimeControlActivity;
import com.calsazo.calsazo.view.activity.TopicBookDesActivity;
import com.calsazo.calsazo.view.activity.TopicBookListActivity;
import com.calsazo.calsazo.view.activity.TopicBooksBehaviorActivity;
import com.calsazo.calsazo.view.activity.UserInfoBabyActivity;
import com.calsazo.calsazo.view.activity.UserInfoReviseActivity;
import com.calsazo.calsazo.view.activity.UserInfoReviseNoBabyActivity;
import com.calsazo.calsazo.view.activity.VersionActivity;
import com.calsazo.calsazo.view.activity.VipCenterNewActivity;
import com.calsazo.calsazo.view.activity.VipbuyPreviewActivity;
import com.calsazo.calsazo.view.activity.SystemWebViewActivity;
import com.calsazo.calsazo.view.activity.calendar.DailyPosterActivity;
import com.calsazo.calsazo.view.activity.dub.DubPreVideoActivity;
import com.calsazo.calsazo.view.activity.dub.DubRecordEditorActivity;
import com.calsazo.calsazo.view.activity.main.BookListVerticalActivity;
import com.calsazo.calsazo.view.activity.main.OperateActivity;
import com.calsazo.calsazo.view.activity.poem.GXAudioMultiActivity;
import com.calsazo.calsazo.view.activity.poem.GXAudioSingleActivity;
import com.calsazo.calsazo.view.activity.poem.GXBannerDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXBuyPreviewActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseListActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseReadActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseReadListActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseTrainingListActivity;
import com.calsazo.calsazo.view.activity.poem.GXFontCardActivity;
import com.calsazo.calsazo.view.activity.poem.GXPointingActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no state beyond the wrapped activity and two dialog fields. Arguments are never checked: a
 * null String simply becomes a null extra, and the target screen has to cope with it.
 */
public class ActivityNavigator implements DisplayController {

    /**
     * Request codes for startActivityForResult. They are public so the host's onActivityResult can
     * compare the returned code against the same constants and tell which screen came back.
     */
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1005 = 1005;
    public static final int REQUEST_CODE_10001 = 10001;
    public static final int REQUEST_CODE_1010 = 1010;
    public static final int REQUEST_CODE_2000 = 2000;
    /**
     * Used by toLoginPage. The two-argument toLogin lets the caller pick its own code instead.
     */
    public static final int REQUEST_CODE_LOGIN = 8224;
    /**
     * Used by openLessonPlayer.
     */
    public static final int REQUEST_CODE_LESSON_PLAYER = 8225;
    public static final int REQUEST_CODE_12289 = 12289;
    /**
     * Used by openUnitRecord.
     */
    public static final int REQUEST_CODE_UNIT_RECORD = 16385;
    /**
     * Used by toAdvertisement. openAdvertisement starts the same screen without expecting a
     * result.
     */
    public static final int REQUEST_CODE_ADVERTISEMENT = 32800;

    /**
     * Every launch, finish, transition and system-service lookup goes through this reference. Only
     * isDialogShowing checks it for null; every other method dereferences it directly.
     */
    final BaseActivity activity;
    /**
     * Package-private and returned as is by getAlertDialog.
     */
    AlertDialog dialog;
    private AlertDialog alertDialog;

    /**
     * Binds the navigator to the given activity. Nothing is launched until one of the methods
     * below is called.
     */
    public ActivityNavigator(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Hides the soft keyboard through dismissDialog, then finishes. No result is set, so a caller
     * waiting in onActivityResult receives RESULT_CANCELED, which is Android's default.
     */
    @Override
    public void hideDialogs() {
        dismissDialog();
        activity.finish();
    }

    /**
     * setResult has to run before finish; otherwise the caller never sees RESULT_OK or the
     * intent's extras. The keyboard is hidden first, as in hideDialogs.
     */
    @Override
    public void startActivityForIntent(Intent intent) {
        dismissDialog();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * overridePendingTransition only takes effect when called right after finish or startActivity,
     * hence this order. enterAnim plays on the screen revealed underneath and exitAnim on the one
     * closing.
     */
    @Override
    public void finishWithTransition(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        dismissDialog();
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Starts the intent exactly as given: no keyboard hiding, no finish and no transition
     * override. The caller sets the target and extras.
     */
    @Override
    public void startActivityForIntent2(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * grade and listType travel as int extras, so the receiver has to read them with getIntExtra;
     * title is a String.
     */
    @Override
    public void openBookList(int listType, String title, int grade) {
        activity.startActivity(new Intent(activity, BookListVerticalActivity .class).putExtra("listType", listType).putExtra("title", title).putExtra("grade", grade));
    }

    @Override
    public void openOperateList(int listType, String groupId,String title) {
        activity.startActivity(new Intent(activity, OperateActivity .class).putExtra("listType", listType).putExtra("groupId", groupId).putExtra("title",title));
    }

    /**
     * Only the unit id is passed. The fade pair replaces the default window animation, and the
     * same pair is used by most launches below.
     */
    @Override
    public void showPanelText(String unitId) {
        activity.startActivity(new Intent(activity, ReadCourseUnitPlayViewpageActivity.class).putExtra("unitId", unitId));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Started for result under REQUEST_CODE_UNIT_RECORD so the host can react when the recorder
     * closes. week is an int extra and the other three are strings.
     */
    @Override
    public void openUnitRecord(int week, String planUnitId, String unitId, String courseName) {
        activity.startActivityForResult(new Intent(activity, ReadCourseUnitRecordViewpageActivity.class).putExtra("week", week).putExtra("planUnitId", planUnitId).putExtra("unitId", unitId).putExtra("courseName", courseName), REQUEST_CODE_UNIT_RECORD);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Plain launch with no extras and the system default animation.
     */
    @Override
    public void goToCalendar() {
        activity.startActivity(new Intent(activity, DailyPosterActivity.class));
    }

    /**
     * Starts GuideActivity with a fade. The current activity is not finished, so Back returns to
     * it.
     */
    @Override
    public void showLoading() {
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Same screen as openAdvertisement, but started for result: when it closes, the host receives
     * REQUEST_CODE_ADVERTISEMENT in onActivityResult. showBadge is stored under the key flag.
     */
    @Override
    public void toAdvertisement(boolean showBadge) {
        activity.startActivityForResult(new Intent(activity, AdvertisementActivity.class).putExtra("flag", showBadge), REQUEST_CODE_ADVERTISEMENT);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void openAdvertisement(boolean showBadge) {
        activity.startActivity(new Intent(activity, AdvertisementActivity.class).putExtra("flag", showBadge));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Starts SubjectActivity with a fade and leaves the current screen in place on the back stack.
     */
    @Override
    public void hideLoading() {
        activity.startActivity(new Intent(activity, SubjectActivity.class));
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

    }

    /**
     * The detail screen opens only when NetworkAndTextUtils.isFastRepeatClick returns false; when
     * it returns true the call does nothing. bookId is an int extra.
     */
    @Override
    public void showPage(int id) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            activity.startActivity(new Intent(activity, BookDetailActivity.class).putExtra("bookId", id));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Same guard and target as showPage, with hasPopup added under the key isPopup.
     */
    @Override
    public void openBook(int id, boolean hasPopup) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            activity.startActivity(new Intent(activity, BookDetailActivity.class).putExtra("bookId", id).putExtra("isPopup", hasPopup));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Third variant of the guarded book-detail launch, adding topicId as a String and type as an
     * int. All three variants keep bookId under the same key, so BookDetailActivity reads it the
     * same way whichever one started it.
     */
    @Override
    public void openBook(int id, String topicId, int type) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            activity.startActivity(new Intent(activity, BookDetailActivity.class).putExtra("bookId", id).putExtra("topicId", topicId).putExtra("type", type));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * source is stored as an int under the key column.
     */
    @Override
    public void openColumn(int source, String title) {
        activity.startActivity(new Intent(activity, ColumnActivity.class).putExtra("column", source).putExtra("title", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Like openColumn, source goes under column; listType is stored under recomm.
     */
    @Override
    public void openColumnSingle(int source, int listType, String title) {
        activity.startActivity(new Intent(activity, ColumnSingleActivity.class).putExtra("column", source).putExtra("recomm", listType).putExtra("title", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The first argument is sent as the type extra and the second as title. These are the same
     * keys the four-argument openBookList uses, so both start BookListActivity the same way, with
     * or without the filter extras.
     */
    @Override
    public void showTwoMessages(String title, String data) {
        activity.startActivity(new Intent(activity, BookListActivity.class).putExtra("type", title).putExtra("title", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * tag is added as the int ageGrade and ages as the String interestTags, on top of the two keys
     * showTwoMessages sends.
     */
    @Override
    public void openBookList(String title, String data, int tag, String ages) {
        activity.startActivity(new Intent(activity, BookListActivity.class).putExtra("type", title).putExtra("title", data).putExtra("ageGrade", tag).putExtra("interestTags", ages));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The first argument is stored under topicId and the second under title.
     */
    @Override
    public void openVariableBookList(String title, String data) {
        activity.startActivity(new Intent(activity, BookListVariableActivity.class).putExtra("topicId", title).putExtra("title", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * flag is stored as the boolean toRecognize.
     */
    @Override
    public void goSearch(boolean flag) {
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("toRecognize", flag));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showPanel() {
        activity.startActivity(new Intent(activity, MsgActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void showMenu() {
        activity.startActivity(new Intent(activity, PoemListAndSearchActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Started without a request code, so no result ever comes back to this activity.
     */
    @Override
    public void toLogin(boolean data) {
        activity.startActivity(new Intent(activity, LoginSelectActivity.class).putExtra("isDefault", data));
    }

    /**
     * The caller chooses the request code, which lets several login entry points be told apart in
     * onActivityResult.
     */
    @Override
    public void toLogin(boolean data, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginSelectActivity.class).putExtra("isDefault", data), requestCode);
    }

    /**
     * Always uses REQUEST_CODE_LOGIN.
     */
    @Override
    public void toLoginPage(boolean data) {
        activity.startActivityForResult(new Intent(activity, LoginSelectActivity.class).putExtra("isDefault", data), REQUEST_CODE_LOGIN);
    }

    /**
     * Starts CaptureActivity for result under the caller's code, so the intent it returns reaches
     * the host's onActivityResult under that same number.
     */
    @Override
    public void setPageIndex(int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    /**
     * AudioActivity, AudioBlurActivity, AudioPoemActivity and AudioPoemRecycleActivity all take
     * one String under data. Only the first two override the transition with a fade.
     */
    @Override
    public void showMessage(String title) {
        activity.startActivity(new Intent(activity, AudioActivity.class).putExtra("data", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showLoadingMessage(String title) {
        activity.startActivity(new Intent(activity, AudioBlurActivity.class).putExtra("data", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * No overridePendingTransition call here, so the system default animation plays.
     */
    @Override
    public void showShareMessage(String title) {
        activity.startActivity(new Intent(activity, AudioPoemActivity.class).putExtra("data", title));
    }

    @Override
    public void showTip(String title) {
        activity.startActivity(new Intent(activity, AudioPoemRecycleActivity.class).putExtra("data", title));
    }

    /**
     * The whole string is sent under courseId.
     */
    @Override
    public void showSubtitle(String data) {
        activity.startActivity(new Intent(activity, CourseDetailActivity.class).putExtra("courseId", data));
    }

    @Override
    public void showRetry() {
        activity.startActivity(new Intent(activity, GXCourseListActivity.class));
    }

    @Override
    public void showSavingMessage(String title) {
        activity.startActivity(new Intent(activity, GXCourseDetailActivity.class).putExtra("data", title));
    }

    /**
     * type is stored as unitId and data as pageTitle.
     */
    @Override
    public void openReadList(String type, String data) {
        activity.startActivity(new Intent(activity, GXCourseReadListActivity.class).putExtra("unitId", type).putExtra("pageTitle", data));
    }

    /**
     * Same as openReadList, with the third argument added under data.
     */
    @Override
    public void openReadListPage(String type, String data, String title) {
        activity.startActivity(new Intent(activity, GXCourseReadListActivity.class).putExtra("unitId", type).putExtra("pageTitle", data).putExtra("data", title));
    }

    /**
     * The URL is stored under data, not under a url key, because that is the key
     * GXCourseTrainingListActivity is given.
     */
    @Override
    public void openUrl(String url) {
        activity.startActivity(new Intent(activity, GXCourseTrainingListActivity.class).putExtra("data", url));
    }

    @Override
    public void showSkeletonMessage(String data) {
        activity.startActivity(new Intent(activity, GXAudioSingleActivity.class).putExtra("data", data));
    }

    /**
     * Four String extras: type goes to unitId, title to data, stage to pageTitle and data to
     * skuData.
     */
    @Override
    public void openReadAudio(String type, String title, String stage, String data) {
        activity.startActivity(new Intent(activity, GXCourseReadActivity.class).putExtra("unitId", type).putExtra("data", title).putExtra("pageTitle", stage).putExtra("skuData", data));
    }

    /**
     * type goes to unitId, data to data and title to pageTitle.
     */
    @Override
    public void openWordCard(String type, String data, String title) {
        activity.startActivity(new Intent(activity, GXFontCardActivity.class).putExtra("unitId", type).putExtra("data", data).putExtra("pageTitle", title));
    }

    @Override
    public void showCaption(String title) {
        activity.startActivity(new Intent(activity, GXAudioMultiActivity.class).putExtra("data", title));
    }

    @Override
    public void showEditorText(String data) {
        activity.startActivity(new Intent(activity, GXBannerDetailActivity.class).putExtra("data", data));
    }

    /**
     * result is parsed as JSON, and its productId member is read as a string for the courseId
     * extra, while the raw string is also sent whole under data. If productId is absent, Gson's
     * JsonObject.get returns null and getAsString throws NullPointerException before anything
     * launches.
     */
    @Override
    public void toPay(String result, boolean data, int payType) {
        activity.startActivity(new Intent(activity, GXBuyPreviewActivity.class).putExtra("data", result).putExtra("isPackget", data).putExtra("payType", payType)
                .putExtra("courseId", JsonUtil.fromJson(result, JsonObject.class).get("productId").getAsString()));
    }

    /**
     * The int argument is the request code, not payload. The host matches it in onActivityResult
     * when GXPointingActivity returns.
     */
    @Override
    public void openReadResultPage(String title, int data) {
        activity.startActivityForResult(new Intent(activity, GXPointingActivity.class).putExtra("data", title), data);
    }

    /**
     * The parameters are stored by position: source as the double startPosition, enabled as the
     * double finishPercent, loopPlay as isFinished and startMuted as forbidDrag. The result comes
     * back under REQUEST_CODE_LESSON_PLAYER, and the receiver must read the doubles with
     * getDoubleExtra.
     */
    @Override
    public void openLessonPlayer(String data, double source, double enabled, boolean loopPlay, boolean startMuted) {
        activity.startActivityForResult(new Intent(activity, MyLessonPlayerActivity.class).putExtra("url", data).putExtra("startPosition", source).putExtra("finishPercent", enabled).putExtra("isFinished", loopPlay).putExtra("forbidDrag", startMuted), REQUEST_CODE_LESSON_PLAYER);
    }

    /**
     * Uses the slide_in_bottom pair instead of the fade. slide_in_bottom_stay is passed as the
     * exit animation for the current screen.
     */
    @Override
    public void showTitle(String data) {
        activity.startActivity(new Intent(activity, TopicBookDesActivity.class).putExtra("data", data));
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_in_bottom_stay);

    }

    @Override
    public void refreshHome() {
        activity.startActivity(new Intent(activity, PlanActivity.class));
    }

    /**
     * bookId is an int extra.
     */
    @Override
    public void setProgress(int bookId) {
        activity.startActivity(new Intent(activity, ClockInActivity.class).putExtra("bookId", bookId));
    }

    /**
     * data is stored as the boolean isFirst and babyId as a String.
     */
    @Override
    public void showAddBabyPage(boolean data, String babyId) {
        activity.startActivity(new Intent(activity, BabyInfoAddActivity.class).putExtra("isFirst", data).putExtra("babyId", babyId));
    }

    /**
     * flag becomes isFirst and data stays data. Extras are read by key, so the order of putExtra
     * calls does not matter.
     */
    @Override
    public void showGuide(boolean flag, String data) {
        activity.startActivity(new Intent(activity, AgeAndGenderOptionActivity.class).putExtra("data", data).putExtra("isFirst", flag));
    }

    @Override
    public void showBanner() {
        activity.startActivity(new Intent(activity, InterestOptionActivity.class));
    }

    @Override
    public void showEditorHint(String data) {
        activity.startActivity(new Intent(activity, UserInfoReviseActivity.class).putExtra("data", data));
    }

    @Override
    public void showCountdownText(String data) {
        activity.startActivity(new Intent(activity, UserInfoReviseNoBabyActivity.class).putExtra("data", data));
    }

    /**
     * The parameter spelled postion is stored under the key position.
     */
    @Override
    public void toModifyBabyInfo(String data, int postion) {
        activity.startActivity(new Intent(activity, UserInfoBabyActivity.class).putExtra("data", data).putExtra("position", postion));
    }

    @Override
    public void gotoBabyListPage(String data) {
        activity.startActivity(new Intent(activity, BabyAddAndBabysActivity.class).putExtra("data", data));
    }

    @Override
    public void showBannerText(String data) {
        activity.startActivity(new Intent(activity, QrCodeListActivity.class).putExtra("data", data));
    }

    /**
     * data is stored under title and title under url, so a caller that passes the URL first would
     * have the title loaded as the page address.
     */
    @Override
    public void showWebPage(String data, String title) {
        activity.startActivity(new Intent(activity, SystemWebViewActivity.class).putExtra("title", data).putExtra("url", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Same argument-to-key mapping as showWebPage, with TaskWebViewActivity as the target.
     */
    @Override
    public void openTaskWebView(String data, String title) {
        activity.startActivity(new Intent(activity, TaskWebViewActivity.class).putExtra("title", data).putExtra("url", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * webContent travels inside the intent. Intent extras pass through a binder transaction of
     * roughly 1 MB, so very large content makes the launch throw TransactionTooLargeException.
     */
    @Override
    public void showPreview(String content, boolean hasFile, int bookId, String title, String data) {
        activity.startActivity(new Intent(activity, DetailWebViewActivity.class).putExtra("webContent", content).putExtra("hasFile", hasFile).putExtra("bookId", bookId).putExtra("bookName", title).putExtra("data", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void openMyRightsPage(String data) {
        activity.startActivity(new Intent(activity, MyRightsActivity.class).putExtra("data", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showCountdown() {
        activity.startActivity(new Intent(activity, MyPhotoActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showCardText(String data) {
        activity.startActivity(new Intent(activity, TakePhotoActivity.class).putExtra("data", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void resetState() {
        activity.startActivity(new Intent(activity, VipCenterNewActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * pageFrom is sent as the int productType and price stays a double.
     */
    @Override
    public void openVipBuyPreview(String pkgId, String pkgName, double price, int pageFrom) {
        activity.startActivity(new Intent(activity, VipbuyPreviewActivity.class).putExtra("pkgId",pkgId).putExtra("pkgName",pkgName).putExtra("price",price).putExtra("productType",pageFrom));
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    /**
     * usingCouponDes is stored under pkgName, useCoupon under hasCoupon and couponId under
     * couponPkgId.
     */
    @Override
    public void goVipPay(String pkgId, String usingCouponDes, double price, boolean useCoupon, String couponId) {
        activity.startActivity(new Intent(activity, PayVipActivity.class).putExtra("pkgId",pkgId).putExtra("pkgName",usingCouponDes).putExtra("price",price).putExtra("hasCoupon",useCoupon).putExtra("couponPkgId",couponId));
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void showReplyList() {
        activity.startActivity(new Intent(activity, ReplyActivity.class));

    }

    /**
     * The cast needs the list's runtime class to implement Serializable, as ArrayList does;
     * otherwise ClassCastException is thrown here, before anything launches.
     */
    @Override
    public void showImageList(List<String> strings, int postion) {
        activity.startActivity(new Intent(activity, PerviewViewPagerActivity.class).putExtra("data", (Serializable) strings).putExtra("position", postion));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Started for result with the literal request code 1006, so the host can pick up edits. The
     * same Serializable cast applies, and each PhotoInfoBean must itself be serializable, or
     * writing the extras fails when the intent is parceled during startActivity.
     */
    @Override
    public void showPhotos(List<PhotoInfoBean> data, int postion) {
        activity.startActivityForResult(new Intent(activity, PerviewViewPagerEditableActivity.class).putExtra("data", (Serializable) data).putExtra("position", postion), 1006);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void refresh() {
        activity.startActivity(new Intent(activity, DownLoadActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showEditor() {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showSaving() {
        activity.startActivity(new Intent(activity, FavorActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void openCollectedPage() {
        activity.startActivity(new Intent(activity, MyCollectedActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * num is stored as the int collectedNum.
     */
    @Override
    public void setCount(int num) {
        //跳转收藏页面
        activity.startActivity(new Intent(activity, FavorBehaviorActivity.class).putExtra("collectedNum", num));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showSkeleton() {
        //跳转查看收藏详情
        activity.startActivity(new Intent(activity, FavorViewpageActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * The string goes under column, the key openColumn fills with an int, so
     * HotListViewpageActivity has to read it as a String.
     */
    @Override
    public void showBadgeText(String data) {
        activity.startActivity(new Intent(activity, HotListViewpageActivity.class).putExtra("column", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void hideSkeleton() {
        activity.startActivity(new Intent(activity, HelpActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Here the first argument is the url and the second the title, the reverse of showWebPage.
     */
    @Override
    public void openWebView(String data, String title) {
        activity.startActivity(new Intent(activity, SimpleWebActivity.class).putExtra("url", data).putExtra("title", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void clearEditor() {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void gotoVersion() {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }

    @Override
    public void gotoAboutUs() {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));

    }

    @Override
    public void showGrid() {
        activity.startActivity(new Intent(activity, MyMsgListActivity.class));
    }

    @Override
    public void showMenuText(String data) {
        activity.startActivity(new Intent(activity, BookBriefActivity.class).putExtra("data", data));
    }

    /**
     * hasFile is stored as isPopDialog. The overload taking a String second argument goes to a
     * different screen.
     */
    @Override
    public void openComments(String data, boolean hasFile) {
        activity.startActivity(new Intent(activity, CommentListActivity.class).putExtra("data", data).putExtra("isPopDialog", hasFile));

    }

    /**
     * The URL is stored under presentbook_url_h5 together with isDefault. showNotice uses the same
     * key for TestActivity.
     */
    @Override
    public void openWebPage(String data, boolean flag) {
        activity.startActivity(new Intent(activity, PresentBookActivity.class).putExtra("presentbook_url_h5", data).putExtra("isDefault", flag));

    }

    @Override
    public void showToast(String data) {
        activity.startActivity(new Intent(activity, QuestionShareActivity.class).putExtra("data", data));
    }

    @Override
    public void openQuestionWithImg(String data, String bookName) {
        activity.startActivity(new Intent(activity, QuestionWithImgActivity.class).putExtra("data", data).putExtra("bookInfo", bookName));
    }

    /**
     * hasFile is stored as isBookPage.
     */
    @Override
    public void openPocketChat(String data, boolean hasFile) {
        activity.startActivity(new Intent(activity, QuestionWithImgAndAudioActivity.class).putExtra("data", data).putExtra("isBookPage", hasFile));
    }

    /**
     * The answer and answer-list screens receive the id under questionId, while
     * openQuestionWithImg and openQuestionWithAudio send theirs under data.
     */
    @Override
    public void gotoAnswerQuestionPage(String data, String bookName) {
        activity.startActivity(new Intent(activity, SubmitOpinionActivity.class).putExtra("questionId", data).putExtra("bookInfo", bookName));
    }

    @Override
    public void gotoImgTxtAnswerMorePage(String data, String bookName) {
        // bookName is stored here as bookName, whereas the single-question screens store it as
        // bookInfo.
        activity.startActivity(new Intent(activity, QuestionWithImgListActivity.class).putExtra("questionId", data).putExtra("bookName", bookName));

    }

    @Override
    public void openQuestionWithAudio(String data, String bookName) {
        activity.startActivity(new Intent(activity, QuestionWithAudioActivity.class).putExtra("data", data).putExtra("bookInfo", bookName));
    }

    @Override
    public void gotoAudioAnswerMorePage(String data, String bookName) {
        activity.startActivity(new Intent(activity, QuestionWithAudioListActivity.class).putExtra("questionId", data).putExtra("bookName", bookName));

    }

    @Override
    public void showError(String data) {
        activity.startActivity(new Intent(activity, ArticleDetailActivity.class).putExtra("articleId", data));
    }

    /**
     * Java picks this overload over openComments(String, boolean) by the static type of the second
     * argument. It sends articleId and articleName to ArticleCommentListActivity.
     */
    @Override
    public void openComments(String data, String articlesBean) {
        activity.startActivity(new Intent(activity, ArticleCommentListActivity.class).putExtra("articleId", data).putExtra("articleName", articlesBean));

    }

    /**
     * The six question screens share one extras layout: the question list under data, position as
     * currentStar, articlesBean as currentUnitID and bookName as planUnitId. The list must be
     * serializable, as in showImageList.
     */
    @Override
    public void showQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionConnectActivity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void openQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionConnect2Activity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void openRhymeQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionRhymeActivity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * Same payload as showQuestions; among these six methods only the target class changes.
     */
    @Override
    public void openSortQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionSortActivity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void openSelectTextImageQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionSelectTextImageActivity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void openSelectImageTextQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionSelectImageTextActivity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * Same extras layout again, this time for QuestionSelectTextTextActivity.
     */
    @Override
    public void openSelectTextTextQuestions(List<QuestionListBean.QuestionsBean> data, int position, String articlesBean, String bookName) {
        activity.startActivity(new Intent(activity, QuestionSelectTextTextActivity.class).putExtra("data", (Serializable) data).putExtra("currentStar", position).putExtra("currentUnitID", articlesBean).putExtra("planUnitId", bookName));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void showPrompt() {
        activity.startActivity(new Intent(activity, QuestionReadWithTxtActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void hideEmptyView() {
        activity.startActivity(new Intent(activity, GuideTagListActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The string is stored under words and the serializable guide list under data.
     */
    @Override
    public void showGuideTags(String data, List<GuideTagListBean.GuidesBean> data2) {
        activity.startActivity(new Intent(activity, GuideRecommendActivity.class).putExtra("words", data).putExtra("data", (Serializable) data2));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void refreshView() {
        activity.startActivity(new Intent(activity, ReadHelpActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void showSuccess(String data) {
        activity.startActivity(new Intent(activity, ReadPayInfoActivity.class).putExtra("courseId", data));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showNetworkError() {
        activity.startActivity(new Intent(activity, TopicBookListActivity.class));
    }

    @Override
    public void showTabsText(String data) {
        activity.startActivity(new Intent(activity, TopicBooksBehaviorActivity.class).putExtra("data", data));
    }

    /**
     * Same target as showTabsText, but the string goes under topicId instead of data, so
     * TopicBooksBehaviorActivity receives one key or the other depending on the entry point.
     */
    @Override
    public void showListText(String data) {
        activity.startActivity(new Intent(activity, TopicBooksBehaviorActivity.class).putExtra("topicId", data));
    }

    /**
     * data is stored as picUrl and title as speakerId.
     */
    @Override
    public void openParentLesson(String data, String title) {
        activity.startActivity(new Intent(activity, TeacherSetActivity.class).putExtra("picUrl", data).putExtra("speakerId", title));
    }

    /**
     * The single string is stored as speakerId, the key openParentLesson also fills.
     */
    @Override
    public void showGridText(String data) {
        activity.startActivity(new Intent(activity, TeacherActivity.class).putExtra("speakerId", data));
    }

    @Override
    public void showCard() {
        activity.startActivity(new Intent(activity, ReadCourseListActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void openCourseDetail(String data, String title) {
        // data is stored as courseId and title as planId.
        activity.startActivity(new Intent(activity, ReadCourseUnitListActivity.class).putExtra("courseId", data).putExtra("planId", title));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Records two analytics events through SensorsTracker, tagged with articleId, before
     * launching. Unlike the two-argument openWebView, it uses showWebPage's mapping (data to
     * title, title to url) and keeps the default transition.
     */
    @Override
    public void openWebView(String data, String title, String articleId) {
        SensorsTracker.getInstance().trackFuncButtonTap("sku_音频播放页", articleId, "sku_节目文稿", "文稿");
        SensorsTracker.getInstance().trackPageBrowse("sku_文稿页", articleId);
        activity.startActivity(new Intent(activity, SystemWebViewActivity.class).putExtra("title", data).putExtra("url", title));

    }

    @Override
    public void gotoAccount(String data) {
        activity.startActivity(new Intent(activity, AccountActivity.class).putExtra("data", data));
    }

    /**
     * Finishing right after the launch removes this screen from the back stack, so Back from
     * ChangePhoneActivity does not return here.
     */
    @Override
    public void showProgress(String data) {
        activity.startActivity(new Intent(activity, ChangePhoneActivity.class).putExtra("oldPhone", data));
        activity.finish();
    }

    /**
     * data is stored as phone, title as smsCode and value as oldPhone. The current screen is then
     * finished, like in showProgress.
     */
    @Override
    public void showChangePhoneConfirm(String data, String title, String value) {
        activity.startActivity(new Intent(activity, ChangePhone2Activity.class).putExtra("phone", data).putExtra("smsCode", title).putExtra("oldPhone", value));
        activity.finish();

    }

    @Override
    public void clearInput() {
        activity.startActivity(new Intent(activity, IntegralActivity.class));
    }

    @Override
    public void openIntegralDetail() {
        activity.startActivity(new Intent(activity, IntegralDetailActivity.class));
    }

    @Override
    public void showNotice(String data) {
        activity.startActivity(new Intent(activity, TestActivity.class).putExtra("presentbook_url_h5", data));
    }

    @Override
    public void showWarning(String url) {
        //进行全屏播放视频
        activity.startActivity(new Intent(activity, FullScreenVideoActivity.class).putExtra("videoUrl", url));

    }

    @Override
    public void showCoursePlayList(String title) {
        activity.startActivity(new Intent(activity, ModifyAudioListActivity.class).putExtra("data", title));
    }

    @Override
    public void showHint(String title) {
        activity.startActivity(new Intent(activity, DubPreVideoActivity.class).putExtra("data", title));

    }

    /**
     * data is the int dubId and value goes under data.
     */
    @Override
    public void toDubRecordEditor(int data, String value) {
        activity.startActivity(new Intent(activity, DubRecordEditorActivity.class).putExtra("dubId", data).putExtra("data", value));

    }

    /**
     * The int is stored under data, so TimeControlActivity must read it with getIntExtra.
     */
    @Override
    public void gotoTimeControl(int data) {
        activity.startActivity(new Intent(activity, TimeControlActivity.class).putExtra("data", data));

    }

    /**
     * Implicit VIEW intent, equivalent to Intent.ACTION_VIEW. Uri.parse does no validation, and
     * startActivity throws ActivityNotFoundException when no installed app handles the URI.
     */
    @Override
    public void openUrlInBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent();
        it.setAction("android.intent.action.VIEW");
        it.setData(uri);
        activity.startActivity(it);
    }


    /**
     * No screen is launched; the int is handed to ToastUtil.show unchanged.
     */
    @Override
    public void setTextSize(int id) {
        ToastUtil.show(id);
    }

    /**
     * Shows the text as a toast; the parameter is declared NonNull.
     */
    @Override
    public void showNetworkErrorMessage(@NonNull String data) {
        ToastUtil.show(data);
    }

    /**
     * Uses fixed confirm and cancel labels. showCancelBtn is forwarded as the cancelable flag, not
     * as button visibility. The negative listener is null, so the cancel button only closes the
     * dialog.
     */
    @Override
    public void showAlertDialog(String title, String message, boolean showCancelBtn, DialogInterface.OnClickListener clickListener) {
        showDialogWithListeners(title, message, "确认", "取消", showCancelBtn, clickListener, null);

    }

    /**
     * Returns without showing anything once the activity is finishing or destroyed, because
     * showing a dialog on a dead window fails with a BadTokenException. The dialog is kept only in
     * a local variable, so neither the dialog field nor getAlertDialog can reach it later.
     */
    @Override
    public void showDialogWithListeners(String title, String message, String positiveText, String negativeText, boolean cancelOnTouchOutside, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener) {
        if (!isDialogShowing()) {
            return;
        }
        // Activity.runOnUiThread runs the block at once when already on the main thread and posts
        // it otherwise, so this method may be called from a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog mDialog = new AlertDialog.Builder(activity).create();
                mDialog.setTitle(title);
                mDialog.setMessage(message);
                // setCancelable(false) blocks both the Back key and outside touches from closing
                // the dialog; true allows both.
                mDialog.setCancelable(cancelOnTouchOutside);
                // A null listener still leaves the button visible; tapping it just dismisses the
                // dialog.
                mDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveButtonClickListener);
                mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeButtonClickListener);
                mDialog.show();
            }
        });
    }

    /**
     * Applies the same liveness check as showDialogWithListeners, then hands the texts, the flag,
     * the View listener and this navigator to CommonDialogRunnable, which runs on the UI thread.
     */
    @Override
    public void showConfirmDialog(String title, String message, String yesButtonText, String noButtonText, boolean cancelOnTouchOutside, final View.OnClickListener listener) {
        if (!isDialogShowing()) {
            return;
        }
        activity.runOnUiThread(new CommonDialogRunnable(this, cancelOnTouchOutside, yesButtonText, noButtonText, title, message, listener));

    }


    /**
     * Returns the wrapped activity as a Context; getBaseActivity returns the same object with its
     * concrete type.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Resolves a string resource through the activity. An unknown id throws
     * Resources.NotFoundException.
     */
    @Override
    public String getString2(final int id) {
        return getContext().getString(id);
    }

    /**
     * Silently drops r when the activity is finishing or destroyed, so work posted late in the
     * lifecycle never runs.
     */
    @Override
    public void runOnUiThread(final Runnable r) {
        if (!isDialogShowing()) {
            return;
        }
        activity.runOnUiThread(r);
    }

    /**
     * Leaves the screen to XApplication.exitApp without touching the activity first.
     */
    @Override
    public void hideProgress() {
        XApplication.exitApp();
    }

    /**
     * Despite the name, this reports whether the activity is still usable, not whether a dialog is
     * up. isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check isFinishing
     * alone.
     */
    @Override
    public boolean isDialogShowing() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                activity != null && !activity.isFinishing() && !activity.isDestroyed() :
                activity != null && !activity.isFinishing();
    }

    /**
     * Returns whatever the package-private dialog field currently holds, possibly null.
     */
    @Override
    public AlertDialog getAlertDialog() {
        return dialog;
    }

    /**
     * Hides the soft keyboard and closes no dialog. peekDecorView returns null before the window's
     * decor exists, in which case there is nothing to hide. HIDE_NOT_ALWAYS leaves a keyboard that
     * was opened with SHOW_FORCED on screen.
     */
    @Override
    public void dismissDialog() {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Requests the keyboard for editText with no flags. The input method generally shows only for
     * the view that currently holds focus, so callers should request focus first.
     */
    @Override
    public void focusEditText(EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


}

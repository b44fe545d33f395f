/*
 * Declares the screen-side operations a presenter drives: dialogs, loading and progress
 * indicators, toasts and messages, opening other pages, and access to the hosting BaseActivity and
 * Context. In the calendar share code, getBaseActivity supplies the activity for loading dialogs
 * and permission requests, and getContext supplies the Context for Glide loads.
 */
package com.calsazo.calsazo.presenter.display;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.List;

public interface DisplayController {
    void clearEditor();

    void clearInput();

    void dismissDialog();

    void openCollectedPage();

    void finishWithTransition(@AnimRes int enterAnim, @AnimRes int exitAnim);

    void focusEditText(EditText editText);

    AlertDialog getAlertDialog();

    /**
     * The share listeners use this activity to show and dismiss the loading dialog and for the
     * read-storage permission check and request.
     */
    BaseActivity getBaseActivity();

    /**
     * This is the Context passed to Glide.with for the poster and thumbnail loads.
     */
    Context getContext();

    String getString2(int i);

    void hideDialogs();

    void hideEmptyView();

    void openIntegralDetail();

    void hideLoading();

    void hideProgress();

    void hideSkeleton();

    boolean isDialogShowing();

    void gotoAccount(String data);

    void openAdvertisement(boolean landscape);

    /**
     * Overloaded by openComments(String, boolean) below: a call with two Strings picks this one,
     * and a String with a boolean picks the other.
     */
    void openComments(String articleId, String articleName);

    void showAddBabyPage(boolean load, String resultId);

    /**
     * Overload resolution picks this form for (int, boolean) and openBook(int, String, int) for
     * the three-argument call.
     */
    void openBook(int bookId, boolean hasPartCount);

    /**
     * The overload openBookList(String, String, int, String) below is chosen instead when four
     * arguments are passed.
     */
    void openBookList(int bookType, String publisher, int partId);

    void showChangePhoneConfirm(String phone, String userName, String code);

    void openColumn(int partId, String targetPageName);

    void openColumnSingle(int columnId, int columnType, String name);

    void openComments(String bookId, boolean showShareInput);

    void showPreview(String loadUrl, boolean isSimple, int bookId, String title, String targetPageName);

    void toDubRecordEditor(int cardId, String commentary);

    void openBookList(String targetPageName, String variableTitle, int cardId, String variableGradeIds);

    void toPay(String bookId, boolean originalPrice, int size);

    void openReadAudio(String logisticsId, String logisticsType, String targetPageName, String courseTitle);

    void openReadList(String phaseId, String bookTitle);

    void openReadListPage(String libraryId, String partId, String timeType);

    void openWordCard(String levelTitle, String variableUrl, String variablePath);

    void openReadResultPage(String samplePathUrl, int step);

    /**
     * The two prices are doubles and the two flags are positional booleans, so payOriginal and
     * isShowingCourseType can be swapped without a compile error.
     */
    void openLessonPlayer(String bookId, double bookPrice, double switchPrice, boolean payOriginal, boolean isShowingCourseType);

    /**
     * A second toLogin overload adds an int tabId; toLoginPage is a separate method with the same
     * single boolean parameter.
     */
    void toLogin(boolean mCurrentPager);

    void toLoginPage(boolean mCurrentPager);

    void toLogin(boolean mCurrentPager, int tabId);

    void openOperateList(int columnId, String logisticsId, String logisticsType);

    void goVipPay(String noticeType, String noticeId, double priceVip, boolean showSourcePath, String sampleId);

    void openWebPage(String noticeIdSample, boolean showVip);

    void openQuestionWithAudio(String fontFileName, String questionId);

    void gotoAudioAnswerMorePage(String fontFileName, String page);

    void openQuestionWithImg(String questionId, String containId);

    void openPocketChat(String page, boolean phaseId);

    void gotoImgTxtAnswerMorePage(String id, String url);

    void openQuestions(List<QuestionListBean.QuestionsBean> list, int index, String subjectId, String pathUrl);

    void openCourseDetail(String noticeTitle, String logisticsType);

    /**
     * Like openQuestions, the select and sort question openers below take the question list, an
     * index into it, and then two Strings.
     */
    void openRhymeQuestions(List<QuestionListBean.QuestionsBean> list, int index, String subjectImageUrl, String resultId);

    void goSearch(boolean loadMore);

    void openSelectImageTextQuestions(List<QuestionListBean.QuestionsBean> list, int index, String subjectImageUrl, String currentPath);

    void openSelectTextImageQuestions(List<QuestionListBean.QuestionsBean> list, int index, String resultId, String subjectId);

    void openSelectTextTextQuestions(List<QuestionListBean.QuestionsBean> list, int index, String questionImg, String questionType);

    /**
     * openWebView(String, String, String) below differs only by argument count, and every
     * parameter is a String, so swapped arguments still compile.
     */
    void openWebView(String loadUrl, String liveTitle);

    void openSortQuestions(List<QuestionListBean.QuestionsBean> list, int index, String questionImg, String questionType);

    void gotoAnswerQuestionPage(String id, String regionCode);

    void showWebPage(String sampleFontPath, String realPath);

    void openTaskWebView(String loadUrl, String id);

    void openParentLesson(String questionCardColor, String imageStyle);

    void openBook(int bookId, String sickId, int columnType);

    void openUnitRecord(int bookId, String shareTitle, String noticeId, String fromTaskAgentUrl);

    void openUrl(String url);

    void openUrlInBrowser(String url);

    void toModifyBabyInfo(String noticeContent, int msgRead);

    void openVariableBookList(String targetPageName, String inputTips);

    void openVipBuyPreview(String totalCountText, String path, double imgHeight, int bannerTime);

    void openWebView(String title, String targetPageName, String pageId);

    void refresh();

    void refreshView();

    void resetState();

    void runOnUiThread(Runnable runnable);

    void setCount(int count);

    void showGuide(boolean isFirst, String data);

    void toAdvertisement(boolean isAccount);

    void setPageIndex(int pageIndex);

    void setProgress(int percent);

    void setTextSize(int textSize);

    /**
     * DialogInterface.OnClickListener receives the dialog and a button index, unlike
     * showConfirmDialog's View.OnClickListener, which receives only the clicked View.
     */
    void showAlertDialog(String title, String message, boolean cancelable, DialogInterface.OnClickListener listener);

    void goToCalendar();

    void gotoTimeControl(int data);

    void openMyRightsPage(String data);

    void showBadgeText(String text);

    void showBanner();

    void showBannerText(String text);

    void showCaption(String prefix);

    void showCard();

    void showCardText(String text);

    /**
     * The order is title, message, cancel, ok, then isCancel; because four parameters are Strings,
     * a swapped cancel and ok pair compiles silently.
     */
    void showConfirmDialog(String title, String message, String cancel, String ok, boolean isCancel, View.OnClickListener listener);

    void showCountdown();

    void showCountdownText(String text);

    /**
     * This takes the same leading arguments as showConfirmDialog, but with two DialogInterface
     * listeners, posListener first and negListener second.
     */
    void showDialogWithListeners(String title, String message, String cancel, String ok, boolean isCancel, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener);

    void showEditor();

    void showEditorHint(String text);

    void showEditorText(String text);

    void showCoursePlayList(String message);

    void showReplyList();

    void showError(String originPlayUrl);

    void showGrid();

    void showGridText(String text);

    void showGuideTags(String userFirnstAuditStatus, List<GuideTagListBean.GuidesBean> list);

    void showHint(String txAccountId);

    void showImageList(List<String> list, int startPosition);

    void gotoAboutUs();

    void showListText(String text);

    void showLoading();

    void showLoadingMessage(String selectId);

    void showMenu();

    void showMenuText(String text);

    void showMessage(String message);

    void showNetworkError();

    void showNetworkErrorMessage(@NonNull String resType);

    void showNotice(String appid);

    void showPage(int type);

    void showPanel();

    void showPanelText(String text);

    void showPhotos(List<PhotoInfoBean> list, int position);

    void refreshHome();

    void gotoBabyListPage(String playerId);

    void showProgress(String phone);

    void showPrompt();

    /**
     * This has the same parameter list as openQuestions: a list of QuestionsBean, a start index
     * and two Strings.
     */
    void showQuestions(List<QuestionListBean.QuestionsBean> list, int index, String subjectId, String pathUrl);

    void showRetry();

    void showSaving();

    void showSavingMessage(String message);

    void showShareMessage(String share_uid);

    void showSkeleton();

    void showSkeletonMessage(String message);

    void showSubtitle(String subtitle);

    void showSuccess(String promptText);

    void gotoVersion();

    void showTabsText(String text);

    void showTip(String text);

    void showTitle(String msg);

    void showToast(String msg);

    void showTwoMessages(String msg1, String msg2);

    void showWarning(String contentInfo);

    void startActivityForIntent(Intent intent);

    void startActivityForIntent2(Intent intent);
}

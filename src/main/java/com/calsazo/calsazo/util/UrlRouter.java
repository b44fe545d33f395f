/*
 * Turns a link string into in-app navigation. openUrl trims and parses the link. Web links open in
 * PresentBookActivity, links on the app's own scheme go to routeScheme, and any other scheme only
 * shows a toast. routeScheme switches on the URI host to pick a screen and reads that screen's
 * arguments from query parameters. Many hosts first fetch data through RequestApi or CourseModel
 * callbacks, wrapped in showLoading/hideLoading, and pass the fetched bean to the next screen as a
 * string extra. openVipPage, openQuestionPage and openSharedReadPage are follow-up steps reached
 * from routeScheme, and openVipPage calls back into openUrl with a web link.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.GXCourseBuyInfo;
import com.calsazo.calsazo.model.bean.GXCourseTrainingBriefInfo;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.model.bean.GxCourseBannerInfo;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.StorySpeakBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXReadBean;
import com.calsazo.calsazo.model.bean.main.VipPageUrlBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.view.activity.ArticleDetailActivity;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.DetailWebViewActivity;
import com.calsazo.calsazo.view.activity.HotListViewpageActivity;
import com.calsazo.calsazo.view.activity.IntegralActivity;
import com.calsazo.calsazo.view.activity.LoginSelectActivity;
import com.calsazo.calsazo.view.activity.MyPhotoActivity;
import com.calsazo.calsazo.view.activity.PresentBookActivity;
import com.calsazo.calsazo.view.activity.QrCodeListActivity;
import com.calsazo.calsazo.view.activity.ReadCourseListActivity;
import com.calsazo.calsazo.view.activity.ReadCourseUnitListActivity;
import com.calsazo.calsazo.view.activity.ReadPayInfoActivity;
import com.calsazo.calsazo.view.activity.StorySpeakActivity;
import com.calsazo.calsazo.view.activity.TeacherActivity;
import com.calsazo.calsazo.view.activity.TopicBookListActivity;
import com.calsazo.calsazo.view.activity.TopicBooksBehaviorActivity;
import com.calsazo.calsazo.view.activity.VersionActivity;
import com.calsazo.calsazo.view.activity.dub.DubHomeViewpageActivity;
import com.calsazo.calsazo.view.activity.dub.DubPlayerActivity;
import com.calsazo.calsazo.view.activity.main.MainCategoryActivity;
import com.calsazo.calsazo.view.activity.main.PoemExerciseActivity;
import com.calsazo.calsazo.view.activity.poem.GXBannerDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXBuyPreviewActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseTrainingListActivity;
import com.calsazo.calsazo.view.activity.poem.SkuGroupActivity;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 应用内部网页与应用内部页面的跳转类型
 */

public class UrlRouter {

    /**
     * Convenience entry that routes with isDefault set to false; all behaviour lives in the
     * three-argument overload.
     */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, false);
    }

    /**
     * Main routing entry. isDefault is passed down to routeScheme and added as an extra for web
     * pages and several in-app screens. The url is trimmed before the emptiness test and before
     * parsing, but web pages receive the untrimmed string. The scheme test ignores case, so links
     * starting with HTTP or HTTPS in capitals still open as web pages.
     */
    public static void openUrl(Context context, String url, boolean isDefault) {
        // Logs the raw link and its length before any checks, so leading or trailing whitespace
        // shows up in the log as extra length.
        LogUtil.log("------AnalysisUrlSwitch===>" + url + "==" + url.length());
        // A url made only of whitespace trims to empty and ends here with a toast; nothing is
        // parsed or started.
        if (!StringUtils.isEmpty(url.trim())) {
            // Uri.parse does not validate its input; a malformed string still produces a Uri, and
            // the scheme and host checks below do the filtering.
            Uri uri = Uri.parse(url.trim());
            String scheme = uri.getScheme();
            // Uri.parse returns a null scheme for a string with no scheme part, such as a bare
            // relative path, so such input reaches the toast in the else branch.
            if (!StringUtils.isEmpty(scheme)) {
                // The scheme comparison ignores case, but the host is later matched by an exact,
                // case-sensitive string switch in routeScheme.
                if (scheme.equalsIgnoreCase("calsazo")) {
                    String host = uri.getHost();
                    routeScheme(uri, host, context, isDefault);
                } else if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                    // Web links open inside the app's own web screen rather than an external
                    // browser. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
                    // Activity, and startActivity from a non-Activity context requires that flag.
                    Intent intent = new Intent(context, PresentBookActivity.class);
                    intent.putExtra("presentbook_url_h5", url);
                    intent.putExtra("isDefault", isDefault);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    // Reached for any other non-empty scheme, for example mailto or tel; the user
                    // only sees a toast.
                    ToastUtil.show("目前不支持该scheme进行跳转！");
                }
            } else {
                ToastUtil.show("跳转的scheme不能为空！");
            }
        } else {
            ToastUtil.show("跳转地址不能为空！");
        }
    }

    /**
     * Dispatches an app-scheme link by its host. Hosts that cast context to BaseActivity
     * (memberVip, readTogether, bookChat, wenDa and the guoxueWordCard, guoxueReadAudio and
     * guoxueQuestion cases) require the caller to pass a BaseActivity. When a required parameter
     * is missing or empty, most cases end with no screen opened and no message. Nothing follows
     * the switch, so a return inside a case has the same effect as a break.
     */
    private static void routeScheme(Uri uri, String host, Context context, boolean isDefault) {
        // Shared across cases, but each case that uses it assigns a fresh Bundle first, so no
        // extras leak from one case to another.
        Bundle bundle;
        // A Java string switch matches hosts exactly, including case; a host such as BookDetail
        // falls through to default.
        switch (host) {
            case "bookDetail":
                // id stays 0 when the parameter is missing or not a number: Integer.parseInt
                // throws NumberFormatException for both null and non-numeric text, and the catch
                // only logs it.
                int id = 0;
                try {
                    id = Integer.parseInt(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // video is optional. An empty or missing value leaves it at 0.
                int video = 0;
                if (!StringUtils.isEmpty(uri.getQueryParameter("video"))) {
                    video = Integer.parseInt(uri.getQueryParameter("video"));
                }
                // Only positive ids open the book screen. Trace: query id=12&video=2 gives bookId
                // 12 and video 2; id=12&video=3 gives bookId 12 only, because only 1 and 2 are
                // forwarded; id=abc leaves id at 0 and nothing opens.
                if (id > 0) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("bookId", id);
                    if (video == 1 || video == 2)
                        bundle.putInt("video", video);
                    intent.putExtras(bundle);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the
                    // task and finishes the activities above it, so repeated links do not stack
                    // copies of the screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "pocketPhoto":
                // The photo screen opens only when ScreenUtils.isRestricted returns false;
                // otherwise the link is dropped without a message.
                if (!ScreenUtils.isRestricted(context)) {
                    Intent pocketIntent = new Intent(context, MyPhotoActivity.class);
                    pocketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(pocketIntent);
                }
                break;
            case "articleDetail":
                // articleId is forwarded as the raw string, without parsing, so any non-empty
                // value opens the article screen.
                String articleId = uri.getQueryParameter("articleId");
                if (!StringUtils.isEmpty(articleId)) {
                    Intent articleActivity = new Intent(context, ArticleDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putString("articleId", articleId);
                    articleActivity.putExtras(bundle);
                    articleActivity.putExtra("isDefault", isDefault);
                    articleActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(articleActivity);
                }
                break;
            // Opens the login chooser. Unlike the other cases, this one always sets isDefault to
            // true and ignores the caller's argument.
            case "memberLogin":
                Intent loginIntent = new Intent(context, LoginSelectActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loginIntent.putExtra("isDefault", true);
                context.startActivity(loginIntent);
                break;
            case "memberVip":
                // Casts context to BaseActivity because openVipPage needs its loading dialog.
                openVipPage((BaseActivity) context);
                break;
            case "memberScore":
                Intent integral = new Intent(context, IntegralActivity.class);
                integral.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(integral);
                break;
            case "memberSpread":
                Intent qr = new Intent(context, QrCodeListActivity.class);
                qr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(qr);
                break;
            case "parentLesson":
                // speakerId is required and is passed as a string in the bundle, together with the
                // caller's isDefault.
                String speakerId = uri.getQueryParameter("speakerId");
                if (!StringUtils.isEmpty(speakerId)) {
                    Intent parentLesson = new Intent(context, TeacherActivity.class);
                    bundle = new Bundle();
                    bundle.putString("speakerId", speakerId);
                    parentLesson.putExtras(bundle);
                    parentLesson.putExtra("isDefault", isDefault);
                    parentLesson.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(parentLesson);
                }
                break;
            case "bookWeekRank":
                // The column parameter is required; without it the ranking screen is not opened.
                String parameterColumn = uri.getQueryParameter("column");
                if (!StringUtils.isEmpty(parameterColumn)) {
                    Intent bookWeekRank = new Intent(context, HotListViewpageActivity.class);
                    bundle = new Bundle();
                    bundle.putString("column", parameterColumn);
                    bookWeekRank.putExtras(bundle);
                    bookWeekRank.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(bookWeekRank);
                }
                break;
            case "topicList":
                // With a topicId, that topic's book screen opens. Without one, the list of all
                // topics opens instead, so both topicList links with and without an id lead
                // somewhere.
                String topicId = uri.getQueryParameter("topicId");
                if (!StringUtils.isEmpty(topicId)) {
                    Intent topicBooks = new Intent(context, TopicBooksBehaviorActivity.class);
                    bundle = new Bundle();
                    bundle.putString("topicId", topicId);
                    topicBooks.putExtras(bundle);
                    topicBooks.putExtra("isDefault", isDefault);
                    topicBooks.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(topicBooks);
                } else {
                    Intent allTopics = new Intent(context, TopicBookListActivity.class);
                    allTopics.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(allTopics);
                }
                break;
            case "poemMain":
                // Opens the same SkuGroupActivity as skuSaleSet, but with a fixed set id of "1"
                // instead of one read from the link.
                Intent poemPaper = new Intent(context, SkuGroupActivity.class);
                poemPaper.putExtra("setId", "1");
                // Only FLAG_ACTIVITY_SINGLE_TOP is set, so an instance already at the top of the
                // stack is reused instead of a new one being created.
                poemPaper.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(poemPaper);

                break;
            case "songdu":
                // With a courseId, the unit list of that course opens; without one, the list of
                // all reading courses opens.
                String courseId = uri.getQueryParameter("courseId");
                if (!StringUtils.isEmpty(courseId)) {
                    Intent courseUnitIntent = new Intent(context, ReadCourseUnitListActivity.class);
                    bundle = new Bundle();
                    bundle.putString("courseId", courseId);
                    courseUnitIntent.putExtras(bundle);
                    courseUnitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(courseUnitIntent);
                } else {
                    Intent courseListIntent = new Intent(context, ReadCourseListActivity.class);
                    courseListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(courseListIntent);
                }
                break;
            case "songduBuy"://诵读购买页面
                // The purchase screen needs a courseId; without one the link does nothing.
                String readCourseId = uri.getQueryParameter("courseId");
                if (!StringUtils.isEmpty(readCourseId)) {
                    Intent buy = new Intent(context, ReadPayInfoActivity.class);
                    bundle = new Bundle();
                    bundle.putString("courseId", readCourseId);
                    buy.putExtras(bundle);
                    buy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(buy);
                }
                break;
            case "bookStoryTell":
                // Story-telling first fetches the story data for bookId; the screen opens only
                // after that request succeeds.
                String bookId = uri.getQueryParameter("bookId");
                if (!StringUtils.isEmpty(bookId)) {
                    showLoading(context);
                    // The loading dialog shown above is hidden in every callback. A successful but
                    // null result leaves the user on the current screen with no message.
                    new RequestApi().getStorySpeak(bookId, new BaseModel.ResultCallback<StorySpeakBean>() {
                        @Override
                        public void onSuccess(StorySpeakBean storySpeakBean) {
                            hideLoading(context);
                            if (storySpeakBean != null) {
                                Intent intent = new Intent(context, StorySpeakActivity.class);
                                // The bean is passed as its toString form under "data". The bookId
                                // extra comes from the response's storytell id, not from the
                                // link's bookId.
                                intent.putExtra("data", storySpeakBean.toString());
                                intent.putExtra("bookId", storySpeakBean.getBookStorytellId());
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String reason) {
                            hideLoading(context);
                            ToastUtil.show(reason);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            hideLoading(context);
                            ToastUtil.show(errorInfo.message);
                        }
                    });
                }

                break;
            case "guoxuePackDetail":
                // packId is required. The banner info is fetched first, and the detail screen
                // opens with that info as a string.
                String packId = uri.getQueryParameter("packId");
                if (!StringUtils.isEmpty(packId)) {
                    showLoading(context);
                    new CourseModel().getCourseBannerInfo(packId, new BaseModel.ResultCallback<GxCourseBannerInfo>() {
                        @Override
                        public void onSuccess(GxCourseBannerInfo gxCourseBannerInfo) {
                            hideLoading(context);
                            if (gxCourseBannerInfo != null) {
                                Intent intent = new Intent(context, GXBannerDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // The same pattern is used here as in the other fetch cases: the
                                // target screen receives the fetched bean in string form under the
                                // key "data".
                                bundle.putString("data", gxCourseBannerInfo.toString());
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String reason) {
                            hideLoading(context);
                            ToastUtil.show(reason);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            hideLoading(context);
                            ToastUtil.show(errorInfo.message);
                        }
                    });
                }
                break;
            // courseDetail and guoxueSkuDetail share one path. The braces give _courseId its own
            // scope so later cases can reuse the name.
            case "courseDetail":
            case "guoxueSkuDetail": {
                String _courseId = uri.getQueryParameter("courseId");
                if (!StringUtils.isEmpty(_courseId)) {
                    showLoading(context);
                    // Fetches the common detail data for the course; the detail screen opens only
                    // with a non-null result.
                    new CourseModel().getDetailCommon(_courseId, new BaseModel.ResultCallback<GXDetailCommonBean>() {
                        @Override
                        public void onSuccess(GXDetailCommonBean gxDetailCommonBean) {
                            hideLoading(context);
                            if (gxDetailCommonBean != null) {
                                Intent intent = new Intent(context, GXCourseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("data", gxDetailCommonBean.toString());
                                intent.putExtras(bundle);
                                // SINGLE_TOP only, the same as poemMain, rather than the NEW_TASK
                                // | CLEAR_TOP pair used by most cases.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String reason) {
                            hideLoading(context);
                            ToastUtil.show(reason);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            hideLoading(context);
                            ToastUtil.show(errorInfo.message);
                        }
                    });
                }
            }
            break;
            case "wxmp":
                // mpid and page are forwarded without checks, so a missing parameter reaches
                // launchMiniProgram as null.
                String mpid = uri.getQueryParameter("mpid");
                String path = uri.getQueryParameter("page");
                launchMiniProgram(mpid, path);
                break;
            // The link is passed on only when checkNetworkAndNotify returns true. The book id and
            // book name are both required before the request is made.
            case "readTogether": {
                String _bookId = uri.getQueryParameter("bookId");
                String bookName = uri.getQueryParameter("bookName");
                if (NetworkAndTextUtils.checkNetworkAndNotify(context)) {
                    showLoading(context);
                    if (!StringUtils.isEmpty(_bookId) && !StringUtils.isEmpty(bookName)) {
                        // The response is read as a raw Map instead of a typed bean, so each field
                        // is cast by hand below.
                        new RequestApi().getEsotericUrl(_bookId, new BaseModel.ResultCallback<Map>() {
                            @Override
                            public void onSuccess(Map mapData) {
                                hideLoading(context);
                                if (mapData != null) {
                                    // The numeric code is read as a double and compared with 0 for
                                    // success; any other code shows the server's msg text.
                                    double code = (double) mapData.get("code");
                                    String msg = (String) mapData.get("msg");
                                    if (code == 0d) {
                                        // data carries the HTML block and the hasFile flag. A
                                        // non-empty block goes to openSharedReadPage, which makes
                                        // a second request for the book info before opening the
                                        // page.
                                        Map data = (Map) mapData.get("data");
                                        String webContent = (String) data.get("htmlBlock");
                                        boolean hasFile = (boolean) data.get("hasFile");
                                        if (!StringUtils.isEmpty(webContent)) {
                                            openSharedReadPage(_bookId, (BaseActivity) context, webContent, hasFile, bookName);
                                        } else {
                                            ToastUtil.show("共读宝链接为空，目前不能查看！");
                                        }
                                    } else {
                                        ToastUtil.show(msg);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String reason) {
                                hideLoading(context);
                                // A 401 error sends the user to login through the activity's
                                // display presenter with true; any other error shows the reason.
                                if (errorCode == 401) {
                                    ((BaseActivity) context).getDisplayPresenter().toLogin(true);
                                } else {
                                    ToastUtil.show(reason);
                                }
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                hideLoading(context);
                                ToastUtil.show(errorInfo.message);
                            }
                        });
                    }
                }
            }
            break;
            case "bookChat": {
                // Opens the book's question chat. Both a working network and a non-empty bookId
                // are required before loading starts.
                String _bookId = uri.getQueryParameter("bookId");
                if (NetworkAndTextUtils.checkNetworkAndNotify(context) && !StringUtils.isEmpty(_bookId)) {
                    showLoading(context);
                    new RequestApi().getPocketQuestions(_bookId, new BaseModel.ResultCallback<BookDetailQuestionInfoWithUser>() {
                        @Override
                        public void onSuccess(BookDetailQuestionInfoWithUser bookDetailQuestionInfoWithUser) {
                            if (bookDetailQuestionInfoWithUser != null) {
                                // The screen opens only if the activity can still update its UI,
                                // so a late response after the activity is gone does nothing.
                                // Audio is paused before the chat opens.
                                if (((BaseActivity) context).canUpdateUi()) {
                                    AudioPlayManager.INSTANCE.pauseAudio();
                                    ((BaseActivity) context).getDisplayPresenter().openPocketChat(bookDetailQuestionInfoWithUser.toString(), false);
                                }
                            }
                            // Here the loading dialog is hidden after the chat is opened, not
                            // before; the order only matters for what the user briefly sees.
                            hideLoading(context);
                        }

                        @Override
                        public void onFailure(int errorCode, String reason) {
                            hideLoading(context);
                            // 401 leads to the login flow with true; other codes show the reason
                            // as a toast.
                            if (errorCode == 401)
                                ((BaseActivity) context).getDisplayPresenter().toLogin(true);
                            else
                                ToastUtil.show(reason);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            hideLoading(context);
                            ToastUtil.show(errorInfo.message);
                        }
                    });
                }
            }
            break;
            case "wenDa": {
                // Opens the horizontal question list for a book. It has the same network and
                // bookId requirements as bookChat.
                String _bookId = uri.getQueryParameter("bookId");
                if (NetworkAndTextUtils.checkNetworkAndNotify(context) && !StringUtils.isEmpty(_bookId)) {
                    showLoading(context);
                    new RequestApi().getHorizontalQuestions(_bookId, new BaseModel.ResultCallback<QuestionsListBean>() {
                        @Override
                        public void onSuccess(QuestionsListBean questionsListBean) {
                            hideLoading(context);
                            // An empty question list ends silently. A non-empty list still needs a
                            // live activity before openQuestionPage makes its own book-info
                            // request.
                            if (questionsListBean != null && !questionsListBean.getQuestions().isEmpty()) {
                                if (((BaseActivity) context).canUpdateUi()) {
                                    AudioPlayManager.INSTANCE.pauseAudio();
                                    openQuestionPage(_bookId, questionsListBean, false, (BaseActivity) context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String reason) {
                            hideLoading(context);
                            ToastUtil.show(reason);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            hideLoading(context);
                            // In this case the 401 check is in the ErrorInfo overload, while the
                            // int-code overload only shows the reason.
                            if (errorInfo.code == 401)
                                ((BaseActivity) context).getDisplayPresenter().toLogin(true);
                            else
                                ToastUtil.show(errorInfo.message);
                        }
                    });
                }
            }
            break;
            case "guoxueWordCard": {
                // unitId, courseId and courseName are required; title is optional and may stay
                // null.
                String _unitId = uri.getQueryParameter("unitId");
                String title = uri.getQueryParameter("title");
                String _courseId = uri.getQueryParameter("courseId");
                String courseName = uri.getQueryParameter("courseName");
                if (StringUtils.isEmpty(_unitId) || StringUtils.isEmpty(_courseId) || StringUtils.isEmpty(courseName)) {
                    return;
                }
                showLoading(context);
                new CourseModel().getFontCard(_unitId, new BaseModel.ResultCallback<GXFontCardBean>() {
                    @Override
                    public void onSuccess(GXFontCardBean gxFontCardBean) {
                        if (((BaseActivity) context).canUpdateUi()) {
                            AudioPlayManager.INSTANCE.pauseAudio();
                            // Copies the link's unit, course and title values into the fetched
                            // card, so the card screen gets everything in one string.
                            gxFontCardBean.setUnitId(Integer.parseInt(_unitId));
                            gxFontCardBean.setUnitName(title);
                            gxFontCardBean.setCourseId(_courseId);
                            gxFontCardBean.setCourseName(courseName);
                            ((BaseActivity) context).getDisplayPresenter().openWordCard(_unitId, gxFontCardBean.toString(), title);
                        }
                        hideLoading(context);
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        ToastUtil.show(reason);
                        hideLoading(context);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        hideLoading(context);
                        // In the guoxue cases a 401 calls toLogin with false, while bookChat and
                        // readTogether pass true.
                        if (errorInfo.code == 401)
                            ((BaseActivity) context).getDisplayPresenter().toLogin(false);
                        else
                            ToastUtil.show(errorInfo.message);
                    }
                });
            }
            break;
            case "guoxueReadAudio": {
                // Only unitId is required here. title, courseId and courseName are used as they
                // come, so each may be null.
                String _unitId = uri.getQueryParameter("unitId");
                String title = uri.getQueryParameter("title");
                String _courseId = uri.getQueryParameter("courseId");
                String courseName = uri.getQueryParameter("courseName");
                if (StringUtils.isEmpty(_unitId))
                    return;
                showLoading(context);
                new CourseModel().getRead(_unitId, new BaseModel.ResultCallback<GXReadBean>() {
                    @Override
                    public void onSuccess(GXReadBean readBean) {
                        hideLoading(context);
                        if (((BaseActivity) context).canUpdateUi()) {
                            AudioPlayManager.INSTANCE.pauseAudio();
                            // The brief info is built from the link's parameters, not from the
                            // response, and goes to openReadAudio as a second string next to the
                            // read data.
                            GXCourseTrainingBriefInfo info = new GXCourseTrainingBriefInfo();
                            info.setUnitId(Integer.parseInt(_unitId));
                            info.setCourseId(_courseId);
                            info.setTitle(title);
                            info.setCourseName(courseName);
                            ((BaseActivity) context).getDisplayPresenter().openReadAudio(_unitId, readBean.toString(), title, info.toString());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        ToastUtil.show(reason);
                        hideLoading(context);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        hideLoading(context);
                        if (errorInfo.code == 401)
                            ((BaseActivity) context).getDisplayPresenter().toLogin(false);
                        else
                            ToastUtil.show(errorInfo.message);
                    }
                });
            }
            break;
            case "guoxueQuestion": {
                // The quiz needs a unitId. The other parameters are copied into the brief info
                // unchecked.
                String _unitId = uri.getQueryParameter("unitId");
                String title = uri.getQueryParameter("title");
                String _courseId = uri.getQueryParameter("courseId");
                String courseName = uri.getQueryParameter("courseName");
                if (StringUtils.isEmpty(_unitId))
                    return;
                showLoading(context);
                new CourseModel().getQuestion(_unitId, new BaseModel.ResultCallback<GXQuestionBean>() {
                    @Override
                    public void onSuccess(GXQuestionBean gxQuestionBean) {
                        hideLoading(context);
                        if (((BaseActivity) context).canUpdateUi()) {
                            AudioPlayManager.INSTANCE.pauseAudio();
                            // An empty or missing question list shows a toast instead of starting
                            // the quiz.
                            if (!CommonUtils.isListEmpty(gxQuestionBean.getQuestionList())) {
                                GXCourseTrainingBriefInfo info = new GXCourseTrainingBriefInfo();
                                info.setUnitId(Integer.parseInt(_unitId));
                                info.setCourseId(_courseId);
                                info.setTitle(title);
                                info.setCourseName(courseName);
                                // The questions, unit id and brief info are stored on the shared
                                // GXQuestionHolder singleton. The title is stored as the session
                                // id. Both happen before startQuiz is called.
                                GXQuestionHolder.getInstance().setQuestions(gxQuestionBean.getQuestionList(), _unitId, info);
                                GXQuestionHolder.getInstance().setSessionId(title);
                                GXQuestionHolder.getInstance().startQuiz((BaseActivity) context, false);
                            } else {
                                ToastUtil.show("问题列表为空,请检查重试!");
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        ToastUtil.show(reason);
                        hideLoading(context);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        hideLoading(context);
                        if (errorInfo.code == 401)
                            ((BaseActivity) context).getDisplayPresenter().toLogin(false);
                        else
                            ToastUtil.show(errorInfo.message);
                    }
                });
            }
            break;
            case "readPageTab":
                // This case opens no screen: it posts the page number as an event through
                // EventUtil. A missing or non-numeric pageNum throws NumberFormatException, which
                // is caught, and no event is posted.
                try {
                    int pageNum = Integer.parseInt(uri.getQueryParameter("pageNum"));
                    EventUtil.postReadPageTab(pageNum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "appVersion":
                // Opens the version screen with no parameters.
                Intent version = new Intent(context, VersionActivity.class);
                version.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(version);
                break;
            case "dubMain":
                // Opens the dubbing home screen with no parameters.
                Intent intent = new Intent(context, DubHomeViewpageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "courseUnitDetail":
                // unitId and courseId are read without checks and kept final so the callback can
                // use them.
                final String pUnitId = uri.getQueryParameter("unitId");
                final String pCourseId = uri.getQueryParameter("courseId");
                showLoading(context);
                new CourseModel().getCourseTrainingInfo(pUnitId, new BaseModel.ResultCallback<GXCourseTrainingListInfo>() {
                    @Override
                    public void onSuccess(GXCourseTrainingListInfo unitInfo) {
                        hideLoading(context);
                        if (unitInfo != null) {
                            // The unit and course ids from the link are written into the response.
                            // The course name is set to a fixed placeholder text instead of a
                            // value from the link.
                            unitInfo.setUnitId(pUnitId);
                            unitInfo.getUnit().setCourseId(pCourseId);
                            unitInfo.getUnit().setCourseName("缺省");
                            unitInfo.setCourseId(String.valueOf(pCourseId));
                            // Unlike most cases, this one starts the activity without any flags.
                            context.startActivity(new Intent(context, GXCourseTrainingListActivity.class).putExtra("data", unitInfo.toString()));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        hideLoading(context);
                        ToastUtil.show(reason);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        hideLoading(context);
                        ToastUtil.show(errorInfo.message);
                        // On 401 the message toast is shown first, then the login chooser opens
                        // with the caller's isDefault.
                        if (errorInfo.code == 401) {
                            context.startActivity(new Intent(context, LoginSelectActivity.class).putExtra("isDefault", isDefault));
                        }
                    }
                });
                break;
            case "dubDetail":
                // dubId is not checked; a missing value is put into the intent as a null extra.
                String dubId = uri.getQueryParameter("dubId");
                Intent dubDetail = new Intent(context, DubPlayerActivity.class);
                dubDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dubDetail.putExtra("dubId", dubId);
                context.startActivity(dubDetail);
                break;
            case "poetryexercise": //诗词练习页面
                // column and name are forwarded unchecked to the poetry exercise screen and may be
                // null.
                String column = uri.getQueryParameter("column");
                String name = uri.getQueryParameter("name");
                Intent poetry = new Intent(context, PoemExerciseActivity.class);
                poetry.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                poetry.putExtra("column", column);
                poetry.putExtra("name", name);
                context.startActivity(poetry);
                break;
            case "guoxuePay":
                // productId and productCategory are both required. The two requests below capture
                // them as final values.
                final String productId = uri.getQueryParameter("productId");
                final String productCategory = uri.getQueryParameter("productCategory");
                if (StringUtils.isEmpty(productId)||StringUtils.isEmpty(productCategory))
                    return;
                showLoading(context);
                // Two requests start one after the other without waiting for each other. Each
                // handles its own result and can open GXBuyPreviewActivity on success.
                new CourseModel().getBuyConfirm(productId, new BaseModel.ResultCallback<GXBuyConfirmBean>() {
                    @Override
                    public void onSuccess(final GXBuyConfirmBean gxBuyConfirmBean) {
                        if (gxBuyConfirmBean == null)
                            return;
                        // When buying is allowed, the confirm bean goes to the preview screen;
                        // otherwise the server's noBuyTip is shown as a toast.
                        if (gxBuyConfirmBean.isCanBuy()) {
                            hideLoading(context);
                            if (gxBuyConfirmBean != null) {
                                Intent intent = new Intent(context, GXBuyPreviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("data", gxBuyConfirmBean.toString());
                                bundle.putString("courseId", productId);
                                // isPackget is true only when productCategory is exactly "2". For
                                // example, category 1 gives false, and category 2 gives true.
                                bundle.putBoolean("isPackget", productCategory.equals(String.valueOf(2)));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            ToastUtil.show(gxBuyConfirmBean.getNoBuyTip());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        ToastUtil.show(reason);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        ToastUtil.show(errorInfo.message);
                    }
                });

                // The second request fetches purchase info for the same product and category. It
                // stamps both values onto the bean before passing it to the preview screen.
                new CourseModel().getCourseBuyInfo(productId, productCategory, new BaseModel.ResultCallback<GXCourseBuyInfo>() {
                    @Override
                    public void onSuccess(GXCourseBuyInfo gxCourseBuyInfo) {
                        hideLoading(context);
                        if (gxCourseBuyInfo != null) {
                            gxCourseBuyInfo.setProductId(productId);
                            gxCourseBuyInfo.setCategory(productCategory);
                            Intent intent = new Intent(context, GXBuyPreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("data", gxCourseBuyInfo.toString());
                            bundle.putString("courseId", productId);
                            bundle.putBoolean("isPackget", productCategory.equals(String.valueOf(2)));
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        hideLoading(context);
                        ToastUtil.show(reason);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        hideLoading(context);
                        ToastUtil.show(errorInfo.message);
                    }
                });


                break;
            case "allBookPage": //所有主页分类页面
                // pageId may be null and is forwarded as-is to the main category screen.
                String pageId = uri.getQueryParameter("pageId");
                Intent pagelist = new Intent(context, MainCategoryActivity.class);
                pagelist.putExtra("pageId", pageId);
                pagelist.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(pagelist);
                break;
            case "skuSaleSet":
                // setId comes from the link here, where poemMain uses a fixed value; it may be
                // null.
                String setId = uri.getQueryParameter("setId");
                Intent intent1 = new Intent(context, SkuGroupActivity.class);
                intent1.putExtra("setId", setId);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent1);
                break;
            default:
                // Any host not listed above, including a known host with different letter case,
                // goes to VersionUpdateManager.updateVersionH5 with false instead of opening a
                // screen.
                VersionUpdateManager.INSTANCE.updateVersionH5(false);
                break;
        }
    }

    /**
     * Only a BaseActivity has the loading dialog. For any other context, including a null one,
     * this does nothing, so routing from a non-activity context does not fail here.
     */
    private static void hideLoading(Context context) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoadingDialog();
        }
    }

    /**
     * Shows the loading dialog with its fixed text. Like hideLoading, this does nothing for a
     * context that is not a BaseActivity.
     */
    private static void showLoading(Context context) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading("加载中...");
        }
    }

    /**
     * 跳转微信小程序
     */
    public static void launchMiniProgram(String mpId, String path) {
        // Builds a WeChat open-SDK mini program launch request. The user name and page path come
        // straight from the arguments.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mpId;
        req.path = path;
        req.miniprogramType = 0;
        // The request is sent through the app-wide API object held by XApplication. The SDK result
        // is not checked here.
        XApplication.getWxApi().sendReq(req);
    }

    /**
     * The VIP page URL is cached in XApplication's channel value. While that value is empty, it is
     * fetched once and stored; after that the cached value is used without a request.
     */
    private static void openVipPage(final BaseActivity activity) {
        if (StringUtils.isEmpty(XApplication.getChannel())) {
            activity.showLoading("正在跳转");
            new VipModel().getVipPageUrl(new BaseModel.ResultCallback<VipPageUrlBean>() {
                @Override
                public void onSuccess(VipPageUrlBean bean) {
                    activity.dismissLoadingDialog();
                    // The renewal page URL is stored before openUrl runs, so the next call takes
                    // the cached path below. A failed request stores nothing, so the next call
                    // fetches again.
                    XApplication.setChannel(bean.getRenewalPageUrl());
                    // If the stored value is still empty, a fixed purchase page address is used
                    // instead. Either way the result is a web link, so openUrl opens it in
                    // PresentBookActivity.
                    openUrl(activity, StringUtils.isEmpty(XApplication.getChannel()) ? "http://wap.vip-store.example/wap/vippurchase" : XApplication.getChannel());
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    activity.dismissLoadingDialog();
                    openUrl(activity, StringUtils.isEmpty(XApplication.getChannel()) ? "http://wap.vip-store.example/wap/vippurchase" : XApplication.getChannel());
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    activity.dismissLoadingDialog();
                    openUrl(activity, StringUtils.isEmpty(XApplication.getChannel()) ? "http://wap.vip-store.example/wap/vippurchase" : XApplication.getChannel());
                }
            });
        } else {
            // Cached path: no request and no loading dialog. The same fallback rule applies.
            openUrl(activity, StringUtils.isEmpty(XApplication.getChannel()) ? "http://wap.vip-store.example/wap/vippurchase" : XApplication.getChannel());
        }
    }

    /**
     * Fetches book info and starts the question flow through the shared QuestionHolder. A
     * non-numeric bookId is logged and the request is made with 0.
     */
    private static void openQuestionPage(final String bookId, final QuestionsListBean bean, final boolean isDefault, final BaseActivity activity) {
        int bookIdInteger = 0;
        try {
            bookIdInteger = Integer.parseInt(bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestApi().getBookInfo(bookIdInteger, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(BookInfo info) {
                if (info != null) {
                    // The questions, book id and book info are stored on the holder before start
                    // is called on the activity.
                    QuestionHolder.getInstance().setQuestions(bean, bookId, false, info);
                    QuestionHolder.getInstance().start(activity);
                }
            }

            // Failures are ignored, so the user gets no message when book info cannot be loaded.
            @Override
            public void onFailure(int errorCode, String reason) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Second step of readTogether. It fetches book info for the shared-reading page and opens that
     * page only after the fetch succeeds. A non-numeric bookId is logged, and the request is made
     * with 0.
     */
    private static void openSharedReadPage(final String bookId, final BaseActivity activity, final String webContent, final boolean hasFile, final String bookName) {
        int bookIdInteger = 0;
        try {
            bookIdInteger = Integer.parseInt(bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestApi().getBookInfo(bookIdInteger, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(BookInfo info) {
                if (info != null) {
                    // Passes the HTML block, hasFile, the book id as an Integer, the book name,
                    // and the book info string to the web view screen.
                    Intent intent = new Intent(activity, DetailWebViewActivity.class);
                    intent.putExtra("webContent", webContent);
                    intent.putExtra("hasFile", hasFile);
                    intent.putExtra("bookId", Integer.valueOf(bookId));
                    intent.putExtra("bookName", bookName);
                    intent.putExtra("data", info.toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }

            // Both failure overloads are empty, so a failed book-info request leaves the user on
            // the current screen with no message.
            @Override
            public void onFailure(int errorCode, String reason) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });
    }
}

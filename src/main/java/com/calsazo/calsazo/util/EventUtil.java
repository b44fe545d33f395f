/*
 * Builds one event object for each kind of page change, fills its public fields from the
 * arguments, and posts it on the default greenrobot EventBus through send. Every method is
 * fire-and-forget and returns nothing, and whoever is registered for that event class receives it.
 * The class keeps no state beyond the prefix constant, and delivery threads follow EventBus's
 * rules for each subscriber method.
 */
package com.calsazo.calsazo.util;

import android.content.Intent;

import com.calsazo.calsazo.model.bean.event.BackMainFragmentEvent;
import com.calsazo.calsazo.model.bean.event.ClockInOkEvent;
import com.calsazo.calsazo.model.bean.event.DownLoadOperationEvent;
import com.calsazo.calsazo.model.bean.event.DubPreVideoSavedEvent;
import com.calsazo.calsazo.model.bean.event.DubRerecordEvent;
import com.calsazo.calsazo.model.bean.event.EndStatDataEvent;
import com.calsazo.calsazo.model.bean.event.HotListTimeEvent;
import com.calsazo.calsazo.model.bean.event.JumpToPageEvent;
import com.calsazo.calsazo.model.bean.event.MsgEvent;
import com.calsazo.calsazo.model.bean.event.MyArticleCommentEvent;
import com.calsazo.calsazo.model.bean.event.MyCommentEvent;
import com.calsazo.calsazo.model.bean.event.PauseVideoEvent;
import com.calsazo.calsazo.model.bean.event.ReadCoursePlayItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshArticleTabByColumnIdEvent;
import com.calsazo.calsazo.model.bean.event.RefreshArticleTabFinishedEvent;
import com.calsazo.calsazo.model.bean.event.RefreshBabyInfoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshBannerAlphaEvent;
import com.calsazo.calsazo.model.bean.event.RefreshBannerEvent;
import com.calsazo.calsazo.model.bean.event.RefreshChallengeResultH5Event;
import com.calsazo.calsazo.model.bean.event.RefreshCollectUIEvent;
import com.calsazo.calsazo.model.bean.event.RefreshDownLoadEvent;
import com.calsazo.calsazo.model.bean.event.RefreshDubPraiseEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshMyPhotoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionResultH5Event;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.RefreshTabTitleTxtColorEvent;
import com.calsazo.calsazo.model.bean.event.RefreshUnitListEvent;
import com.calsazo.calsazo.model.bean.event.RefreshViewTypeEvent;
import com.calsazo.calsazo.model.bean.event.ReplyEvent;
import com.calsazo.calsazo.model.bean.event.ShareResultEvent;
import com.calsazo.calsazo.model.bean.event.TopImgChangeEvent;
import com.calsazo.calsazo.model.bean.event.VersionUpdateEvent;
import com.calsazo.calsazo.model.bean.event.WxH5LoginAuthEvent;
import com.calsazo.calsazo.model.bean.event.WxLoginAuthEvent;

import de.greenrobot.event.EventBus;

/**
 * 说明：在 EventBus（presenters register with EventBus.getDefault()）上发送各页面的事件.
 */
public class EventUtil {

    /**
     * This prefix routes a status string to RefreshStandardPageEvent in post rather than to
     * RefreshStatusEvent.
     */
    private static final String PAGE_CODE_PREFIX = "pageCode_";

    /**
     * Every public method ends here, so all events go to the single default EventBus instance. A
     * subscriber registered on another bus instance would not see them.
     */
    private static void send(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * A "pageCode_…" flag goes out as a RefreshStandardPageEvent, any other text ("login_success",
     * "pay_success", "logout", …) as a RefreshStatusEvent.
     */
    public static void post(String status) {
        // The null check comes first and a null status falls to the else branch, so
        // RefreshStatusEvent can carry null. For example, "pageCode_home" takes the page branch,
        // while "pageCode" without the underscore does not.
        if (status != null && status.startsWith(PAGE_CODE_PREFIX)) {
            RefreshStandardPageEvent event = new RefreshStandardPageEvent();
            // The whole flag is passed on with its prefix, so subscribers compare against the full
            // string.
            event.pageFlag = status;
            send(event);
        } else {
            RefreshStatusEvent event = new RefreshStatusEvent();
            event.status = status;
            send(event);
        }
    }

    /** A book comment was posted: info is its JSON ("" when only a refresh is wanted). */
    public static void postMyComment(String info) {
        MyCommentEvent event = new MyCommentEvent();
        event.info = info;
        send(event);
    }

    /** An article comment was posted or praised: info is its JSON, or "". */
    public static void postArticleComment(String info) {
        MyArticleCommentEvent event = new MyArticleCommentEvent();
        event.info = info;
        send(event);
    }

    /**
     * type is passed through unchanged; no value check happens here.
     */
    public static void postPlayItemEvent(String type) {
        ReadCoursePlayItemEvent event = new ReadCoursePlayItemEvent();
        event.type = type;
        send(event);
    }

    /** Switches the main screen to the tab at position. */
    public static void postTabEvent(int position) {
        // The overload is chosen by argument type. An int position sends BackMainFragmentEvent,
        // while postTabEvent(boolean) below sends a title colour event, so a call must pass the
        // intended type.
        BackMainFragmentEvent event = new BackMainFragmentEvent();
        event.position = position;
        send(event);
    }

    /** Whether the tab titles are drawn white. */
    public static void postTabEvent(boolean isWhite) {
        RefreshTabTitleTxtColorEvent event = new RefreshTabTitleTxtColorEvent();
        event.isWhite = isWhite;
        send(event);
    }

    /** Tells the H5 challenge page whether the questions were finished, and with how many stars. */
    public static void report(boolean result, int stars) {
        // The result and the star count travel in one event, so the page receives both together.
        RefreshChallengeResultH5Event event = new RefreshChallengeResultH5Event();
        event.result = result;
        event.stars = stars;
        send(event);
    }

    /** Tells the H5 page whether the question was answered. */
    public static void postQuestionFinished(boolean result) {
        RefreshQuestionResultH5Event event = new RefreshQuestionResultH5Event();
        event.result = result;
        send(event);
    }

    /** An answer was submitted: question lists reload. */
    public static void postAnswerSubmitted() {
        // This event has no fields and carries meaning only by its class, as do the other
        // argument-free methods below.
        send(new RefreshQuestionItemEvent());
    }

    /**
     * The star count and the unit id go in one event, so a subscriber can match the unit before
     * applying the stars.
     */
    public static void notifyUnitStarChanged(int stars, String unitId) {
        RefreshUnitListEvent event = new RefreshUnitListEvent();
        event.stars = stars;
        event.unitId = unitId;
        send(event);
    }

    /** The H5 page changed the membership: screens reload the user. */
    public static void updateMemberStatus() {
        send(new RefreshFromJsEvent());
    }

    public static void postColumnSelected(String columnId) {
        RefreshArticleTabByColumnIdEvent event = new RefreshArticleTabByColumnIdEvent();
        event.columnId = columnId;
        send(event);
    }

    public static void notifyDubReRecord() {
        send(new DubRerecordEvent());
    }

    public static void notifyDubSaved() {
        send(new DubPreVideoSavedEvent());
    }

    /** The banner's background color. */
    public static void postColor(String color) {
        RefreshBannerEvent event = new RefreshBannerEvent();
        event.color = color;
        send(event);
    }

    public static void postCollectChanged(boolean collected, int bookId) {
        RefreshCollectUIEvent event = new RefreshCollectUIEvent();
        // The parameter names differ from the event's fields: collected goes into flag and bookId
        // into bookid.
        event.flag = collected;
        event.bookid = bookId;
        send(event);
    }

    public static void postViewTypeChange(int viewType) {
        RefreshViewTypeEvent event = new RefreshViewTypeEvent();
        // The view type is forwarded as given, with no check that it names a known type.
        event.currentViewType = viewType;
        send(event);
    }

    public static void recordClockinShare() {
        send(new ClockInOkEvent());
    }

    public static void postReplyEvent() {
        send(new ReplyEvent());
    }

    public static void postMessageEvent() {
        send(new MsgEvent());
    }

    /** The baby's info changed. */
    public static void notifyChange() {
        send(new RefreshBabyInfoEvent());
    }

    /** A photo was made: the photo wall reloads. */
    public static void postPhotoCreated() {
        send(new RefreshMyPhotoEvent());
    }

    public static void finishRefresh() {
        send(new RefreshArticleTabFinishedEvent());
    }

    /** The header image of the tab; blank while it loads. */
    public static void saveHeaderUrl(String url) {
        TopImgChangeEvent event = new TopImgChangeEvent();
        // The URL travels in the event's pageFlag field, which has the same name as the
        // RefreshStandardPageEvent field that post fills, though the two are separate event
        // classes.
        event.pageFlag = url;
        send(event);
    }

    public static void setSelectedTab(int position) {
        HotListTimeEvent event = new HotListTimeEvent();
        event.position = position;
        send(event);
    }

    /** Edit mode of the download list: type "0" in progress, "1" finished. */
    public static void notifyEditMode(boolean isEdit, String type) {
        DownLoadOperationEvent event = new DownLoadOperationEvent();
        event.isEdit = isEdit;
        event.type = type;
        send(event);
    }

    /** Hands an activity result (a QQ share's) to the screen that started it. */
    public static void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // The Intent is handed on by reference, so subscribers see the same data object the
        // activity received, and requestCode lets each screen pick out its own result.
        ShareResultEvent event = new ShareResultEvent();
        event.requestCode = requestCode;
        event.resultCode = resultCode;
        event.data = data;
        send(event);
    }

    public static void postHeaderVisible(boolean show) {
        // Header visibility goes out as EndStatDataEvent.isShow, so a subscriber must listen for
        // that class even though this method's name does not mention it.
        EndStatDataEvent event = new EndStatDataEvent();
        event.isShow = show;
        send(event);
    }

    public static void postHeaderAlpha(float alpha) {
        // alpha is forwarded without clamping; no range check happens here.
        RefreshBannerAlphaEvent event = new RefreshBannerAlphaEvent();
        event.alpha = alpha;
        send(event);
    }

    public static void notifyDownloadChanged() {
        send(new RefreshDownLoadEvent());
    }

    public static void notifyPraiseChanged(int dubId, boolean isOther, boolean praised, int praiseNum) {
        RefreshDubPraiseEvent event = new RefreshDubPraiseEvent();
        // All four praise values go in one event, so a subscriber can update both the count and
        // the praised state of dub dubId at once.
        event.dubId = dubId;
        event.isOther = isOther;
        event.praised = praised;
        event.praiseNum = praiseNum;
        send(event);
    }

    /** Audio resumed from the notification: a playing video pauses. */
    public static void onResumePlay() {
        send(new PauseVideoEvent());
    }

    public static void onWxLoginCode(String code) {
        WxLoginAuthEvent event = new WxLoginAuthEvent();
        // The native and H5 login codes go out on separate event classes, so their subscribers
        // register for each one separately.
        event.code = code;
        send(event);
    }

    public static void onWxH5LoginCode(String code) {
        WxH5LoginAuthEvent event = new WxH5LoginAuthEvent();
        event.code = code;
        send(event);
    }

    public static void postVersionEvent(boolean isFlag) {
        VersionUpdateEvent event = new VersionUpdateEvent();
        // The flag is forwarded as given, and what true means is left to the subscribers.
        event.isFlag = isFlag;
        send(event);
    }

    public static void postReadPageTab(int pageNum) {
        JumpToPageEvent event = new JumpToPageEvent();
        // pageNum is passed on unchanged, with no check against a page range.
        event.pageNum = pageNum;
        send(event);
    }
}

/*
 * Persists the app's login, user, playback, casting, order and parental-control settings as
 * strings, ints and booleans through the SharedPrefsManager singleton, each under a fixed key.
 * Simple values go through typed put/get calls that give a fallback default when a key is absent.
 * Bean objects are turned into JSON by saveJson and read back by loadJson or loadJsonByType, which
 * yield null when nothing usable is stored. Every method is static and keeps no in-memory state,
 * so each getter reads the store again on every call. A few getters derive their result from other
 * stored entries: getMaskedPhone uses the phone, and the member-flag methods use the stored user
 * info.
 */
package com.calsazo.calsazo.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.CountryAndCode;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.HistoryInfo;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.model.bean.PlayModeInfo;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.VideoHistoryInfo;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.UUID;

/**
 * <p>
 * SharedPreferences管理类
 * <p>
 */
public class AppPreferences {

    /**
     * These constants are the storage keys for each setting. Renaming a value leaves data saved
     * under the old key on installed devices unreachable, and the matching getter then returns its
     * default. Keys are shared with anything else that uses SharedPrefsManager, so two settings
     * given the same string read and write one entry.
     */
    private final static String udeskTokenKey = "SP_KEY_UDESK_TOKEN";
    private final static String systemDateKey = "SP_KEY_SYSTEM_DATE";
    private final static String commentsKey = "SP_KEY_COMMENTS_STRING";
    private final static String leboLinkHistoryKey = "SP_KEY_LEBO_LINK_HISTORY";
    private final static String videoHistoryKey = "SP_KEY_VIDEO_HISTORY";
    private final static String patchVersionKey = "SP_KEY_PATCHVERSION";
    private final static String emailKey = "SP_KEY_Email";
    private final static String areaInfoKey = "SP_KEY_AREAINFO";
    private final static String orderIdKey = "SP_KEY_ORDERID";
    private final static String orderPriceKey = "SP_KEY_ORDER_PRICE";
    private final static String orderProductNameKey = "SP_KEY_ORDER_PRODUCT_NAME";
    private final static String orderCategoryKey = "SP_KEY_ORDER_CATEGORY";
    private final static String playlistKey = "SP_KEY_PLAYLIST";
    private final static String currentAudioVideoIdKey = "SP_KEY_CURRENTAUDIOVIDEOID";
    private final static String currentTypeKey = "SP_KEY_CURRENTTYPE";
    private final static String currentTabKey = "SP_KEY_CURRENTTAB";
    private final static String ageGradeKey = "SP_KEY_AGEGRADE";
    private final static String ageGradeSelectedKey = "SP_KEY_AGEGRADE_SELECTED";
    private final static String shareUnlockKey = "SP_KEY_SHARE_UNLOCK";
    private final static String shareClockInKey = "SP_KEY_SHARE_CLOCKIN";
    private final static String replyStateKey = "SP_KEY_REPLY_STATE";
    /**
     * These keys are plain static fields and the rest are final. The value of each field is still
     * what decides which stored entry the matching setter and getter use.
     */
    private static String commonPlayInfoKey = "SP_KEY_COMMONPLAYNFO";
    private static String historyMediaInfoKey = "SP_KEY_HISTORY_MEDIA_INFO";
    private static String playModeMediaInfoKey = "SP_KEY_PLAYMODE_MEDIA_INFO";
    private static String firstMyDubKey = "SP_KEY_FIRST_MYDUB";
    private final static String conditionOptionKey = "sp_key_condition_option";
    private final static String tokenKey = "SP_KEY_TOKEN";
    private final static String studyGuideFlagKey = "sp_study_guide_flag";
    private final static String mainGuideFlagKey = "sp_main_guide_flag";
    private final static String agreeProtocolFirstKey = "SP_KEY_ISAGREEPROTOCOL_FIRST";
    private final static String agreeRuleKey = "SP_KEY_IS_AGREE_RULE";
    private final static String leLinkDeviceInfoKey = "SP_KEY_LELINKDEVICEINFO_DNL";
    private final static String disconnectLeLinkDeviceInfoKey = "SP_KEY_DISCONNECT_LELINKDEVICEINFO_DNL";
    private final static String phoneKey = "SP_KEY_PHONE";
    private final static String userInfoKey = "SP_KEY_USERINFO";
    private static String bookDetailsKey = "SP_KEY_BOOKDETAILS";
    private static String poemInfoKey = "SP_KEY_POEMINFO";
    private static String playingOnlineKey = "KEY_PLAYING_ONLINE";
    private final static String isVipKey = "SP_KEY_ISVIP";
    private final static String isUserKey = "SP_KEY_ISUSER";
    private final static String srcTypeKey = "SP_KEY_SRC_TYPE";
    private final static String audioIntentDataKey = "SP_KEY_AUDIOINTENTDATA";
    private final static String bookDetailsLatestKey = "SP_KEY_BOOKDETAILS_LATEST";
    private final static String updateIgnoreVersionKey = "SP_KEY_UPDATE_IGNORE_VERSION";
    private final static String lastHistoryKey = "SP_KEY_LASTHISTORY";
    private final static String orderByTypeKey = "SP_KEY_ORDERBYTYPE";
    private final static String isInstall20Key = "SP_KEY_ISINSTALL_2_0";
    private final static String castDeviceInfoKey = "SP_KEY_CASTDEVICEINFO";
    private final static String castDeviceInfoCopyKey = "SP_KEY_CASTDEVICEINFO";
    private final static String disconnectCastDeviceInfoKey = "SP_KEY_DISCONNECT_CASTDEVICEINFO";
    private final static String lastVersionCodeKey = "SP_KEY_LAST_VERSION_CODE";
    private final static String nowVersionCodeKey = "SP_KEY_NOW_VERSION_CODE";
    private final static String suspendStatusKey = "SP_KEY_SUSPEND_STATUS";
    private final static String advertisementKey = "SP_KEY_ADVERTISEMNENT";
    private final static String leboDeviceConnectKey = "SP_KEY_LEBODEVICECONNECT";
    private final static String suspendVideoIdKey = "SP_KEY_SUSPENDVIDEOID";
    private final static String videoIntentInfoKey = "SP_KEY_VIDEOINTENTINFO";
    private final static String notificationStatusKey = "SP_KEY_NOTIFICATION_STATUS";

    /**
     * 存入当前token
     */
    public static void setToken(String token) {
        SharedPrefsManager.getInstance().putString2(tokenKey, token);
    }

    public static String getToken() {
        // Returns an empty string rather than null when no token has been stored or after
        // clearToken, clearTokenAndPhone or clearLoginData has removed it.
        return SharedPrefsManager.getInstance().getString(tokenKey, "");
    }

    public static void clearToken() {
        SharedPrefsManager.getInstance().remove2(tokenKey);
    }

    public static String getPhone() {
        return SharedPrefsManager.getInstance().getString(phoneKey, "");
    }

    public static void setPhone(String phone) {
        SharedPrefsManager.getInstance().putString2(phoneKey, phone);
    }

    /**
     * 返回脱敏手机号
     */
    public static String getMaskedPhone() {
        // Reads the phone again through getPhone, so the result reflects whatever setPhone last
        // stored.
        String phone = getPhone();
        // Masking is tried only for an 11-character value. Any other length, including the empty
        // default, is returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // The pattern keeps the first three and last four digits and replaces the middle four
            // with "XXXX". For example, "13812345678" becomes "138XXXX5678". If the 11 characters
            // are not all digits the pattern does not match and the value comes back unchanged.
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1XXXX$2");
        }
        return phone;
    }

    /**
     * 存入用户信息
     */
    public static void setUserInfo(UserInfo bean) {
        saveJson(userInfoKey, bean);
    }

    public static UserInfo getUserInfo() {
        // Returns null when nothing has been saved, after clearUserInfo or clearLoginData has
        // removed the entry, or when the stored JSON cannot be parsed. Callers must check for null
        // before use.
        return loadJson(userInfoKey, UserInfo.class);
    }

    public static void clearUserInfo() {
        SharedPrefsManager.getInstance().remove2(userInfoKey);
    }

    public static void setBookDetails(BookInfo bean) {
        saveJson(bookDetailsKey, bean);
    }

    public static BookInfo getBookDetails() {
        return loadJson(bookDetailsKey, BookInfo.class);
    }

    public static void setPoem(Poem bean) {
        saveJson(poemInfoKey, bean);
    }

    public static Poem getPoem() {
        return loadJson(poemInfoKey, Poem.class);
    }

    public static void setCommonPlayInfo(CommonPlayInfo commonPlayInfo) {
        saveJson(commonPlayInfoKey, commonPlayInfo);
    }

    public static CommonPlayInfo getCommonPlayInfo() {
        return loadJson(commonPlayInfoKey, CommonPlayInfo.class);
    }

    public static void setHistoryInfo(HistoryInfo historyInfo) {
        saveJson(historyMediaInfoKey, historyInfo);
    }

    public static HistoryInfo getHistoryInfo() {
        return loadJson(historyMediaInfoKey, HistoryInfo.class);
    }

    public static void setPlayModeInfo(PlayModeInfo playModeInfo) {
        saveJson(playModeMediaInfoKey, playModeInfo);
    }

    public static PlayModeInfo getPlayModeInfo() {
        return loadJson(playModeMediaInfoKey, PlayModeInfo.class);
    }

    public static void setCurrentAudioVideoId(int currentAudioVideoId) {
        SharedPrefsManager.getInstance().putInt2(currentAudioVideoIdKey, currentAudioVideoId);
    }

    public static int getCurrentAudioVideoId() {
        // -1 is the "none yet" value returned until setCurrentAudioVideoId stores an id.
        return SharedPrefsManager.getInstance().getInt(currentAudioVideoIdKey, -1);
    }

    public static void setCurrentType(int currentType) {
        SharedPrefsManager.getInstance().putInt2(currentTypeKey, currentType);
    }

    public static int getCurrentType() {
        // When no type has been stored the result is 2, not 0.
        return SharedPrefsManager.getInstance().getInt(currentTypeKey, 2);
    }

    public static void setLatestBookDetails(BookInfo bean) {
        saveJson(bookDetailsLatestKey, bean);
    }

    public static BookInfo getLatestBookDetails() {
        return loadJson(bookDetailsLatestKey, BookInfo.class);
    }

    public static void setPlayingOnline(boolean isPlayingOnline) {
        SharedPrefsManager.getInstance().putBoolean2(playingOnlineKey, isPlayingOnline);
    }

    public static boolean isPlayingOnline() {
        // Defaults to true, so online playback is assumed until setPlayingOnline(false) is called.
        return SharedPrefsManager.getInstance().getBoolean(playingOnlineKey, true);
    }

    public static void setInstall20(boolean isInstall20) {
        SharedPrefsManager.getInstance().putBoolean2(isInstall20Key, isInstall20);
    }

    public static boolean isInstall20() {
        // Also defaults to true on a fresh install, so only an explicit setInstall20(false) makes
        // this return false.
        return SharedPrefsManager.getInstance().getBoolean(isInstall20Key, true);
    }


    public static void setSuspendStatus(boolean suspendStatus) {
        SharedPrefsManager.getInstance().putBoolean2(suspendStatusKey, suspendStatus);
    }

    public static boolean isSuspendStatus() {
        return SharedPrefsManager.getInstance().getBoolean(suspendStatusKey, false);
    }

    public static void setLastVersionCode(int versionCode) {
        SharedPrefsManager.getInstance().putInt2(lastVersionCodeKey, versionCode);
    }

    public static int getLastVersionCode() {
        // The default is the running app's own version code, taken from DeviceUtils with the
        // application instance. Before setLastVersionCode is ever called, the "last" version
        // therefore equals the current one.
        return SharedPrefsManager.getInstance().getInt(lastVersionCodeKey, DeviceUtils.getVersionCode(XApplication.getInstance()));
    }

    public static void setAgreeRule(boolean agree) {
        SharedPrefsManager.getInstance().putBoolean2(agreeRuleKey, agree);
    }

    public static boolean isAgreeRule() {
        return SharedPrefsManager.getInstance().getBoolean(agreeRuleKey, false);
    }

    public static void setVip(boolean isVip) {
        SharedPrefsManager.getInstance().putBoolean2(isVipKey, isVip);
    }

    public static boolean isVip() {
        return SharedPrefsManager.getInstance().getBoolean(isVipKey, false);
    }

    public static void setUser(boolean isUser) {
        SharedPrefsManager.getInstance().putBoolean2(isUserKey, isUser);
    }

    public static boolean isUser() {
        return SharedPrefsManager.getInstance().getBoolean(isUserKey, false);
    }

    public static void setAgreeProtocolFirst(boolean isAgree) {
        SharedPrefsManager.getInstance().putBoolean2(agreeProtocolFirstKey, isAgree);
    }

    public static boolean isAgreeProtocolFirst() {
        return SharedPrefsManager.getInstance().getBoolean(agreeProtocolFirstKey, false);
    }

    public static void clearUser() {
        SharedPrefsManager.getInstance().remove2(isUserKey);
    }

    public static String getSrcType() {
        // The literal "baby" is returned whenever no source type has been stored.
        return SharedPrefsManager.getInstance().getString(srcTypeKey, "baby");
    }

    public static void setSrcType(String srcType) {
        SharedPrefsManager.getInstance().putString2(srcTypeKey, srcType);
    }


    public static void setAdvertisement(AdvertisemnentBean advertisemnentBean) {
        saveJson(AppPreferences.advertisementKey, advertisemnentBean);
    }

    public static AdvertisemnentBean getAdvertisement() {
        return loadJson(AppPreferences.advertisementKey, AdvertisemnentBean.class);
    }

    public static void setUpdateIgnoreVersion(String version) {
        SharedPrefsManager.getInstance().putString2(updateIgnoreVersionKey, version);
    }

    public static String getUpdateIgnoreVersion() {
        return SharedPrefsManager.getInstance().getString(updateIgnoreVersionKey, "");
    }

    public static void setPatchVersion(String version) {
        SharedPrefsManager.getInstance().putString2(patchVersionKey, version);
    }

    public static String getPatchVersion() {
        return SharedPrefsManager.getInstance().getString(patchVersionKey, "");
    }

    public static void setEmail(String email) {
        SharedPrefsManager.getInstance().putString2(emailKey, email);
    }

    public static String getEmail() {
        return SharedPrefsManager.getInstance().getString(emailKey, "");
    }

    public static void setVideoHistory(VideoHistoryInfo videoHistoryInfo) {
        saveJson(videoHistoryKey, videoHistoryInfo);
    }

    public static VideoHistoryInfo getVideoHistory() {
        return loadJson(videoHistoryKey, VideoHistoryInfo.class);
    }

    public static void setLeboLinkHistory(LeBoLinkHistoryInfo leBoLinkHistoryInfo) {
        saveJson(leboLinkHistoryKey, leBoLinkHistoryInfo);
    }

    public static LeBoLinkHistoryInfo getLeboLinkHistory() {
        return loadJson(leboLinkHistoryKey, LeBoLinkHistoryInfo.class);
    }

    public static void clearLeboLinkHistory() {
        SharedPrefsManager.getInstance().remove2(leboLinkHistoryKey);
    }

    public static void setLeboDeviceConnect(boolean leboDeviceConnect) {
        SharedPrefsManager.getInstance().putBoolean2(leboDeviceConnectKey, leboDeviceConnect);

    }

    public static boolean isLeboDeviceConnect() {
        return SharedPrefsManager.getInstance().getBoolean(leboDeviceConnectKey, false);
    }

    public static void setNotificationEnabled(boolean notificationEnabled) {
        SharedPrefsManager.getInstance().putBoolean2(notificationStatusKey, notificationEnabled);
    }


    public static boolean isNotificationEnabled() {
        return SharedPrefsManager.getInstance().getBoolean(notificationStatusKey, true);
    }

    public static void setOrderByType(int orderByType) {
        SharedPrefsManager.getInstance().putInt2(orderByTypeKey, orderByType);
    }

    public static int getOrderByType() {
        return SharedPrefsManager.getInstance().getInt(orderByTypeKey, 1);
    }

    public static void setCastDeviceInfo(LelinkServiceInfo castDeviceInfo) {
        // Stores the Lelink SDK's service info object directly as JSON. Only the fields Gson can
        // serialize survive the round trip through getCastDeviceInfo.
        saveJson(castDeviceInfoKey, castDeviceInfo);
    }


    public static LelinkServiceInfo getCastDeviceInfo() {
        // Returns null when nothing is stored, after clearCastDeviceInfo, or when parsing fails.
        // The disconnect entry below is kept under a separate key and is not touched by
        // clearCastDeviceInfo.
        return loadJson(castDeviceInfoKey, LelinkServiceInfo.class);
    }

    public static void setDisconnectCastDeviceInfo(LelinkServiceInfo castDeviceInfo) {
        saveJson(disconnectCastDeviceInfoKey, castDeviceInfo);
    }


    public static LelinkServiceInfo getDisconnectCastDeviceInfo() {
        return loadJson(disconnectCastDeviceInfoKey, LelinkServiceInfo.class);
    }

    public static void setLeLinkDeviceInfo(DeviceInfoBean deviceInfoBean) {
        // Keeps a DeviceInfoBean under its own key, apart from the LelinkServiceInfo entries, so
        // the two device records are saved and read independently.
        saveJson(leLinkDeviceInfoKey, deviceInfoBean);
    }

    public static DeviceInfoBean getLeLinkDeviceInfo() {
        return loadJson(leLinkDeviceInfoKey, DeviceInfoBean.class);
    }

    public static void setDisconnectLeLinkDeviceInfo(DeviceInfoBean deviceInfoBean) {
        saveJson(disconnectLeLinkDeviceInfoKey, deviceInfoBean);
    }

    public static DeviceInfoBean getDisconnectLeLinkDeviceInfo() {
        return loadJson(disconnectLeLinkDeviceInfoKey, DeviceInfoBean.class);
    }

    /**
     * 获取udesk的token，不存在时创建并保存
     */
    public static String getOrCreateUdeskToken() {
        // "-1" stands in for "no token yet". On the first call a random UUID is generated, stored
        // and returned. Later calls find that stored value and return it, so the same identifier
        // is reused across launches until the entry is removed, for example by clearAll.
        if ("-1".equals(SharedPrefsManager.getInstance().getString(udeskTokenKey, "-1"))) {
            String uuid = UUID.randomUUID().toString();
            SharedPrefsManager.getInstance().putString2(udeskTokenKey, uuid);
            return uuid;
        }
        // Reads the entry a second time instead of reusing the first result. It returns the UUID
        // stored by an earlier call.
        return SharedPrefsManager.getInstance().getString(udeskTokenKey, "-1");
    }

    public static void setSystemDate(String date) {
        SharedPrefsManager.getInstance().putString2(systemDateKey, date);
    }

    public static String getSystemDate() {
        return SharedPrefsManager.getInstance().getString(systemDateKey, "");
    }

    public static void setComments(String date) {
        SharedPrefsManager.getInstance().putString2(commentsKey, date);
    }

    public static String getComments() {
        return SharedPrefsManager.getInstance().getString(commentsKey, "");
    }

    public static void setAreaInfo(CountryAndCode areaInfo) {
        saveJson(areaInfoKey, areaInfo);
    }

    public static CountryAndCode getAreaInfo() {
        return loadJson(areaInfoKey, CountryAndCode.class);
    }

    public static void setOrderId(String orderId) {
        SharedPrefsManager.getInstance().putString2(orderIdKey, orderId);
    }

    public static String getOrderId() {
        return SharedPrefsManager.getInstance().getString(orderIdKey, "");
    }

    public static void setOrderPrice(String orderPrice) {
        SharedPrefsManager.getInstance().putString2(orderPriceKey, orderPrice);
    }

    public static String getOrderPrice() {
        // The default is the string "0", not an empty string, so callers that parse the price get
        // a numeric value when none was stored.
        return SharedPrefsManager.getInstance().getString(orderPriceKey, "0");
    }

    public static void setOrderProductName(String orderProductName) {
        SharedPrefsManager.getInstance().putString2(orderProductNameKey, orderProductName);
    }

    public static String getOrderProductName() {
        return SharedPrefsManager.getInstance().getString(orderProductNameKey, "");
    }

    public static void setOrderCategory(int orderCategory) {
        SharedPrefsManager.getInstance().putInt2(orderCategoryKey, orderCategory);
    }

    public static int getOrderCategory() {
        // 0 is returned until setOrderCategory stores a category.
        return SharedPrefsManager.getInstance().getInt(orderCategoryKey, 0);
    }

    public static void setPlaylist(boolean playlist) {
        SharedPrefsManager.getInstance().putBoolean2(playlistKey, playlist);
    }

    public static boolean isPlaylist() {
        return SharedPrefsManager.getInstance().getBoolean(playlistKey, false);
    }

    public static void setAgeGradeSelected(int id) {
        SharedPrefsManager.getInstance().putInt2(ageGradeSelectedKey, id);
    }

    public static int getAgeGradeSelected() {
        return SharedPrefsManager.getInstance().getInt(ageGradeSelectedKey, 0);
    }

    public static void setConditionOption(int option) {
        SharedPrefsManager.getInstance().putInt2(conditionOptionKey, option);
    }

    public static int getConditionOption() {
        // Defaults to 1 when no option has been chosen.
        return SharedPrefsManager.getInstance().getInt(conditionOptionKey, 1);
    }

    public static void clearCastDeviceInfo() {
        SharedPrefsManager.getInstance().remove2(castDeviceInfoKey);
    }

    public static boolean isMemberFlagEnabled() {
        // The flag is stored under the member id itself rather than under a constant key, so each
        // member keeps a separate value. getUserInfo deserializes the stored JSON again on each of
        // its calls here. The result is false when there is no user info or the member id is null
        // or empty.
        if (getUserInfo() != null && getUserInfo().getMemberId() != null && getUserInfo().getMemberId().length() > 0) {
            return SharedPrefsManager.getInstance().getBoolean(getUserInfo().getMemberId(), false);
        }
        return false;
    }

    public static void setMemberFlag(boolean memberFlag) {
        if (getUserInfo() != null && getUserInfo().getMemberId() != null && getUserInfo().getMemberId().length() > 0) {
            // With no user info or no member id the condition fails and nothing is written, so the
            // flag cannot be set while logged out.
            SharedPrefsManager.getInstance().putBoolean2(getUserInfo().getMemberId(), memberFlag);

        }
    }

    public static void setFirstMyDub(boolean firstMyDub) {
        SharedPrefsManager.getInstance().putBoolean2(firstMyDubKey, firstMyDub);
    }

    public static boolean isFirstMyDub() {
        return SharedPrefsManager.getInstance().getBoolean(firstMyDubKey, true);
    }

    /**
     * 清除token和phone
     */
    public static void clearTokenAndPhone() {
        // Removes the token and phone but keeps the user info and isUser entries. Compare
        // clearLoginData, which keeps the phone.
        SharedPrefsManager.getInstance().remove2(tokenKey);
        SharedPrefsManager.getInstance().remove2(phoneKey);
    }

    /**
     * 清除登陆信息
     */
    public static void clearLoginData() {
        // Clears the token, the stored UserInfo JSON and the isUser flag. The phone, the
        // per-member flag stored under the member id, and all other settings stay. After this,
        // getUserInfo returns null and isUser returns false.
        SharedPrefsManager.getInstance().remove2(tokenKey);
        SharedPrefsManager.getInstance().remove2(userInfoKey);
        SharedPrefsManager.getInstance().remove2(isUserKey);
    }


    public static void setShareClockIn(int shareClockIn ) {
        SharedPrefsManager.getInstance().putInt2(shareClockInKey, shareClockIn);
    }

    public static int getShareClockIn() {
        // -1 means no value has been stored. The share-unlock getter below uses the same default.
        return SharedPrefsManager.getInstance().getInt(shareClockInKey, -1);
    }

    public static void setShareUnlock(int shareUnlock) {
        SharedPrefsManager.getInstance().putInt2(shareUnlockKey, shareUnlock);
    }

    public static int getShareUnlock() {
        return SharedPrefsManager.getInstance().getInt(shareUnlockKey, -1);
    }

    /**设置学习引导页标记**/
    public static void setStudyGuideShown() {
        // Only ever writes true. isStudyGuideShown returns false until this has been called once.
        SharedPrefsManager.getInstance().putBoolean2(studyGuideFlagKey, true);
    }

    public static boolean isStudyGuideShown() {
        return SharedPrefsManager.getInstance().getBoolean(studyGuideFlagKey, false);
    }

    /**设置主页引导页标记**/
    public static void setMainGuideShown() {
        // This flag works the other way from the study guide: it stores false, and
        // isMainGuideShown defaults to true. isMainGuideShown therefore returns true until
        // setMainGuideShown has been called and false afterwards.
        SharedPrefsManager.getInstance().putBoolean2(mainGuideFlagKey, false);
    }

    public static boolean isMainGuideShown() {
        return SharedPrefsManager.getInstance().getBoolean(mainGuideFlagKey, true);
    }



    public static void setTimeControlDayInYear(int dayInYear) {
        // The time-control keys are written as literals here and in the getters, so each setter
        // and getter pair must use the same spelling to share an entry.
        SharedPrefsManager.getInstance().putInt2("TIME_CONTROL_DAY_IN_YEAR", dayInYear);
    }

    public static int getTimeControlDayInYear() {
        // Returns 0 when no day has been stored. The played-time getter below also defaults to 0.
        return SharedPrefsManager.getInstance().getInt("TIME_CONTROL_DAY_IN_YEAR", 0);
    }

    public static void setTimeControlPlayedTime(int secinds) {
        SharedPrefsManager.getInstance().putInt2("TIME_CONTROL_PLAYED_TIME", secinds);
    }

    public static int getTimeControlPlayedTime() {
        return SharedPrefsManager.getInstance().getInt("TIME_CONTROL_PLAYED_TIME", 0);
    }

    public static void setTimeControlLimitTime(int secinds) {
        SharedPrefsManager.getInstance().putInt2("TIME_CONTROL_LIMIT_TIME", secinds);
    }

    public static int getTimeControlLimitTime() {
        // The default limit is 900 * 2 = 1800, in the same unit the setter's values are stored in,
        // and it applies until setTimeControlLimitTime stores another value.
        return SharedPrefsManager.getInstance().getInt("TIME_CONTROL_LIMIT_TIME", 900 * 2);
    }


    public static void setMobileNetVideo(boolean enable) {
        SharedPrefsManager.getInstance().putBoolean2("NET_CONTROL_MOBILE_NET_VIDEO", enable);
    }

    public static boolean isMobileNetVideo() {
        // Mobile-network video and download both default to false, so each needs an explicit
        // setter call to be allowed.
        return SharedPrefsManager.getInstance().getBoolean("NET_CONTROL_MOBILE_NET_VIDEO", false);
    }

    public static void setMobileNetDownload(boolean enable) {
        SharedPrefsManager.getInstance().putBoolean2("NET_CONTROL_MOBILE_NET_DOWNLOAD", enable);
    }

    public static boolean isMobileNetDownload() {
        return SharedPrefsManager.getInstance().getBoolean("NET_CONTROL_MOBILE_NET_DOWNLOAD", false);
    }

    public static void setUserPersonalization(boolean enable) {
        SharedPrefsManager.getInstance().putBoolean2("USERPERSONALIZATION", enable);
    }

    public static boolean isUserPersonalization() {
        // Personalization defaults to true and stays on until setUserPersonalization(false) is
        // stored.
        return SharedPrefsManager.getInstance().getBoolean("USERPERSONALIZATION", true);
    }



    public static void saveJson(String jsonKey, Object object) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // A null object is serialized as the JSON text "null". The entry then exists, and loading
        // it gives back null.
        String jsonStr = gson.toJson(object);
        SharedPrefsManager.getInstance().putString2(jsonKey, jsonStr);
    }

    public static <T> T loadJson(String jsonKey, Class<T> jsonClazz) {
        try {
            // An absent key is read as the empty default and passed straight to Gson.
            String jsonStr = SharedPrefsManager.getInstance().getString(jsonKey, "");
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The result type is fixed by the Class passed in. For generic types such as lists,
            // loadJsonByType must be used instead.
            return gson.fromJson(jsonStr, jsonClazz);
        } catch (Exception e) {
            e.printStackTrace();
            // On any parsing or reading failure the entry is overwritten with the JSON "null" and
            // the method returns null. A bad value is therefore replaced once and later loads
            // return null without throwing.
            saveJson(jsonKey, null);
        }
        return null;
    }

    /**
     * Same as loadJson, but it takes a java.lang.reflect.Type, for example one obtained from a
     * Gson TypeToken, so generic collections can be restored with their element type. The caller's
     * assigned type decides T, and a mismatch only shows up when the elements are used.
     */
    public static <T> T loadJsonByType(String jsonKey, Type jsonClazz) {
        try {
            String jsonStr = SharedPrefsManager.getInstance().getString(jsonKey, "");
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // A parse failure here also rewrites the key to "null" and returns null, just as
            // loadJson does.
            return gson.fromJson(jsonStr, jsonClazz);
        } catch (Exception e) {
            e.printStackTrace();
            saveJson(jsonKey, null);
        }
        return null;
    }

    public static void clearAll() {
        // Takes every entry the manager reports and removes each one by key through remove2
        // instead of calling a single bulk clear.
        Map<String, ?> allEntries = SharedPrefsManager.getInstance().getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // Any string contains the empty string, so this test is true for each key and every
            // reported entry is removed, including tokens, user data and the Udesk identifier.
            if (entry.getKey().contains("")) {
                SharedPrefsManager.getInstance().remove2(entry.getKey());
            }
        }
    }


    public static boolean isReplyState() {
        // Defaults to false until setReplyState stores a value.
        return SharedPrefsManager.getInstance().getBoolean(replyStateKey, false);
    }

    public static void setReplyState(boolean isReplyState) {
        SharedPrefsManager.getInstance().putBoolean2(replyStateKey, isReplyState);
    }




    public static void reserved() {
    }
}

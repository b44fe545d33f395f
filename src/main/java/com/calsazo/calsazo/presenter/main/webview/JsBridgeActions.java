/*
 * String constants that name actions such as closing the web view, sharing, paying and audio
 * recording. Each value is the lower camel case form of its constant name; for example,
 * SHARE_IMAGE_TO_TIME_LINE becomes shareImageToTimeLine. Interface fields are implicitly public,
 * static and final even without the modifiers.
 */
package com.calsazo.calsazo.presenter.main.webview;

public interface JsBridgeActions {
    /**
     * Casing differs between values: getWeChatAuthCode capitalizes Chat, but openWechat and
     * shareImageToWechatSession do not, so a case-sensitive comparison needs the exact value.
     */
    public static final String ABANDON_AUDIO_RECORD = "abandonAudioRecord";
    public static final String BOOK_ANSWER_CALL = "bookAnswerCall";
    public static final String BOOK_POCKET_CALL = "bookPocketCall";
    public static final String CLOSE_WEBVIEW = "closeWebview";
    /**
     * disallowTouch is a prefix of disallowTouchBound, so only a whole-string comparison tells the
     * two apart.
     */
    public static final String DISALLOW_TOUCH = "disallowTouch";
    public static final String DISALLOW_TOUCH_BOUND = "disallowTouchBound";
    public static final String GET_TOKEN = "getToken";
    public static final String GET_VERSION = "getVersion";
    public static final String GET_WECHAT_AUTH_CODE = "getWeChatAuthCode";
    public static final String JDKPL_LOGIN = "jdkplLogin";
    public static final String JDKPL_LOGIN_CHECK = "jdkplLoginCheck";
    public static final String JDKPL_MY_CART = "jdkplMyCart";
    public static final String JDKPL_MY_ORDER = "jdkplMyOrder";
    public static final String JDKPL_SKU_DETAIL = "jdkplSkuDetail";
    public static final String JUMP_TO = "jumpTo";
    public static final String LOGIN = "login";
    public static final String OPEN_WECHAT = "openWechat";
    public static final String PLAY_VIDEO = "playVideo";
    public static final String PRE_SHARE_SHOW = "preShareShow";
    public static final String SELECT_PHOTO = "selectPhoto";
    public static final String SELECT_VIDEO = "selectVideo";
    public static final String SET_TOKEN = "setToken";
    public static final String SHARE_CLOSE = "shareClose";
    /**
     * shareImage is likewise a prefix of shareImageToTimeLine and shareImageToWechatSession, just
     * as sharePage is of the page variants.
     */
    public static final String SHARE_IMAGE = "shareImage";
    public static final String SHARE_IMAGE_TO_TIME_LINE = "shareImageToTimeLine";
    public static final String SHARE_IMAGE_TO_WECHAT_SESSION = "shareImageToWechatSession";
    public static final String SHARE_OPEN = "shareOpen";
    public static final String SHARE_PAGE = "sharePage";
    public static final String SHARE_PAGE_TO_TIME_LINE = "sharePageToTimeLine";
    public static final String SHARE_PAGE_TO_WECHAT_SESSION = "sharePageToWechatSession";
    public static final String SIX_PAY = "sixPay";
    public static final String START_AUDIO_RECORD = "startAudioRecord";
    public static final String STOP_AUDIO_RECORD = "stopAudioRecord";
    public static final String STOP_LOCAL_AUDIO_PLAYER = "stopLocalAudioPlayer";
    public static final String UPDATE_MEMBER_STATUS = "updateMemberStatus";
    public static final String VIP_PAY = "vipPay";
}

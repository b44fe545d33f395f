package com.calsazo.calsazo.util;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {
    private SensorsTracker() {
    }
    /**
     * The holder class creates the instance lazily on first getInstance(), and class loading makes
     * that thread-safe.
     */
    private static class SingletonHolder {
        private static SensorsTracker INSTANCE = new SensorsTracker();
    }

    public static SensorsTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }
    /**
     * 页面浏览事件
     *
     * @param pageName
     * @param pageTitle
     */
    public void trackPageBrowse(String pageName, String pageTitle) {
        // JSONObject.put only throws on a non-finite double or a null key, so the catch covers
        // just those cases; the event is then not sent.
        try {
            JSONObject properties = new JSONObject();
            properties.put("pageName", pageName);
            properties.put("pageTitle", pageTitle);
            SensorsDataAPI.sharedInstance().track("pageBrowse", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能按钮点击事件
     *
     * @param pageName
     * @param pageTitle
     * @param buttonFuncName
     * @param buttonShowName
     */
    public void trackFuncButtonTap(String pageName, String pageTitle, String buttonFuncName, String buttonShowName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pageName", pageName);
            properties.put("pageTitle", pageTitle);
            properties.put("buttonFuncName", buttonFuncName);
            properties.put("buttonShowName", buttonShowName);
            SensorsDataAPI.sharedInstance().track("funcButtonTap", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 内容分享事件
     *
     * @param shareCategory
     * @param shareScene
     * @param shareTitle
     * @param shareContentType
     * @param shareWay
     */
    public void trackContentShare(String shareCategory, String shareScene, String shareTitle, String shareContentType, String shareWay) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("shareCategory", shareCategory);
            properties.put("shareScene", shareScene);
            properties.put("shareTitle", shareTitle);
            properties.put("shareContentType", shareContentType);
            properties.put("shareWay", shareWay);
            SensorsDataAPI.sharedInstance().track("contentShare", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 内容支付事件
     *
     * @param productCategory
     * @param productName
     * @param payAmount
     * @param payWay
     * @param isSuccess
     * @param failReason
     */
    public void trackContentPay(String productCategory, String productName, float payAmount, String payWay, boolean isSuccess, String failReason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("productCategory", productCategory);
            properties.put("productName", productName);
            // A NaN or infinite payAmount makes put throw, so the event is dropped.
            properties.put("payAmount", payAmount);
            properties.put("payWay", payWay);
            properties.put("isSuccess", isSuccess);
            properties.put("failReason", failReason);
            // Logs the whole payment payload before sending it.
            LogUtil.debug(properties.toString());
            SensorsDataAPI.sharedInstance().track("contentPay", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 书籍听读播放记录事件
     *
     * @param bookId 书籍ID
     * @param bookName 书籍名称
     * @param bookColumn 书籍栏目
     * @param ageMin 适合年龄（最小）
     * @param ageMax 适合年龄（最大）
     * @param exactAgeMin 准确年龄（最小）
     * @param exactAgeMax 准确年龄（最大）
     * @param putonDate 上架时间（到天）
     * @param videoType 视频类型
     * @param videoLayout 位置布局
     * @param videoDuration 视频时长
     * @param quitPosition 退出位置
     * @param playDuration 播放时长
     * @param mediaType second秒/percent百分比
     * @param bounce 跳出率
     * @param isCast 是否投屏播放
     */
    public void trackBookMediaPlay(String bookId, String bookName, String bookColumn, int ageMin, int ageMax, int exactAgeMin, int exactAgeMax, String putonDate, String videoType, String videoLayout, int videoDuration, int quitPosition, int playDuration, String mediaType, float bounce, boolean isCast) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("bookColumn", bookColumn);
            properties.put("ageMin", ageMin);
            properties.put("ageMax", ageMax);
            properties.put("exactAgeMin", exactAgeMin);
            properties.put("exactAgeMax", exactAgeMax);
            properties.put("putonDate", putonDate);
            properties.put("videoType", videoType);
            // playFrom is fixed for every event sent from the app. videoLayout is accepted as a
            // parameter but not added to the properties.
            properties.put("playFrom", "App播放");
            properties.put("videoDuration", videoDuration);
            properties.put("quitPosition", quitPosition);
            properties.put("playDuration", playDuration);
            properties.put("mediaType", mediaType);
            // A NaN or infinite bounce makes put throw, and the whole event is skipped.
            properties.put("bounce", bounce);
            properties.put("isCast", isCast);
            SensorsDataAPI.sharedInstance().track("bookMediaPlayRecord", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 书籍交互播放记录事件
     *
     * @param bookId 书籍ID
     * @param bookName 书籍名称
     * @param bookColumn 书籍栏目
     * @param ageMin 适合年龄（最小）
     * @param ageMax 适合年龄（最大）
     * @param exactAgeMin 准确年龄（最小）
     * @param exactAgeMax 准确年龄（最大）
     * @param putonDate 上架时间（到天）
     * @param videoLayout 位置布局
     * @param outNumber 页码
     * @param ifLast 是否结束页
     * @param playDuration 停留时长
     * @param totalNode 总节点数
     * @param isCast 是否投屏播放
     */
    public void trackInteractionPlay(String bookId, String bookName, String bookColumn, int ageMin, int ageMax, int exactAgeMin, int exactAgeMax, String putonDate, String videoLayout, int outNumber, boolean ifLast, int playDuration, int totalNode, boolean isCast) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("bookColumn", bookColumn);
            properties.put("ageMin", ageMin);
            properties.put("ageMax", ageMax);
            properties.put("exactAgeMin", exactAgeMin);
            properties.put("exactAgeMax", exactAgeMax);
            properties.put("putonDate", putonDate);
            // videoLayout is accepted but not sent; playFrom is hard-coded.
            properties.put("playFrom", "App播放");
            properties.put("outNumber", outNumber);
            properties.put("ifLast", ifLast);
            properties.put("playDuration", playDuration);
            properties.put("totalNode", totalNode);
            properties.put("isCast", isCast);
            SensorsDataAPI.sharedInstance().track("interactionPlayRecord", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交答题事件
     *
     * @param bookId 书籍ID
     * @param bookName 书籍名称
     * @param bookColumn 书籍栏目
     * @param ageMin 适合年龄（最小）
     * @param ageMax 适合年龄（最大）
     * @param exactAgeMin 准确年龄（最小）
     * @param exactAgeMax 准确年龄（最大）
     * @param putonDate 上架时间（到天）
     * @param questionId 答题ID
     * @param number 答题标号
     * @param answer 答案
     * @param right 是否正确
     * @param answerDuration 答题时长
     * @param questionType 答题类型
     * @param submitCategory 提交方式
     */
    public void trackQuestionSubmit(String bookId, String bookName, String bookColumn, int ageMin, int ageMax, int exactAgeMin, int exactAgeMax, String putonDate, String questionId, int number, String answer, boolean right, int answerDuration, String questionType, String submitCategory) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("bookColumn", bookColumn);
            properties.put("ageMin", ageMin);
            properties.put("ageMax", ageMax);
            properties.put("exactAgeMin", exactAgeMin);
            properties.put("exactAgeMax", exactAgeMax);
            properties.put("putonDate", putonDate);
            properties.put("questionId", questionId);
            properties.put("number", number);
            properties.put("answer", answer);
            properties.put("right", right);
            properties.put("answerDuration", answerDuration);
            properties.put("questionType", questionType);
            properties.put("submitCategory", submitCategory);
            SensorsDataAPI.sharedInstance().track("questionSubmit", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 书籍介绍记录事件
     *
     * @param bookId 书籍ID
     * @param bookName 书籍名称
     * @param bookColumn 书籍栏目
     * @param ageMin 适合年龄（最小）
     * @param ageMax 适合年龄（最大）
     * @param exactAgeMin 准确年龄（最小）
     * @param exactAgeMax 准确年龄（最大）
     * @param putonDate 上架时间（到天）
     * @param viewDuration 浏览时长（秒）
     */
    public void trackEsotericaRecord(String bookId, String bookName, String bookColumn, int ageMin, int ageMax, int exactAgeMin, int exactAgeMax, String putonDate, int viewDuration) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("bookColumn", bookColumn);
            properties.put("ageMin", ageMin);
            properties.put("ageMax", ageMax);
            properties.put("exactAgeMin", exactAgeMin);
            properties.put("exactAgeMax", exactAgeMax);
            properties.put("putonDate", putonDate);
            properties.put("viewDuration", viewDuration);
            SensorsDataAPI.sharedInstance().track("esotericaRecord", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 书籍列表事件
     *
     * @param bookColumn
     * @param funcTags
     */
    public void trackBookList(String bookColumn, List<String> funcTags) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookColumn", bookColumn);
            // The List is passed as is, and JSONObject decides how it is serialised.
            properties.put("funcTags", funcTags);
            SensorsDataAPI.sharedInstance().track("bookList", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点读播放事件
     *
     * @param skuId
     * @param skuName
     * @param unitId
     * @param unitName
     * @param audioDuration
     * @param playType
     * @param playDuration
     * @param quitPosition
     * @param bounce
     * @param isBuy
     */
    public void trackSkuAudioPlay(String skuId, String skuName, String unitId, String unitName, int audioDuration, String playType, int playDuration, int quitPosition, int bounce, boolean isBuy) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("skuId", skuId);
            properties.put("skuName", skuName);
            properties.put("unitId", unitId);
            properties.put("unitName", unitName);
            properties.put("audioDuration", audioDuration);
            properties.put("playType", playType);
            properties.put("playDuration", playDuration);
            properties.put("quitPosition", quitPosition);
            properties.put("bounce", bounce);
            properties.put("isBuy", isBuy);
            SensorsDataAPI.sharedInstance().track("skuAudioPlayRecord", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点读答题提交事件
     *
     * @param skuId
     * @param skuName
     * @param unitId
     * @param unitName
     * @param questionId
     * @param number
     * @param right
     * @param answerDuration
     * @param questionType
     * @param submitCategory
     * @param answer
     */
    public void trackSkuQuestionSubmit(String skuId, String skuName, String unitId, String unitName, String questionId, int number, boolean right, int answerDuration, String questionType, String submitCategory, String answer) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("skuId", skuId);
            properties.put("skuName", skuName);
            properties.put("unitId", unitId);
            properties.put("unitName", unitName);
            properties.put("questionId", questionId);
            properties.put("number", number);
            properties.put("right", right);
            properties.put("answerDuration", answerDuration);
            properties.put("questionType", questionType);
            properties.put("submitCategory", submitCategory);
            properties.put("answer", answer);
            SensorsDataAPI.sharedInstance().track("skuQuestionSubmit", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * skuReadRecord作业记录事件
     *
     * @param skuId
     * @param skuName
     * @param unitId
     * @param unitName
     * @param funcType
     * @param isFinished
     * @param isSubmited
     * @param timeOut
     * @param score
     */
    public void trackSkuReadRecord(String skuId, String skuName, String unitId, String unitName, String funcType, boolean isFinished, boolean isSubmited, int timeOut, int score) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("skuId", skuId);
            properties.put("skuName", skuName);
            properties.put("unitId", unitId);
            properties.put("unitName", unitName);
            properties.put("funcType", funcType);
            properties.put("isFinished", isFinished);
            properties.put("isSubmited", isSubmited);
            properties.put("timeOut", timeOut);
            properties.put("score", score);
            SensorsDataAPI.sharedInstance().track("skuReadRecord", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * skuWordRecord生词记录事件
     *
     * @param skuId
     * @param skuName
     * @param unitId
     * @param unitName
     * @param wordTotal
     * @param wordFinished
     * @param timeOut
     */
    public void trackSkuWordRecord(String skuId, String skuName, String unitId, String unitName, int wordTotal, int wordFinished, int timeOut) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("skuId", skuId);
            properties.put("skuName", skuName);
            properties.put("unitId", unitId);
            properties.put("unitName", unitName);
            properties.put("wordTotal", wordTotal);
            properties.put("wordFinished", wordFinished);
            properties.put("timeOut", timeOut);
            SensorsDataAPI.sharedInstance().track("skuWordRecord", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机验证码事件
     */
    public void trackGetCode() {
        SensorsDataAPI.sharedInstance().track("GetCode");
    }

    /**
     * 获取验证码结果事件
     *
     * @param isSuccess  结果状态 成功/失败
     * @param failReason 失败原因
     */
    public void trackGetCodeResult(boolean isSuccess, String failReason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("isSuccess", isSuccess);
            properties.put("failReason", failReason);
            SensorsDataAPI.sharedInstance().track("GetCodeResult", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录或注册结果事件
     *
     * @param loginMethod 登录渠道
     * @param isSuccess   结果状态 成功/失败
     * @param failReason  失败原因
     */
    public void trackLoginResult(String loginMethod, boolean isSuccess, String failReason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("loginMethod", loginMethod);
            properties.put("isSuccess", isSuccess);
            properties.put("failReason", failReason);
            SensorsDataAPI.sharedInstance().track("loginResult", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询结果事件
     *
     * @param keyWord         搜索关键字
     * @param hasResult       是否有搜索结果
     * @param searchResultNum 搜索结果数量
     * @param searchType      搜索类型 表现力/点读物/绘本/全部内容
     */
    public void trackSearchResult(String keyWord, boolean hasResult, int searchResultNum, String searchType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("keyWord", keyWord);
            properties.put("hasResult", hasResult);
            // The property key is lower-case "searchResultnum", unlike the parameter name; any
            // report that reads this event depends on that exact spelling.
            properties.put("searchResultnum", searchResultNum);
            properties.put("searchType", searchType);
            SensorsDataAPI.sharedInstance().track("SearchResult", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询结果点击
     *
     * @param keyWord     搜索关键字
     * @param contentType 内容类型 绘本/点读物/表现力
     * @param itemIndex   当前结果组内第X个item
     * @param bookName    书名
     * @param bookColumn  组名
     * @param matchStage  定位到节点
     */
    public void trackSearchResultClick(String keyWord, String contentType, int itemIndex, String bookId, String bookName, String bookColumn, String matchStage) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("keyWord", keyWord);
            properties.put("contentType", contentType);
            // Converts the zero-based index to one-based, so index 0 is sent as 1.
            properties.put("itemIndex", itemIndex + 1);
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("bookColumn", bookColumn);
            properties.put("matchStage", matchStage);
            SensorsDataAPI.sharedInstance().track("SearchResultClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用定位点击事件
     *
     * @param ageChannel     年龄频道
     * @param operateArea    区域内容分类
     * @param firstNumber    一级第N个item
     * @param elementName    一级元素名称
     * @param secondNumber   二级第N个item
     * @param subelementName 二级元素名称
     */
    public void trackOperateLocClick(String ageChannel, String operateArea, int firstNumber, String elementName, int secondNumber, String subelementName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ageChannel", ageChannel);
            properties.put("operateArea", operateArea);
            // firstNumber is sent exactly as passed, while secondNumber gets one added; callers
            // must pass them in those different bases.
            properties.put("firstNumber", firstNumber);
            properties.put("elementName", elementName);
            // Zero-based to one-based: 0 is sent as 1.
            properties.put("secondNumber", secondNumber + 1);
            properties.put("subelementName", subelementName);
            SensorsDataAPI.sharedInstance().track("operateLocClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将List转化成JSON字符串
     *
     * @param src
     * @return
     */
    private String toJsonString(List<?> src) {
        // A new Gson is built on every call.
        Gson gson = new Gson();
        return gson.toJson(src);
    }
}

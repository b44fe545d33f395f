/*
 * Builds signed network requests for book, video, course and sharing data and reports each reply
 * through a callback. Most methods follow one path: they fill a request object with the stored
 * token, the current time in milliseconds as a string and their own arguments. They copy those
 * values into a map that CryptoUtil.signParams turns into the sign field, then pass the request to
 * the NetworkMgr singleton with a listener. The listener casts the result to the expected type and
 * calls onSuccess if it is non-null; otherwise it calls onFailure with the error's errorInfo, or
 * with (-1, "") when no detail exists. The sign is always set after the signed fields, so it
 * matches the values sent.
 */
package com.calsazo.calsazo.audio;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.model.bean.NewParentVideoBean;
import com.calsazo.calsazo.model.bean.main.GuessBookBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.BookInfoRequest;
import com.calsazo.calsazo.request.CollectRequest;
import com.calsazo.calsazo.request.GXCourseShareInfoRequest;
import com.calsazo.calsazo.request.GXCourseUnitInfoRequest;
import com.calsazo.calsazo.request.GXCourseUnitPlayListRequest;
import com.calsazo.calsazo.request.NewParentVideoRequest;
import com.calsazo.calsazo.request.ShareBookNewRequest;
import com.calsazo.calsazo.request.SkuAudioListRequest;
import com.calsazo.calsazo.request.SubmitCurrentIndexRequest;
import com.calsazo.calsazo.request.VedioUrlRequest;
import com.calsazo.calsazo.request.main.GuessBookRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class AudioRequests {


    /**
     * Requests a book's details by bookId; on success the callback receives a BookInfo, and the
     * method returns before any reply, so callers learn the outcome only through callback.
     */
    public static void loadBookInfo(String bookId, final BaseModel.ResultCallback callback) {
        BookInfoRequest bookInfoRequest = new BookInfoRequest();
        bookInfoRequest.token = AppPreferences.getToken();
        // One timestamp string is read once and shared by the request field and the sign map, so
        // both carry the same value, e.g. "1700000000000" in both.
        bookInfoRequest.timeStamp = String.valueOf(System.currentTimeMillis());
        bookInfoRequest.bookId = bookId;

        // The keys match the request field names, and every field set above is signed.
        Map<String, Object> stringObjectMap = new HashMap<String, Object>();
        stringObjectMap.put("bookId", bookInfoRequest.bookId);
        stringObjectMap.put("token", bookInfoRequest.token);
        stringObjectMap.put("timeStamp", bookInfoRequest.timeStamp);
        // Signing comes last, after all signed fields are assigned; a field changed after this
        // line would no longer match the sign.
        bookInfoRequest.sign = CryptoUtil.signParams(stringObjectMap);

        NetworkMgr.getInstance().sendRequest(bookInfoRequest, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A null result stays null through the cast, which sends it to the failure
                // branches below.
                handleBookInfo((BookInfo) result, error);
            }

            // Data takes priority: a non-null bookInfo reaches onSuccess even if an error is also
            // present. Next comes the error's errorInfo, and last a generic failure.
            public void handleBookInfo(BookInfo bookInfo, NetworkMgr.Error error) {
                if (bookInfo != null) {
                    callback.onSuccess(bookInfo);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    // Reached when both the result and the error are null, or when the error has
                    // no errorInfo; the caller then sees code -1 and an empty message.
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Asks for playback data for audioVideoId; isVideo is sent and signed as given, and the reply
     * reaches onSuccess as an untyped Map.
     */
    public static void loadVideoUrl(String audioVideoId, boolean isVideo, final BaseModel.ResultCallback callback) {
        VedioUrlRequest vedioUrlRequest = new VedioUrlRequest();
        vedioUrlRequest.timeStamp = String.valueOf(System.currentTimeMillis());
        vedioUrlRequest.audioVideoId = audioVideoId;
        vedioUrlRequest.isVideo = isVideo;
        vedioUrlRequest.token = AppPreferences.getToken();

        Map<String, Object> stringObjectMap = new HashMap<String, Object>();
        stringObjectMap.put("audioVideoId", vedioUrlRequest.audioVideoId);
        // The primitive boolean is boxed to Boolean when put, so the sign map holds an object just
        // like the other fields.
        stringObjectMap.put("isVideo", vedioUrlRequest.isVideo);
        stringObjectMap.put("token", vedioUrlRequest.token);
        stringObjectMap.put("timeStamp", vedioUrlRequest.timeStamp);
        vedioUrlRequest.sign = CryptoUtil.signParams(stringObjectMap);
        NetworkMgr.getInstance().sendRequest(vedioUrlRequest, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The reply is treated as a raw Map; its keys are left for the callback to read.
                handleVideoUrl((Map) result, error);
            }

            public void handleVideoUrl(Map data, NetworkMgr.Error error) {
                if (data != null) {
                    callback.onSuccess(data);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Requests a NewParentVideoBean for one unit of a course; both ids are sent and signed.
     */
    public static void loadNewParentVideo(String courseId, String unitId, final BaseModel.ResultCallback callback) {
        NewParentVideoRequest request = new NewParentVideoRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        request.unitId = unitId;
        request.courseId = courseId;
        // Logs the unit id before sending; a null unitId is concatenated as the text "null".
        LogUtil.debug("unitid" + unitId);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("token", request.token);
        paramMap.put("timeStamp", request.timeStamp);
        paramMap.put("unitId", request.unitId);
        paramMap.put("courseId", request.courseId);

        // Computed after all four signed values are in place.
        request.sign = CryptoUtil.signParams(paramMap);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                handleNewParentVideo((NewParentVideoBean) result, error);
            }

            public void handleNewParentVideo(NewParentVideoBean resultBean, NetworkMgr.Error error) {
                if (resultBean != null) {
                    callback.onSuccess(resultBean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

        /**
         * Unlike the other methods this one is not static, so callers need an AudioRequests
         * instance. limit and offset are sent and signed unchanged, and the callback is typed to
         * GuessBookBean.
         */
        public void loadGuessBook (int limit,int offset, final BaseModel.ResultCallback<GuessBookBean> callback){
            GuessBookRequest request = new GuessBookRequest();
            request.timeStamp = String.valueOf(System.currentTimeMillis());
            request.token = AppPreferences.getToken();
            request.limit = limit;
            request.offset = offset;

            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("timeStamp", request.timeStamp);
            paramMap.put("token", request.token);
            // Both ints are boxed to Integer in the sign map, e.g. limit 10 and offset 20 go in as
            // Integer values.
            paramMap.put("limit", request.limit);
            paramMap.put("offset", request.offset);

            request.sign = CryptoUtil.signParams(paramMap);

            NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    // Same three-way outcome as the other listeners, with the result cast to
                    // GuessBookBean.
                    handleGuessBook((GuessBookBean) result, error);
                }

                public void handleGuessBook(GuessBookBean resultBean, NetworkMgr.Error error) {
                    if (resultBean != null) {
                        callback.onSuccess(resultBean);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });
        }

        /**
         * Fetches a GXCourseUnitInfo for unitId; the signed fields are the token, the timestamp
         * and the unit id.
         */
        public static void loadGXCourseUnitInfo (String unitId, final BaseModel.ResultCallback < GXCourseUnitInfo > callback){
            GXCourseUnitInfoRequest httpRequest = new GXCourseUnitInfoRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            httpRequest.unitId = unitId;

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("unitId", httpRequest.unitId);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleGXCourseUnitInfo((GXCourseUnitInfo) result, error);
                }

                // onSuccess gets the cast GXCourseUnitInfo; a null result falls through to
                // errorInfo or to (-1, "").
                public void handleGXCourseUnitInfo(GXCourseUnitInfo gxCourseUnitInfo, NetworkMgr.Error error) {
                    if (gxCourseUnitInfo != null) {
                        callback.onSuccess(gxCourseUnitInfo);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });


        }

        /**
         * Fetches the CourseUnitPlayList for courseId, signed over the token, the timestamp and
         * the course id.
         */
        public static void loadCourseUnitPlayList (String courseId, final BaseModel.ResultCallback < CourseUnitPlayList > callback){
            GXCourseUnitPlayListRequest httpRequest = new GXCourseUnitPlayListRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            httpRequest.courseId = courseId;

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("courseId", httpRequest.courseId);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleCourseUnitPlayList((CourseUnitPlayList) result, error);
                }

                // Same outcome order as the other listeners: the list, then errorInfo, then (-1,
                // "").
                public void handleCourseUnitPlayList(CourseUnitPlayList courseUnitPlayList, NetworkMgr.Error error) {
                    if (courseUnitPlayList != null) {
                        callback.onSuccess(courseUnitPlayList);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });

        }

        /**
         * Reports currentUnitId. It differs from the other methods: the id goes in a JSON params
         * string rather than a signed field, and the request goes through newSendRequest.
         */
        public static void submitCurrentIndex (String currentUnitId, final BaseModel.ResultCallback < Map > callback){
            SubmitCurrentIndexRequest httpRequest = new SubmitCurrentIndexRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            // Only the timestamp and the token are signed here, so changing currentUnitId leaves
            // the sign unchanged.
            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("token", httpRequest.token);
            // currentUnitId travels as JSON params and is not part of the signature
            Map paramMap = new HashMap();
            paramMap.put("currentUnitId", currentUnitId);
            // A single-entry map is serialized by JsonUtil into params; for currentUnitId "u1" it
            // carries that one key and value.
            httpRequest.params = JsonUtil.toJson(paramMap);
            // Signing after params are set has no effect on the sign, because params are not in
            // signMap.
            httpRequest.sign = CryptoUtil.signParams(signMap);

            // newSendRequest is used here, while every other method in this class calls
            // sendRequest.
            NetworkMgr.getInstance().newSendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleSubmitCurrentIndex((Map) result, error);
                }

                // The reply is an untyped Map; a null result falls through to the error branches.
                public void handleSubmitCurrentIndex(Map result, NetworkMgr.Error error) {
                    if (result != null) {
                        callback.onSuccess(result);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });

        }

        /**
         * Takes a skuId but stores it in the request's courseId field and signs it under the key
         * courseId. The reply is cast to CourseUnitSimplePlayList, not the CourseUnitPlayList used
         * by loadCourseUnitPlayList.
         */
        public static void loadSkuAudioList (String skuId, final BaseModel.ResultCallback < CourseUnitSimplePlayList > callback){
            SkuAudioListRequest httpRequest = new SkuAudioListRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            httpRequest.courseId = skuId;

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("courseId", httpRequest.courseId);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleSkuAudioList((CourseUnitSimplePlayList) result, error);
                }

                // The parameter is named courseUnitPlayList but holds a CourseUnitSimplePlayList;
                // the outcome order matches the other listeners.
                public void handleSkuAudioList(CourseUnitSimplePlayList courseUnitPlayList, NetworkMgr.Error error) {
                    if (courseUnitPlayList != null) {
                        callback.onSuccess(courseUnitPlayList);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });
        }

        /**
         * Requests share data for bookId; the callback is untyped, and on success it gets the
         * reply as a raw Map.
         */
        public static void shareBook (String bookId, final BaseModel.ResultCallback callback){
            ShareBookNewRequest httpRequest = new ShareBookNewRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            httpRequest.bookId = bookId;

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("bookId", httpRequest.bookId);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            // The reply goes through the same non-null, errorInfo, (-1, "") sequence as the other
            // methods.
            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleShareBook((Map) result, error);
                }

                public void handleShareBook(Map result, NetworkMgr.Error error) {
                    if (result != null) {
                        callback.onSuccess(result);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });

        }

        /**
         * Sends a collect or cancel-collect request for bookId; isCanceled is stored as isCancel
         * and signed as a boxed Boolean.
         */
        public static void setBookCollected (String bookId,boolean isCanceled, final BaseModel.ResultCallback callback){
            CollectRequest httpRequest = new CollectRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());

            httpRequest.bookId = bookId;
            httpRequest.isCancel = isCanceled;

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("bookId", httpRequest.bookId);
            // All four request fields are signed, including the cancel flag, so both values of the
            // flag produce different signs.
            signMap.put("isCancel", httpRequest.isCancel);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleCollectResult((CollectResultBean) result, error);
                }

                // onSuccess receives a CollectResultBean; a null result gives onFailure with
                // errorInfo or (-1, "").
                public void handleCollectResult(CollectResultBean collectResultBean, NetworkMgr.Error error) {
                    if (collectResultBean != null) {
                        callback.onSuccess(collectResultBean);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }

            });
        }

        /**
         * Requests share info for productId with the category fixed to the string "1". It builds
         * the same request as loadGXCourseShareInfoByCategory(productId, "1", callback).
         */
        public static void loadGXCourseShareInfo (String productId, final BaseModel.ResultCallback<Map> callback){
            GXCourseShareInfoRequest httpRequest = new GXCourseShareInfoRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            httpRequest.productId = productId;
            // String.valueOf(1) yields "1", so the category is stored and signed as a String, the
            // same type the ByCategory variant receives.
            httpRequest.category = String.valueOf(1);

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("productId", httpRequest.productId);
            signMap.put("category", httpRequest.category);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleShareInfo((Map) result, error);
                }

                // The reply reaches onSuccess as a raw Map when non-null.
                public void handleShareInfo(Map map, NetworkMgr.Error error) {
                    if (map != null) {
                        callback.onSuccess(map);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });

        }

        /**
         * Same request as loadGXCourseShareInfo except that the caller supplies the category,
         * which is sent and signed as given.
         */
        public static void loadGXCourseShareInfoByCategory (String productId, String category,final BaseModel.ResultCallback<Map> callback){
            GXCourseShareInfoRequest httpRequest = new GXCourseShareInfoRequest();
            httpRequest.token = AppPreferences.getToken();
            httpRequest.timeStamp = String.valueOf(System.currentTimeMillis());
            httpRequest.productId = productId;
            httpRequest.category = category;

            Map<String, Object> signMap = new HashMap<String, Object>();
            signMap.put("token", httpRequest.token);
            signMap.put("timeStamp", httpRequest.timeStamp);
            signMap.put("productId", httpRequest.productId);
            signMap.put("category", httpRequest.category);
            httpRequest.sign = CryptoUtil.signParams(signMap);

            NetworkMgr.getInstance().sendRequest(httpRequest, new NetworkMgr.OnNetworkResponseListener() {
                @Override
                public void onResponse(Object result, NetworkMgr.Error error) {
                    handleShareInfo((Map) result, error);
                }

                // Same three outcomes as the fixed-category variant: the map, the errorInfo, or
                // (-1, "").
                public void handleShareInfo(Map map, NetworkMgr.Error error) {
                    if (map != null) {
                        callback.onSuccess(map);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            });

        }
}

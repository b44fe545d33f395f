/*
 * Wraps each backend endpoint the app calls in one method that fills a request object, signs it
 * and hands it to the NetworkMgr singleton. Each method reads the stored token from AppPreferences
 * and stamps the current time in milliseconds as text. It copies chosen fields into a HashMap,
 * passes that map to CryptoUtil.signParams and stores the result in request.sign before sending.
 * The response listener casts the returned object to the type the caller expects and calls
 * onSuccess when it is non-null. Otherwise it reports the server's errorInfo if there is one, or
 * else code -1 with an empty message. The class keeps no fields, so calls are independent of each
 * other and results reach the caller only through the callback.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.AnswerListBean;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.BookListBean;
import com.calsazo.calsazo.model.bean.ClockinInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.CommentsBean;
import com.calsazo.calsazo.model.bean.CommentsListBean;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.model.bean.PoemReadListBean;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.PrePoemBean;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.model.bean.StorySpeakBean;
import com.calsazo.calsazo.model.bean.StorySpeakUploadParams;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.model.bean.interactvideo.AllInteractVideo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.AnswerDataRequest;
import com.calsazo.calsazo.request.AnswerPraiseRequest;
import com.calsazo.calsazo.request.BookInfoRequest;
import com.calsazo.calsazo.request.ChangePraiseRequest;
import com.calsazo.calsazo.request.ClockinInfoRequest;
import com.calsazo.calsazo.request.ClockinPositionRequest;
import com.calsazo.calsazo.request.CollectRequest;
import com.calsazo.calsazo.request.CommentsDataRequest;
import com.calsazo.calsazo.request.DownLoadUrlRequest;
import com.calsazo.calsazo.request.EsotericUrlRequest;
import com.calsazo.calsazo.request.EsotericaDownLoadResRequest;
import com.calsazo.calsazo.request.EsotericaDownLoadUrlRequest;
import com.calsazo.calsazo.request.EsotericaSendRequest;
import com.calsazo.calsazo.request.FavorLIstRequest;
import com.calsazo.calsazo.request.GXCourseUnitInfoRequest;
import com.calsazo.calsazo.request.HorizontalQuestionRequest;
import com.calsazo.calsazo.request.InteractVideoPositionRequest;
import com.calsazo.calsazo.request.InteractVideoUrlRequest;
import com.calsazo.calsazo.request.NewUserInfoRequest;
import com.calsazo.calsazo.request.ObtainDownLoadUrlRequest;
import com.calsazo.calsazo.request.PhotoTokenRequest;
import com.calsazo.calsazo.request.PocketQuestionRequest;
import com.calsazo.calsazo.request.PoemAudioUrlRequest;
import com.calsazo.calsazo.request.PoemInfoRequest;
import com.calsazo.calsazo.request.PoemReadListDataRequest;
import com.calsazo.calsazo.request.PoemReadPraiseRequest;
import com.calsazo.calsazo.request.PoemReadPublishRequest;
import com.calsazo.calsazo.request.PoemReadSubmitRequest;
import com.calsazo.calsazo.request.PoemRequest;
import com.calsazo.calsazo.request.PushBooksRequest;
import com.calsazo.calsazo.request.ReplyCommentsDataRequest;
import com.calsazo.calsazo.request.SendCommentsRequest;
import com.calsazo.calsazo.request.ShareBookCommonRequest;
import com.calsazo.calsazo.request.ShareBookInfoRequest;
import com.calsazo.calsazo.request.ShareBookNewRequest;
import com.calsazo.calsazo.request.ShareClockinRequest;
import com.calsazo.calsazo.request.ShareClockinResultRequest;
import com.calsazo.calsazo.request.SharePoemImgRequest;
import com.calsazo.calsazo.request.SharePoemInfoRequest;
import com.calsazo.calsazo.request.ShareQuestionRequest;
import com.calsazo.calsazo.request.ShareResultRequest;
import com.calsazo.calsazo.request.SixBuyAliRequest;
import com.calsazo.calsazo.request.SixBuyWxRequest;
import com.calsazo.calsazo.request.StorySpeakRequest;
import com.calsazo.calsazo.request.StorySpeakShareRequest;
import com.calsazo.calsazo.request.SubmitAudioAndImgAnswerRequest;
import com.calsazo.calsazo.request.SubmitStorySpeakAudioRequest;
import com.calsazo.calsazo.request.SubmitUnitLearnedRequest;
import com.calsazo.calsazo.request.TvVideoUrlRequest;
import com.calsazo.calsazo.request.UnifyOrderRequest;
import com.calsazo.calsazo.request.VedioUrlRequest;
import com.calsazo.calsazo.request.VideoPositionRequest;
import com.calsazo.calsazo.request.VipBuyAliRequest;
import com.calsazo.calsazo.request.VipBuyWxRequest;
import com.calsazo.calsazo.request.WxOrderRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 针对所有的接口做一个初步的封装
 */

public class RequestApi {

    /**
     * 获取视频播放地址
     */
    public void getVideoUrl(int audioVideoId, boolean isVideo, final BaseModel.ResultCallback callback) {
        // 获取视频地址: the signed map holds all four fields set on the request (audioVideoId, isVideo,
        // token, timeStamp). A field changed after signParams runs would not be covered by the
        // signature.
        VedioUrlRequest request = new VedioUrlRequest();
        // The timestamp is read once and the same string goes into both the request and the map,
        // so the signed value and the sent value match. A second call to currentTimeMillis could
        // return a later millisecond and break that match.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Concatenating with an empty string turns the int into its decimal text, so 42 becomes
        // "42" before it is signed.
        request.audioVideoId = audioVideoId + "";
        request.isVideo = isVideo;
        request.token = AppPreferences.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("audioVideoId", request.audioVideoId);
        // isVideo is boxed into the map as a Boolean object. How it is rendered as text for the
        // signature is decided inside CryptoUtil.signParams.
        map.put("isVideo", request.isVideo);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        // sendRequest only registers this listener, so getVideoUrl returns at once. The caller
        // learns the outcome only when NetworkMgr later calls onResponse.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Because of type erasure, the cast to Map<String, String> is unchecked and cannot
                // fail here. A value of another type would only surface when the caller reads an
                // entry.
                handleResponse((Map<String, String>) response, error);
            }

            public void handleResponse(Map<String, String> result, NetworkMgr.Error error) {
                // Any non-null result counts as success, and the error argument is not looked at
                // in that case.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    // Both the error and its errorInfo must be non-null before errorInfo is
                    // forwarded. This guards against NetworkMgr passing a null error, or an error
                    // with no info, together with a null result.
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        // When there is neither a result nor usable error info, the caller still
                        // gets exactly one failure call, with code -1 and an empty message. Every
                        // method in this class uses this same fallback.
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取视频播放地址，可带TopicID
     */
    public void getVideoUrlWithTopic(int audioVideoId, String topicId, boolean isVideo, final BaseModel.ResultCallback callback) {
        // Same flow as getVideoUrl, plus an optional topic. For example, topicId "7" sets the
        // request field and adds a fifth signed key, while null or "" leaves both untouched, so
        // four keys are signed.
        VedioUrlRequest request = new VedioUrlRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.audioVideoId = audioVideoId + "";
        request.isVideo = isVideo;
        // The length check treats an empty string like null, so "" never reaches the request.
        if (topicId != null && topicId.length() > 0) {
            request.topicId = topicId;
        }
        request.token = AppPreferences.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("audioVideoId", request.audioVideoId);
        map.put("isVideo", request.isVideo);
        // This test repeats the one above on purpose. Signing a topicId that was not set on the
        // request, or setting one that was not signed, would make the signed keys differ from the
        // sent fields.
        if (topicId != null && topicId.length() > 0) {
            map.put("topicId", request.topicId);
        }
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // The signature is computed only after the optional key has been decided, so it covers
        // whichever four or five keys are present.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map<String, String>) response, error);
            }

            public void handleResponse(Map<String, String> result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取电视视频播放地址
     */
    public void getTvVideoUrl(int audioVideoId, boolean z, final BaseModel.ResultCallback callback) {
        // Builds the TV playback request from audioVideoId, token and timeStamp, which are also
        // the three signed keys.
        TvVideoUrlRequest request = new TvVideoUrlRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Unlike getVideoUrl, the id is kept as an int, so the map holds an Integer for signing
        // rather than text.
        request.audioVideoId = audioVideoId;
        request.token = AppPreferences.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("audioVideoId", request.audioVideoId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map<String, String>) response, error);
            }

            public void handleResponse(Map<String, String> result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取故事详情
     */
    public void getBookInfo(int bookId, final BaseModel.ResultCallback callback) {
        // 获取故事详情: bookId, token and timeStamp are signed, and a successful reply reaches the
        // caller as a BookInfo.
        BookInfoRequest request = new BookInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // String.valueOf on an int gives its decimal text, so 15 becomes "15". This is the same
        // result the + "" idiom gives elsewhere in this class.
        request.bookId = String.valueOf(bookId);
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The cast assumes NetworkMgr built a BookInfo for this request type. A null
                // passes the cast and falls to the failure branch, while an object of another type
                // would throw ClassCastException inside the listener.
                handleResponse((BookInfo) response, error);
            }

            public void handleResponse(BookInfo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取关联的故事关联故事列表
     *
     * @param bookId
     */
    public void pushBooks(int bookId, final BaseModel.ResultCallback callback) {
        // Asks for the books related to bookId. The three fields set here (bookId, token,
        // timeStamp) are also the three signed keys.
        PushBooksRequest request = new PushBooksRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The list arrives as a BookListBean and is passed on unchanged.
                handleResponse((BookListBean) response, error);
            }

            public void handleResponse(BookListBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取故事的口袋问题列表
     *
     * @param bookId
     */
    public void getPocketQuestions(String bookId, final BaseModel.ResultCallback callback) {
        // Fetches the pocket questions of a book, together with user data, as a
        // BookDetailQuestionInfoWithUser.
        PocketQuestionRequest request = new PocketQuestionRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // bookId is already a String, so String.valueOf resolves to its Object overload. It
        // returns the same text, but a null bookId becomes the literal text "null" instead of
        // staying null.
        request.bookId = String.valueOf(bookId);
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((BookDetailQuestionInfoWithUser) response, error);
            }

            public void handleResponse(BookDetailQuestionInfoWithUser result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        // Here errorInfo is split into its code and message for the two-argument
                        // onFailure. The same split is used by submitAudioAndImgAnswer,
                        // getEsotericUrl and submitStorySpeakAudio, while the other methods pass
                        // the errorInfo object whole.
                        callback.onFailure(error.errorInfo.code, error.errorInfo.message);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 横向问题集合,根据bookId
     *
     * @param bookId
     * @param callback
     */
    public void getHorizontalQuestions(String bookId, final BaseModel.ResultCallback<QuestionsListBean> callback) {
        // The callback is typed to QuestionsListBean, so the caller gets the parsed list with no
        // cast of its own. bookId is passed through untouched, and a null is stored as a null map
        // value.
        HorizontalQuestionRequest request = new HorizontalQuestionRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        // The signed keys are put into the map in a different order than elsewhere. A HashMap
        // holds the same three entries whatever order they are put in.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((QuestionsListBean) response, error);
            }

            public void handleResponse(QuestionsListBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取故事的打卡信息
     *
     * @param bookId
     * @param callback
     */
    public void getClockinInfo(int bookId, final BaseModel.ResultCallback<ClockinInfo> callback) {
        // Fetches a book's check-in data as ClockinInfo. The int bookId is turned into text first,
        // and that text is then used for both the request field and the signed map.
        ClockinInfoRequest request = new ClockinInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((ClockinInfo) response, error);
            }

            public void handleResponse(ClockinInfo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取故事评论
     *
     * @param bookId
     * @param callback
     */
    public void getComments(int bookId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // 获取故事评论 by page: bookId, offset, limit, token and timeStamp are all set and all signed,
        // and the page arrives as CommentsListBean.
        CommentsDataRequest request = new CommentsDataRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        // offset and limit are not checked here. Zero, negative or very large values reach the
        // server exactly as the caller passed them.
        request.offset = offset;
        request.limit = limit;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        // The paging values are boxed as Integer objects. With bookId, token and timeStamp, that
        // makes five signed keys.
        map.put("offset", request.offset);
        map.put("limit", request.limit);

        // Signing happens after every put, so every field this method sets is covered.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((CommentsListBean) response, error);
            }

            public void handleResponse(CommentsListBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取回复的评论
     *
     * @param commentId
     * @param offset
     * @param limit
     * @param callback
     */
    public void getReplyComments(int commentId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // Pages through the replies under one comment. commentId stays an int, and the result is
        // the same CommentsListBean type that getComments returns.
        ReplyCommentsDataRequest request = new ReplyCommentsDataRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.commentId = commentId;
        request.offset = offset;
        request.limit = limit;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // commentId, offset and limit are signed next to token and timeStamp, which again makes
        // five keys.
        map.put("commentId", request.commentId);
        map.put("offset", request.offset);
        map.put("limit", request.limit);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((CommentsListBean) response, error);
            }

            public void handleResponse(CommentsListBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 发送评论
     */
    public void sendComment(int bookId, String content, final BaseModel.ResultCallback<CommentsBean> callback) {
        // 发送评论: posts content on bookId and returns the result typed as CommentsBean.
        SendCommentsRequest request = new SendCommentsRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        request.content = content;
        // Only token and timeStamp go into the signed map. bookId and content are set on the
        // request but are not passed to signParams.
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Because the callback is typed to CommentsBean, the caller receives the object
                // NetworkMgr built from the reply with no cast of its own.
                handleResponse((CommentsBean) response, error);
            }

            public void handleResponse(CommentsBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 回复评论
     *
     * @param atCommentId
     * @param bookId
     * @param content
     * @param callback
     */
    public void sendReplyComment(String atCommentId, String bookId, String content, final BaseModel.ResultCallback callback) {
        // Reuses SendCommentsRequest for a reply. The difference from sendComment is the
        // atCommentId field, and all three id and text values arrive as strings from the caller.
        SendCommentsRequest request = new SendCommentsRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // atCommentId is what ties this comment to the one it answers. Like bookId and content, it
        // is sent but not signed.
        request.atCommentId = atCommentId;
        request.bookId = bookId;
        request.content = content;

        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The reply is cast to a raw Map, so on success the caller gets the untyped map,
                // not a CommentsBean as in sendComment.
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 点赞评论
     *
     * @param commentId
     * @param isCancel
     * @param callback
     */
    public void changeCommentPraise(int commentId, boolean isCancel, final BaseModel.ResultCallback callback) {
        // 点赞评论: commentId and isCancel are set on the request as given, and both are signed.
        ChangePraiseRequest request = new ChangePraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.commentId = commentId;
        request.isCancel = isCancel;

        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("commentId", request.commentId);
        // isCancel is signed as a Boolean. For example, a call with true and false for the same
        // commentId produces two different signed maps.
        map.put("isCancel", request.isCancel);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    /**
     * 收藏书籍
     *
     * @param bookId
     * @param isCancel
     * @param callback
     */
    public void collectBook(int bookId, boolean isCancel, final BaseModel.ResultCallback callback) {
        // 收藏书籍: the int bookId is turned into text, and the caller's isCancel flag is sent with
        // it.
        CollectRequest request = new CollectRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        request.isCancel = isCancel;

        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        // bookId and isCancel are both signed here, unlike sendComment, where the payload fields
        // stay out of the map.
        map.put("isCancel", request.isCancel);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The outcome is cast to CollectResultBean, so the caller gets that typed object
                // on success.
                handleResponse((CollectResultBean) response, error);
            }

            public void handleResponse(CollectResultBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 发送资料到邮箱
    public void sendEsotericaByEmail(int bookId, String email, final BaseModel.ResultCallback callback) {
        // Sends bookId and the email address to the server. The address is not checked here, so
        // null or empty text is sent as given.
        EsotericaSendRequest request = new EsotericaSendRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        request.email = email;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // Only token and timeStamp are signed. bookId and email travel unsigned.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取资料下载Url
     *
     * @param bookId   电子书ID
     * @param callback
     */
    public void getEsotericaDownloadUrl(int bookId, final BaseModel.ResultCallback callback) {
        // 获取资料下载Url: bookId, token and timeStamp are signed, and the reply is handed on as a raw
        // Map.
        EsotericaDownLoadUrlRequest request = new EsotericaDownLoadUrlRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = String.valueOf(bookId);
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        // The signature is held in a local variable before being stored on the request, which has
        // the same effect as assigning it directly.
        String sign = CryptoUtil.signParams(map);
        request.sign = sign;
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取资料下载资源
     *
     * @param bookId   电子书ID
     * @param callback
     */
    public void getEsotericaDownloadRes(int bookId, final BaseModel.ResultCallback callback) {
        // 获取资料下载资源: same three signed keys as getEsotericaDownloadUrl, but built as an
        // EsotericaDownLoadResRequest.
        EsotericaDownLoadResRequest request = new EsotericaDownLoadResRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = String.valueOf(bookId);
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // request.bookId is already text, so String.valueOf returns the same characters. The
        // signed value therefore equals the field that is sent.
        map.put("bookId", String.valueOf(request.bookId));
        String sign = CryptoUtil.signParams(map);
        request.sign = sign;
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    /**
     * 获取故事下载的连接
     *
     * @param audioVideoId 故事ID
     * @param callback
     */
    public void obtainDownloadUrl(String audioVideoId, boolean isVideo, final BaseModel.ResultCallback callback) {
        // 获取故事下载的连接: audioVideoId arrives as text and isVideo as a flag, and both are signed next
        // to token and timeStamp.
        ObtainDownLoadUrlRequest request = new ObtainDownLoadUrlRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.audioVideoId = audioVideoId;
        request.isVideo = isVideo;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("audioVideoId", request.audioVideoId);
        map.put("isVideo", request.isVideo);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // This listener has no typed helper: any non-null response goes straight to
                // onSuccess as an Object. The caller must know which type NetworkMgr returns for
                // this request.
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 分享问题
     *
     * @param questionId 问题ID
     * @param callback
     */
    public void shareQuestion(String questionId, final BaseModel.ResultCallback callback) {
        // 分享问题: questionId is signed with token and timeStamp, and the share data comes back as a
        // raw Map.
        ShareQuestionRequest request = new ShareQuestionRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.questionId = questionId;

        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("questionId", request.questionId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 分享故事
     *
     * @param bookId 故事ID
     * @param callback
     */
    public void shareBookInfo(int bookId, final BaseModel.ResultCallback callback) {
        // 分享故事: bookId is turned into text and signed, and the reply is handed on as a raw Map
        // through sendRequest.
        ShareBookInfoRequest request = new ShareBookInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 分享故事
     *
     * @param bookId 故事ID
     * @param callback
     */
    public void shareBookNew(int bookId, final BaseModel.ResultCallback callback) {
        // Same inputs and signed keys as shareBookInfo, but built as a ShareBookNewRequest.
        ShareBookNewRequest request = new ShareBookNewRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(map);

        // Sent through newSendRequest rather than sendRequest, as are shareBookCommon,
        // submitUnitLearned, submitInteractVideoPosition and submitStorySpeakAudio. The response
        // object goes to onSuccess uncast.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * Same request shape as shareBookNew and also sent through newSendRequest. Here the reply is
     * cast to ShareBean and the callback is typed to it, so the caller gets that object directly.
     */
    public void shareBookCommon(int bookId, final BaseModel.ResultCallback<ShareBean> callback) {
        ShareBookCommonRequest request = new ShareBookCommonRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId + "";
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((ShareBean) response, error);
            }

            public void handleResponse(ShareBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取收藏的书籍列表
     *
     * @param limit
     * @param offset
     * @param callback
     */
    public void getFavorList(int limit, int offset, final BaseModel.ResultCallback callback) {
        // 获取收藏的书籍列表: the parameter order is limit then offset, the reverse of getComments, so
        // callers must pass the page size first.
        FavorLIstRequest request = new FavorLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.limit = limit;
        request.offset = offset;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);

        // limit and offset are signed as Integer objects along with token and timeStamp, four keys
        // in all.
        map.put("limit", request.limit);
        map.put("offset", request.offset);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The page is cast to PreBookListItemInfo before being handed to the caller.
                handleResponse((PreBookListItemInfo) response, error);
            }

            public void handleResponse(PreBookListItemInfo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    /**
     * 获取故事阅读下载地址
     *
     * @param audioVideoId
     * @param isVideo
     * @param callback
     */
    public void getDownloadUrl(String audioVideoId, boolean isVideo, final BaseModel.ResultCallback callback) {
        // 获取故事阅读下载地址: the same inputs as obtainDownloadUrl, but built as a DownLoadUrlRequest, and
        // the reply is cast to a raw Map before dispatch.
        DownLoadUrlRequest request = new DownLoadUrlRequest();
        request.token = AppPreferences.getToken();
        request.audioVideoId = audioVideoId;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.isVideo = isVideo;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("audioVideoId", request.audioVideoId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("isVideo", request.isVideo);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取分享结果
     *
     * @param bookId
     * @param callback
     */
    public void getShareResult(String bookId, final BaseModel.ResultCallback callback) {
        // 获取分享结果: bookId arrives as text and is signed with timeStamp and token. The reply is a
        // raw Map.
        ShareResultRequest request = new ShareResultRequest();
        request.bookId = bookId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取打卡分享页
     *
     * @param bookId
     * @param callback
     */
    public void getShareClockinResult(String bookId, final BaseModel.ResultCallback callback) {
        // 获取打卡分享页: bookId is set on the request as given, and the reply is a raw Map.
        ShareClockinResultRequest request = new ShareClockinResultRequest();
        request.bookId = bookId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // Only timeStamp and token are signed. bookId is left out of the map.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    //提交打卡位置
    public void submitClockinPosition(int bookId, int playPosition, float percentage, final BaseModel.ResultCallback callback) {
        // 提交打卡位置: bookId and playPosition stay ints and percentage stays a float, all passed
        // through without range checks.
        ClockinPositionRequest request = new ClockinPositionRequest();
        request.bookId = bookId;
        request.playPosition = playPosition;
        // percentage is sent exactly as given. For example, 0.5f reaches the request unchanged,
        // and no clamping or rounding happens here.
        request.percentage = percentage;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // None of the three position values is signed. The map holds just timeStamp and token.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    //提交视频播放退出位置
    public void submitVideoPosition(String type, String bookId, int videoType, int quitPosition, final BaseModel.ResultCallback callback) {
        // 提交视频播放退出位置: type and bookId arrive as text, videoType and quitPosition as ints, and all
        // are set on the request unchanged.
        VideoPositionRequest request = new VideoPositionRequest();
        request.type = type;
        request.bookId = bookId;
        request.videoType = videoType;
        request.quitPosition = quitPosition;
        // videoOrAudio is set to the fixed text "1" on every call, whatever videoType the caller
        // passes.
        request.videoOrAudio = "1";
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // The signature covers only timeStamp and token. The four caller values and the fixed
        // videoOrAudio are not in the map.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    //获取打卡分享资源
    public void shareClockin(int bookId, final BaseModel.ResultCallback callback) {
        // 获取打卡分享资源: bookId is signed with token and timeStamp, and the reply is a raw Map.
        ShareClockinRequest request = new ShareClockinRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // bookId is kept as an int here, unlike most book calls that turn it into text, so it is
        // signed as an Integer.
        request.bookId = bookId;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    //获取答案列表
    public void getAnswers(String questionId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // 获取答案列表: questionId, offset, limit, token and timeStamp are all set and signed, and the
        // page arrives as AnswerListBean.
        AnswerDataRequest request = new AnswerDataRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.questionId = questionId;
        request.offset = offset;
        request.limit = limit;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("questionId", request.questionId);
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((AnswerListBean) response, error);
            }

            public void handleResponse(AnswerListBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    // 点赞答案
    public void praiseAnswer(String answerId, boolean praise, final BaseModel.ResultCallback callback) {
        // 点赞答案: answerId and the praise flag are set on the request as given.
        AnswerPraiseRequest request = new AnswerPraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.answerId = answerId;
        request.praise = praise;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // Only token and timeStamp are signed. answerId and praise travel unsigned, unlike
        // changeCommentPraise, which signs its id and flag.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 获取课程信息
    public void getCourseUnitInfo(String unitId, final BaseModel.ResultCallback<GXCourseUnitInfo> callback) {
        // 获取课程信息: unitId is signed with token and timeStamp, and the callback is typed to
        // GXCourseUnitInfo, so the caller gets the unit object directly.
        GXCourseUnitInfoRequest request = new GXCourseUnitInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.unitId = unitId;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("unitId", request.unitId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((GXCourseUnitInfo) response, error);
            }

            public void handleResponse(GXCourseUnitInfo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    // 获取诗词音频地址
    public void getPoemAudioUrl(int poemId, final BaseModel.ResultCallback callback) {
        // 获取诗词音频地址: poemId stays an int, is signed as an Integer with token and timeStamp, and the
        // reply is a raw Map.
        PoemAudioUrlRequest request = new PoemAudioUrlRequest();
        request.poemId = poemId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("poemId", request.poemId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    // 经典诗词列表
    public void getPoems(int offset, int limit, final BaseModel.ResultCallback callback) {
        // 经典诗词列表: offset and limit come from the caller, and the page is cast to PrePoemBean.
        PoemRequest request = new PoemRequest();
        request.offset = offset;
        request.limit = limit;
        // orderBy is fixed at 1 for every call and is signed like the paging values, so five keys
        // are signed in all.
        request.orderBy = 1;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("orderBy", request.orderBy);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((PrePoemBean) response, error);
            }

            public void handleResponse(PrePoemBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * Fetches a single Poem by its text id. poemId, timeStamp and token form the signed map, and
     * the reply is cast to Poem.
     */
    public void getPoemInfo(String poemId, final BaseModel.ResultCallback callback) {
        PoemInfoRequest request = new PoemInfoRequest();
        request.poemId = poemId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("poemId", request.poemId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Poem) response, error);
            }

            public void handleResponse(Poem result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    // 诗词跟读列表
    public void getPoemReads(int poemId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // 诗词跟读列表: pages the reads of one poem, and the page arrives as PoemReadListBean.
        PoemReadListDataRequest request = new PoemReadListDataRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // The int id is turned into text, so 3 becomes "3". It is then signed with offset, limit,
        // token and timeStamp.
        request.poemId = String.valueOf(poemId);
        request.offset = offset;
        request.limit = limit;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("poemId", request.poemId);
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((PoemReadListBean) response, error);
            }

            public void handleResponse(PoemReadListBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 诗词跟读点赞
    public void praisePoemRead(String readId, boolean praised, final BaseModel.ResultCallback callback) {
        // 诗词跟读点赞: readId and praised are sent, but only token and timeStamp reach signParams.
        PoemReadPraiseRequest request = new PoemReadPraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.readId = readId;
        request.praised = praised;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    // 诗词跟读提交
    public void submitPoemRead(String poemId, String audioUrl, int audioLength, boolean published, final BaseModel.ResultCallback callback) {
        // 诗词跟读提交: poemId, audioUrl, audioLength and published are set as given, and none of these
        // four is signed.
        PoemReadSubmitRequest request = new PoemReadSubmitRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.poemId = poemId;
        request.audioUrl = audioUrl;
        request.audioLength = audioLength;
        request.published = published;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // A successful reply is cast to PoemReadBean. This is the only poem call here that
                // returns that type.
                handleResponse((PoemReadBean) response, error);
            }

            public void handleResponse(PoemReadBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 诗词跟读发布
    public void publishPoemRead(String readId, boolean published, final BaseModel.ResultCallback callback) {
        // 诗词跟读发布: sends readId and the published flag, with only token and timeStamp signed, and
        // hands the reply on as a raw Map.
        PoemReadPublishRequest request = new PoemReadPublishRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.readId = readId;
        request.published = published;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 获取图片上传token
    public void getPhotoToken(final BaseModel.ResultCallback callback) {
        // 获取图片上传token: needs no arguments besides the callback. The request carries only token and
        // timeStamp, both signed, and the reply is cast to UpLoadInfo.
        PhotoTokenRequest request = new PhotoTokenRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((UpLoadInfo) response, error);
            }

            public void handleResponse(UpLoadInfo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 返回诗词跟读分享需要的信息
    public void sharePoemInfo(int poemId, final BaseModel.ResultCallback callback) {
        // 返回诗词跟读分享需要的信息: poemId is signed with token and timeStamp, and the reply is a raw Map.
        SharePoemInfoRequest request = new SharePoemInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Concatenation here and String.valueOf in sharePoemImg give the same text for an int, so
        // 9 becomes "9" either way.
        request.poemId = poemId + "";
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("poemId", request.poemId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 返回诗词分享需要的图片
    public void sharePoemImg(int poemId, final BaseModel.ResultCallback callback) {
        // 返回诗词分享需要的图片: same three signed keys as sharePoemInfo, built as a SharePoemImgRequest.
        SharePoemImgRequest request = new SharePoemImgRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Converting the int id to text makes the signed value the same string as the request
        // field.
        request.poemId = String.valueOf(poemId);
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("poemId", request.poemId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 提交音频和图片的回答
    public void submitAudioAndImgAnswer(String questionId, String audioUrl, String audioLength, String text, String picUrls, final BaseModel.ResultCallback callback) {
        // 提交音频和图片的回答: every answer part arrives as a string and is set as given. audioLength is
        // text, not a number.
        SubmitAudioAndImgAnswerRequest request = new SubmitAudioAndImgAnswerRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.questionId = questionId;
        request.audioUrl = audioUrl;
        request.audioLength = audioLength;
        request.text = text;
        // picUrls is a single string. Any joining of several image URLs must be done by the caller
        // before this call.
        request.picUrls = picUrls;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        // Failure passes code and message separately, as in getPocketQuestions.
                        callback.onFailure(error.errorInfo.code, error.errorInfo.message);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 获取资料内容的链接
    public void getEsotericUrl(String bookId, final BaseModel.ResultCallback callback) {
        // 获取资料内容的链接: bookId arrives as text and is signed with token and timeStamp, and the reply
        // is a raw Map.
        EsotericUrlRequest request = new EsotericUrlRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        // Like submitAudioAndImgAnswer, failure unpacks errorInfo into code and
                        // message for the two-argument onFailure.
                        callback.onFailure(error.errorInfo.code, error.errorInfo.message);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    // 提交课程单元学习状态
    public void submitUnitLearned(String unitId, final BaseModel.ResultCallback<Map> callback) {
        // 提交课程单元学习状态: the callback is typed to Map, so the caller gets the reply map with no cast
        // of its own.
        SubmitUnitLearnedRequest request = new SubmitUnitLearnedRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // unitId does not become a field of its own. It goes into a separate raw map that is
        // turned into the JSON params text.
        Map paramMap = new HashMap<>();
        paramMap.put("unitId", unitId);
        // JsonUtil serialises the one-entry map. For example, unitId "u1" yields params holding a
        // single unitId entry with that value.
        request.params = JsonUtil.toJson(paramMap);
        // Only timeStamp and token are signed. The params JSON, and so unitId, is not part of the
        // signature.
        request.sign = CryptoUtil.signParams(map);

        // Sent through newSendRequest, the same path shareBookNew uses.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 购买vip 阿里支付
    public void buyVipAli(int vipPackageId, int vipPackageNum, final BaseModel.ResultCallback callback) {
        // 购买vip 阿里支付: the package id and count are set as given, with no check that the count is
        // positive.
        VipBuyAliRequest request = new VipBuyAliRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.vipPackageId = vipPackageId;
        request.vipPackageNum = vipPackageNum;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The reply is handed on as a raw Map. buyVipWx, with the same inputs, casts its
                // reply to WXPayBean instead.
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 购买vip 微信支付
    public void buyVipWx(int vipPackageId, int vipPackageNum, final BaseModel.ResultCallback callback) {
        // 购买vip 微信支付: vipPackageId and vipPackageNum are sent, but only timeStamp and token are
        // signed.
        VipBuyWxRequest request = new VipBuyWxRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.vipPackageId = vipPackageId;
        request.vipPackageNum = vipPackageNum;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The cast to WXPayBean gives the caller the payment data as a typed object on
                // success.
                handleResponse((WXPayBean) response, error);
            }

            public void handleResponse(WXPayBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 购买Six 阿里支付
    public void buySixAli(String productId, int productNum, int productType, final BaseModel.ResultCallback callback) {
        // 购买Six 阿里支付: productId is text and productNum and productType are ints, all sent
        // unsigned. The reply is a raw Map.
        SixBuyAliRequest request = new SixBuyAliRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productId = productId;
        request.productNum = productNum;
        request.productType = productType;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 购买Six 微信支付
    public void buySixWx(String productId, int productNum, int productType, final BaseModel.ResultCallback callback) {
        // 购买Six 微信支付: same three inputs as buySixAli, but the reply is cast to WXPayBean, as in
        // buyVipWx.
        SixBuyWxRequest request = new SixBuyWxRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productId = productId;
        request.productNum = productNum;
        request.productType = productType;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((WXPayBean) response, error);
            }

            public void handleResponse(WXPayBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    //查询微信支付状态
    public void getOrderStatus(final BaseModel.ResultCallback callback) {
        // 查询微信支付状态: takes no order id argument and builds a WxOrderRequest with token, timeStamp
        // and orderId, all three signed.
        WxOrderRequest request = new WxOrderRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // The order id comes from AppPreferences, so the status returned is for whichever id was
        // last stored there.
        request.orderId = AppPreferences.getOrderId();
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);

        map.put("timeStamp", request.timeStamp);
        map.put("orderId", request.orderId);

        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Like obtainDownloadUrl, any non-null response goes straight to onSuccess without
                // a cast.
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    //获取用户信息
    public void getNewUserInfo(final BaseModel.ResultCallback callback) {
        // 获取用户信息: the request carries only token and timeStamp, both signed, and the reply is cast
        // to UserInfo.
        NewUserInfoRequest request = new NewUserInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((UserInfo) response, error);
            }

            public void handleResponse(UserInfo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    //返回统一账号支付状态
    public void getUnifyOrderStatus(final BaseModel.ResultCallback callback) {
        // 返回统一账号支付状态: the same three signed keys as getOrderStatus, built as a UnifyOrderRequest.
        UnifyOrderRequest request = new UnifyOrderRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // It reads the same stored order id from AppPreferences as getOrderStatus, so both calls
        // query the same order.
        request.orderId = AppPreferences.getOrderId();
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("orderId", request.orderId);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 获取互动视频
    public void getInteractVideoUrl(String bookId, final BaseModel.ResultCallback callback) {
        // 获取互动视频: bookId, token and timeStamp are signed, and the reply is cast to
        // AllInteractVideo.
        InteractVideoUrlRequest request = new InteractVideoUrlRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        String sign = CryptoUtil.signParams(map);
        request.sign = sign;

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((AllInteractVideo) response, error);
            }

            public void handleResponse(AllInteractVideo result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 提交互动点
    public void submitInteractVideoPosition(String bookId, int nodeId, int position, final BaseModel.ResultCallback callback) {
        // 提交互动点: only token and timeStamp are set as fields. The three caller values travel inside
        // params.
        InteractVideoPositionRequest request = new InteractVideoPositionRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        // bookId, nodeId and position go into a raw map. nodeId and position are boxed as Integer
        // objects, while bookId stays text.
        Map paramMap = new HashMap<>();
        paramMap.put("bookId", bookId);
        paramMap.put("nodeId", nodeId);
        paramMap.put("position", position);
        // The JSON text holds all three entries. For example, nodeId 4 and position 1200 appear
        // next to bookId in one params string.
        request.params = JsonUtil.toJson(paramMap);

        // The signature covers timeStamp and token only, so the params JSON is not signed.
        String sign = CryptoUtil.signParams(map);
        request.sign = sign;

        // Sent through newSendRequest, like submitUnitLearned, which also carries its values in
        // params.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });

    }


    // 故事演讲
    public void getStorySpeak(String bookId, final BaseModel.ResultCallback<StorySpeakBean> callback) {
        // 故事演讲: bookId, token and timeStamp are signed, and the callback is typed to
        // StorySpeakBean.
        StorySpeakRequest request = new StorySpeakRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("bookId", request.bookId);
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        String sign = CryptoUtil.signParams(map);
        request.sign = sign;

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((StorySpeakBean) response, error);
            }

            public void handleResponse(StorySpeakBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * Same signed keys as getStorySpeak, with the reply cast to ShareBean. Unlike shareBookCommon,
     * which also returns ShareBean, it goes through sendRequest and not newSendRequest.
     */
    public void shareStorySpeak(String bookId, final BaseModel.ResultCallback<ShareBean> callback) {
        StorySpeakShareRequest request = new StorySpeakShareRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId = bookId;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((ShareBean) response, error);
            }

            public void handleResponse(ShareBean result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    // 故事演讲发布
    public void submitStorySpeakAudio(String bookStorytellId, String audioUrl, String audioLength, final BaseModel.ResultCallback callback) {
        // 故事演讲发布: the id, audio URL and length all arrive as strings and are packed into params
        // rather than set as separate fields.
        SubmitStorySpeakAudioRequest request = new SubmitStorySpeakAudioRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        // The three values are set on a StorySpeakUploadParams object through its setters.
        StorySpeakUploadParams params = new StorySpeakUploadParams();
        params.setBookStorytellId(bookStorytellId);
        params.setAudioUrl(audioUrl);
        params.setAudioLength(audioLength);
        // The object's toString() output becomes params, so whatever text that method produces is
        // what gets sent.
        request.params = params.toString();
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // As in the other params-based calls, only timeStamp and token are signed.
        request.sign = CryptoUtil.signParams(map);

        // Sent through newSendRequest, the same path as submitInteractVideoPosition.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResponse((Map) response, error);
            }

            public void handleResponse(Map result, NetworkMgr.Error error) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    if (error != null && error.errorInfo != null) {
                        // Failure passes errorInfo's code and message separately, one of the four
                        // methods here that do so.
                        callback.onFailure(error.errorInfo.code, error.errorInfo.message);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

}

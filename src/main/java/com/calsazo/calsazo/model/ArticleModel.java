/*
 * Sends signed article requests and reports each reply through a BaseModel.ResultCallback. Every
 * method fills a request bean with the stored token, the current time in milliseconds as a string,
 * and its own fields. It then puts some of those values in a map, signs the map with
 * CryptoUtil.signParams and sends the request through the NetworkMgr singleton. Each anonymous
 * listener casts the untyped reply to the expected bean and forwards any non-null reply to
 * onSuccess. On a null reply it reports the Error's ErrorInfo, or code -1 with an empty message
 * when there is none. The signed fields differ per method: praiseArticle, collectArticle and
 * sendComment sign only token and timestamp.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.ArticleCommentListBean;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.ArticleCollectRequest;
import com.calsazo.calsazo.request.ArticleCommentListRequest;
import com.calsazo.calsazo.request.ArticleCommentPraiseRequest;
import com.calsazo.calsazo.request.ArticleDetailInfoRequest;
import com.calsazo.calsazo.request.ArticlePraiseRequest;
import com.calsazo.calsazo.request.SendArticleCommentsRequest;
import com.calsazo.calsazo.request.ShareArticleRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticleModel {
    public void getArticleDetail(String articleId, final BaseModel.ResultCallback callback) {
        ArticleDetailInfoRequest request = new ArticleDetailInfoRequest();
        // The token is read at call time, so each request uses whatever token is stored then.
        request.token = AppPreferences.getToken();
        // The same timestamp string goes into the map below, so the signed value matches the field
        // sent.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.articleId = articleId;
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("articleId", request.articleId);
        // Signing comes after every signed field is set; a value added to the map after this line
        // would not be part of sign.
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        // The cast throws ClassCastException inside the listener if the reply is
                        // not an ArticleDetailInfo.
                        handleResponse((ArticleDetailInfo) result, error);
                    }

                    // Failure order: the server's ErrorInfo is preferred; with no Error, or an
                    // Error whose errorInfo is null, code -1 and an empty message are reported.
                    public void handleResponse(ArticleDetailInfo articleInfo, NetworkMgr.Error error) {
                        if (articleInfo != null) {
                            callback.onSuccess(articleInfo);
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
     * Both the comment id and the cancel flag go into the signed map, so a praise and its undo
     * carry different signatures.
     */
    public void praiseComment(String commentId, boolean cancel, final BaseModel.ResultCallback<PraiseResultBean> callback){
        ArticleCommentPraiseRequest request = new ArticleCommentPraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.commentId = commentId;
        request.cancel = cancel;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("commentId", request.commentId);
        map.put("cancel", request.cancel);
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        handleResponse((PraiseResultBean) result, error);
                    }

                    // The callback is typed, so onSuccess receives the PraiseResultBean directly.
                    public void handleResponse(PraiseResultBean praiseResultBean, NetworkMgr.Error error) {
                        if (praiseResultBean != null) {
                            callback.onSuccess(praiseResultBean);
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
     * The article id and cancel flag are sent, but the signed map holds only token and timestamp,
     * unlike praiseComment, which also signs its id and flag.
     */
    public void praiseArticle(String articleId, boolean cancel, final BaseModel.ResultCallback<PraiseResultBean> callback){
        ArticlePraiseRequest request = new ArticlePraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.articleId = articleId;
        request.cancel = cancel;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        handleResponse((PraiseResultBean) result, error);
                    }

                    public void handleResponse(PraiseResultBean praiseResultBean, NetworkMgr.Error error) {
                        if (praiseResultBean != null) {
                            callback.onSuccess(praiseResultBean);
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
     * Same signing as praiseArticle: the article id and cancel flag are sent, and only token and
     * timestamp are signed. Because the callback is raw, the CollectResultBean reaches onSuccess
     * untyped.
     */
    public void collectArticle(String articleId, boolean cancel, final BaseModel.ResultCallback callback){
        ArticleCollectRequest request= new ArticleCollectRequest();
        request.token=AppPreferences.getToken();
        request.timeStamp=String.valueOf(System.currentTimeMillis());
        request.articleId=articleId;
        request.cancel=cancel;
        Map<String,Object> map=new HashMap<>();
        map.put("token",request.token);
        map.put("timeStamp",request.timeStamp);
        request.sign= CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request,new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                handleResponse((CollectResultBean)result,error);
            }

            // Any non-null CollectResultBean counts as success, whatever its contents.
            public void handleResponse(CollectResultBean collectResultBean,NetworkMgr.Error error){
                if (collectResultBean!=null){
                    callback.onSuccess(collectResultBean);
                }else {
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
     * offset and limit are copied unchanged and are signed as Integers, together with token,
     * timestamp and article id.
     */
    public void getCommentList(String articleId, int offset, int limit, final BaseModel.ResultCallback callback){
        ArticleCommentListRequest request = new ArticleCommentListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.articleId = articleId;
        request.offset = offset;
        request.limit = limit;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("articleId", request.articleId);
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        handleResponse((ArticleCommentListBean) result, error);
                    }

                    // Any non-null ArticleCommentListBean counts as success, whatever it holds;
                    // only a null reply takes the failure path.
                    public void handleResponse(ArticleCommentListBean commentList, NetworkMgr.Error error) {
                        if (commentList != null) {
                            callback.onSuccess(commentList);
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
     * The comment text and article id are sent, but only token and timestamp are signed; a
     * successful reply is a single CommentsBean, not a list.
     */
    public void sendComment(String articleId, String content, final BaseModel.ResultCallback<ArticleCommentListBean.CommentsBean> callback){
        SendArticleCommentsRequest request = new SendArticleCommentsRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.articleId = articleId;
        request.content = content;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        handleResponse((ArticleCommentListBean.CommentsBean) result, error);
                    }

                    // The callback is typed to CommentsBean, so the cast above must match that
                    // type for onSuccess to compile.
                    public void handleResponse(ArticleCommentListBean.CommentsBean sendCommentList, NetworkMgr.Error error) {
                        if (sendCommentList != null) {
                            callback.onSuccess(sendCommentList);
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
     * Signs token, timestamp and article id; the reply is cast to a raw Map, so any Map returned
     * for this request reaches onSuccess as is.
     */
    public void shareArticle(String articleId, final BaseModel.ResultCallback callback){
        ShareArticleRequest shareArticleRequest=new ShareArticleRequest();
        shareArticleRequest.token=AppPreferences.getToken();
        shareArticleRequest.timeStamp=String.valueOf(System.currentTimeMillis());
        shareArticleRequest.articleId=articleId;
        Map<String,Object> map=new HashMap<>();
        map.put("token",shareArticleRequest.token);
        map.put("timeStamp",shareArticleRequest.timeStamp);
        map.put("articleId",shareArticleRequest.articleId);
        shareArticleRequest.sign=CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(shareArticleRequest,
                new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                handleResponse((Map) result,error);
            }

            // A non-null Map counts as success even when it is empty.
            public void handleResponse(Map shareArticle,NetworkMgr.Error error){
                if (shareArticle!=null){
                    callback.onSuccess(shareArticle);
                }else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

}

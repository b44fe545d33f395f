/*
 * Wraps the membership, payment-order, upload-token and answer-submission HTTP calls behind
 * callback methods. Each public method follows the same path: build a request object, fill it with
 * the token from AppPreferences and a millisecond timestamp, put selected fields into a map, sign
 * that map with CryptoUtil, and hand the request to the NetworkMgr singleton. The anonymous
 * listener then reports to the ResultCallback. It calls onSuccess when the response object is
 * non-null. Otherwise it calls onFailure with the server's error info when there is some, and
 * onFailure(-1, "") in every other case.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.CheckVipCouponBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.VipCardCouponBean;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.model.bean.main.VipPageUrlBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.CheckVipCouponRequest;
import com.calsazo.calsazo.request.PhotoTokenRequest;
import com.calsazo.calsazo.request.SixBuyAliRequest;
import com.calsazo.calsazo.request.SixBuyWxRequest;
import com.calsazo.calsazo.request.SubmitAudioAnswerRequest;
import com.calsazo.calsazo.request.SubmitPicAnswerRequest;
import com.calsazo.calsazo.request.UnifyAliRequest;
import com.calsazo.calsazo.request.UnifyOrderRequest;
import com.calsazo.calsazo.request.UnifyWxRequest;
import com.calsazo.calsazo.request.VipBuyAliRequest;
import com.calsazo.calsazo.request.VipBuyWxRequest;
import com.calsazo.calsazo.request.VipCardListWithCouponRequest;
import com.calsazo.calsazo.request.VipCenterRequest;
import com.calsazo.calsazo.request.WxOrderRequest;
import com.calsazo.calsazo.request.main.VipPageUrlRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员HTTP交互
 *
 */

public class VipModel extends BaseModel {

    /**
     * Fetches the member-center data, which arrives as a VipCenterInfoBean. No arguments are
     * needed beyond the callback, because the stored login token identifies the user.
     */
    public void getVipCenter(final ResultCallback callback){

        final VipCenterRequest request = new VipCenterRequest();

        // The token is read from AppPreferences on each call, so a token saved after a previous
        // call is picked up here without further work.
        request.token = AppPreferences.getToken();
        // The timestamp is turned into a string once and reused for both the request field and the
        // signed map. If it were computed twice, the two values could differ by a millisecond and
        // the signature would not match the value sent.
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);

        // The signature covers exactly the entries put into the map above, here token and
        // timeStamp.
        request.sign = CryptoUtil.signParams(params);

        // The call returns at once; the outcome only reaches the caller later through the
        // listener.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // The response object is cast to the expected bean before handling. If NetworkMgr
                // delivered some other type, the cast would throw a ClassCastException inside the
                // listener rather than reach onFailure.
                handleResponse((VipCenterInfoBean) data, error);
            }

            // Chooses the callback in priority order, so a non-null bean wins even when an error
            // object is also present.
            public void handleResponse(VipCenterInfoBean info, NetworkMgr.Error error){
                // Example: data is null and error carries errorInfo, so onFailure(errorInfo) runs.
                // If data and error are both null, the last branch runs.
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    // Fallback failure with code -1 and an empty message, for the case where there
                    // is neither a bean nor any error detail.
                    callback.onFailure(-1,"");
                }

            }
        });
    }


    //新会员页面(重构)
    public void getVipNewCenter(final ResultCallback callback){

        // Same flow as getVipCenter, but it uses the card-list-with-coupon request and expects a
        // VipCardCouponBean.
        final VipCardListWithCouponRequest request = new VipCardListWithCouponRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        // As in getVipCenter, only token and timeStamp are signed.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((VipCardCouponBean) data, error);
            }

            public void handleResponse(VipCardCouponBean info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }

            }
        });
    }

    //检查会员从外部借用优惠价
    public void checkVipCoupon(String vippackage, final ResultCallback callback){

        // Checks coupon availability for one VIP package, identified by the string passed in. The
        // answer arrives as a CheckVipCouponBean.
        final CheckVipCouponRequest request = new CheckVipCouponRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.vipPackageId = vippackage;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);
        // The package id is a third signed key here, so the signature depends on the exact package
        // string sent. A null vippackage would be put into the map as a null value.
        params.put("vipPackageId",request.vipPackageId);
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((CheckVipCouponBean) data, error);
            }

            public void handleResponse(CheckVipCouponBean info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }

    // 6件借用微信支付下单
    public void buySixWx(String vippackage,int num ,int productType,final ResultCallback callback){

        // Places a WeChat order for the items identified by vippackage. num and productType are
        // passed through unchanged, and the result is a WXPayBean.
        final SixBuyWxRequest request = new SixBuyWxRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // The vippackage argument becomes request.productId, num becomes productNum, and
        // productType is copied as is.
        request.productId = vippackage;
        request.productNum = num;
        request.productType =productType;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // The signed map holds token and timeStamp; the product fields are set on the request but
        // are not entries in this map.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((WXPayBean) data, error);
            }

            public void handleResponse(WXPayBean info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }


    /**
     * Alipay counterpart of buySixWx. It fills the same three product fields, but the success
     * value is a Map<String, String> rather than a bean.
     */
    public void buySixAli(String produceId,int num,int productType,final ResultCallback callback){

        final SixBuyAliRequest request = new SixBuyAliRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productId = produceId;
        request.productNum = num;
        request.productType = productType;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // The unchecked cast to Map<String, String> is not verified at runtime for its key
                // and value types. Only a non-Map object would fail here, with a
                // ClassCastException.
                handleResponse((Map<String, String>) data, error);
            }

            public void handleResponse(Map<String, String> info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }


    // 后台下单接口
    public void buyVipWx(int position,int cardnum,final ResultCallback callback){

        // WeChat order for a VIP package. The position argument is sent as vipPackageId and
        // cardnum as vipPackageNum, and the server's reply is a WXPayBean.
        final VipBuyWxRequest request = new VipBuyWxRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.vipPackageId = position;
        request.vipPackageNum = cardnum;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // Signature over token and timeStamp only, as in the other order methods.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((WXPayBean) data, error);
            }

            public void handleResponse(WXPayBean info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }

    /**
     * Alipay variant of buyVipWx. It uses the same two int fields, and success delivers a
     * Map<String, String>.
     */
    public void buyVipAli(int position,int cardnum,final ResultCallback callback){

        final VipBuyAliRequest request = new VipBuyAliRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.vipPackageId = position;
        request.vipPackageNum = cardnum;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);
        // Built the same way as in buyVipWx, so both payment channels sign the same two keys.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((Map<String, String>) data, error);
            }

            public void handleResponse(Map<String, String> info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }

    // 统一下单接口
    public void unifyWxPay(int productId,String type,int vip_package_num,final ResultCallback callback){

        // Unified WeChat order. The int argument productId is stored in request.productType, the
        // String type in request.productId, and vip_package_num in productNum.
        final UnifyWxRequest request = new UnifyWxRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productType = productId;
        request.productId = type;
        request.productNum = vip_package_num;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // token and timeStamp are the only signed entries.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // A WeChat order result is expected as a WXPayBean, while the Alipay methods in
                // this class expect a Map.
                handleResponse((WXPayBean) data, error);
            }

            public void handleResponse(WXPayBean info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }

            }
        });
    }


    /**
     * Alipay form of unifyWxPay, with the same argument-to-field mapping. Success hands the caller
     * a Map<String, String>.
     */
    public void unifyAliPay(int productId, String type, int vip_package_num, final ResultCallback callback){

        final UnifyAliRequest request = new UnifyAliRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productType = productId;
        request.productId = type;
        request.productNum = vip_package_num;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // Signed over token and timeStamp, matching unifyWxPay.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // The callback receives the map as delivered. No keys are read or checked here.
                handleResponse((Map<String, String>) data, error);
            }

            public void handleResponse(Map<String, String> info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }

            }
        });
    }

    //统一下单-优惠服务接口
    public void unifyWxPayWithPreferent(int productId, String type, int vip_package_num, final int producCategory, final int preferenForm, final ResultCallback callback){

        // Same request as unifyWxPay plus two extra fields, producCategory and preferenForm. These
        // are declared final only because they are parameters of the method.
        final UnifyWxRequest request = new UnifyWxRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productType = productId;
        request.productId = type;
        request.productNum = vip_package_num;
        // The two extra values go onto the request as productCategory and preferentForm; they are
        // not added to the signed map.
        request.productCategory = producCategory;
        request.preferentForm = preferenForm;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // The result handling is identical to unifyWxPay.
                handleResponse((WXPayBean) data, error);
            }

            public void handleResponse(WXPayBean info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }

            }
        });
    }
//    优惠
    public void unifyAliPayWithPreferent(int productId, String type, int vip_package_num, final int producCategory, final int preferenForm, final ResultCallback callback){
        // The four values are concatenated with empty strings between them, so there is no
        // separator. For example, productId 3, vip_package_num 1, producCategory 2 and type "a"
        // log as "312a".
        LogUtil.info(productId+""+vip_package_num+""+producCategory+""+type);
        // From here on it matches unifyAliPay, apart from the two extra fields.
        final UnifyAliRequest request = new UnifyAliRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.productType = productId;
        request.productId = type;
        request.productNum = vip_package_num;
        request.productCategory = producCategory;
        request.preferentForm = preferenForm;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // Signed over token and timeStamp only.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((Map<String, String>) data, error);
            }

            public void handleResponse(Map<String, String> info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }

            }
        });
    }

    /**
     * Queries the status of a WeChat order. It takes no order argument and reads the order id
     * stored in AppPreferences, so that id must be saved before calling, or a stale or missing id
     * is sent.
     */
    public void getOrderStatus(final ResultCallback  callback){

        final WxOrderRequest request = new WxOrderRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // The orderId is also added to the signed map below, so the signature is tied to this
        // particular order.
        request.orderId = AppPreferences.getOrderId();

        Map<String, Object> params = new HashMap<>();

        params.put("token",request.token);
        params.put("timeStamp", request.timeStamp);
        params.put("orderId",request.orderId);


        request.sign =  CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // Unlike most methods here, data is passed to onSuccess uncast. The caller must
                // know and cast the concrete type itself.
                if (data != null){
                    callback.onSuccess(data);
                }else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                }else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }
    /**
     * Same as getOrderStatus, but uses UnifyOrderRequest and relies on the same stored order id.
     */
    public void getUnifyOrderStatus(final ResultCallback  callback){

        final UnifyOrderRequest request = new UnifyOrderRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.orderId = AppPreferences.getOrderId();

        Map<String, Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp", request.timeStamp);
        params.put("orderId",request.orderId);


        // The signature includes token, timeStamp and orderId, so it is tied to the same stored
        // order id that is sent.
        request.sign =  CryptoUtil.signParams(params);
         NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
             @Override
             public void onResponse(Object data, NetworkMgr.Error error) {
                 // The response is passed through uncast, as in getOrderStatus.
                 if (data != null){
                     callback.onSuccess(data);
                 }else if (error != null && error.errorInfo != null){
                     callback.onFailure(error.errorInfo);
                 }else {
                     callback.onFailure(-1,"");
                 }
             }
         });
    }
    /**
     * Requests upload credentials, returned as an UpLoadInfo. Its callback parameter is named
     * resultCallback, unlike the others.
     */
    public void getPhotoToken( final ResultCallback resultCallback){
        final PhotoTokenRequest request = new PhotoTokenRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp",request.timeStamp);
        params.put("token",request.token);
        // Only token and timeStamp are signed.
        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // The cast to UpLoadInfo follows the same ClassCastException rule as the other
                // bean casts.
                handleResponse((UpLoadInfo) data, error);
            }
            public void handleResponse(UpLoadInfo info, NetworkMgr.Error error){
                if (info != null){
                    resultCallback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1,"");
                }
            }
        });
    }

    /**
     * Submits an audio answer. The audio URL and integer length are passed as given, with no check
     * that the length is positive or the URL non-empty.
     */
    public void submitAudioAnswer(String questionIds, String audioUrl,int audioLength, final ResultCallback  callback){

        final SubmitAudioAnswerRequest request = new SubmitAudioAnswerRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.questionId = questionIds;
        request.answerAudioUrl = audioUrl;
        // questionIds is sent unchanged as the single questionId field.
        request.answerAudioLength =audioLength;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // The signature covers token and timeStamp; the answer fields are not part of the signed
        // map.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                // Success delivers the reply as a Map<String, String>.
                handleResponse((Map<String, String> ) data, error);
            }

            public void handleResponse(Map<String, String> info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }


    /**
     * Submits a text and picture answer. picUrl is a single string put into answerPicUrls as
     * given.
     */
    public void submitPicAnswer(String questionId, String responseInfo,  String picUrl, final ResultCallback  callback){

        final SubmitPicAnswerRequest request = new SubmitPicAnswerRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.questionId = questionId;
        request.answerText = responseInfo;
        request.answerPicUrls = picUrl;

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // Signed the same way as submitAudioAnswer.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((Map<String, String> ) data, error);
            }

            public void handleResponse(Map<String, String> info, NetworkMgr.Error error){
                if (info != null){
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null){
                    // Unlike the other methods, this failure path splits errorInfo into code and
                    // message and uses the two-argument onFailure. A callback that handles only
                    // the errorInfo overload will not see this case there.
                    callback.onFailure(error.errorInfo.code,error.errorInfo.message);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }
    //获取会员页面链接
    public void getVipPageUrl(final ResultCallback<VipPageUrlBean> callback){
        // The only method here with a typed ResultCallback<VipPageUrlBean>, so onSuccess receives
        // the bean with its type known to the compiler.
        final VipPageUrlRequest request = new VipPageUrlRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token",request.token);


        // Signed over token and timeStamp only.
        request.sign =  CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object data, NetworkMgr.Error error) {
                handleResponse((VipPageUrlBean) data, error);
            }
            // Same three-way choice as the other handlers: bean, then server error info, then -1
            // with an empty message.
            public void handleResponse(VipPageUrlBean info, NetworkMgr.Error error){
                if (info !=null){
                    callback.onSuccess(info);
                }  else if (error != null && error.errorInfo != null){
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1,"");
                }
            }
        });
    }
}

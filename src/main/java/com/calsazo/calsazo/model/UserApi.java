/*
 * Wraps each account, login, photo, baby-profile, plan and device-related server call in one
 * asynchronous method that reports back through a ResultCallback. Every method follows the same
 * order: build a request object, fill it (usually with the stored token and a millisecond
 * timestamp), put a chosen subset of its fields into a map, sign that map with CryptoUtil, then
 * hand the request to the NetworkMgr singleton. The NetworkMgr listener maps the outcome to
 * exactly one callback call: the non-null response goes to onSuccess, a server error with
 * errorInfo goes to onFailure(errorInfo), and anything else goes to onFailure(-1, ""). No state is
 * kept between calls; the token is read from AppPreferences each time.
 */
package com.calsazo.calsazo.model;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.AccountManagerBean;
import com.calsazo.calsazo.model.bean.BombBean;
import com.calsazo.calsazo.model.bean.InterestInfo;
import com.calsazo.calsazo.model.bean.MyRightInfo;
import com.calsazo.calsazo.model.bean.PhotoCreate;
import com.calsazo.calsazo.model.bean.PhotoShareInfo;
import com.calsazo.calsazo.model.bean.PhotoesInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.AddBabyInfoRequest;
import com.calsazo.calsazo.request.BombInfoRequest;
import com.calsazo.calsazo.request.BombResultRequest;
import com.calsazo.calsazo.request.CheckNewPhoneRequest;
import com.calsazo.calsazo.request.CreatePlanRequest;
import com.calsazo.calsazo.request.HistoryLIstRequest;
import com.calsazo.calsazo.request.InterestIdsRequest;
import com.calsazo.calsazo.request.MyPageVariableInfoRequest;
import com.calsazo.calsazo.request.MyRightsRequest;
import com.calsazo.calsazo.request.NewUserInfoRequest;
import com.calsazo.calsazo.request.PhotoCreateRequest;
import com.calsazo.calsazo.request.PhotoShareInfoRequest;
import com.calsazo.calsazo.request.PhotoTokenRequest;
import com.calsazo.calsazo.request.PhotoesRequest;
import com.calsazo.calsazo.request.QinNiuRequest;
import com.calsazo.calsazo.request.QrCodeListRequest;
import com.calsazo.calsazo.request.RevisableInfoEdRequest;
import com.calsazo.calsazo.request.RevisableInfoRequest;
import com.calsazo.calsazo.request.ReviseBabyInfoRequest;
import com.calsazo.calsazo.request.SendValidCodeRequest;
import com.calsazo.calsazo.request.SubmitNewPhoneRequest;
import com.calsazo.calsazo.request.ToggleBabyRequest;
import com.calsazo.calsazo.request.UnbindWXRequest;
import com.calsazo.calsazo.request.UserBaseInfoRequest;
import com.calsazo.calsazo.request.UserInfoRequest;
import com.calsazo.calsazo.request.UserLoginRequest;
import com.calsazo.calsazo.request.WxBindPhoneRequest;
import com.calsazo.calsazo.request.WxLoginRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless facade over the network layer; each public method starts one independent request, so
 * several can be in flight at once and their callbacks may arrive in any order.
 */
public class UserApi extends BaseModel {
    /**
     * Fetches the QR code data for the signed-in user and delivers it as a QrCodeBean.
     */
    public void getQrCodeListImage(final ResultCallback callback) {
        QrCodeListRequest request = new QrCodeListRequest();
        // The token is read fresh from preferences on every call, so a login or logout that
        // changes it takes effect on the next request without resetting this object.
        request.token = AppPreferences.getToken();
        // The timestamp is the current epoch time in milliseconds as a decimal string, for example
        // 1700000000000 becomes "1700000000000"; the same string is stored on the request and put
        // into the signed map, so both carry an identical value.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        // The signature is computed only after every signed value is in the map; setting or
        // changing a mapped field after this line would leave the sign out of step with the
        // request.
        request.sign = CryptoUtil.signParams(param);
        // The listener runs later, when NetworkMgr completes, so this method returns before any
        // callback fires.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The cast relies on NetworkMgr returning the bean type that matches the request;
                // a null response passes the cast and falls through to the error branches.
                QrCodeBean result = (QrCodeBean) response;
                if (result != null) {
                    callback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    // Fallback when there is neither a response nor error details, such as a null
                    // error object; -1 with an empty message is the generic failure the callers
                    // receive.
                    callback.onFailure(-1, "");
                }
            }
        });
    }
    /**
     * Loads the full user profile as a UserInfo; the token and timestamp are the only signed
     * values.
     */
    public void getUserInfo(final ResultCallback callback) {
        UserInfoRequest request = new UserInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                UserInfo result = (UserInfo) response;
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
     * Loads the account management data as an AccountManagerBean, built from the same
     * token-and-timestamp signature as the other profile reads.
     */
    public void getAccountInfo(final ResultCallback callback) {
        UserBaseInfoRequest request = new UserBaseInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                AccountManagerBean result = (AccountManagerBean) response;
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
     * Sends a new phone number and its SMS code for checking, under the current token.
     */
    public void checkNewPhone(String phone, String smsCode,
                              final ResultCallback callback) {
        CheckNewPhoneRequest request = new CheckNewPhoneRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.phone = phone;
        request.smsCode = smsCode;
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        // The signed map holds only token and timeStamp; phone and smsCode travel as request
        // fields outside the signature, so adding them to the map would change the sign the server
        // receives.
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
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
     * Submits the phone change with the new number, its SMS code and a code for the old number,
     * signed with token and timestamp.
     */
    public void submitNewPhone(String phone, String smsCode, String oldSmsCode,
                              final ResultCallback callback) {
        SubmitNewPhoneRequest request = new SubmitNewPhoneRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.phone = phone;
        request.smsCode = smsCode;
        // oldSmsCode is the third value the caller supplies; it is set on the request alongside
        // the new number's code and, like them, is not part of the signed map.
        request.oldSmsCode = oldSmsCode;
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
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
     * Asks the server to unbind the WX link from the current account; the raw response object is
     * passed to onSuccess.
     */
    public void unbindWX(final ResultCallback callback) {
        UnbindWXRequest request = new UnbindWXRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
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
     * Loads the editable profile fields as a RevisableInfo, which the caller can later send back
     * through reviseUserInfo.
     */
    public void getRevisableInfo(final ResultCallback callback) {
        RevisableInfoRequest request = new RevisableInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // A null RevisableInfo, whether from a failed request or an empty body, is treated
                // as failure, never as an empty success.
                RevisableInfo revisableInfo = (RevisableInfo) response;
                if (revisableInfo != null) {
                    callback.onSuccess(revisableInfo);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }
    /**
     * Requests an SMS verification code for the given phone number; it carries no token, so it
     * works without a stored login.
     */
    public void sendValidCode(String phone, final ResultCallback callback) {
        // The tracking event is recorded before the request is built, so it counts each attempt
        // whether or not the code is actually sent.
        SensorsTracker.getInstance().trackGetCode();
        SendValidCodeRequest request = new SendValidCodeRequest();
        // The phone is a request field only; the signature covers just the timestamp.
        request.phone = phone;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Logs in with phone and SMS code, sending device details and the push registration ID so the
     * server can associate this device with the account; the Map response is passed to the caller.
     */
    public void userLogin(String phone, String smsCode, final ResultCallback callback) {
        UserLoginRequest request = new UserLoginRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.phone = phone;
        request.smsCode = smsCode;
        // The platform field is the fixed string "android"; the three login methods here all send
        // the same value.
        request.system = "android";
        // The device label joins model and OS release with parentheses, for example model "M1" and
        // release "13" give "M1(13)".
        request.equipment = Build.MODEL + "(" + Build.VERSION.RELEASE + ")";
        // The push registration ID comes from JPush using the application context; if JPush has
        // not registered yet this may be empty, and the request is still sent.
        request.jregistrationID = JPushInterface.getRegistrationID(XApplication.getInstance());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        // Only the timestamp is signed here, because no token exists before login.
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Links a phone number to a WX sign-in, sending phone, SMS code, the WX access token, openId,
     * device label and push registration ID; only the timestamp is signed.
     */
    public void bindWxPhone(String phone, String smsCode, String wechatAccessToken, String openId,
                            final ResultCallback callback) {
        WxBindPhoneRequest request = new WxBindPhoneRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.phone = phone;
        request.smsCode = smsCode;
        // The access token and openId are the caller's values from the WX sign-in step and are
        // passed through without checks.
        request.wechatAccessToken = wechatAccessToken;
        request.system = "android";
        request.equipment = Build.MODEL + "(" + Build.VERSION.RELEASE + ")";
        request.openId = openId;
        request.jregistrationID = JPushInterface.getRegistrationID(XApplication.getInstance());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Logs in with a WX authorization code, sending the same platform, device label and push
     * registration ID fields as userLogin; no token is used.
     */
    public void wxLogin(String code, final ResultCallback callback) {
        WxLoginRequest request = new WxLoginRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.system = "android";
        request.equipment = Build.MODEL + "(" + Build.VERSION.RELEASE + ")";
        // The code is placed on the request only and is not part of the signed map.
        request.code = code;
        request.jregistrationID = JPushInterface.getRegistrationID(XApplication.getInstance());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Requests upload credentials, returned as an UpLoadInfo, for sending an image to storage
     * before its URL is used elsewhere.
     */
    public void getQiNiuImageUrl(final ResultCallback callback) {
        QinNiuRequest request = new QinNiuRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Returns the same UpLoadInfo type as getPhotoToken, although the two use
                // different request classes.
                UpLoadInfo result = (UpLoadInfo) response;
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
     * Saves the edited profile fields (avatar, gender, name, email, baby) in one request; every
     * argument is set on the request as given, including nulls.
     */
    public void reviseUserInfo(String avatar, int gender, String name, String email, String baby,
                               final ResultCallback callback) {
        RevisableInfoEdRequest request = new RevisableInfoEdRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.avatar = avatar;
        request.name = name;
        // gender is an int here, while the baby methods below take gender as a String, so callers
        // must convert between the two forms.
        request.gender = gender;
        request.baby = baby;
        request.email = email;
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Loads the user's rights summary as a MyRightInfo, signed with token and timestamp.
     */
    public void getMyRightsInfo(final ResultCallback callback) {
        MyRightsRequest request = new MyRightsRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                MyRightInfo result = (MyRightInfo) response;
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
     * Fetches one page of photos; the argument order is offset then limit, the reverse of
     * getHistoryList.
     */
    public void getPhotoes(int offset, int limit, final ResultCallback callback) {
        PhotoesRequest request = new PhotoesRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.offset = offset;
        request.limit = limit;
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        // offset and limit are boxed into the map as Integers and signed, unlike most paging-free
        // calls that sign only token and timestamp.
        param.put("offset", request.offset);
        param.put("limit", request.limit);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                PhotoesInfo result = (PhotoesInfo) response;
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
     * Requests upload credentials for photos as an UpLoadInfo; only token and timestamp are
     * signed.
     */
    public void getPhotoToken(final ResultCallback callback) {
        PhotoTokenRequest request = new PhotoTokenRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                UpLoadInfo result = (UpLoadInfo) response;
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
     * Asks the server to create a photo from an uploaded image URL and a template ID, returning a
     * PhotoCreate.
     */
    public void createPhoto(String photoUrl, String templateId, final ResultCallback callback) {
        PhotoCreateRequest request = new PhotoCreateRequest();
        request.token = AppPreferences.getToken();
        request.photoUrl = photoUrl;
        request.templateId = templateId;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        // photoUrl and templateId are request fields only; the signature covers token and
        // timestamp.
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                PhotoCreate result = (PhotoCreate) response;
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
     * Loads the sharing data for one photo as a PhotoShareInfo.
     */
    public void getPhotoShareInfo(String photoId, final ResultCallback callback) {
        PhotoShareInfoRequest request = new PhotoShareInfoRequest();
        request.token = AppPreferences.getToken();
        request.photoId = photoId;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        // The photo ID is signed along with token and timestamp, so it must be set on the request
        // before this map is built and signed.
        param.put("photoId", request.photoId);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                PhotoShareInfo result = (PhotoShareInfo) response;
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
     * Loads interest options for an age grade as an InterestInfo; the grade is an int passed
     * straight through.
     */
    public void getInterestIds(int ageGrade, final ResultCallback callback) {
        InterestIdsRequest request = new InterestIdsRequest();
        request.token = AppPreferences.getToken();
        request.ageGrade = ageGrade;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        // ageGrade is boxed to an Integer and included in the signature.
        param.put("ageGrade", request.ageGrade);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                InterestInfo result = (InterestInfo) response;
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
     * Creates a plan for a baby from a set of tag IDs; the Map response is passed to the caller.
     */
    public void createPlan(String babyId, String tagIds, final ResultCallback callback) {
        CreatePlanRequest request = new CreatePlanRequest();
        request.token = AppPreferences.getToken();
        request.babyId = babyId;
        // tagIds is a single string and is passed through as given, with no joining or splitting
        // done here.
        request.tagIds = tagIds;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Loads the BombBean for a device ID, with the device ID signed together with token and
     * timestamp.
     */
    public void getBombInfo(String deviceId, final ResultCallback callback) {
        BombInfoRequest request = new BombInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.deviceId = deviceId;
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        // The device ID is the third signed value; a null ID is still put into the map and signed
        // as given.
        param.put("deviceId", request.deviceId);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                BombBean result = (BombBean) response;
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
     * Reports the outcome for a bomb ID and device as an int action code; the raw response object
     * goes to onSuccess.
     */
    public void submitBombResult(String bombId, String deviceId, int action, final ResultCallback callback) {
        BombResultRequest request = new BombResultRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bombId = bombId;
        request.deviceId = deviceId;
        // action is sent as given; this method does not check its range, and it stays outside the
        // signature.
        request.action = action;
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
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
     * Updates an existing baby profile by ID; every field is set as given, so an empty or null
     * argument is sent as is.
     */
    public void reviseBabyInfo(String babyId, String name, String avatar, String gender, String birthday,
                               final ResultCallback callback) {
        ReviseBabyInfoRequest request = new ReviseBabyInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.babyId = babyId;
        request.avatar = avatar;
        request.name = name;
        // Baby gender is a String here, unlike reviseUserInfo's int gender.
        request.gender = gender;
        request.birthday = birthday;
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Adds a new baby profile; number and avatar are always set, while name, gender and birthday
     * are set only when non-empty.
     */
    public void addBabyInfo(String number, String name, String avatar, String gender, String birthday,
                               final ResultCallback callback) {
        AddBabyInfoRequest request = new AddBabyInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.number = number;
        request.avatar = avatar;
        // Empty or null optional values are skipped, leaving the request field at whatever the
        // request object starts with, instead of sending an empty string.
        if (!StringUtils.isEmpty(name)) {
            request.name = name;
        }
        if (!StringUtils.isEmpty(gender)) {
            request.gender = gender;
        }
        if (!StringUtils.isEmpty(birthday)) {
            request.birthday = birthday;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
     * Loads the user profile through NewUserInfoRequest and returns it as a UserInfo, the same
     * type getUserInfo returns.
     */
    public void getNewUserInfo(final ResultCallback callback) {
        NewUserInfoRequest request = new NewUserInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                UserInfo result = (UserInfo) response;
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
     * Loads the changing figures for the profile page as a UserInfoVariableInfo, signed with token
     * and timestamp.
     */
    public void getMyPageVariableInfo(final ResultCallback callback) {
        MyPageVariableInfoRequest request = new MyPageVariableInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                UserInfoVariableInfo result = (UserInfoVariableInfo) response;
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
     * Fetches one page of history entries as a PreBookListItemInfo; the argument order is limit
     * then offset, the reverse of getPhotoes.
     */
    public void getHistoryList(int limit, int offset, final ResultCallback callback) {
        HistoryLIstRequest request = new HistoryLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.limit = limit;
        request.offset = offset;
        Map<String, Object> param = new HashMap<>();
        param.put("token", request.token);
        param.put("timeStamp", request.timeStamp);
        // Both paging values are boxed to Integers and signed with the token and timestamp.
        param.put("limit", request.limit);
        param.put("offset", request.offset);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                PreBookListItemInfo result = (PreBookListItemInfo) response;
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
     * Switches the active baby to the given ID; only token and timestamp are signed, and the Map
     * response is passed to the caller.
     */
    public void toggleBaby(String babyId, final ResultCallback callback) {
        ToggleBabyRequest request = new ToggleBabyRequest();
        request.token = AppPreferences.getToken();
        request.babyId = babyId;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timeStamp", request.timeStamp);
        param.put("token", request.token);
        request.sign = CryptoUtil.signParams(param);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map result = (Map) response;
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
}

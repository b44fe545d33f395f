/*
 * Sends DLNA control actions to one receiving device through the Cling control point and keeps a
 * local view of that device's playback state. setDataSource prepares a MediaInfo in place and
 * picks the current MediaUrl, and getDIDLMetaData turns a DIDL object into the metadata string
 * sent to the receiver. An action first checks device, then looks up the AVTransport service and
 * passes it to checkService, and only then hands a Cling callback to executeAction. Success
 * handlers move currentState and deviceInfo forward, while failures reported by Cling go through
 * handleFailure. Because checkService rejects STATE_UNKNOWN, currentState must be moved off its
 * starting value before any action can run.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.util.Util;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.AESUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.VideoItem;
import org.json.JSONObject;

/**
 * 负责与投屏的接收端进行 DLNA 协议投屏指令交互的类
 */
@SuppressWarnings("rawtypes")
public class DlnaController {
    /**
     * 未知
     */
    public static final int STATE_UNKNOWN = -1;
    /**
     * 空闲
     */
    public static final int STATE_IDLE = 0;
    /**
     * 正在播放
     */
    public static final int STATE_PLAYING = 1;
    /**
     * 暂停
     */
    public static final int STATE_PAUSED = 2;
    /**
     * 停止
     */
    public static final int STATE_STOPPED = 3;
    /**
     * 错误
     */
    public static final int STATE_ERROR = 5;
    /**
     * The MediaInfo objects that getMediaInfo searches by media ID; this class only reads it, and
     * while it is empty getMediaInfo falls back to mediaInfo.
     */
    public final CopyOnWriteArrayList mediaInfoList = new CopyOnWriteArrayList();
    public Context context;
    /**
     * hasAction picks one of these three types depending on which ActionNames set lists the action
     * name; play and getPositionInfo look up avTransportType on device.
     */
    public UDAServiceType avTransportType;
    public UDAServiceType renderingControlType;
    public UDAServiceType connectionManagerType;
    /**
     * When set, it receives the same state code as currentState in the success handlers and in
     * handleFailure.
     */
    public DeviceInfo deviceInfo;
    public DLNADeviceConnectListener listener;
    /**
     * The renderer every action targets; while it is null, play and getPositionInfo return without
     * calling the callback at all.
     */
    public Device device;
    public MediaInfo mediaInfo;
    public MediaInfo.MediaUrl mediaUrl;
    /**
     * While this is null, executeAction reports 3101 to the callback and sends nothing.
     */
    public AndroidUpnpService upnpService;
    /**
     * 当前状态
     */
    public int currentState = STATE_UNKNOWN;
    /**
     * Reset to -1 by setDataSource each time a new source is taken.
     */
    public long position = -1;
    public long duration = -1;

    /**
     * The service types are built once here, and upnpService is read from DLNAManager only at this
     * point; nothing in this class refreshes it afterwards.
     */
    public DlnaController(Context context) {
        this.context = context;

        avTransportType = new UDAServiceType("AVTransport");
        renderingControlType = new UDAServiceType("RenderingControl");
        connectionManagerType = new UDAServiceType("ConnectionManager");
        upnpService = DLNAManager.getInstance().getUpnpService();
    }

    /**
     * 设置片源；id 对应的 MediaUrl 作为当前地址，找不到时取第一个
     */
    public final void setDataSource(MediaInfo mediaInfo, String id) {
        //mediaInfo 无效时直接返回
        if (!checkMediaInfo(mediaInfo)) {
            // An invalid mediaInfo returns before any field is cleared, so the previous source and
            // position stay in place.
            return;
        }

        // Cleared first so the ID match below starts from nothing and position is -1 for the new
        // source.
        this.mediaInfo = null;
        mediaUrl = null;
        position = -1;
        List<MediaInfo.MediaUrl> urls = mediaInfo.getMediaUrls();
        for (MediaInfo.MediaUrl mediaUrl1 : urls) {
            // The MediaInfo is changed in place: IV and key are replaced by their AESUtils.encrypt
            // output, so a second call on the same object encrypts the already encrypted values
            // again.
            if (!TextUtils.isEmpty(mediaUrl1.getDecryptIV())) {
                mediaUrl1.setDecryptIV(AESUtils.encrypt(mediaUrl1.getDecryptIV()));
            }
            if (!TextUtils.isEmpty(mediaUrl1.getDecryptKey())) {
                mediaUrl1.setDecryptKey(AESUtils.encrypt(mediaUrl1.getDecryptKey()));
            }
            // The URI is replaced by what DLNAManager.resolveUri returns for it, and the type
            // detection below works on that result.
            String url = mediaUrl1.getUri();
            mediaUrl1.setUri(DLNAManager.resolveUri(context, url));
            // A URL without an ID gets a random one; such a URL can never match id, because the
            // else-if only runs for URLs that already had an ID.
            if (TextUtils.isEmpty(mediaUrl1.getMediaID())) {
                mediaUrl1.setMediaID(Util.createRandom());
            } else if (id != null && id.equals(mediaUrl1.getMediaID())) {
                this.mediaUrl = mediaUrl1;
            }
            // The type is inferred from the URI only when it is still UNKNOWN; an explicitly set
            // type is kept.
            if (mediaUrl1.getMediaType() == Constant.MediaType.UNKNOWN) {
                mediaUrl1.setMediaType(Util.getType(mediaUrl1.getUri()));
            }
        }
        // checkMediaInfo has ensured the list is not empty, so get(0) is safe; for example, id "b"
        // with URL IDs "a" and "c" selects "a".
        if (mediaUrl == null) {
            mediaUrl = mediaInfo.getMediaUrls().get(0);
        }
        this.mediaInfo = mediaInfo;
        WXCastLog.d("h", MessageBuilder.create("setDataSource :").append(mediaInfo.getMediaName()).append(", id:").append(mediaUrl.getMediaID()).append(", resolution:")
                .append(mediaUrl.getResolution()).toString());
    }

    /**
     * Returns false, with an error log, for a null mediaInfo or a null or empty URL list; callers
     * rely on this before they call get(0).
     */
    public final boolean checkMediaInfo(MediaInfo mediaInfo) {
        //mediaInfo 为空或没有地址时记录错误
        if (mediaInfo == null) {
            WXCastLog.e("h", "mediaInfo is null !!!");
            return false;
        } else if (mediaInfo.getMediaUrls() == null || mediaInfo.getMediaUrls().size() <= 0) {
            WXCastLog.e("h", "mediaInfo urls is error !!!");
            return false;
        }
        return true;
    }

    /**
     * Static so the standalone callback classes can share it. The state becomes STATE_ERROR even
     * when callback is null.
     */
    public static void handleFailure(DlnaController controller, ActionInvocation invocation, final UpnpResponse operation,
                                     String defaultMsg, DLNAControlCallback callback) {
        int resultCode;
        controller.currentState = STATE_ERROR;
        if (controller.deviceInfo != null) {
            controller.deviceInfo.setState(STATE_ERROR);
        }
        if (callback != null) {
            if (null == operation) {
                // No response means the action never got an answer from the device, so the fixed
                // code 3102 is reported.
                callback.onFailure(invocation, 3102, defaultMsg);
            } else {
                if (null != invocation) {
                    //记录动作失败的错误码，并映射为回调的结果码
                    WXCastLog.e("h", MessageBuilder.create("").append(invocation.getFailure().getErrorCode()).toString());
                    // Assumes the invocation carries a failure whenever a response exists. For
                    // example, UPnP error 402 becomes 3108 and 501 becomes 3109; any unmatched
                    // code becomes 3103 unless it equals INVALID_ARGS, which also gives 3108.
                    switch (invocation.getFailure().getErrorCode()) {
                        case 401:
                            resultCode = 3107;
                            break;
                        case 402:
                            resultCode = 3108;
                            break;
                        case 501:
                            resultCode = 3109;
                            break;
                        default:
                            if (invocation.getFailure().getErrorCode() == ErrorCode.INVALID_ARGS.getCode()) {
                                resultCode = 3108;
                            } else {
                                resultCode = 3103;
                            }
                            break;
                    }
                } else {
                    resultCode = 3103;
                }
                callback.onFailure(invocation, resultCode, defaultMsg);
            }
        }
    }

    /**
     * The expected state is only logged and never compared; the result comes entirely from
     * checkService, so true means the caller must stop.
     */
    public final boolean checkExpectedState(int i, Service service, DLNAControlCallback dlnaControlCallback) {
        WXCastLog.d("h", MessageBuilder.create("currentState:").append(currentState).append(" expectState:").append(i).toString());
        return checkService(service, dlnaControlCallback);
    }

    /**
     * Builds one DIDL-Lite item by hand. The creator is stripped of angle brackets; the title
     * and the resource URL are XML-escaped; the wx:* values are inserted as they are.
     */
    public final String getDIDLMetaData(DIDLObject didlObject) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">");
        // restricted is written as "1" or "0".
        sb.append(String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">", new Object[]{didlObject.getId(), didlObject.getParentID(), didlObject.isRestricted() ? "1" : "0"}));
        sb.append(String.format("<dc:title>%s</dc:title>", new Object[]{escapeXml(didlObject.getTitle())}));
        String creator = didlObject.getCreator();
        if (creator != null) {
            // Only < and > are replaced, so an & or a quote in the creator passes through; a null
            // creator is formatted as the text "null".
            creator = creator.replaceAll("<", "_").replaceAll(">", "_");
        }
        sb.append(String.format("<upnp:artist>%s</upnp:artist>", new Object[]{creator}));
        sb.append(String.format("<upnp:class>%s</upnp:class>", new Object[]{didlObject.getClazz().getValue()}));
        // The date is the device's current local time when the string is built, not a value from
        // didlObject.
        sb.append(String.format("<dc:date>%s</dc:date>", new Object[]{new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())}));
        // The wx elements are written only for a VideoItem; the headers map is serialized to JSON
        // and then encrypted before it is inserted.
        if (didlObject instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) didlObject;
            if (!TextUtils.isEmpty(videoItem.getDecryptIV())) {
                sb.append(String.format("<wx:decryptIV>%s</wx:decryptIV>", new Object[]{videoItem.getDecryptIV()}));
            }
            if (!TextUtils.isEmpty(videoItem.getDecryptKey())) {
                sb.append(String.format("<wx:decryptKey>%s</wx:decryptKey>", new Object[]{videoItem.getDecryptKey()}));
            }
            if (videoItem.getHeaders() != null) {
                sb.append(String.format("<wx:headers>%s</wx:headers>", new Object[]{AESUtils.encrypt(new JSONObject(videoItem.getHeaders()).toString())}));
            }
        }
        // Only the first resource is written; any further resources are left out.
        Res firstResource = didlObject.getFirstResource();
        if (firstResource != null) {
            String protocolInfo;
            ProtocolInfo resProtocolInfo = firstResource.getProtocolInfo();
            if (resProtocolInfo != null) {
                // The four protocol fields are joined with colons, for example
                // http-get:*:video/mp4:*.
                protocolInfo = String.format("protocolInfo=\"%s:%s:%s:%s\"", new Object[]{resProtocolInfo.getProtocol(), resProtocolInfo.getNetwork(), resProtocolInfo.getContentFormatMimeType(), resProtocolInfo.getAdditionalInfo()});
            } else {
                protocolInfo = "";
            }
            // An absent protocolInfo, resolution or duration leaves an empty slot, so with none of
            // them set the tag becomes "<res   >".
            sb.append(String.format("<res %s %s %s>", new Object[]{protocolInfo, (firstResource.getResolution() == null || firstResource.getResolution().length() <= 0) ? "" : String.format("resolution=\"%s\"", new Object[]{firstResource.getResolution()}), (firstResource.getDuration() == null || firstResource.getDuration().length() <= 0) ? "" : String.format("duration=\"%s\"", new Object[]{firstResource.getDuration()})}));
            sb.append(escapeXml(firstResource.getValue()));
            sb.append("</res>");
        }
        sb.append("</item>");
        sb.append("</DIDL-Lite>");
        WXCastLog.d("h", sb.toString());
        return sb.toString();
    }

    /**
     * A null value stays null; otherwise TextUtils.htmlEncode escapes <, >, &, ' and ".
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Returns the first URL whose resolution equals the requested one, or else the first URL; it
     * returns null only when checkMediaInfo fails.
     */
    public final MediaInfo.MediaUrl getMediaUrlByResolution(MediaInfo mediaInfo, Constant.Resolution resolution) {
        if (!checkMediaInfo(mediaInfo)) {
            return null;
        }
        for (MediaInfo.MediaUrl mediaUrl1 : mediaInfo.getMediaUrls()) {
            if (mediaUrl1.getResolution() == resolution) {
                return mediaUrl1;
            }
        }
        return mediaInfo.getMediaUrls().get(0);
    }

    //获取接收端当前的播放位置信息
    public final void getPositionInfo(final DLNAControlCallback callback) {
        if (!isDeviceNull()) {
            Service service = device.findService(avTransportType);
            // checkService returns true on failure, so the action runs only when it returns false.
            if (!checkService(service, callback)) {
                executeAction(new GetPositionInfo(service) {
                    @Override
                    public final void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
                        handleFailure(DlnaController.this, invocation, response, defaultMsg, callback);
                    }

                    @Override
                    public final void received(ActionInvocation invocation, PositionInfo positionInfo) {
                        // callback must not be null once the action runs, because received and
                        // success call it directly.
                        callback.onReceived(invocation, positionInfo);
                    }

                    @Override
                    public final void success(ActionInvocation invocation) {
                        super.success(invocation);
                        callback.onSuccess(invocation);
                    }
                }, callback);
            }
        }
    }

    /**
     * Hands the action to the Cling control point, which reports back through the callback's own
     * success, received or failure methods.
     */
    public final void executeAction(ActionCallback actionCallback, DLNAControlCallback dlnaControlCallback) {
        if (upnpService == null) {
            WXCastLog.e("h", "AndroidUPnpService is null");
            if (dlnaControlCallback != null) {
                dlnaControlCallback.onFailure(null, 3101, "AndroidUPnpService is null !");
            }
            // This path leaves currentState unchanged, unlike handleFailure.
            return;
        }
        upnpService.getControlPoint().execute(actionCallback);
    }

    public final boolean isDeviceNull() {
        if (device == null) {
            WXCastLog.e("h", "device is null !!!");
            return true;
        }
        return false;
    }

    /**
     * The type is taken from the URI itself rather than from the stored media type, so pictures
     * and URIs of unknown type are rejected.
     */
    public final boolean isValidMediaUrl(MediaInfo.MediaUrl mediaUrl) {
        if (TextUtils.isEmpty(mediaUrl.getUri())) {
            return false;
        }
        Constant.MediaType type = Util.getType(mediaUrl.getUri());
        if (type == Constant.MediaType.PIC || type == Constant.MediaType.UNKNOWN) {
            return false;
        }
        return true;
    }

    /**
     * 判断设备对应的服务是否支持该动作
     *
     * @param methodName
     * @return
     */
    public final boolean hasAction(String methodName) {
        WXCastLog.d("h", "hasAction : " + methodName);
        ServiceType serviceType;
        // The sets are checked in this order, and the first set containing the name decides the
        // service; a name found in no set returns false without touching device.
        if (ActionNames.avTransportActions.contains(methodName)) {
            serviceType = avTransportType;
        } else if (ActionNames.renderingControlActions.contains(methodName)) {
            serviceType = renderingControlType;
        } else if (!ActionNames.connectionManagerActions.contains(methodName)) {
            return false;
        } else {
            serviceType = connectionManagerType;
        }
        return hasServiceAction(serviceType, methodName);
    }

    /**
     * 校验
     *
     * @param service
     * @param dlnaControlCallback
     * @return
     */
    public final boolean checkService(Service service, DLNAControlCallback dlnaControlCallback) {
        // Returns true when the caller must abort. The UNKNOWN state (3105) is checked before a
        // missing service (3106), so only one failure is reported.
        if (currentState == STATE_UNKNOWN) {
            if (dlnaControlCallback != null) {
                dlnaControlCallback.onFailure(null, 3105, "currentState == UNKNOWN !!!");
            }
            return true;
        }
        if (service == null) {
            if (dlnaControlCallback != null) {
                dlnaControlCallback.onFailure(null, 3106, "avtService == null !!!");
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false when device is null, when the service is missing or when the service lacks the
     * named action.
     */
    public final boolean hasServiceAction(ServiceType serviceType, String actionName) {
        if (isDeviceNull()) {
            return false;
        }
        Service findService = device.findService(serviceType);
        if (findService == null || findService.getAction(actionName) == null) {
            return false;
        }
        return true;
    }


    /**
     * @param mediaUrl
     * @return 包含该 mediaUrl 的 MediaInfo
     */
    public final MediaInfo getMediaInfo(MediaInfo.MediaUrl mediaUrl) {
        if (mediaUrl == null) {
            WXCastLog.e("h", "getMediaInfo is null! mediaUrl is null");
            return null;
        } else if (mediaInfoList.size() == 0) {
            // With an empty list the current mediaInfo is returned without checking that it
            // contains mediaUrl.
            return mediaInfo;
        } else {
            Iterator it = mediaInfoList.iterator();
            while (it.hasNext()) {
                //mediaInfo 可用情况下
                MediaInfo mediaInfo = (MediaInfo) it.next();
                // Invalid entries are skipped, and the first MediaInfo holding a URL with the same
                // media ID wins; if none matches, the method returns null.
                if (checkMediaInfo(mediaInfo)) {
                    for (MediaInfo.MediaUrl mediaUrl1 : mediaInfo.getMediaUrls()) {
                        if (mediaUrl1.getMediaID().equals(mediaUrl.getMediaID())) {
                            return mediaInfo;
                        }
                    }
                }
            }
            WXCastLog.e("h", "getMediaInfo is null! mediaUrl:" + mediaUrl);
            return null;
        }
    }

    public final void play(final DLNAControlCallback callback) {
        if (isDeviceNull()) {
            return;
        }
        Service service = device.findService(avTransportType);
        // 1 is STATE_PLAYING, but as noted in checkExpectedState, it is only logged.
        if (checkExpectedState(1, service, callback)) {
            return;
        }
        executeAction(new Play(service) {
            @Override
            public final void success(ActionInvocation invocation) {
                super.success(invocation);
                // The state is set before onSuccess so the listener already sees STATE_PLAYING;
                // callback must not be null here.
                currentState = STATE_PLAYING;
                callback.onSuccess(invocation);
                if (deviceInfo != null) {
                    deviceInfo.setState(STATE_PLAYING);
                }
            }

            @Override
            public final void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
                handleFailure(DlnaController.this, invocation, response, defaultMsg, callback);
            }
        }, callback);
    }

}

/*
 * Runs a portrait camera screen that frames a photo to a 75:108 template, composes the shot under
 * the template image, uploads it and shares it. init(Intent) chooses capture mode, where a
 * SurfaceCallback opens the camera through requestPermission and initSurfaceCreated, or view mode
 * for a photo that already has an id. takePhoto captures a JPEG, and CameraAwareCropTask crops and
 * rotates it on a background thread, then composes it with the template bitmap into
 * unCompressBitmap. upload needs that bitmap: it fetches an upload token, pushes a recompressed
 * JPEG and records the returned photoId, which share needs before it sends anything. The camera
 * handle, the chosen picture and preview sizes, the current camera id and the composed bitmap are
 * fields shared by these steps and released in destroy.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.PhotoCreate;
import com.calsazo.calsazo.model.bean.PhotoItem;
import com.calsazo.calsazo.model.bean.PhotoShareInfo;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.util.camera.CameraHelper;
import com.calsazo.calsazo.view.SurfaceVideoView;
import com.calsazo.calsazo.widget.BottomDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TakePhotoPresenter1 extends BasePresenter {
    /**
     * Lower bound on preview area in pixels; findBestPreviewResolution drops any size below it,
     * e.g. 320x240 = 76800 is dropped while 640x480 = 307200 stays.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    /**
     * Largest allowed absolute gap between a size's short/long side ratio and the screen's
     * width/height ratio; for a 1080x1920 screen (0.5625) a 4:3 size (0.75) is off by 0.1875 and
     * removed, while a 16:9 size is off by 0 and kept.
     */
    private static final double MAX_ASPECT_DISTORTION = 0.15;
    /**
     * View holding the preview container, surface, template image, composed-photo image and the
     * current step.
     */
    private SurfaceVideoView mView;
    /**
     * Open camera handle, or null when none is held; takePicture, toggleCamera, initCamera and the
     * surface callbacks all read or replace it.
     */
    private Camera cameraInst = null;
    /**
     * Read from cameraInst at the start of each initCamera call and written back at its end.
     */
    private Camera.Parameters parameters = null;

    /**
     * Chosen picture size, computed once per opened camera and reused by later initCamera calls
     * until releaseCamera clears it.
     */
    private Camera.Size adapterSize=null;
    /**
     * Chosen preview size, cached like adapterSize; the crop task also reads it to work out how
     * much of the captured picture to cut away, so it must be set by initCamera before a picture
     * is taken.
     */
    private Camera.Size previewSize=null;
    private CameraHelper mCameraHelper;
    /**
     * Id passed to CameraHelper.open; toggleCamera cycles it, and id 1 selects the right-edge crop
     * and the extra flip in the crop code.
     */
    private int mCurrentCameraId=0;

    private BottomDialog mDialog;

    /**
     * Item parsed from the launching intent; when it is null, init(Intent) and reset do nothing.
     */
    private PhotoItem data;

    private UserApi model;

    /**
     * Glide options for the share images with both disk and memory caching off, so each share
     * loads fresh copies.
     */
    private RequestOptions options = null;

    /**
     * Template id sent along when the uploaded photo is registered.
     */
    private String templateId;
    /**
     * Id of the saved photo, set from the intent in view mode or from createPhoto after an upload;
     * share does nothing while it is empty.
     */
    private String photoId;

    /**
     * JPEG bytes last sent by upload.
     */
    private byte [] upLoadData;

    /**
     * Reused buffer for the uploaded image URL, cleared before each build.
     */
    private StringBuilder makedPhotoUrl;

    /**
     * Photo plus template at the on-screen container size; set by the crop task, read by upload
     * and recycled in destroy.
     */
    private Bitmap unCompressBitmap;

    /**
     * Sets up the camera helper, API model and Glide options; the camera itself is opened later
     * from the surface callback.
     */
    public TakePhotoPresenter1(DisplayController display, SurfaceVideoView v) {
        super(display);
        mView = v;
        mCameraHelper = new CameraHelper(displayController.getContext());
        model=new UserApi();

        makedPhotoUrl=new StringBuilder();

        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    @Override
    public void init(Intent data) {
        // The item arrives as JSON in the "data" extra; a parse result of null skips all the setup
        // below.
        String jsonStr = data.getStringExtra("data");
        this.data = JsonUtil.fromJson(jsonStr, PhotoItem.class);
        if (this.data != null) {
            ViewGroup.LayoutParams containerLayoutParams = mView.getPreviewLayout().getLayoutParams();
            // Prefers full screen width with height width*108/75 when that leaves more than an
            // eighth of the screen height free; otherwise uses seven eighths of the height and
            // narrows the width to keep 75:108. Example: 1080x2160 gives 2160 - 1555 = 605 > 270,
            // so height 1555; 1080x1600 gives 45, not over 200, so height 1400 and width
            // 1400*75/108 = 972.
            if (ScreenUtils.getScreenHeight(displayController.getContext()) - ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75 > ScreenUtils.getScreenHeight(displayController.getContext()) / 8){
                containerLayoutParams.height = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
            } else {
                containerLayoutParams.height = ScreenUtils.getScreenHeight(displayController.getContext()) / 8 * 7;
                containerLayoutParams.width =  containerLayoutParams.height * 75 / 108;
            }
            mView.getPreviewLayout().setLayoutParams(containerLayoutParams);
            templateId = this.data.getTemplateId();
            // An empty photo id means capture mode at step 0 with the template shown and the
            // camera opened once the surface exists; otherwise the saved photo is shown at step 3
            // and no camera is opened. Step 1 follows a composed shot and step 2 a finished
            // upload.
            if (StringUtils.isEmpty(this.data.getPhotoId())) {
                Picasso.with(displayController.getContext()).load(this.data.getTemplateUrl()).placeholder(R.drawable.icon_default_template).into(mView.getTemplateView());
                mView.setStep(0);
                mView.initSurfaceView();
                // The camera is opened from this callback's surfaceCreated rather than here, since
                // setPreviewDisplay needs a live surface.
                mView.getSurfaceView().getHolder().addCallback(new SurfaceCallback());
            } else {
                photoId = this.data.getPhotoId();
                mView.setStep(3);
                Picasso.with(displayController.getContext()).load(this.data.getPhotoUrl()).placeholder(R.drawable.icon_default_template).into(mView.getPhotoView());
                mView.getPhotoView().setVisibility(View.VISIBLE);
            }
        }
    }

    private void init() {
        mView.initSurfaceView();
        mView.getSurfaceView().getHolder().addCallback(new SurfaceCallback());
        ViewGroup.LayoutParams containerLayoutParams = mView.getPreviewLayout().getLayoutParams();
        if (ScreenUtils.getScreenHeight(displayController.getContext()) - ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75 > ScreenUtils.getScreenHeight(displayController.getContext()) / 8){
            containerLayoutParams.height = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
        } else {
            containerLayoutParams.height = ScreenUtils.getScreenHeight(displayController.getContext()) / 8 * 7;
            containerLayoutParams.width =  containerLayoutParams.height * 75 / 108;
        }
        mView.getPreviewLayout().setLayoutParams(containerLayoutParams);
    }

    public void takePhoto() {
        // Runtime permission is checked only from API 23. Request code 105 must match the case in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断应用是否已获得授权；
            if (ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        105);
            } else {
               takePicture();
            }

        } else {
            takePicture();
        }
    }

    /**
     * Captures with only the JPEG callback set; the bytes go to CameraAwareCropTask so decoding
     * and cropping run off the main thread.
     */
    private void takePicture() {
        try {
            cameraInst.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // No bytes means nothing to crop, so the loading dialog is never shown.
                    if (data != null) {
                        new CameraAwareCropTask(data).execute();
                    }
                }
            });
        } catch (Throwable err) {
            // If takePicture throws, restarting the preview keeps the screen live; a failure of
            // that restart is ignored.
            err.printStackTrace();
            try {
                cameraInst.startPreview();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Same permission check as takePhoto, but on success it opens the camera instead of capturing;
     * a later grant arrives through onRequestPermissionsResult, which also ends in
     * initSurfaceCreated.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断应用是否已获得授权；
            if (ContextCompat.checkSelfPermission(displayController.getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        105);
            } else {
                initSurfaceCreated();
            }
        } else {
            initSurfaceCreated();
        }
    }

    /**
     * Switches cameras by releasing the current one and opening the next id on the same surface
     * holder.
     */
    public void toggleCamera() {
        boolean canSwitch = false;
        try {
            canSwitch = mCameraHelper.hasFrontCamera() && mCameraHelper.hasBackCamera();
        } catch (Exception e) {
            // Do nothing...
        }
        // Without both a front and a back camera, or when that check throws, the current camera is
        // left untouched.
        if (!canSwitch) {
            return;
        }
        // Cycles the id modulo the camera count, e.g. with 2 cameras 0 becomes 1 and 1 becomes 0.
        mCurrentCameraId = (mCurrentCameraId+1)%mCameraHelper.getNumberOfCameras();
        // Releasing also clears the cached sizes, so initCamera recomputes them for the newly
        // opened camera.
        releaseCamera();
        cameraInst = getCameraInstance(mCurrentCameraId);
        if (cameraInst != null) {
            try {
                cameraInst.setPreviewDisplay(mView.getSurfaceView().getHolder());
               initCamera();

                cameraInst.startPreview();
            } catch (IOException err) {
                err.printStackTrace();
            }
        } else {
            // A failed open leaves cameraInst null and shows a retry message.
            ToastUtil.show("切换失败，请重试！");
        }
    }

    /**
     * Returns null instead of throwing when the helper fails to open the camera.
     */
    private Camera getCameraInstance(int cameraId) {
        Camera camera = null;
        try {
            camera = mCameraHelper.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void releaseCamera() {
        if (cameraInst != null) {
            // Detaches the preview callback before release; clearing the sizes afterwards makes
            // the next opened camera pick its own.
            cameraInst.setPreviewCallback(null);
            cameraInst.release();
            cameraInst = null;
        }
        adapterSize=null;
        previewSize=null;
    }

    /**
     * Uploads the composed photo and registers it: fetch a token, render and compress a JPEG, put
     * it to storage, then create the photo record and move to step 2. Needs unCompressBitmap from
     * a finished crop; with no network it returns before showing the loading dialog.
     */
    public void upload() {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("图片上传中...");

        model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
            @Override
            public void onSuccess(final UpLoadInfo upLoadInfo) {
                if (upLoadInfo != null) {
                    // Storage client fixed to FixedZone.zone1 for this upload.
                    Configuration config = new Configuration.Builder()
                            .zone(FixedZone.zone1)
                            .build();
                    UploadManager uploadManager = new UploadManager(config);
                    // Redraws the composed bitmap scaled onto a fixed 750x1080 canvas, the same
                    // 75:108 ratio as the preview frame.
                    Bitmap mph = Bitmap.createBitmap(750, 1080, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(mph);
                    Rect rect = new Rect(0, 0, 750, 1080);
                    canvas.drawBitmap(unCompressBitmap, null, rect, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Each loop pass re-encodes at the current quality and then lowers it by 10,
                    // so the first re-encode repeats 80, then 70, 60 and so on, until the size in
                    // whole kilobytes is 100 or less. Example: 180 KB at 80 re-encodes at 80, then
                    // at 70; if that gives 95 KB the loop stops.
                    int options = 80;
                    mph.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    while (((stream.toByteArray()).length / 1024)>100){
                        stream.reset();
                        mph.compress(Bitmap.CompressFormat.JPEG, options, stream);
                        options-=10;
                    }
                    upLoadData = stream.toByteArray();
                    // A null key lets the storage service pick one; the key from the response JSON
                    // is joined to the token's domain as domain + "/" + key to form the photo URL.
                    uploadManager.put(upLoadData, null, upLoadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // A non-OK storage response hides the loading dialog and shows a
                                // server-error message without creating a record.
                                if (info.isOK()) {
                                    try {
                                        makedPhotoUrl.setLength(0);
                                        makedPhotoUrl.append(upLoadInfo.getDomain()).append("/").append(response.getString("key"));
                                        // Registers the uploaded URL against templateId; the photo
                                        // id it returns is what share needs later.
                                        model.createPhoto(makedPhotoUrl.toString(), templateId, new BaseModel.ResultCallback<PhotoCreate>() {
                                            @Override
                                            public void onSuccess(PhotoCreate photoCreate) {
                                                if (photoCreate != null) {
                                                    photoId = photoCreate.getPhotoId();
                                                    // Posts the photo-created event before the view
                                                    // moves to step 2.
                                                    EventUtil.postPhotoCreated();
                                                    mView.setStep(2);
                                                } else {
                                                    ToastUtil.show("图片数据处理异常！");
                                                }
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onFailure(int code, String message) {
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                ToastUtil.show(message);
                                            }

                                            @Override
                                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                // A 401 sends the user to login; any other error
                                                // shows the server message. The token request's
                                                // failure handler below does the same.
                                                if (error.code == 401) {
                                                    displayController.toLogin(true);
                                                } else {
                                                    ToastUtil.show(error.message);
                                                }
                                            }
                                        });
                                    } catch (JSONException err) {
                                        err.printStackTrace();
                                    }
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("图片服务器异常，请稍后再试！");
                                }
                            }
                        }, null
                    );
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (error.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }

    /**
     * Returns from any step to capture: resumes a held camera's preview, hides the composed photo,
     * reopens the camera through the permission check, reloads the template, re-creates the
     * surface with a new callback and resizes the container as init(Intent) does.
     */
    public void reset() {
        if (data != null) {
            if (cameraInst != null) {
                cameraInst.startPreview();
            }
            mView.getPhotoView().setVisibility(View.GONE);
            mView.setStep(0);
            // While a camera is still held this only re-checks permission, because
            // initSurfaceCreated opens a camera only when none is held.
            requestPermission();
            Picasso.with(displayController.getContext()).load(data.getTemplateUrl()).placeholder(R.drawable.icon_default_template).into(mView.getTemplateView());
            mView.initSurfaceView();
            mView.getSurfaceView().getHolder().addCallback(new SurfaceCallback());
            ViewGroup.LayoutParams containerLayoutParams = mView.getPreviewLayout().getLayoutParams();
            if (ScreenUtils.getScreenHeight(displayController.getContext()) - ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75 > ScreenUtils.getScreenHeight(displayController.getContext()) / 8){
                containerLayoutParams.height = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
            } else {
                containerLayoutParams.height = ScreenUtils.getScreenHeight(displayController.getContext()) / 8 * 7;
                containerLayoutParams.width =  containerLayoutParams.height * 75 / 108;
            }
            mView.getPreviewLayout().setLayoutParams(containerLayoutParams);
        }
    }

    /**
     * Goes back to the capture step without reloading the template or surface; the preview resumes
     * only if a camera is still held.
     */
    public void fromFinishPage() {
        mView.getPhotoView().setVisibility(View.GONE);
        mView.setStep(0);
        if (cameraInst != null) {
            cameraInst.startPreview();
        }
    }

    /**
     * Shares the saved photo: target 1 sends to a chat session, any other value to the timeline.
     * Stops early when the WeChat client is missing, the network is down or photoId is empty.
     */
    public void share(int target) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您还没有安装微信客户端，不能分享！");
            return;
        }
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
            return;
        }
        if (!StringUtils.isEmpty(photoId)) {
            displayController.getBaseActivity().showLoading("处理中...");
            // Fetches the share info, which carries the full image URL and the thumbnail URL for
            // this photo.
            model.getPhotoShareInfo(photoId, new BaseModel.ResultCallback<PhotoShareInfo>() {
                @Override
                public void onSuccess(final PhotoShareInfo data) {


                    if (data != null) {

                        // The full image is loaded first and then the thumbnail. The request is
                        // sent only after both load, and if either load fails the loading dialog
                        // is hidden and a message is shown.
                        Glide.with(getDisplayController().getContext()).asBitmap().load(data.getImageUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                Glide.with(getDisplayController().getContext()).asBitmap().load(data.getThumbUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(final Bitmap thumb, Transition<? super Bitmap> transition) {
                                            // The full bitmap becomes the image payload and the
                                            // thumbnail travels as JPEG bytes.
                                            WXImageObject wxImageObject = new WXImageObject(bitmap);
                                            WXMediaMessage wxMediaMessage = new WXMediaMessage();
                                            wxMediaMessage.mediaObject = wxImageObject;
                                            wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = buildTransaction("img");
                                            req.message = wxMediaMessage;
                                            if (1 == target) {
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                            } else {
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            }
                                            XApplication.getWxApi().sendReq(req);
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                        ToastUtil.show("分享失败，请稍后重试！");
                                    }
                                });
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show("分享失败，请稍后重试！");
                            }
                        });
                    } else {
                        // A null share info only hides the loading dialog, with no message.
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.show(message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (error.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(error.message);
                    }
                }
            });
        }
    }

    /**
     * Makes a per-request transaction tag by appending the current time in milliseconds, e.g.
     * "img" followed by that count; a null type gives the count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Opens the camera on the current surface, configures it and starts the preview.
     */
    private void initSurfaceCreated() {
       try {
           // The camera opens only once per surface. surfaceDestroyed nulls cameraInst so a later
           // surfaceCreated opens it again. If opening fails, cameraInst is null and the setPreviewDisplay
           // call throws, which the catch below absorbs.
           if (cameraInst == null) {
               cameraInst = getCameraInstance(mCurrentCameraId);
               cameraInst.setPreviewDisplay(mView.getSurfaceView().getHolder());
               initCamera();
               cameraInst.startPreview();
           }
       } catch (Throwable err){
           err.printStackTrace();
       }
    }

    private void autoFocus() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (cameraInst == null) return;
                cameraInst.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            initCamera();
                        }

                    }
                });
            }
        };
    }

    /**
     * Configures the open camera for JPEG capture: picks the picture and preview sizes, sets the
     * focus mode, rotates the display 90 degrees, sizes the surface view to the preview ratio
     * capped at the screen ratio, applies the parameters and starts the preview. Requires
     * cameraInst to be non-null.
     */
    private void initCamera() {
        parameters = cameraInst.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);

        // Sizes stay cached across calls and are cleared only by releaseCamera.
        if (adapterSize==null){
            adapterSize = findBestPictureResolution();
        }
        if (previewSize == null){
            previewSize = findBestPreviewResolution();
        }
        if (adapterSize!=null){
            parameters.setPictureSize(adapterSize.width, adapterSize.height);
        }
        if (previewSize!=null){
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // Continuous-picture focus is preferred and auto focus is the fallback; when neither is
        // supported the camera's own mode stays.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){//如果是4.0之上的版本
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)){
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // From API 8 the preview display itself is rotated; below that only the rotation parameter
        // is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

            setDisplayOrientation(cameraInst, 90);

        } else {

            parameters.setRotation(90);

        }
        // The surface takes the preview's long side as height and its short side as width, so the
        // view stands portrait whichever way the camera reports its size.
        boolean isPortrait = previewSize.height > previewSize.width ;
        ViewGroup.LayoutParams layoutParams = mView.getSurfaceView().getLayoutParams();
        layoutParams.height = isPortrait?previewSize.height:previewSize.width;
        layoutParams.width = isPortrait?previewSize.width:previewSize.height;

        // Height/width ratio times 100; if it is taller than the screen's, the height is cut back
        // to the screen ratio. Example: preview 1920x1080 gives height 1920, width 1080 and 177.8;
        // on a 1080x1620 screen the cap is 150, so height becomes 1.5*1080 = 1620.
        double aspectTmp = layoutParams.height * 100 / (double)layoutParams.width;

        if (aspectTmp > ScreenUtils.getScreenHeight(displayController.getBaseActivity()) * 100 / (double)ScreenUtils.getScreenWidth(displayController.getBaseActivity())){
            aspectTmp = ScreenUtils.getScreenHeight(displayController.getBaseActivity()) * 100 / (double)ScreenUtils.getScreenWidth(displayController.getBaseActivity());
            layoutParams.height = (int)(aspectTmp / 100 * layoutParams.width);
        }
        mView.getSurfaceView().setLayoutParams(layoutParams);

        // A rejected parameter set is only logged, and the preview still starts with the camera's
        // earlier settings.
        try {
            cameraInst.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cameraInst.startPreview();
        cameraInst.cancelAutoFocus();
    }

    /**
     * Calls Camera.setDisplayOrientation through reflection; any lookup or invocation failure is
     * logged and the orientation stays as it was.
     */
    private void setDisplayOrientation(Camera camera, int angle) {
        Method downPolymorphic;
        try {
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation",
                    new Class[]{Integer.TYPE});
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, new Object[]{angle});
        } catch (Exception e1) {
            Log.e("Came_e","图像出错");
        }
    }

    /**
     * Picks the largest supported picture size whose short/long ratio is within
     * MAX_ASPECT_DISTORTION of the screen's width/height ratio, and falls back to the camera's
     * current picture size when none qualifies.
     */
    private Camera.Size findBestPictureResolution() {
        Camera.Parameters cameraParameters = cameraInst.getParameters();
        List<Camera.Size> supportedPicResolutions = cameraParameters.getSupportedPictureSizes(); // 至少会返回一个值
        StringBuilder picResolutionSb = new StringBuilder();
        for (Camera.Size supportedPicResolution : supportedPicResolutions) {
            picResolutionSb.append(supportedPicResolution.width).append('x').append(supportedPicResolution.height).append(" ");
        }
        Log.i("camera", "Supported picture resolutions: " + picResolutionSb);
        Camera.Size defaultPictureResolution = cameraParameters.getPictureSize();
        Log.i("camera", "default picture resolution " + defaultPictureResolution.width + "x" + defaultPictureResolution.height);


        // 排序
        List<Camera.Size> sortedSupportedPicResolutions = new ArrayList<Camera.Size>(supportedPicResolutions);
        // Sorts by pixel count, largest first, so index 0 after filtering is the biggest match.
        Collections.sort(sortedSupportedPicResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });
        // 移除不符合条的分辨率
        double screenAspectRatio = (double) displayController.getContext().getResources().getDisplayMetrics().widthPixels / (double)displayController.getContext().getResources().getDisplayMetrics().heightPixels;
        Iterator<Camera.Size> it = sortedSupportedPicResolutions.iterator();
        double aspectRatio = 0;
        while (it.hasNext()) {
            Camera.Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.width;
            int realHeight = supportedPreviewResolution.height;
            boolean isPortrait = realWidth > realHeight;
            int width = isPortrait ? realHeight:realWidth;
            int height = isPortrait ? realWidth:realHeight;
            aspectRatio = (double) width / (double)height;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
            }
        }
        if (!sortedSupportedPicResolutions.isEmpty()) {
            Log.i("camera", "default1 picture resolution " + sortedSupportedPicResolutions.get(0).width + "x" + sortedSupportedPicResolutions.get(0).height);
            return sortedSupportedPicResolutions.get(0);
        } else {
            return defaultPictureResolution;
        }
    }

    private Camera.Size findBestPreviewResolution1() {
        Camera.Parameters defaultParameters = cameraInst.getParameters();
        Camera.Size defaultPreviewResolution = defaultParameters.getPreviewSize();

        List<Camera.Size> rawSupportedSizes = defaultParameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            return defaultPreviewResolution;
        }

        // 按分辨率从高到低排序
        List<Camera.Size> supportedPreviewResolutions = new ArrayList<Camera.Size>(rawSupportedSizes);
        Collections.sort(supportedPreviewResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });

        StringBuilder previewResolutionSb = new StringBuilder();
        for (Camera.Size supportedPreviewResolution : supportedPreviewResolutions) {
            previewResolutionSb.append(supportedPreviewResolution.width).append('x').append(supportedPreviewResolution.height)
                    .append(' ');
        }

        // 移除不符合条件的分辨率
        double screenAspectRatio = (double) displayController.getContext().getResources().getDisplayMetrics().widthPixels / (double)displayController.getContext().getResources().getDisplayMetrics().heightPixels;
        Iterator<Camera.Size> it = supportedPreviewResolutions.iterator();
        while (it.hasNext()) {
            Camera.Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.width;
            int realHeight = supportedPreviewResolution.height;
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            boolean isPortrait = realWidth > realHeight;
            int width = isPortrait ? realHeight:realWidth;
            int height = isPortrait ? realWidth:realHeight;
            double aspectRatio = (double) width / (double)height;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            if (width == displayController.getContext().getResources().getDisplayMetrics().widthPixels && height == displayController.getContext().getResources().getDisplayMetrics().heightPixels) {
                return supportedPreviewResolution;
            }
        }

        // 如果没有找到合适的，并且还有候选的像素，则用满足屏幕比例的候选中的最大值
        if (!supportedPreviewResolutions.isEmpty()) {
            return supportedPreviewResolutions.get(0);
        }

        // 没有找到合适的，就返回默认的
        return defaultPreviewResolution;
    }

    /**
     * Drops sizes under MIN_PREVIEW_PIXELS or off the screen ratio by more than
     * MAX_ASPECT_DISTORTION, returns the first and so largest survivor that is 9:16 or narrower,
     * else the largest survivor, else the camera's current preview size. A null size list returns
     * the current size at once.
     */
    private Camera.Size findBestPreviewResolution() {
        Camera.Parameters defaultParameters = cameraInst.getParameters();
        Camera.Size defaultPreviewResolution = defaultParameters.getPreviewSize();

        List<Camera.Size> rawSupportedSizes = defaultParameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            return defaultPreviewResolution;
        }

        // 按分辨率从高到低排序
        List<Camera.Size> supportedPreviewResolutions = new ArrayList<Camera.Size>(rawSupportedSizes);
        // Largest first, so the early return and the fallback both favour the highest resolution.
        Collections.sort(supportedPreviewResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });

        StringBuilder previewResolutionSb = new StringBuilder();
        for (Camera.Size supportedPreviewResolution : supportedPreviewResolutions) {
            previewResolutionSb.append(supportedPreviewResolution.width).append('x').append(supportedPreviewResolution.height)
                    .append(' ');
        }

        // 移除不符合条件的分辨率
        double screenAspectRatio = (double) displayController.getContext().getResources().getDisplayMetrics().widthPixels / (double)displayController.getContext().getResources().getDisplayMetrics().heightPixels;
        Iterator<Camera.Size> it = supportedPreviewResolutions.iterator();
        while (it.hasNext()) {
            Camera.Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.width;
            int realHeight = supportedPreviewResolution.height;
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            boolean isPortrait = realWidth > realHeight;
            int width = isPortrait ? realHeight:realWidth;
            int height = isPortrait ? realWidth:realHeight;
            double aspectRatio = (double) width / (double)height;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            // True when width*16 is at most height*9, i.e. short/long no wider than 9/16; e.g.
            // 1920x1080 gives 1080*16 - 1920*9 = 0 and is returned at once, while 1440x1080 gives
            // 4320 and is passed over.
            if (width * 16 - height * 9 < 1) {
                return supportedPreviewResolution;
            }
        }

        // 如果没有找到合适的，并且还有候选的像素，则用满足屏幕比例的候选中的最大值
        if (!supportedPreviewResolutions.isEmpty()) {
            return supportedPreviewResolutions.get(0);
        }

        // 没有找到合适的，就返回默认的
        return defaultPreviewResolution;
    }


    /**
     * Decodes only rect from the JPEG bytes, then returns a copy rotated 90 degrees; outWidth and
     * outHeight are in the unrotated crop's coordinates, so the result is outHeight wide and
     * outWidth tall.
     */
    private Bitmap decodeRegionCrop(byte[] data, Rect rect, int outWidth, int outHeight) {
        System.gc();
        InputStream is = null;
        Bitmap croppedImage = null;
        try {
            is = new ByteArrayInputStream(data);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
            try {
                // decodeRegion throws IllegalArgumentException for a rect outside the image, which
                // leaves croppedImage null here.
                croppedImage = decoder.decodeRegion(rect, new BitmapFactory.Options());
            } catch (IllegalArgumentException e) {
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        // For camera id 1 the scale is applied after the rotation, so the rotated image is also
        // flipped top to bottom.
        if (mCurrentCameraId == 1){
            matrix.postScale(1,-1);
        }
        Bitmap des = Bitmap.createBitmap(croppedImage, 0, 0, outWidth, outHeight, matrix, true);
        // createBitmap can hand back the source itself, so the source is recycled only when a new
        // bitmap was made.
        if (des != croppedImage){croppedImage.recycle();}
        return des;
    }

    /**
     * Ties the camera to the surface's life: creation opens it through the permission check and
     * destruction stops and releases it.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            autoFocus();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            requestPermission();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Unlike releaseCamera, this keeps the cached sizes, so reopening the same camera
            // reuses them; errors while stopping are ignored.
            try {
                if (cameraInst != null) {
                    cameraInst.stopPreview();
                    cameraInst.release();
                    cameraInst = null;
                }
            } catch (Exception err) {
            }
        }
    }

    /**
     * Handles results for request code 105 only: a grant opens the camera and anything else shows
     * the permission dialog; other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {
            case 105:
                // grantResults can be empty if the request is interrupted; that counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户同意使用相机时
                    initSurfaceCreated();
                } else {
                    showDialog();
                }
                break;
        }
    }

    private void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds the permission dialog once and reuses it; its content width is 70% of the screen,
     * e.g. 756 px on a 1080 px screen, and the confirm text or a touch outside closes it.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog(displayController.getContext(), R.style.BottomDialog);
            View contentView =  displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_permission, null);
            TextView titleTv = (TextView) contentView.findViewById(R.id.tvTitle);
            TextView nameTv = (TextView) contentView.findViewById(R.id.tvOk);
            titleTv.setText(displayController.getString2(R.string.txt_permission_camera));
            mDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 7 / 10;
            contentView.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);
            nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeDialog();
                }
            });
        }
        mDialog.show();
    }

    private class PhotoCropTask extends AsyncTask{
        private byte [] photoData;
        Bitmap croppedBitmap = null;
        PhotoCropTask(byte [] data){
            this.photoData = data;
        }

        @Override
        protected void onPreExecute() {
            displayController.getBaseActivity().showLoading("图片处理中...");
        }

        protected String cropImage(Void... v) {
            Rect cropRect = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(photoData, 0, photoData.length, options);
            options.inJustDecodeBounds = false;
            int cropOriginalHeight = (options.outHeight - options.outWidth * previewSize.height / previewSize.width ) / 2;
            cropRect = new Rect(0, cropOriginalHeight, (options.outHeight - 2 * cropOriginalHeight) * 108 / 75, options.outHeight - cropOriginalHeight);
            try {
                croppedBitmap = decodeRegionCrop(photoData, cropRect, (options.outHeight - 2 * cropOriginalHeight) * 108 / 75, options.outHeight - 2 * cropOriginalHeight);
            } catch (Exception err) {
            }
            return croppedBitmap != null ? "1" : "0";
        }
        protected void showCropResult(String result) {
            super.onPostExecute(result);
            if (result.equals("1")) {
                int containerHeight = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
                int containerWidth = ScreenUtils.getScreenWidth(displayController.getContext());

                if (ScreenUtils.getScreenHeight(displayController.getContext()) - containerHeight > ScreenUtils.getScreenHeight(displayController.getContext()) / 8){
                    containerHeight = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
                    containerWidth = ScreenUtils.getScreenWidth(displayController.getContext());
                } else {
                    containerHeight = ScreenUtils.getScreenHeight( 
                            displayController.getContext()) / 8 * 7;
                    containerWidth =  containerHeight * 75 / 108;
                }

                Bitmap mph = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
                if (mph != null) {
                    Canvas canvas = new Canvas(mph);
                    Rect rect = new Rect(0, 0, mph.getWidth(), mph.getHeight());
                    canvas.drawBitmap(croppedBitmap, null, rect, null);
                    Bitmap templateBitmap = ((BitmapDrawable)mView.getTemplateView().getDrawable()).getBitmap();
                    Rect rect1 = new Rect(0, 0, mph.getWidth(), mph.getHeight());
                    canvas.drawBitmap(templateBitmap, null, rect1, null);
                    unCompressBitmap = mph;
                    mView.getPhotoView().setVisibility(View.VISIBLE);
                    mView.getPhotoView().setImageBitmap(mph);
                    mView.setStep(1);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }else {
                    ToastUtil.show("拍照失败，请稍后重试！");
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }
        }
        @Override
        protected Object doInBackground(Object[] objects) {
            return cropImage();
        }

        @Override
        protected void onPostExecute(Object o) {
            showCropResult((String)o);
        }
    }

    /**
     * Crops the captured JPEG to the band the preview showed, at 108:75 in sensor orientation,
     * rotates it to portrait, then on the main thread draws it and the template into a
     * container-sized bitmap and moves to step 1.
     */
    private class CameraAwareCropTask extends AsyncTask{
        private byte [] photoData;
        Bitmap croppedBitmap = null;
        CameraAwareCropTask(byte [] data){
            this.photoData = data;
        }

        @Override
        protected void onPreExecute() {
            displayController.getBaseActivity().showLoading("图片处理中...");
        }

        /**
         * Runs on the background thread; the first decode reads only the image bounds, so the full
         * picture is never decoded, only the region.
         */
        protected String cropImage(Void... v) {
            Rect cropRect = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(photoData, 0, photoData.length, options);
            options.inJustDecodeBounds = false;
            cropRect = new Rect(0, 0, options.outWidth, options.outHeight);
            // Half of the picture height beyond what the preview ratio shows. Example: a 4000x3000
            // picture with a 1920x1080 preview gives (3000 - 2250) / 2 = 375, so rows 375 to 2625
            // are kept, a band 2250 tall.
            int cropOriginalHeight = (options.outHeight - options.outWidth * previewSize.height / previewSize.width ) / 2;
            // Band width is band height*108/75, e.g. 2250*108/75 = 3240; camera id 1 takes it from
            // the right edge, x 760 to 4000, and other ids from the left, x 0 to 3240.
            if (mCurrentCameraId == 1){
                cropRect = new Rect( options.outWidth - (options.outHeight - 2 * cropOriginalHeight) * 108 / 75, cropOriginalHeight, options.outWidth, options.outHeight - cropOriginalHeight);
                try {
                    // A region decode failure is swallowed here, leaving croppedBitmap null and
                    // the result "0".
                    croppedBitmap = decodeRegionCrop(photoData, cropRect, (options.outHeight - 2 * cropOriginalHeight) * 108 / 75, options.outHeight - 2 * cropOriginalHeight);
                } catch (Exception err) {

                }
            } else {
                cropRect = new Rect(0, cropOriginalHeight, (options.outHeight - 2 * cropOriginalHeight) * 108 / 75, options.outHeight - cropOriginalHeight);
                try {
                    croppedBitmap = decodeRegionCrop(photoData, cropRect, (options.outHeight - 2 * cropOriginalHeight) * 108 / 75, options.outHeight - 2 * cropOriginalHeight);
                } catch (Exception err) {

                }
            }

            // The result is reported as the string "1" or "0", and showCropResult only composes
            // when it receives "1". On "0" it shows a message and hides the loading dialog shown
            // in onPreExecute.
            return croppedBitmap != null ? "1" : "0";
        }
        protected void showCropResult(String result) {
            super.onPostExecute(result);
            if (!result.equals("1")) {
                ToastUtil.show("拍照失败，请稍后重试！");
                displayController.getBaseActivity().dismissLoadingDialog();
            }
            if (result.equals("1")) {
                // Same container size rule as the preview frame in init(Intent), so the composed
                // image matches what was on screen.
                int containerHeight = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
                int containerWidth = ScreenUtils.getScreenWidth(displayController.getContext());

                if (ScreenUtils.getScreenHeight(displayController.getContext()) - containerHeight > ScreenUtils.getScreenHeight(displayController.getContext()) / 8){
                    containerHeight = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
                    containerWidth = ScreenUtils.getScreenWidth(displayController.getContext());
                } else {
                    containerHeight = ScreenUtils.getScreenHeight(
                            displayController.getContext()) / 8 * 7;
                    containerWidth =  containerHeight * 75 / 108;
                }

                Bitmap mph = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
                if (mph != null) {
                    Canvas canvas = new Canvas(mph);
                    Rect rect = new Rect(0, 0, mph.getWidth(), mph.getHeight());
                    // The crop is scaled to fill the container first and the template is drawn
                    // over it at the same bounds; the cast needs the template view to hold a
                    // BitmapDrawable.
                    canvas.drawBitmap(croppedBitmap, null, rect, null);
                    Bitmap templateBitmap = ((BitmapDrawable)mView.getTemplateView().getDrawable()).getBitmap();
                    Rect rect1 = new Rect(0, 0, mph.getWidth(), mph.getHeight());
                    canvas.drawBitmap(templateBitmap, null, rect1, null);
                    // Kept for upload, which rescales it to 750x1080 before compressing.
                    unCompressBitmap = mph;
                    mView.getPhotoView().setVisibility(View.VISIBLE);
                    mView.getPhotoView().setImageBitmap(mph);
                    mView.setStep(1);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }else {
                    ToastUtil.show("拍照失败，请稍后重试！");
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }
        }
        @Override
        protected Object doInBackground(Object[] objects) {
            return cropImage();
        }

        @Override
        protected void onPostExecute(Object o) {
            showCropResult((String)o);
        }
    }

    /**
     * Releases the camera and recycles the composed bitmap before the base cleanup; the null reset
     * lets a repeated call skip the recycle.
     */
    @Override
    public void destroy() {
        releaseCamera();
        if (unCompressBitmap != null){
            unCompressBitmap.recycle();
            unCompressBitmap = null;
        }
        super.destroy();
    }
}

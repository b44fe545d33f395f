/*
 * Drives a camera screen that captures a photo, crops it to a 75:108 portrait frame, lays a
 * template image over it, uploads the result and shares it through the WeChat SDK. init(Intent)
 * either prepares live capture (step 0), registering CameraSurfaceCallback so that surface
 * creation leads to the permission check and camera opening, or shows an already made photo (step
 * 3). takePhoto hands the JPEG bytes to CropPhotoTask, whose background crop and UI-thread
 * composition fill unCompressBitmap and move to step 1. upload re-encodes that bitmap, stores it
 * with an upload token, registers its URL and records photoId (step 2), which share then needs.
 * The open Camera, its cached picture and preview sizes and the current camera id are shared by
 * all these paths; releaseCamera and destroy clear them.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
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

public class TakePhotoPresenter extends BasePresenter {

    private SurfaceVideoView mView;
    private CameraHelper mCameraHelper;
    private UserApi model;
    /**
     * The one open Camera: null until initSurfaceCreated or toggleCamera opens one, and set back
     * to null by releaseCamera and surfaceDestroyed. initCamera and the size finders use it
     * without a null check, so they may only run after a camera is open.
     */
    private Camera cameraInst = null;
    /**
     * Parsed from the intent's "data" extra; reset returns early while it is null.
     */
    private PhotoItem data;

    /**
     * Reused buffer for the uploaded photo's URL: cleared and rebuilt as domain, slash and key on
     * each successful upload before it is sent to createPhoto.
     */
    private StringBuilder makedPhotoUrl;

    /**
     * Holds the JPEG bytes that passed the size check in upload and were sent to storage.
     */
    private byte[] upLoadData; // 上传用的图片数据


    /**
     * Composite of the cropped photo and the template at the preview frame's size. It is set by
     * showCroppedPhoto, read by upload and recycled in destroy.
     */
    private Bitmap unCompressBitmap;   // 没有压缩的Bitmap


    /**
     * Last Parameters read, changed and written back by initCamera.
     */
    private Camera.Parameters parameters = null;
    /**
     * Chosen picture size, computed once per opened camera: initCamera fills it only while it is
     * null, and releaseCamera clears it, so switching cameras forces a fresh choice.
     */
    private Camera.Size adapterSize = null;
    /**
     * Chosen preview size. Besides configuring the camera, it sets the surface view's size and the
     * crop band in decodeCrop, so a capture must not be cropped before initCamera has set it.
     */
    private Camera.Size previewSize = null;

    /**
     * Comes from the intent for a finished photo, or from createPhoto after an upload; share does
     * nothing while it is empty.
     */
    private String photoId; // 图片ID，用于获取分享出去的图片
    private String templateId; // 模板ID，创建照片时使用
    /**
     * Starts at 1. toggleCamera steps it modulo the camera count, and decodeCrop and
     * decodeRegionCrop choose the crop side and the vertical flip by whether it equals 1.
     */
    private int mCurrentCameraId = 1; //当前打开的摄像头ID

    /**
     * Glide options shared by both loads in share: no disk cache and no memory cache, so each
     * share fetches the images again.
     */
    private RequestOptions options = null;

    /**
     * Only wiring happens here; no camera is opened until a surface exists and the permission
     * check has passed.
     */
    public TakePhotoPresenter(DisplayController display, SurfaceVideoView view) {
        super(display);
        this.mView = view;
        this.mCameraHelper = new CameraHelper(displayController.getContext());
        model = new UserApi();
        makedPhotoUrl = new StringBuilder();
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    /**
     * Sizes the preview frame to a 75:108 portrait box, then branches on whether the parsed item
     * already has a photoId. Example on a 1080x1920 screen: t = 1080*108/75 = 1555 and g = 1920/8
     * = 240; 1920 - 1555 = 365 exceeds 240, so the height becomes 1555 and the width is left to
     * the layout. A null item leaves the screen untouched.
     */
    @Override
    public void init(Intent intent) {
        // 解析传递过来的照片数据。
        data = JsonUtil.fromJson(intent.getStringExtra("data"), PhotoItem.class);
        if (data != null) {
            // 调整预览区域尺寸
            ViewGroup.LayoutParams params = mView.getPreviewLayout().getLayoutParams();
            int t = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
            int g = ScreenUtils.getScreenHeight(displayController.getContext()) / 8; // 屏幕高度的八分之一
            // 照片宽高比固定为75:108
            if (ScreenUtils.getScreenHeight(displayController.getContext()) - t > g)
                params.height = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
            else {
                // Fallback when a full-width box would leave less than an eighth of the screen:
                // 7/8 of the height, with the width scaled to 75:108. On a 1080x1700 screen g =
                // 212, the height becomes 1484 and the width 1484*75/108 = 1030.
                params.height = g * 7;
                params.width = params.height * 75 / 108;
            }
            mView.getPreviewLayout().setLayoutParams(params);

            templateId = data.getTemplateId();
            // An empty photoId means a new capture: load the template overlay and wait for the
            // surface, because the camera opens from surfaceCreated.
            if (StringUtils.isEmpty(data.getPhotoId())) {
                // 加载模板图片
                if (!StringUtils.isEmpty(data.getTemplateUrl())) {
                    Picasso.with(displayController.getContext()).load(data.getTemplateUrl()).placeholder(R.drawable.icon_default_template).into(mView.getTemplateView());
                }

                mView.setStep(0);
                mView.initSurfaceView();
                // This callback is what eventually opens the camera, via requestPermission when
                // the surface is created.
                mView.getSurfaceView().getHolder().addCallback(new CameraSurfaceCallback());

            } else {
                // Existing photo: step 3 shows it directly, and no surface callback is registered,
                // so this path does not open the camera.
                photoId = data.getPhotoId();
                mView.setStep(3);

                // 已完成拍照，直接显示照片。
                if (!StringUtils.isEmpty(data.getPhotoUrl())) {
                    Picasso.with(displayController.getContext()).load(data.getPhotoUrl()).placeholder(R.drawable.icon_default_template).into(mView.getPhotoView());
                }
                mView.getPhotoView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化
     */

    private void init(){
        // Repeats the surface setup and the 75:108 preview sizing of init(Intent) without reading
        // an item or loading images; init(Intent) traces the sizing numbers.
        mView.initSurfaceView();
        mView.getSurfaceView().getHolder().addCallback(new CameraSurfaceCallback());
        ViewGroup.LayoutParams params = mView.getPreviewLayout().getLayoutParams();
        int t = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
        int g = ScreenUtils.getScreenHeight(displayController.getContext()) / 8; // 屏幕高度的八分之一
        // 照片宽高比固定为75:108
        if (ScreenUtils.getScreenHeight(displayController.getContext()) - t > g)
            params.height = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
        else {
            params.height = g * 7;
            params.width = params.height * 75 / 108;
        }
        mView.getPreviewLayout().setLayoutParams(params);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // The runtime check is done only from API 23. Below 23 the photo is taken straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 105 is shared with requestPermission. A grant that arrives in
            // onRequestPermissionsResult opens the camera but does not take the picture, so
            // takePhoto has to be triggered again.
            if (ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(), new String[]{Manifest.permission.CAMERA}, 105);
            } else {
                takePicture();
            }
        } else {
            takePicture();
        }
    }

    /**
     * Only the JPEG callback is supplied. Non-null bytes go to a new CropPhotoTask, which relies
     * on previewSize from initCamera. Android stops the preview after a capture, and reset or
     * fromFinishPage restart it.
     */
    private void takePicture() {
        try {
            cameraInst.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {


                    if (data != null) {
                        // 拍照成功后，就调用Background来裁剪，裁剪完成后，自动显示图片在屏幕上。


                        new CropPhotoTask(data).execute();
                    }
                }
            });
        } catch (Throwable ex) {
            // Any failure here, including having no open camera, is logged and a preview restart
            // is tried; a failure of that restart is ignored.
            ex.printStackTrace();
            try {
                cameraInst.startPreview();
            } catch (Throwable ex1) {
            }
        }
    }


    /**
     * Gate before opening the camera. On API 23+ without CAMERA permission it asks with code 105,
     * and the camera opens later from onRequestPermissionsResult; otherwise it opens at once
     * through initSurfaceCreated.
     */
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(displayController.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.CAMERA}, 105);
            } else {
                initSurfaceCreated();
            }
        } else {
            initSurfaceCreated();
        }
    }

    /**
     * 切换前后摄像头
     */
    public void toggleCamera() {
        // Only devices that report both a front and a back camera switch; an exception from the
        // helper counts as no.
        boolean camera = false;
        try {
            camera = mCameraHelper.hasFrontCamera() && mCameraHelper.hasBackCamera();
        } catch (Exception e) {
        }
        if (camera) {
            // With two cameras the id alternates 1, 0, 1. The old camera is released first, which
            // also clears the cached sizes, so initCamera picks sizes for the new camera.
            mCurrentCameraId = (mCurrentCameraId + 1) % mCameraHelper.getNumberOfCameras();
            releaseCamera();
            cameraInst = getCameraInstance(mCurrentCameraId);
            if (cameraInst != null) {
                try {
                    // The new camera is bound to the same surface holder before its parameters are
                    // set and the preview starts.
                    cameraInst.setPreviewDisplay(mView.getSurfaceView().getHolder());
                    initCamera();
                    cameraInst.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached when opening the new id fails: cameraInst stays null and the previous
                // camera has already been released.
                ToastUtil.show("切换失败，请重试！");
            }
        }
    }


    /**
     * 获取相机Camera对象，失败时返回null
     */
    private Camera getCameraInstance(int cameraId) {
        // Exceptions from the helper's open are logged and turned into null, so every caller has
        // to check the result.
        Camera camera = null;
        try {
            camera = mCameraHelper.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * 释放相机Camera对象资源 *
     */
    private void releaseCamera() {
        // Clears the preview callback before release. The sizes are reset even when no camera was
        // open, so the next initCamera always chooses them again.
        if (cameraInst != null) {
            cameraInst.setPreviewCallback(null);
            cameraInst.release();
            cameraInst = null;
        }
        adapterSize = null;
        previewSize = null;

    }

    /**
     * 裁剪图片
     */
    private class CropPhotoTask extends AsyncTask<Void, Integer, String> {
        /**
         * Written in the background by decodeCrop and read on the UI thread by showCroppedPhoto;
         * the AsyncTask hand-off orders these two accesses.
         */
        Bitmap croppedBitmap = null;
        /**
         * Raw JPEG bytes from the capture callback.
         */
        private byte[] photoData;

        CropPhotoTask(byte[] data) {
            this.photoData = data;
        }

        @Override
        protected void onPreExecute() {
            // The loading dialog opened here is dismissed on each branch of showCroppedPhoto.
            displayController.getBaseActivity().showLoading("图片处理中...");
        }

        /**
         * Reads only the JPEG bounds, then cuts a 75:108 band whose height matches the preview's
         * aspect. Example with a 4000x3000 picture and a 1920x1080 preview: y = (3000 -
         * 4000*1080/1920)/2 = (3000 - 2250)/2 = 375, the band is 3000 - 750 = 2250 high and
         * 2250*108/75 = 3240 wide. Returns "1" when a bitmap was produced and "0" otherwise.
         */
        protected String decodeCrop(Void... arg0) {
            // 首先读取当前图片一些尺寸信息。
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating the image.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeByteArray(photoData, 0, photoData.length, options);

            options.inJustDecodeBounds = false;
            Rect rect = new Rect(0, 0, options.outWidth, options.outHeight);

            // 按预览比例计算上下各需裁掉的高度
            int y = (int) ((options.outHeight - options.outWidth * previewSize.height / previewSize.width) / 2.0);
            try {
                // For camera id 1 the band is taken from the right end of the picture, (760, 375)
                // to (4000, 2625) in the example; otherwise it starts at the left, (0, 375) to
                // (3240, 2625).
                if (mCurrentCameraId == 1) {
                    Rect cropRect = new Rect(options.outWidth - (options.outHeight - 2 * y) * 108 / 75, y, options.outWidth, options.outHeight - y);
                    // The width and height passed on equal the band's size, so the createBitmap in
                    // decodeRegionCrop covers the whole decoded region.
                    croppedBitmap = decodeRegionCrop(photoData, cropRect, (options.outHeight - 2 * y) * 108 / 75, options.outHeight - y * 2);
                } else {
                    Rect cropRect = new Rect(0, y, (options.outHeight - 2 * y) * 108 / 75, options.outHeight - y);
                    croppedBitmap = decodeRegionCrop(photoData, cropRect, (options.outHeight - 2 * y) * 108 / 75, options.outHeight - y * 2);
                }
            } catch (Exception e) {

            }
            // Any exception above, including a failed region decode whose null bitmap makes
            // createBitmap throw, arrives here with croppedBitmap null and yields "0".
            if (croppedBitmap != null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a background thread; the string result tells onPostExecute whether
            // croppedBitmap is usable.
            return decodeCrop(voids);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, which lets showCroppedPhoto update views.
            showCroppedPhoto(result);
        }

        /**
         * Composes the final picture at the preview frame's size. The cropped photo is stretched
         * over the whole canvas, then the template bitmap is drawn over it with the same rect. On
         * a 1080x1920 screen the canvas is 1080x1555, and the 2250x3240 example crop is scaled
         * into it.
         */
        protected void showCroppedPhoto(String result) {
            super.onPostExecute(result);
            // On "0" the progress started in onPreExecute is dismissed and a message is shown.
            if (result.equals("1")) {
                Bitmap bitmap = null;
                int t = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
                int g = ScreenUtils.getScreenHeight(displayController.getContext()) / 8; // 屏幕高度的八分之一
                // 照片宽高比固定为75:108
                if (ScreenUtils.getScreenHeight(displayController.getContext()) - t > g)
                    bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(displayController.getContext()), ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75, Bitmap.Config.ARGB_8888);
                else {
                    bitmap = Bitmap.createBitmap(g * 7 * 75 / 108, g * 7, Bitmap.Config.ARGB_8888);
                }
                // 因为需要把当前的croppedBitmap绘制到bitmap上去。
                // 所以需要一个Bitmap来承载。

                if (bitmap != null) {
                    // Bitmap来自于照相所获得byte数据。
                    // 裁剪过后，作为背景保存。
                    Canvas canvas = new Canvas(bitmap);
                    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                    canvas.drawBitmap(croppedBitmap, null, rect, null);

                    // 拿到当前模板的Bitmap。
                    Bitmap temp = ((BitmapDrawable) mView.getTemplateView().getDrawable()).getBitmap();


                    // The cast needs the template view to hold a BitmapDrawable, either the
                    // placeholder or the image Picasso loaded. Drawing it after the photo is what
                    // puts the template on top.
                    canvas.drawBitmap(temp, null, rect, null);

                    // 此时缓存没有经过压缩的Bitmap
                    unCompressBitmap = bitmap;
                    // The composite is kept uncompressed for upload, which rescales it to
                    // 750x1080. Step 1 is the state after a successful capture and crop.
                    mView.getPhotoView().setVisibility(View.VISIBLE);
                    mView.getPhotoView().setImageBitmap(bitmap);
                    mView.setStep(1);
                    displayController.getBaseActivity().dismissLoadingDialog();
                } else {
                    ToastUtil.show("拍照失败，请稍后重试！");
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            } else {
                ToastUtil.show("拍照失败，请稍后重试！");
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        }
    }

    /**
     * 上传图片
     */
    public void upload() {
        // Without a network nothing happens and no message is shown.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("图片上传中...");
            // First fetches an upload token and domain; everything else happens inside this
            // callback chain, and the final success or failure handler closes the loading dialog.
            model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(final UpLoadInfo uploadInfo) {
                    if (uploadInfo != null) {

                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone1)
                                .build();

                        // A new UploadManager with the fixed zone configuration is built for each
                        // upload.
                        UploadManager uploadManager = new UploadManager(config);

                        // 缓存图像为jpeg格式。

                        Bitmap bitmap = null;
                        // Redraws the composite onto a fixed 750x1080 canvas, the same 75:108
                        // ratio as the preview frame, so the uploaded size does not depend on the
                        // screen.
                        bitmap = Bitmap.createBitmap(750, 1080, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);


                        Rect rect = new Rect(0, 0, 750, 1080);

                        canvas.drawBitmap(unCompressBitmap, null, rect, null);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        // Starting JPEG quality; the loop below lowers it in steps of 10.
                        int quality = 80;

                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                        // 循环，确保图片小于100k
                        while (true) {
                            // Sizes are compared in whole kilobytes: 102,399 bytes gives 99 and
                            // passes, and 103,424 bytes gives 101 and triggers another pass. Each
                            // pass clears the stream, re-encodes at the current quality, then
                            // lowers quality by 10 for the next pass.
                            if (baos.toByteArray().length / 1024 > 100) {
                                baos.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                                quality -= 10;
                            } else {
                                break;
                            }
                        }

                        upLoadData = baos.toByteArray();
                        // A null key leaves the choice of key to the upload service and the token;
                        // the key in the response JSON is what forms the photo URL.
                        uploadManager.put(upLoadData, null, uploadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                                // Only an OK response continues to createPhoto; any other answer
                                // closes the dialog and shows a message.
                                if (responseInfo.isOK()) {
                                    try {
                                        makedPhotoUrl.setLength(0);
                                        // The URL is the token's domain, a slash and the stored
                                        // key.
                                        makedPhotoUrl.append(uploadInfo.getDomain()).append("/").append(jsonObject.getString("key"));
                                        // Registers the uploaded URL together with the template id
                                        // from the intent; the returned photoId is what share
                                        // needs later.
                                        model.createPhoto(makedPhotoUrl.toString(), templateId, new BaseModel.ResultCallback<PhotoCreate>() {
                                            @Override
                                            public void onSuccess(PhotoCreate photoCreate) {

                                                if (photoCreate != null) {
                                                    // 存储数据。
                                                    photoId = photoCreate.getPhotoId();

                                                    // Posts the photo-created event, then moves to step
                                                    // 2.
                                                    EventUtil.postPhotoCreated();
                                                    mView.setStep(2);
                                                } else {
                                                    ToastUtil.show("图片数据处理异常！");
                                                }
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                ToastUtil.show(msg);
                                            }

                                            @Override
                                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                // A 401 sends the user to the login screen instead
                                                // of showing the message; every ErrorInfo handler in
                                                // this class follows the same rule.
                                                if (errorInfo.code == 401) {
                                                    displayController.toLogin(true);
                                                } else {
                                                    ToastUtil.show(errorInfo.message);
                                                }
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("图片服务器异常，请稍后再试！");
                                }
                            }
                        }, null);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
    }


    /**
     * 选择重拍
     */
    public void reset() {
        // Back to capture mode; the parsed item is needed for the template URL.
        if (data == null)
            return;
        if (null != cameraInst) {
            // The preview stopped after the capture, so it is restarted while the camera is still
            // open.
            cameraInst.startPreview();
        }
        mView.getPhotoView().setVisibility(View.GONE);
        mView.setStep(0);
        // Opens the camera if none is open, for example after the surface was destroyed, subject
        // to the permission check.
        requestPermission();

        Picasso.with(displayController.getContext()).load(data.getTemplateUrl()).placeholder(R.drawable.icon_default_template).into(mView.getTemplateView());

        // Sets the surface up again, registers another CameraSurfaceCallback and resizes the
        // preview frame with the same 75:108 rule as init(Intent).
        mView.initSurfaceView();
        mView.getSurfaceView().getHolder().addCallback(new CameraSurfaceCallback());


        android.view.ViewGroup.LayoutParams params = mView.getPreviewLayout().getLayoutParams();
        int t = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
        int g = ScreenUtils.getScreenHeight(displayController.getContext()) / 8;

        if (ScreenUtils.getScreenHeight(displayController.getContext()) - t > g)
            params.height = ScreenUtils.getScreenWidth(displayController.getContext()) * 108 / 75;
        else {
            params.height = g * 7;
            params.width = params.height * 75 / 108;
        }

        mView.getPreviewLayout().setLayoutParams(params);
    }

    /**
     * 从完成页面返回到主界面
     */
    public void fromFinishPage() {
        // Lighter than reset: hides the result and restarts the preview of an already open camera
        // without reloading the template or touching the surface.
        mView.getPhotoView().setVisibility(View.GONE);
        mView.setStep(0);
        if (null != cameraInst) {
            cameraInst.startPreview();
        }
    }

    /**
     * 制作照片分享
     *
     * @param scene 1：微信好友  其他：朋友圈
     */
    public void share(final int scene) {

        // Checks run in order: WeChat installed, network present, photoId known. A missing client
        // shows a message; the other two checks just stop.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您还没有安装微信客户端，不能分享！");
            return;
        }
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()))
            return;

        if (!StringUtils.isEmpty(photoId)) {
            displayController.getBaseActivity().showLoading("处理中...");
            // Fetches the share image and thumbnail URLs for the photo. Glide then loads the two
            // images one after the other, and the request is sent only once both have arrived.
            model.getPhotoShareInfo(photoId, new BaseModel.ResultCallback<PhotoShareInfo>() {
                @Override
                public void onSuccess(final PhotoShareInfo photoShareInfo) {
                    if (photoShareInfo != null) {

                        // 首先获取原始尺寸的压缩图
                        Glide.with(getDisplayController().getContext())
                                .asBitmap()
                                .load(photoShareInfo.getImageUrl())
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        // 再获取缩略图
                                        Glide.with(getDisplayController().getContext())
                                                .asBitmap()
                                                .load(photoShareInfo.getThumbUrl())
                                                .apply(options)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                                        // The full image becomes the message body; the
                                                        // thumbnail is JPEG-encoded into thumbData.
                                                        WXImageObject imgObj = new WXImageObject(bitmap);

                                                        WXMediaMessage msg = new WXMediaMessage();
                                                        msg.mediaObject = imgObj;

                                                        byte[] bytes = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);

                                                        // 再设置缩略图
                                                        msg.thumbData = bytes;

                                                        SendMessageToWX.Req req = new SendMessageToWX.Req();

                                                        // The transaction tag is "img" followed by the
                                                        // current millisecond count.
                                                        req.transaction = buildTransaction("img");

                                                        req.message = msg;

                                                        // scene 1 sends to a chat session; any other value
                                                        // posts to the timeline.
                                                        if (1 == scene) {
                                                            req.scene = SendMessageToWX.Req.WXSceneSession;  // 好友
                                                        } else {
                                                            req.scene = SendMessageToWX.Req.WXSceneTimeline; // 朋友圈
                                                        }

                                                        // The loading dialog closes right after the request
                                                        // is handed to the app-wide API object, not when the
                                                        // other app reports a result.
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
                        // A null share info only closes the dialog, with no message.
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show(msg);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
    }

    private String buildTransaction(final String type) {
        // A null type gives only the milliseconds; any other type is used as a prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void initSurfaceCreated() {
        // Opens and starts the camera only when none is open, so repeated surface or permission
        // callbacks do not reopen it. If getCameraInstance returns null, the next call throws, the
        // catch logs it and cameraInst stays null.
        if (cameraInst == null) {
            try {
                cameraInst = getCameraInstance(mCurrentCameraId);
                // The surface is bound before initCamera so the preview it starts has a surface to
                // draw into.
                cameraInst.setPreviewDisplay(mView.getSurfaceView().getHolder());
                initCamera();
                cameraInst.startPreview();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Ties the camera's lifetime to the surface: opened on creation through the permission check,
     * released on destruction.
     */
    private final class CameraSurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            requestPermission();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Size or format changes only reach the focus helper; camera parameters are not
            // reapplied here.
            autoFocus();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releases the camera without clearing adapterSize and previewSize, so a camera
            // reopened later reuses the sizes chosen before. Exceptions are swallowed.
            try {
                if (cameraInst != null) {
                    cameraInst.stopPreview();
                    cameraInst.release();
                    cameraInst = null;
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Builds a thread whose run waits 100 ms, returns if no camera is open, and requests an auto
     * focus whose success applies the parameters again through initCamera.
     */
    private void autoFocus() {
        new Thread() {
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (cameraInst == null) {
                    return;
                }
                cameraInst.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cameraObject) {
                        // 对焦成功后重新初始化相机参数
                        if (success) {

                            initCamera();
                        }
                    }
                });
            }
        };
    }


    /**
     * 初始化镜头各种东西。
     */
    private void initCamera() {

        // Reads the current parameters, adjusts them and writes them back; needs an open
        // cameraInst.
        parameters = cameraInst.getParameters();
        parameters.setPictureFormat(PixelFormat.JPEG);

        // Sizes are chosen once per opened camera and cached until releaseCamera resets them.
        if (adapterSize == null) {
            adapterSize = findBestPictureResolution(); // 设置生成图片大小。
        }

        if (previewSize == null) {
            previewSize = findBestPreviewResolution(); // 设置预览图片大小。
        }

        if (adapterSize != null) {
            parameters.setPictureSize(adapterSize.width, adapterSize.height);
        }

        if (previewSize != null) {

            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }

        // Continuous-picture focus is used where the API and camera support it, and auto focus on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //系统版本高的，使用持续聚焦。
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only when the camera lists it; otherwise the
            // camera's current focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        } else {
            //系统版本低，使用自动聚焦。
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }


        // The 90-degree turn gives a portrait preview. On API 8+ the display orientation is set
        // through reflection; below that only the picture rotation is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            setDisplayOrientation(cameraInst, 90);
        } else {
            parameters.setRotation(90);
        }


        ViewGroup.LayoutParams params = mView.getSurfaceView().getLayoutParams();


        // candy is true when the preview is already taller than wide. Either way the larger edge
        // becomes the view height and the smaller edge the width: 1920x1080 gives height 1920 and
        // width 1080.
        boolean candy = false;
        candy = previewSize.height > previewSize.width;
        params.height = candy ? previewSize.height : previewSize.width;
        params.width = candy ? previewSize.width : previewSize.height;

        // 高宽比
        double tall = params.height * 100.0 / params.width;
        // 屏幕高宽比
        double objectiveTall = ScreenUtils.getScreenHeight(displayController.getBaseActivity()) * 100.0 / ScreenUtils.getScreenWidth(displayController.getBaseActivity());
        // 如果拍出来的高宽比大于屏幕的，则调整一下View的高度。
        if (tall > objectiveTall)
            params.height = (int) (ScreenUtils.getScreenHeight(displayController.getBaseActivity()) * 100.0 / ScreenUtils.getScreenWidth(displayController.getBaseActivity()) / 100.0 * params.width);


        // By now the height may have been clamped to the screen's ratio. For 1920x1080 the ratio
        // is 177.8 per hundred, which equals a 1080x1920 screen, so nothing changes; on a
        // 1080x1800 screen (166.7) the height becomes about 1.667 * 1080, roughly 1800 after the
        // int cast.
        mView.getSurfaceView().setLayoutParams(params);

        try {
            // A rejected parameter set is only logged, and the preview still starts with the
            // settings the camera keeps.
            cameraInst.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cameraInst.startPreview();
        // Stops any auto focus in progress after the preview restart.
        cameraInst.cancelAutoFocus();
    }


    /**
     * 通过反射，设置相机的旋转角度
     */
    private void setDisplayOrientation(Camera camera, int i) {
        Method downPolymorphic;
        try {
            // Looks up setDisplayOrientation(int) at run time and invokes it with i; any
            // reflection failure is only logged.
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, i);
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
    }


    /**
     * 寻找合适的拍照时尺寸
     */
    private Camera.Size findBestPictureResolution() {

        // Picks the largest supported picture size whose short/long ratio is within
        // MAX_ASPECT_DISTORTION of the display's width/height ratio, or else the camera's current
        // picture size.
        Camera.Parameters cameraParameters = cameraInst.getParameters();
        List<Camera.Size> pictureSizes = cameraParameters.getSupportedPictureSizes();

        StringBuilder builder = new StringBuilder();
        for (Camera.Size s : pictureSizes) {
            builder.append(s.width);
            builder.append('x');
            builder.append(s.height);
            builder.append(" ");
        }
        // The size list is only logged here.
        Log.i("camera", "Supported picture resolutions: " + builder);

        Camera.Size defaultPictureResolution = cameraParameters.getPictureSize();

        Log.i("camera", "default picture resolution " + defaultPictureResolution.width + "x" + defaultPictureResolution.height);

        // 按照分辨率从高到低排序。
        List<Camera.Size> sortedPictureResolutions = new ArrayList<>(pictureSizes);
        // Descending pixel count, so index 0 is the largest; equal counts keep their relative
        // order because Collections.sort is stable.
        Collections.sort(sortedPictureResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return compareSizes(a, b);
            }

            public int compareSizes(Camera.Size a, Camera.Size b) {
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

        // 从高到底循环，当相机尺寸的宽高比在规定误差内的，就选用这一张。
        double screeDistortion = displayController.getContext().getResources().getDisplayMetrics().widthPixels * 1.0 / displayController.getContext().getResources().getDisplayMetrics().heightPixels;
        // 统计所有必须size在误差范围内。移除不合乎标准的。
        Iterator<Camera.Size> it = sortedPictureResolutions.iterator();
        // For a 1080x1920 portrait display the target ratio is 0.5625, and sizes from 0.4125 to
        // 0.7125 stay: 3840x2160 (0.5625) stays, while 4000x3000 (0.75, off by 0.1875) is removed.
        while (it.hasNext()) {
            Camera.Size supportedPreviewResolution = it.next();
            boolean candy = false;
            int width = supportedPreviewResolution.width;
            int height = supportedPreviewResolution.height;
            candy = width > height;
            int smallEdge = candy ? height : width;
            int largeEdge = candy ? width : height;
            if (Math.abs(smallEdge * 1.0 / largeEdge - screeDistortion) > MAX_ASPECT_DISTORTION) {
                it.remove();
            }
        }

        if (!sortedPictureResolutions.isEmpty()) {
            Log.i("camera", "default1 picture resolution " + sortedPictureResolutions.get(0).width + "x" + sortedPictureResolutions.get(0).height);
            // The first survivor is the largest size that matches.
            return sortedPictureResolutions.get(0);
        }

        // 当所有的尺寸都与屏幕比例不同时，取默认
        return defaultPictureResolution;
    }



    /**
     * 寻找合适的预览尺寸
     */
    private Camera.Size findBestPreviewResolution() {
        // Same ratio filter as for pictures, plus a pixel floor of 480*320 = 153,600 and an early
        // pick: the first 16:9 size met in descending order wins.
        Camera.Parameters cameraParameters = cameraInst.getParameters();
        Camera.Size defaultPreviewResolution = cameraParameters.getPreviewSize();

        List<Camera.Size> rawSupportedSizes = cameraParameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            // A null list falls back to the current preview size.
            return defaultPreviewResolution;
        }

        // 先按照像素大小排序。
        List<Camera.Size> supportedPreviewResolutions = new ArrayList<>(rawSupportedSizes);
        Collections.sort(supportedPreviewResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return compareSizes(a, b);
            }

            public int compareSizes(Camera.Size a, Camera.Size b) {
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

        StringBuilder builder = new StringBuilder();
        for (Camera.Size s : supportedPreviewResolutions) {
            builder.append(s.width);
            builder.append('x');
            builder.append(s.height);
            builder.append(' ');
        }

        // 寻找最佳比例的尺寸，选择比例和屏幕一致的，但是也要比较接近
        double screeDistortion = displayController.getContext().getResources().getDisplayMetrics().widthPixels * 1.0 / displayController.getContext().getResources().getDisplayMetrics().heightPixels;
        // 统计所有必须size在误差范围内。移除不合乎标准的。

        Iterator<Camera.Size> it = supportedPreviewResolutions.iterator();

        while (it.hasNext()) {
            Camera.Size supportedPreviewResolution = it.next();
            boolean candy = false;
            int width = supportedPreviewResolution.width;
            int height = supportedPreviewResolution.height;

            // 移除像素小于规定值的。
            int p = width * height;
            // A size below the floor, for example 320x240 = 76,800 pixels, is dropped before the
            // ratio test.
            if (p < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            candy = width > height;
            int smallEdge = candy ? height : width;
            int largeEdge = candy ? width : height;

            if (Math.abs(smallEdge * 1.0 / largeEdge - screeDistortion) > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            // 找到比例合理的，并且比例正好是16:9的。
            if (smallEdge * 16 == largeEdge * 9) {
                // 1920x1080 matches because 1080*16 = 17,280 = 1920*9. The list is sorted, so this
                // returns the largest 16:9 size within tolerance, and the sizes after it are never
                // examined.
                return supportedPreviewResolution;
            }
        }

        // 如果不存在这张，就取剩下的分辨率最高的。
        if (!supportedPreviewResolutions.isEmpty()) {
            // With no 16:9 size, the largest survivor is used; an empty list falls back to the
            // default.
            return supportedPreviewResolutions.get(0);
        }

        return defaultPreviewResolution;
    }


    /**
     * Allowed gap between a size's short/long ratio and the display's width/height ratio; 0.15
     * around 0.5625 admits 0.4125 to 0.7125.
     */
    private final static double MAX_ASPECT_DISTORTION = 0.15;

    /**
     * 153,600 pixels; smaller preview sizes are discarded.
     */
    private final static int MIN_PREVIEW_PIXELS = 480 * 320;


    /**
     * 寻找合适的预览尺寸
     */
    private Camera.Size findBestPreviewResolution1() {

        // Variant of findBestPreviewResolution whose early pick is a size equal to the display's
        // pixel size (short edge equal to widthPixels, long edge equal to heightPixels) instead of
        // 16:9; the filtering and fallbacks are the same.
        Camera.Parameters cameraParameters = cameraInst.getParameters();

        Camera.Size defaultPreviewResolution = cameraParameters.getPreviewSize();

        List<Camera.Size> rawSupportedSizes = cameraParameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            return defaultPreviewResolution;
        }

        // 先按照像素大小排序。
        List<Camera.Size> supportedPreviewResolutions = new ArrayList<>(rawSupportedSizes);
        Collections.sort(supportedPreviewResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return compareSizes(a, b);
            }

            public int compareSizes(Camera.Size a, Camera.Size b) {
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

        StringBuilder builder = new StringBuilder();
        for (Camera.Size s : supportedPreviewResolutions) {
            builder.append(s.width);
            builder.append('x');
            builder.append(s.height);
            builder.append(' ');
        }


        // 寻找最佳比例的尺寸，选择比例和屏幕一致的，但是也要比较接近
        double screeDistortion = displayController.getContext().getResources().getDisplayMetrics().widthPixels * 1.0 / displayController.getContext().getResources().getDisplayMetrics().heightPixels;
        // 统计所有必须size在误差范围内。移除不合乎标准的。

        Iterator<Camera.Size> it = supportedPreviewResolutions.iterator();

        while (it.hasNext()) {
            Camera.Size supportedPreviewResolution = it.next();
            boolean candy = false;
            int width = supportedPreviewResolution.width;
            int height = supportedPreviewResolution.height;

            // 移除像素小于规定值的。
            int p = width * height;
            if (p < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            candy = width > height;
            int smallEdge = candy ? height : width;
            int largeEdge = candy ? width : height;

            if (Math.abs(smallEdge * 1.0 / largeEdge - screeDistortion) > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            // 找到比例合理的，并且这张的尺寸就是屏幕的尺寸。
            if (smallEdge == displayController.getContext().getResources().getDisplayMetrics().widthPixels && largeEdge == displayController.getContext().getResources().getDisplayMetrics().heightPixels) {
                // On a 1080x1920 display a reported 1920x1080 size matches, with smallEdge 1080
                // and largeEdge 1920.
                return supportedPreviewResolution;
            }
        }

        // 如果不存在这张，就取剩下的分辨率最高的。
        if (!supportedPreviewResolutions.isEmpty()) {
            return supportedPreviewResolutions.get(0);
        }

        return defaultPreviewResolution;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles code 105 from takePhoto or requestPermission. A grant opens the camera; a denial
        // or an empty result, as from a cancelled request, shows the explanation dialog. Other
        // codes are ignored.
        if (requestCode == 105) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initSurfaceCreated();
            } else {
                showDialog();
            }

        }
    }


    /**
     * Created on the first denial and reused for later ones.
     */
    private BottomDialog mDialog;


    private void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    private void showDialog() {
        if (mDialog == null) {
            // Built only once: inflates the permission layout, sets the camera-permission text,
            // widens it and closes it from the OK view or a touch outside.
            mDialog = new BottomDialog(displayController.getContext(), R.style.BottomDialog);
            View view = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_permission, null);
            TextView content = view.findViewById(R.id.tvTitle);
            TextView close = view.findViewById(R.id.tvOk);
            content.setText(displayController.getString2(R.string.txt_permission_camera));
            mDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Width is 9/10 of the screen, 972 px on a 1080-wide screen.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 9 / 10;
            view.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true); // 点击Dialog外部可关闭
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeDialog();
                }
            });
        }
        // Shown on each call, whether the dialog was just built or reused.
        mDialog.show(); // 显示出Dialog
    }

    /**
     * Decodes only rect from the JPEG, then rotates it 90 degrees, and flips it vertically for
     * camera id 1, so a landscape band becomes a portrait bitmap: a 3240x2250 region comes out
     * 2250x3240.
     */
    private Bitmap decodeRegionCrop(byte[] data, Rect rect, int width, int height) {
        Bitmap croppedBitmap = null;
        System.gc();
        InputStream is = null;

        try {
            is = new ByteArrayInputStream(data);

            // A region decoder reads only the requested area, so no bitmap of the whole picture is
            // built.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);

            try {
                // An invalid rect leaves croppedBitmap null; the createBitmap below then throws,
                // and the catch in decodeCrop turns that into the "0" result.
                croppedBitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
            } catch (IllegalArgumentException e) {
                // 裁剪区域无效时忽略
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                }
            }
        }

        Matrix matrix = new Matrix();
        // The rotation comes first and the mirror after it, since postScale appends to the matrix.
        matrix.setRotate(90);

        // 前置情况需要垂直翻转
        if(mCurrentCameraId==1){
            matrix.postScale(1f, -1f);
        }

        // width and height must fit inside the decoded region, and decodeCrop passes exactly its
        // size; filter true smooths the transformed copy.
        Bitmap rotatedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, width, height, matrix, true);

        // createBitmap can return the source itself, and only a distinct copy allows recycling the
        // region bitmap.
        if (rotatedBitmap != croppedBitmap) {
            croppedBitmap.recycle();
        }

        return rotatedBitmap;
    }


    /**
     * 回收各种东东。
     */
    @Override
    public void destroy() {
        // 释放照相机资源
        releaseCamera();

        // The composite is recycled and cleared after the camera is released, so upload has no
        // bitmap to draw after destroy.
        if (unCompressBitmap != null) {
            unCompressBitmap.recycle();
            unCompressBitmap = null;
        }

        super.destroy();
    }

}

/*
 * Drives a screen where the user writes a text answer to a question, may attach photos, and posts
 * both to the server. submitMyAnswer is the entry point. With photos, it copies them into a queue,
 * and uploadImage compresses and uploads them one by one: each successful upload callback removes
 * the head and calls uploadImage again. Once the queue is empty, list2Json joins the returned URLs
 * with commas and calls submitData. A 401 from either request sets a flag and opens login, and
 * onEventMainThread resumes that step when a login_success event arrives.
 */
package com.calsazo.calsazo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.calsazo.calsazo.adapter.QuestionAddPicAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListLoadingView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOpinionPresenter extends BasePresenter {
    private ListLoadingView mView;
    private RequestApi model;
    private String questionId;
    /**
     * Comma-joined URLs of the uploaded photos; stays empty when no photo is attached, so
     * submitData then sends text only.
     */
    private String myAnswerPics = "";
    private String submitContent = "";
    /**
     * Set when a request got 401 and login was opened; onEventMainThread clears each flag and
     * retries submitData or uploadImage.
     */
    private boolean needSubmit = false;
    private boolean needUploadPic = false;
    /**
     * JPEG bytes of the photo now being uploaded, overwritten for each photo.
     */
    private byte[] upLoadData;
    QuestionAddPicAdapter adapter;
    /**
     * Photos chosen by the user and shown in the adapter; filled by onActivityResult.
     */
    List<PhotoInfoBean> mylist;
    /**
     * Queue of photos still to upload; its head is the one in flight and is removed only after its
     * upload succeeds.
     */
    List<PhotoInfoBean> uploadList;
    /**
     * URLs of the photos uploaded so far, in queue order.
     */
    List<String> jsonList;
    /**
     * Head of uploadList when uploadImage ran; the token callback reads its path later.
     */
    PhotoInfoBean tempBeaan;

    public SubmitOpinionPresenter(DisplayController displayController, ListLoadingView view) {
        super(displayController);
        mView = view;
        model = new RequestApi();
        mylist = new ArrayList<>();
        uploadList = new ArrayList<>();
        jsonList = new ArrayList<>();
    }

    @Override
    public void init(Intent data) {
        // Registration lets onEventMainThread receive login results; destroy undoes it.
        registerEventBus();

        questionId = data.getStringExtra("questionId");

        mView.setTitle("发表观点");

        adapter = new QuestionAddPicAdapter(displayController);
        mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void submitData() {
        // Nothing is sent when the text is blank and no photo URL was collected.
        if (StringUtils.isBlank(submitContent) && StringUtils.isEmpty(myAnswerPics)) {
            return;
        }

        if (StringUtils.isEmpty(questionId)) {
            return;
        }

        if (StringUtils.isEmpty(questionId)) {
            return;
        }

        // Each callback below dismisses this dialog, whatever the outcome.
        displayController.getBaseActivity().showLoading("发表中...");
        // Only the text and the picture URLs are filled in here; the two null arguments are passed
        // as they are.
        model.submitAudioAndImgAnswer(questionId, null, null, submitContent, myAnswerPics, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (map != null) {
                    // The code is unboxed as a double; 0 means the answer was accepted, and any
                    // other value shows the server's msg as a toast.
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (code == 0) {
                        // On success, the answer lists and the H5 page are told before the dialog
                        // closes, so whatever screen is shown next can reload.
                        EventUtil.postAnswerSubmitted();
                        EventUtil.postQuestionFinished(true);
                        displayController.hideDialogs();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // 401 means the user must log in; needSubmit makes onEventMainThread repeat this
                // same submission after login_success.
                if (code == 401) {
                    needSubmit = true;
                    displayController.toLogin(true);
                } else {
                    ToastUtil.showToast(msg);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.showToast(error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * With photos, a fresh copy of mylist becomes the upload queue and jsonList is emptied, so
     * URLs from an earlier try are not sent twice. Without photos, myAnswerPics is cleared and
     * only the text is submitted.
     */
    public void submitMyAnswer() {
        if (mylist != null && mylist.size() > 0) {
            uploadList.clear();
            uploadList.addAll(mylist);
            jsonList.clear();
            uploadImage();
        } else {
            myAnswerPics = "";
            submitData();
        }
    }

    /**
     * Uploads the head of uploadList and, on success, calls itself for the next photo; an empty
     * queue passes jsonList to list2Json. Example: three photos make four calls, the last one
     * finding the queue empty.
     */
    public void uploadImage() {
        // The dialog opens before the queue check, so on the empty-queue path list2Json is what
        // closes it.
        displayController.getBaseActivity().showLoading("上传图片中...");
        if (uploadList != null && uploadList.size() > 0) {
            tempBeaan = uploadList.get(0);
        } else {
            list2Json(jsonList);
            return;
        }

        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            // A new upload token is fetched for each photo.
            model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(UpLoadInfo upLoadInfo) {
                    if (upLoadInfo != null) {
                        // Uploads go to the fixed zone1 region of the Qiniu storage SDK.
                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone1).build();
                        UploadManager uploadManager = new UploadManager(config);

                        // Holds this photo's URL, built as domain + "/" + key from the upload
                        // response.
                        final StringBuilder urlBuilder = new StringBuilder();

                        // The bitmap is decoded as mutable ARGB_8888, because reconfigure
                        // below only works on a mutable bitmap.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inMutable = true;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap sourceBitmap = BitmapFactory.decodeFile(tempBeaan.getPath(), options);
                        int width = sourceBitmap.getWidth();
                        int height = sourceBitmap.getHeight();

                        // Bitmap.reconfigure exists only from API 19 (KITKAT), hence the version
                        // check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            sourceBitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888);
                        }

                        // Lower the JPEG quality step by step while the image is larger than 100 KB
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int quality = 80;
                        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        // The size is in whole kilobytes, so anything under 103,424 bytes stops
                        // the loop. Example: a 300 KB result is re-encoded at 80, then at 70, 60
                        // and so on. Quality drops by 10 after each pass, and the loop breaks once
                        // quality reaches 10, so the lowest quality used is 20.
                        while (baos.toByteArray().length / 1024 > 100) {
                            if (quality > 10) {
                                baos.reset();
                                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                                quality -= 10;
                            } else {
                                break;
                            }
                        }
                        upLoadData = baos.toByteArray();
                        // The bitmap is not used after its bytes are taken, so its pixel memory is
                        // freed here.
                        sourceBitmap.recycle();

                        // No key is given, so the stored name is read back from the response's
                        // "key" field.
                        uploadManager.put(upLoadData, null, upLoadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    try {
                                        urlBuilder.append(upLoadInfo.getDomain()).append("/").append(res.getString("key"));
                                        // The URL is recorded before the head is removed and the
                                        // next photo starts. A failed upload leaves the queue
                                        // unchanged and only closes the dialog.
                                        if (uploadList != null && uploadList.size() > 0) {
                                            uploadList.remove(uploadList.get(0));
                                            jsonList.add(urlBuilder.toString());
                                            uploadImage();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                    }
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }
                            }
                        }, null);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // needUploadPic makes the upload resume after login from the same queue head.
                    if(error.code == 401){
                        needUploadPic = true;
                        displayController.toLogin(true);
                    }
                }
            });
        }else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Closes the loading dialog, joins the URLs into myAnswerPics and submits. Example: [a, b]
     * builds "a,b," and the trim gives "a,b". An empty list leaves myAnswerPics as it was.
     */
    private void list2Json(List<String> list) {
        displayController.getBaseActivity().dismissLoadingDialog();
        if (list != null && list.size() > 0) {
            myAnswerPics = "";
            for (int i = 0; i < list.size(); i++) {
                myAnswerPics += list.get(i) + ",";
            }
        }
        if (myAnswerPics.endsWith(",")) {
            myAnswerPics = myAnswerPics.substring(0, myAnswerPics.length() - 1);
        }
        submitData();
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
        setSubmitTxtClickable();
    }

    /**
     * Submit is enabled when the text is not blank or at least one photo is chosen; either alone
     * is enough.
     */
    public void setSubmitTxtClickable() {
        boolean clickableEnable = false;
        if (!StringUtils.isBlank(submitContent)) {
            clickableEnable = true;
        }
        if (mylist != null && !mylist.isEmpty()) {
            clickableEnable = true;
        }
        mView.setSubmitClickable(clickableEnable);
    }

    /**
     * On login_success, replays whichever step stopped at a 401. The flag is cleared before the
     * call, so each step runs once.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            if (needSubmit) {
                needSubmit = false;
                submitData();
            }
            if (needUploadPic) {
                needUploadPic = false;
                uploadImage();
            }
        }
    }

    /**
     * Result 1007 appends the returned photos to mylist, and 1006 replaces the whole list. Both
     * then refresh the adapter and the submit button state.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            List<PhotoInfoBean> list = (List<PhotoInfoBean>) data.getSerializableExtra("list");
            mylist.addAll(list);
            if (adapter != null) {
                adapter.setPhotos(mylist);
                setSubmitTxtClickable();
            }
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            List<PhotoInfoBean> list = (List<PhotoInfoBean>) data.getSerializableExtra("list");
            mylist.clear();
            mylist.addAll(list);
            if (adapter != null) {
                adapter.setPhotos(mylist);
                setSubmitTxtClickable();
            }
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }
}

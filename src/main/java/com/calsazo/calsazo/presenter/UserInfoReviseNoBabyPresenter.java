/*
 * Presenter for an account info screen. init reads a RevisableInfo from the intent's JSON extra
 * and fills the name and avatar views, and modifyInfo saves by resending the whole record with one
 * field replaced. For a new avatar, a gallery pick or camera capture goes to ClipImageActivity for
 * cropping. The cropped bitmap is then uploaded to Qiniu with a token fetched from UserApi, and
 * the resulting domain/key URL is saved as type 2. The request codes route each
 * startActivityForResult to its branch in onActivityResult, and tempFile must survive from
 * gotoCamera to the capture result through the saved-state hooks.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.OptionItem;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ImageTextView;
import com.calsazo.calsazo.view.activity.ClipImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoReviseNoBabyPresenter extends BasePresenter {
    /**
     * Codes 103 and 104 return through onRequestPermissionsResult, and 100 to 102 through
     * onActivityResult; each result is matched only by its code.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_PICK = 101;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Starts as the stored avatar URL and is replaced by domain/key after an upload; a non-empty
     * value is copied into the cached UserInfo on every successful save.
     */
    private StringBuilder avatar;
    private com.cn.picker.view.d pvCustomTime;
    public com.cn.picker.view.c pvOptions;
    private RevisableInfo revisableInfo;
    /**
     * Set by init to the first baby's birthday when one is given, otherwise left at the current
     * time.
     */
    private Calendar selectedDate;
    /**
     * Target file for the camera capture, read back when the REQUEST_CAPTURE result arrives.
     */
    private File tempFile;
    private String today;
    private byte[] upLoadData;

    private ImageTextView mView;
    private ArrayList<OptionItem> optionsItems;

    private UserApi model;

    private boolean isflag = false;
    /**
     * The first baby's gender from init; stays 0 when there are no babies.
     */
    private int gender = 0;

    public UserInfoReviseNoBabyPresenter(DisplayController displayController, ImageTextView mView) {
        super(displayController);
        this.mView = mView;
        this.optionsItems = new ArrayList<>();
        this.model = new UserApi();
    }

    /**
     * The write-storage code opens the camera and the read-storage code opens the gallery; an
     * empty result, as when a request is cancelled, does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                this.gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            this.gotoPhoto();
        }
    }

    @Override
    public void init(Intent intent) {
        this.mView.setTitle("账户信息");
        this.avatar = new StringBuilder();
        // If this yields no RevisableInfo, the views keep their defaults and modifyInfo later
        // sends nothing.
        this.revisableInfo = JsonUtil.fromJson(intent.getStringExtra("data"), RevisableInfo.class);
        this.selectedDate = Calendar.getInstance();
        if (this.revisableInfo != null) {
            this.mView.setUserName(this.revisableInfo.getName());
            this.avatar.append(this.revisableInfo.getAvatar());
            this.mView.setAvatar(this.revisableInfo.getAvatar());
            // With no babies, selectedDate stays at the current time and gender stays 0.
            if (this.revisableInfo.getBabies() == null || this.revisableInfo.getBabies().size() <= 0) {
            } else {
                Baby baby = this.revisableInfo.getBabies().get(0);
                if (!StringUtils.isEmpty(baby.getBirthday())) {
                    String[] parts = baby.getBirthday().split("-");
                    // Calendar months are zero-based, so a birthday of "2019-03-07" gives parts
                    // 2019, 3 and 7 and sets year 2019, month index 2, day 7.
                    this.selectedDate.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                }
                this.gender = baby.getGender();
            }
        }
    }

    /**
     * Opens the gallery at once if read access is held; otherwise the tip dialog's action requests
     * it, and a grant comes back with code 103 to onRequestPermissionsResult, which then opens the
     * gallery.
     */
    public void checkSelfPermission() {
        if (ContextCompat.checkSelfPermission(this.displayController.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialogUtils.showPermissionTip(this.displayController.getContext(),
                    "为了更新您账户的头像信息App将申请设备的“存储空间访问”权限，只有在您授权该权限后您才可以从相册中选择图片并更新头像信息。",
                    () -> ActivityCompat.requestPermissions(this.displayController.getBaseActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE));
        } else {
            gotoPhoto();
        }
        return;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE: {
                // A cancelled camera or gallery leaves the avatar unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // tempFile was set by gotoCamera before the capture started; if the activity
                    // was recreated in between it comes back from the saved state.
                    this.gotoClipActivity(Uri.fromFile(this.tempFile));
                }
                break;
            }
            case REQUEST_PICK: {
                if (resultCode == Activity.RESULT_OK) {
                    this.gotoClipActivity(data.getData());
                }
                break;
            }
            // The crop activity's result must carry the cropped image as the data Uri.
            case REQUEST_CROP_PHOTO: {
                if (resultCode == Activity.RESULT_OK) {
                    this.isflag = true;
                    Uri uri = data.getData();
                    // Returning here comes before the loading dialog, so there is nothing to
                    // dismiss.
                    if (uri == null) {
                        return;
                    }

                    // A null bitmap means the path could not be decoded, so the dialog just shown
                    // is closed again at once.
                    Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getPathFromUri(this.displayController.getContext(), uri));
                    // This dialog is closed either by a failure path in FileUpload or by
                    // modifyInfo's callbacks after the save.
                    this.displayController.getBaseActivity().showLoading("正在上传头像...");
                    if (bitmap == null) {
                        ToastUtil.show("头像上传失败");
                        this.displayController.getBaseActivity().dismissLoadingDialog();
                    } else {
                        this.FileUpload(bitmap);
                    }
                }
            }
        }

        return;
    }

    /**
     * Works in two steps: fetch an upload token and domain from UserApi, then send the PNG bytes
     * to Qiniu and save the URL built from the returned key.
     */
    private void FileUpload(Bitmap bitmap) {
        final Bitmap bitmap1 = bitmap;
        this.model.getQiNiuImageUrl(new ResultCallback<UpLoadInfo>() {
            @Override
            public void onSuccess(UpLoadInfo upLoadInfo) {
                if (upLoadInfo != null) {
                    // Uploads go to the fixed zone1 region rather than a region looked up at run
                    // time.
                    Configuration config = new Configuration.Builder().zone(FixedZone.zone1).build();
                    // A null key leaves naming to the storage service, which is why the saved URL
                    // uses the key read from its response.
                    new UploadManager(config).put(upLoadData = UserInfoReviseNoBabyPresenter.this.Bitmap2Bytes(bitmap1),
                            null,
                            upLoadInfo.getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed upload or a missing "key" skips the update and closes the
                            // "uploading" dialog.
                            if (info.isOK()) {
                                try {
                                    avatar.setLength(0);
                                    // For a domain D and a returned key K, the avatar becomes
                                    // "D/K", replacing whatever was held before.
                                    avatar.append(upLoadInfo.getDomain()).append("/").append(response.getString("key"));
                                    // Type 2 reopens the loading dialog as "正在保存..." and the save
                                    // callbacks dismiss it.
                                    modifyInfo(avatar.toString(), 2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("头像上传失败");
                                }
                            } else {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show("头像上传失败");
                            }
                        }
                    }, null);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("头像上传失败");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(msg);
            }
        });
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 and the bytes keep the full
        // cropped image.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * The chooser's result comes back as REQUEST_PICK, whose data Uri is passed on to cropping.
     */
    public void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.displayController.getBaseActivity().startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    public void gotoCamera() {
        // A millisecond timestamp names the file, so each capture gets a fresh path under the
        // external storage image folder.
        this.tempFile = new File(FileUtil.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N a file Uri handed to another app throws, so a FileProvider content Uri is
        // used with write permission granted to the camera app; the authority string must match
        // the declared provider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.tempFile));
        } else {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this.displayController.getContext(),
                            "com.calsazo.calsazo.fileProvider", this.tempFile));
        }

        this.displayController.getBaseActivity().startActivityForResult(intent, REQUEST_CAPTURE);
        return;
    }

    /**
     * The capture file is kept in the saved state, as the activity may be recreated while the
     * camera app is open.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (this.tempFile != null) {
            outState.putString("tempFile", this.tempFile.getPath());
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The key must match the one written in onSaveInstanceState; with no key saved, tempFile
        // is left as is.
        if (savedInstanceState.getString("tempFile") != null) {
            this.tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    /**
     * A null Uri, such as a pick result with no data, stops the flow without starting the crop
     * screen.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this.displayController.getContext(), ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        this.displayController.getBaseActivity().startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * type 1 sends value as the new name; type 2 sends value as the new avatar URL; any other value
     * resends the current values.
     */
    public void modifyInfo(final String value, final int type) {
        if (this.revisableInfo != null) {
            if (type == 1) {
                // The check reads the name view, not value; an empty name restores the stored name
                // and sends nothing.
                if (StringUtils.isEmpty(this.mView.getUserName())) {
                    this.mView.setUserName(this.revisableInfo.getName());
                    ToastUtil.show("账户名不能为空!");
                    return;
                }
            } else if (type == 2) {
                // Only the avatar path shows a dialog, though every response callback dismisses
                // one.
                this.displayController.getBaseActivity().showLoading("正在保存...");
            }

            List<Baby> babies = this.revisableInfo.getBabies();
            // Without a network, nothing is sent and no message is shown.
            if (NetworkAndTextUtils.hasNetwork(this.displayController.getContext())) {
                // The server receives avatar, gender, name, email and the babies as JSON; the
                // gender always comes from revisableInfo, not from the gender field.
                this.model.reviseUserInfo(type == 2 ? value : this.revisableInfo.getAvatar(),
                        this.revisableInfo.getGender(),
                        type == 1 ? value : this.mView.getUserName(),
                        this.revisableInfo.getEmail(),
                        JsonUtil.toJson(babies),
                        new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        Map map = (Map) object;
                        // The cast needs the response map to hold code as a Double; 0 means
                        // success and any other value shows msg.
                        double code = (Double) map.get("code");
                        String msg = (String) map.get("msg");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0.0) {
                            // Local fields and views change only while displayController reports a
                            // dialog showing; the cached user info below is updated either way.
                            if (displayController.isDialogShowing()) {
                                if (type == 1) {
                                    revisableInfo.setName(value);
                                } else if (type == 2) {
                                    mView.setAvatar(value);
                                }
                            }

                            ToastUtil.show("保存成功");
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            // An empty avatar keeps the cached UserInfo's avatar, while the name
                            // always takes the view's current text.
                            if (!StringUtils.isEmpty(avatar.toString())) {
                                userInfo.setAvatar(avatar.toString());
                            }

                            userInfo.setName(mView.getUserName());
                            AppPreferences.setUserInfo(userInfo);
                            // Posting "login_success" lets other listeners reload the updated user
                            // info.
                            EventUtil.post("login_success");
                            return;
                        } else {
                            ToastUtil.show(msg);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // A 401 sends the user to login and closes this screen; other error codes
                        // only close the dialog.
                        if (errorInfo.code == 401) {
                            ToastUtil.show("您的登录已经失效了,请重新登录！");
                            displayController.toLogin(true);
                            displayController.getBaseActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }
                });
            }
        }

        return;
    }

    public void gotoBabysPage() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(this.displayController.getContext())) {
            this.displayController.getBaseActivity().showLoading("数据加载中...");
            // The record is fetched again instead of reusing revisableInfo, and the baby list page
            // receives its string form.
            this.model.getRevisableInfo(new ResultCallback<RevisableInfo>() {
                @Override
                public void onSuccess(RevisableInfo revisableInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (revisableInfo != null) {
                        displayController.gotoBabyListPage(revisableInfo.toString());
                    } else {
                        ToastUtil.show("请稍后重试！");
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else if (errorInfo.code == -1) {
                        ToastUtil.show(errorInfo.message);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }
            });
        }
    }
}

/*
 * Drives a screen that edits one child's name, avatar, gender and birthday, reading the child from
 * the intent's JSON and sending each change to the server through UserApi.reviseBabyInfo. The
 * avatar path runs through a permission check, the album or camera result, a crop screen, decoding
 * of the cropped file, a token request and a byte upload. The resulting URL is saved as a type-2
 * change. Gender comes from a bottom dialog and the birthday from a year-month picker, both built
 * on first use and reused. Every edit ends in modifyBabyInfo, which updates the in-memory Baby and
 * the view only after the server reports code 0. init must run before the other methods, since it
 * creates avatar and selectedDate.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.leo.click.SingleClick;

import com.cn.picker.builder.TimePickerBuilder;
import com.cn.picker.listener.OnTimeSelectChangeListener;
import com.cn.picker.listener.OnTimeSelectListener;
import com.cn.picker.view.OptionsPickerView;
import com.cn.picker.view.TimePickerView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.OptionItem;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.StringFieldsView;
import com.calsazo.calsazo.view.activity.ClipImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoBabyPresenter extends BasePresenter {
    /**
     * The child being edited, taken from the intent's list in init. While it stays null,
     * modifyBabyInfo does nothing and the gender dialog keeps its icons as laid out.
     */
    private Baby baby;
    private ArrayList<OptionItem> optionsItems;

    public OptionsPickerView pvOptions;
    private StringFieldsView mView;
    Dialog mDialog;
    /**
     * Starting date for the birthday picker. init sets it from the child's birthday or leaves it
     * at the current time, and it is read only when the picker is first built.
     */
    private Calendar selectedDate;
    private String today;
    TimePickerView pvCustomTime;
    private ImageView ivBoy;
    private ImageView ivGirl;
    /**
     * Request codes shared by startActivityForResult, requestPermissions and the result handlers
     * below. Each must stay distinct so onActivityResult and onRequestPermissionsResult can tell
     * the flows apart.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;//系统相册的请求码
    private static final int REQUEST_CROP_PHOTO = 102;//系统剪切图片的请求码
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Destination of the camera capture, chosen in gotoCamera and read back when the
     * REQUEST_CAPTURE result arrives.
     */
    private File tempFile;
    private RevisableInfo revisableInfo;
    private UserApi model;
    private boolean isflag = false;
    /**
     * Bytes of the most recent upload, filled inside FileUpload's token callback.
     */
    private byte[] upLoadData;
    /**
     * Current avatar URL. It is seeded from the child in init, rewritten as domain/key after each
     * successful upload, and sent as the type-2 value.
     */
    private StringBuilder avatar;

    /**
     * Only stores the view and creates the API client; the child data arrives later through init.
     */
    public UserInfoBabyPresenter(DisplayController displayController, StringFieldsView view) {
        super(displayController);
        this.mView=view;

        optionsItems = new ArrayList<>();
        model = new UserApi();
    }

    /**
     * Only grantResults[0] is read, since each request asks for a single permission. An empty
     * array, which Android sends when the request is cancelled, is treated as a denial. Write permission
     * leads to the camera and read permission leads to the album.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    /**
     * Parses the data extra as RevisableInfo and picks the child at index position, which defaults
     * to 0 and must be within the babies list. The view is filled only when a child is found, so
     * an unparsable extra or an empty list leaves the screen blank and baby null.
     */
    @Override
    public void init(Intent intent) {
        mView.setTitle("孩子信息");
        avatar = new StringBuilder();
        String json = intent.getStringExtra("data");
        int position = intent.getIntExtra("position", 0);
        revisableInfo = JsonUtil.fromJson(json, RevisableInfo.class);
        selectedDate = Calendar.getInstance();
        if (revisableInfo != null) {
            List<Baby> babies = revisableInfo.getBabies();
            if (babies != null && !babies.isEmpty()) {
                this.baby = babies.get(position);
                if (!StringUtils.isEmpty(baby.getBirthday())) {
                    String[] n = baby.getBirthday().split("-");
                    // The birthday is expected as three dash-separated numbers, year first. The
                    // month is lowered by one because Calendar months count from 0, so a middle
                    // part of 03 becomes month index 2.
                    selectedDate.set(Integer.parseInt(n[0]), Integer.parseInt(n[1]) - 1, Integer.parseInt(n[2]));
                }
                avatar.append(baby.getAvatar());
                mView.setName(baby.getName());
                mView.setAvatar(baby.getAvatar());
                mView.setBirthday(baby.getBirthday());
                // Gender reaches the view as its number in text form, 1 or 2, the same form
                // optionGender sends.
                mView.setGender(String.valueOf(baby.getGender()));
            }
        }
    }


    /**
     * Album entry point. If read-storage permission is already granted, the album opens at once.
     * Otherwise a tip dialog explains the need, and its confirm action requests the permission;
     * the answer returns through onRequestPermissionsResult under
     * READ_EXTERNAL_STORAGE_REQUEST_CODE.
     */
    public void checkSelfPermission() {
        int hasReadStoragePermission = ContextCompat.checkSelfPermission(displayController.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
            PermissionDialogUtils.showPermissionTip(displayController.getContext(),
                    "为了更新孩子账户的头像信息App将申请设备的“存储空间访问”权限，只有在您授权该权限后您才可以从相册中选择图片并更新头像信息。",
                    () -> ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE));
        } else {
            gotoPhoto();
        }
    }

    /**
     * Routes three activity results: camera and album results both go to the crop screen, and the
     * crop result starts the upload. Any result other than RESULT_OK is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to tempFile instead of returning data; tempFile is set by
                    // gotoCamera, or comes back from the saved state if the activity was recreated.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK://调用相册后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The album returns a content URI in data, and gotoClipActivity ignores a null
                    // one.
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO://剪切图片返回
                if (resultCode == Activity.RESULT_OK) {
                    isflag = true;
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    } else {
                        // The cropped image is found on disk through FileUtil and decoded in full.
                        // A file that cannot be decoded gives a null bitmap, which ends the flow
                        // with a failure message. The loading message is shown before the check so
                        // that both branches can hide it.
                        String cropImagePath = FileUtil.getPathFromUri(displayController.getContext(), uri);
                        Bitmap bitmap = BitmapFactory.decodeFile(cropImagePath);
                        displayController.getBaseActivity().showLoading("正在上传头像...");
                        if (bitmap != null) {
                            FileUpload(bitmap);
                        } else {
                            ToastUtil.show("头像上传失败");
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Uploads in two steps: first it asks the server for an upload token and a domain, then it
     * sends the PNG bytes to the storage service with that token. The key argument is null, so the
     * stored name is read from the response's key field. On success the new URL goes to
     * modifyBabyInfo as type 2, and the loading message from onActivityResult stays up until that
     * request ends.
     */
    private void FileUpload(Bitmap bitmap) {
        model.getQiNiuImageUrl(new BaseModel.ResultCallback<UpLoadInfo>() {
            @Override
            public void onSuccess(UpLoadInfo info) {
                if (info != null) {
                    Configuration config = new Configuration.Builder()
                            .zone(FixedZone.zone1)
                            .build();
                    UploadManager uploadManager = new UploadManager(config);
                    upLoadData = Bitmap2Bytes(bitmap);
                    uploadManager.put(upLoadData, null, info.getToken(),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                                    // On any non-OK result the loading message shown before the
                                    // upload is hidden and a failure message is shown.
                                    if (rinfo.isOK()) {
                                        try {
                                            avatar.setLength(0);
                                            // Builds the URL as domain, slash, key, so domain d
                                            // and key k give d/k. The builder is cleared first so
                                            // the old avatar does not stay in front.
                                            avatar.append(info.getDomain()).append("/").append(response.getString("key"));
                                            modifyBabyInfo(avatar.toString(), 2);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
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
            public void onFailure(int code, String msg) {
                // A server-side failure of the token request shows the server's message, while a
                // network failure shows a fixed upload-failure message.
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("头像上传失败");
            }
        });
    }

    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality value 100 does not change the
     * bytes.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /*从系统相册选择照片*/
    public void gotoPhoto() {
        // Opens a chooser over apps that can pick from the shared image store; the picked URI
        // returns under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        displayController.getBaseActivity().startActivityForResult(wrapperIntent, REQUEST_PICK);
    }

    /*打开系统相机*/
    public void gotoCamera() {
        // Captures go to an image folder at the root of external storage, created if needed by
        // FileUtil.ensureDirectory. The current time in milliseconds is the file name, so each
        // capture gets a new file.
        String tempImage = Environment.getExternalStorageDirectory().getPath() + "/image/";
        tempFile = new File(FileUtil.ensureDirectory(tempImage), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0, a file URI handed to another app throws FileUriExposedException. A
        // FileProvider content URI is used instead, with write access granted to the camera. The
        // authority string must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(displayController.getContext(), "com.calsazo.calsazo.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        displayController.getBaseActivity().startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * The capture file is kept in the saved state, as the activity may be recreated while the
     * camera app is open.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * Restores the capture path saved by onSaveInstanceState so the REQUEST_CAPTURE result can
     * find the photo after the activity is recreated. The bundle must not be null.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    /**
     * Sends the image to ClipImageActivity with type 1, and the cropped result returns under
     * REQUEST_CROP_PHOTO. A null URI stops here, so nothing opens.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(displayController.getContext(), ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        displayController.getBaseActivity().startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * The bottom dialog is built only on the first call and kept in mDialog, so its layout and
     * listeners are set once. On each call the selection icons are refreshed from the child's
     * stored gender, with 1 marking the boy row and 2 the girl row.
     */
    public void optionGender() {
        if (mDialog == null) {
            mDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
            View inflate = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_option_gender, null);
            mDialog.setContentView(inflate);
            ivBoy = (ImageView) inflate.findViewById(R.id.ivBoy);
            ivGirl = (ImageView) inflate.findViewById(R.id.ivGirl);
            RelativeLayout rlBoy = (RelativeLayout) inflate.findViewById(R.id.rlBoy);
            RelativeLayout rlGirl = (RelativeLayout) inflate.findViewById(R.id.rlGirl);

            rlBoy.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Choosing a row closes the dialog and saves the gender as type 3, with the
                    // text 1 or 2.
                    mDialog.dismiss();
                    modifyBabyInfo(String.valueOf(1), 3);
                }
            });
            rlGirl.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    modifyBabyInfo(String.valueOf(2), 3);
                }
            });

            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams params = inflate.getLayoutParams();
            // The dialog content spans the full screen width, takes the height of its content, and
            // is anchored at the bottom of the window.
            params.width = ScreenUtils.getScreenWidth(displayController.getContext());
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            inflate.setLayoutParams(params);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);
        }
        if (baby != null) {
            int gender = baby.getGender();
            ivBoy.setImageResource(gender == 1 ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);
            ivGirl.setImageResource(gender == 2 ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);

        }
        mDialog.show();
    }

    /**
     * Picks a year and month for the birthday. The range runs from January 1 of the year thirty
     * years back to December 31 of the current year; for current year Y, that is Y-30 through Y.
     * The picker is built on the first call only, so the range and starting date from that call
     * are kept for later calls.
     */
    public void optionTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 30, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        if (pvCustomTime == null) {
            pvCustomTime = new TimePickerBuilder(displayController.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is formatted by DateUtils.formatDate and saved as a type-4
                    // change.
                    modifyBabyInfo(DateUtils.formatDate(date), 4);
                }
            })
                    .setDate(selectedDate)
                    .setRangeDate(startDate, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, new UserInfoBabyPresenterClosure5(this))
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setCancelable(true)
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.5f)
                    .setOffsets(-40, 0, 40, 40, 0, -40)
                    .setCyclic(false)
                    .setDividerColor(0xFFD1D1D1)
                    .build();
        }
        pvCustomTime.show();
    }

    /**
     * 修改孩子个人信息
     *
     * @param content 新的值
     * @param type    1 昵称，2 头像，3 性别，4 生日
     */
    public void modifyBabyInfo(String content, int type) {
        // Type 2 shows no loading message here because the avatar path already shows one before
        // uploading. Without a network connection nothing is sent, a loading message shown earlier
        // is hidden and a message is given.
        if (baby != null) {
            // Type 1 checks the name held by the view, not content. An empty name puts the saved
            // name back in the view and stops before any request.
            if (type == 1) {
                if (StringUtils.isEmpty(mView.getName())) {
                    mView.setName(baby.getName());
                    ToastUtil.show("用户昵称不能为空!");
                    return;
                }
            } else if (type == 3) {
                displayController.getBaseActivity().showLoading("正在保存...");
            } else if (type == 4) {
                displayController.getBaseActivity().showLoading("正在保存...");
            }
            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                // Only the argument matching type carries content, and the rest are null. For
                // example, type 3 with content 2 sends the id, null, null, 2, null.
                model.reviseBabyInfo(baby.getBabyId(),
                        type == 1 ? content : null,
                        type == 2 ? content : null,
                        type == 3 ? content : null,
                        type == 4 ? content : null,
                        new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                Map<String, Object> datas = (Map<String, Object>) data;
                                // The response comes as a generic map whose numeric code arrives
                                // as a Double, so success is tested against 0.0. Any other code
                                // hides the loading message and shows the server's msg.
                                double code = (Double) datas.get("code");
                                String msg = (String) datas.get("msg");
                                if (code == 0.0) {
                                    // The in-memory child and the view are updated only when
                                    // displayController.isDialogShowing() returns true. The change
                                    // event, the login_success event, the dismissal and the
                                    // success message below run either way.
                                    if (displayController.isDialogShowing()) {
                                        // A type-1 change updates only the Baby, and a type-2
                                        // change updates only the view. Type 3 updates both.
                                        if (type == 1) {
                                            baby.setName(content);
                                        } else if (type == 2) {
                                            mView.setAvatar(content);
                                        } else if (type == 3) {
                                            baby.setGender(Integer.parseInt(content));
                                            mView.setGender(content);
                                        } else if (type == 4) {
                                            mView.setBirthday(content);
                                            UserInfo userInfo = AppPreferences.getUserInfo();
                                            // A birthday change for the child the user is logged
                                            // in as triggers a fresh user fetch. For the login
                                            // child, that fetch leads to a stored age grade and an
                                            // agegrade_change event.
                                            if (userInfo.getLoginBabyId() != null && userInfo.getLoginBabyId().equals(baby.getBabyId())) {
                                                model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
                                                    @Override
                                                    public void onSuccess(UserInfo user) {
                                                        displayController.getBaseActivity().dismissLoadingDialog();
                                                        if (user != null) {
                                                            // The fetched user replaces the stored one and the
                                                            // user flag is set to true. Then the age grade is
                                                            // looked up by the login child's id.
                                                            AppPreferences.setUserInfo(user);
                                                            AppPreferences.setUser(true);
                                                            List<Baby> babies = user.getBabies();
                                                            String babyId = user.getLoginBabyId();
                                                            if (babies != null && !babies.isEmpty()) {
                                                                for (Baby baby : babies) {
                                                                    if (baby != null && babyId.equals(baby.getBabyId())) {
                                                                        AppPreferences.setAgeGradeSelected(baby.getAgeGrade());
                                                                        EventUtil.post("agegrade_change");
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                        displayController.getBaseActivity().dismissLoadingDialog();
                                                        ToastUtil.show(msg);
                                                    }

                                                    @Override
                                                    public void onFailure(NetworkMgr.ErrorInfo info) {
                                                        displayController.getBaseActivity().dismissLoadingDialog();
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    EventUtil.notifyChange();
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    EventUtil.post("login_success");
                                    ToastUtil.show("保存成功");
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(msg);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(msg);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                // A 401 sends the user to login and closes this screen. Other
                                // network errors only hide the loading message.
                                if (info.code == 401) {
                                    ToastUtil.show("您的登录已经失效了,请重新登录！");
                                    displayController.toLogin(true);
                                    displayController.getBaseActivity().finish();
                                }
                            }
                        });
            } else {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("网络不可用，请检查网络连接");
            }
        }
    }
}

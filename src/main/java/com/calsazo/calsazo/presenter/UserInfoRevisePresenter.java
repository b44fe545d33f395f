/*
 * Presenter for a screen that edits the user's nickname and avatar and the first child's gender
 * and birthday. init reads the editable info from the intent's "data" JSON and fills the view. The
 * avatar runs through gotoCamera or gotoPhoto, then gotoClipActivity, then the crop branch of
 * onActivityResult, which uploads the image to Qiniu and stores its address in avatar.
 * optionGender and optionTime build their pickers once and reuse them, and the picker callbacks
 * set gender and the view's birthday. save reads these shared fields and sends the revision; when
 * it succeeds it refreshes the cached user data and finishes the activity.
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
import android.view.View;

import com.cn.picker.builder.OptionsPickerBuilder;
import com.cn.picker.builder.TimePickerBuilder;
import com.cn.picker.listener.OnOptionsSelectChangeListener;
import com.cn.picker.listener.OnOptionsSelectListener;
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
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.BabyView;
import com.calsazo.calsazo.view.activity.ClipImageActivity;
import com.calsazo.calsazo.widget.LogoutDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRevisePresenter extends BasePresenter {
    private UserApi model;
    private BabyView mView;
    /**
     * Parsed in init; save returns without doing anything while it is null, and it reuses the
     * gender, email and babies list held here.
     */
    private RevisableInfo revisableInfo;
    /**
     * 图片相机和相册选择
     */
    //请求相机
    private static final int REQUEST_CAPTURE = 100;
    //  请求相册选择
    private static final int REQUEST_PICK = 101;
    //  请求裁减相片后
    private static final int REQUEST_CROP_PHOTO = 102;
    //读取相册
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    //写入相册
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Public because the finish and cancel listeners of the gender layout reach it through the
     * presenter; null until optionGender first runs.
     */
    public OptionsPickerView pvOptions;//性别下拉
    //性别表
    private ArrayList<OptionItem> optionsItems;
    //自定义选择时间控件
    TimePickerView pvCustomTime;
    /**
     * PNG bytes of the latest cropped avatar, set just before they are handed to the upload
     * manager.
     */
    private byte[] upLoadData;

    /**
     * Avatar address sent on save. init seeds it with the original address, and a successful
     * upload replaces it with domain/key; save falls back to the original when it is empty.
     */
    private StringBuilder avatar;

    /**
     * Created on the first loginOut call and reused after that.
     */
    private LogoutDialog dialog;

    /**
     * 是否上传头像
     */
    private boolean isflag = false;

    /**
     * Meant to be forwarded from the activity. A grant on the write-storage code opens the camera,
     * and a grant on the read-storage code opens the album; a denial, an empty result array or any
     * other code does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Start camera preview Activity.
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    /**
     * Only sets up the fields; the view is filled later, by init.
     */
    public UserInfoRevisePresenter(DisplayController displayController, BabyView view) {
        super(displayController);
        mView = view;
        optionsItems = new ArrayList<>();
        model = new UserApi();
    }

    /**
     * Starting date of the birthday picker: today, unless init finds a stored birthday. It is read
     * only when optionTime first builds the picker.
     */
    private Calendar selectedDate;
    private String today;


    @Override
    public void init(Intent intent) {
        mView.setTitle("我的信息");
        avatar = new StringBuilder();
        // If this yields null, the view keeps its defaults and save later does nothing.
        revisableInfo = JsonUtil.fromJson(intent.getStringExtra("data"), RevisableInfo.class);
        selectedDate = Calendar.getInstance();
        if (revisableInfo != null) {
            mView.setName(revisableInfo.getName());
            // Seeds avatar with the current address, so save resends it when no new image is
            // uploaded.
            avatar.append(revisableInfo.getAvatar());
            mView.setAvatar(revisableInfo.getAvatar());
            if (revisableInfo.getBabies() != null && revisableInfo.getBabies().size() > 0) {
                Baby baby = revisableInfo.getBabies().get(0);
                if (!StringUtils.isEmpty(baby.getBirthday())) {
                    // The birthday must be year-month-day with numeric parts. Calendar months
                    // start at 0, so "Y-M-D" sets year Y, month index M−1 and day D; for example,
                    // month 6 becomes index 5.
                    String[] ss = baby.getBirthday().split("-");
                    selectedDate.set(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]) - 1, Integer.parseInt(ss[2]));
                }
                // Only the first baby is read; its gender is what save writes back unless the
                // picker changes it.
                gender = baby.getGender();
                mView.setBaby(baby);
            }


        }
    }

    private File tempFile;

    /**
     * Opens the album at once if read access is already granted, otherwise asks for it; the answer
     * comes back through onRequestPermissionsResult with READ_EXTERNAL_STORAGE_REQUEST_CODE.
     */
    public void checkSelfPermission() {
        int checkSelfPermission = ContextCompat.checkSelfPermission(displayController.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            gotoPhoto();
        }
    }

    /**
     * A capture or pick result goes on to cropping, and a crop result is decoded and uploaded.
     * Results with any other request code or with a non-OK result code are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // tempFile is set by gotoCamera before the capture starts (and comes back from
                    // the saved state if the activity was recreated); the camera writes to it, so
                    // the result intent carries no data to read.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image comes back as the intent's data Uri; gotoClipActivity drops
                    // a null one.
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    isflag = true;
                    // The cropper returns the cropped file as a Uri; without one nothing is
                    // uploaded, and no loading message has been shown yet.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // Decoding needs a file path, so the Uri is first resolved to one; a failed
                    // decode gives null.
                    final Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getPathFromUri(displayController.getContext(), uri));
                    // The loading message is hidden on a decode failure, when the upload
                    // completes or when the upload token request fails.
                    displayController.getBaseActivity().showLoading("正在上传头像...");
                    if (bitmap != null) {
                        FileUpload(bitmap);
                    } else {
                        ToastUtil.show("头像上传失败");
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }
                break;
        }
    }

    /**
     * 上传七牛
     */
    private void FileUpload(final Bitmap bitmap) {
        // Requests an upload token first; the bitmap is only compressed and sent inside the
        // success callback, once the token has arrived.
        model.getQiNiuImageUrl(new BaseModel.ResultCallback<UpLoadInfo>() {
            @Override
            public void onSuccess(final UpLoadInfo info) {
                if (info != null) {
                    // A Qiniu client pinned to one storage zone is built for each upload.
                    Configuration config = new Configuration.Builder()
                            .zone(FixedZone.zone1).build();

                    UploadManager uploadManager = new UploadManager(config);
                    upLoadData = Bitmap2Bytes(bitmap);
                    // No key is given, so the stored name is chosen on the Qiniu side; the key it
                    // used is read back from the response JSON below.
                    uploadManager.put(upLoadData, null, info.getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {

                            if (responseInfo.isOK()) {
                                try {
                                    // Clearing first makes this a replacement, not an append:
                                    // domain D and key K give D/K. If reading the key throws,
                                    // avatar stays empty and save falls back to the original
                                    // address.
                                    avatar.setLength(0);
                                    avatar.append(info.getDomain()).append("/").append(jsonObject.getString("key"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The new image only appears when isDialogShowing() returns true;
                                // the address is stored either way.
                                if (displayController.isDialogShowing()) {
                                    mView.getAvatarView().setImageBitmap(bitmap);
                                }
                            } else {
                                ToastUtil.show("头像上传失败");
                            }
                            // Runs on both success and failure and closes the loading message
                            // opened in onActivityResult.
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }, null);
                }
            }

            @Override
            public void onFailure(int errcode, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(info.message);
            }
        });
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes the whole bitmap as PNG; PNG is lossless, so the quality value of 100 does not
        // change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 打开相册
     */
    public void gotoPhoto() {
        // Picks from the external images collection through a chooser; the result arrives under
        // REQUEST_PICK.
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        displayController.getBaseActivity().startActivityForResult(Intent.createChooser(choosePictureIntent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * 打开相机
     */
    public void gotoCamera() {
        // Each capture gets a fresh file under the external storage's image folder, named by the
        // current time in milliseconds plus ".jpg". It is set before the camera starts because the
        // capture branch of onActivityResult reads it.
        tempFile = new File(FileUtil.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(displayController.getContext(), "com.calsazo.calsazo.fileProvider", tempFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri，进行封装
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

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the path only when the key written by onSaveInstanceState is present.
        if (savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    /**
     * 裁切相片
     */
    public void gotoClipActivity(Uri uri) {
        // A pick that returns no data gives a null Uri, so the cropper never starts without an
        // image.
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
     * 退出登录
     */
    public void loginOut() {
        // The dialog and its listener are made once; later calls only show it again.
        if (dialog == null) {
            dialog = new LogoutDialog(displayController.getContext(), new LogoutDialog.ConfirmCancelListener() {

                @Override
                public void onConfirm() {
                    // Confirming clears the stored token and posts "logout" before closing this
                    // dialog and the controller's dialogs; cancelling only closes the dialog.
                    AppPreferences.clearToken();
                    EventUtil.post("logout");
                    dialog.dismiss();
                    displayController.hideDialogs();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * 设置性别
     */
    private int gender = 0;

    /**
     * Builds the gender picker on first use and shows it on every call. Items are added only
     * inside the null check, so repeated calls add no duplicates. A selection maps index 0 to id 1
     * and index 1 to id 2 and stores the id in both the view and gender, which save writes to the
     * baby.
     */
    public void optionGender() {
        if (pvOptions == null) {
            optionsItems.add(new OptionItem(1, "男孩子"));
            optionsItems.add(new OptionItem(2, "女孩子"));

            pvOptions = new OptionsPickerBuilder(displayController.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, View view) {
                    mView.setSex(optionsItems.get(options1).getId());
                    gender = optionsItems.get(options1).getId();

                }
            }).setTextSize(18)
                    .setDividerColor(0xffd1d1d1)
                    .setSelectedPosition(0)
                    .setCyclic(true)
                    .setLinkage(false)
                    .setLabels("", "", "")
                    .setLineSpacingMultiplier(2.0f)
                    .setLayoutRes(R.layout.activity_pickerview_options, new UserInfoRevisePresenter$4(this))
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1) {

                        }
                    })
                    .build();

            // setPicker gets the same list that the select listener indexes, so each position maps
            // to its id.
            pvOptions.setPicker(optionsItems);//添加性别
        }
        pvOptions.show();
    }

    /**
     * 时间选择
     */
    public void optionTime() {
        // Calendar months start at 0, so 0 is January and 11 is December. With current year Y, the
        // range runs from 1 January of Y−30 to 31 December of Y. It is worked out on every call,
        // but like selectedDate it only takes effect when the picker is first built.
        Calendar startDateL = Calendar.getInstance();
        startDateL.set(startDateL.get(Calendar.YEAR) - 30, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);

        if (pvCustomTime == null) {
            pvCustomTime = new TimePickerBuilder(displayController.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The chosen date reaches the view as formatted text; save reads the birthday
                    // back from the view, not from selectedDate.
                    mView.setBirthday(DateUtils.formatDate(date));
                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDateL, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, new UserInfoRevisePresenterClosure7(this))
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setTextSize(18)
                    .setType(true)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.5f)
                    .setItemOffset(-40, 0, 40, 40, 0, -40)
                    .setCenterLabel(false)
                    .setDividerColor(0xffd1d1d1)
                    .build();
        }

        pvCustomTime.show();
    }

    public void gotoBabysPage() {
    }

    /**
     * Stops with a toast on an empty name, and silently when init found no data. If a baby exists,
     * the first one gets the current gender and, unless the view still shows the placeholder 待完善,
     * the new birthday. If none exists, a new baby is added, but only once a birthday is set that
     * is not in a future month.
     */
    public void save() {
        if (StringUtils.isEmpty(mView.getName())) {
            ToastUtil.show("用户昵称不能为空!");
            return;
        }
        if (revisableInfo == null)
            return;
        List<Baby> babies = revisableInfo.getBabies();
        // A null babies list from the data is treated as an empty list.
        if (babies == null) {
            babies = new ArrayList<>();
        }
        if (babies.size() > 0) {
            Baby baby = babies.get(0);
            baby.setGender(gender);
            if (!mView.getBirthday().equals("待完善")) {
                baby.setBirthday(mView.getBirthday());
            }
        } else {
            Baby baby = new Baby();
            baby.setGender(gender);
            if (mView.getBirthday().equals("待完善")) {
                ToastUtil.show("小读者生日需要完善！");
                return;
            }
            if (DateUtils.isFutureMonth(mView.getBirthday())) {
                ToastUtil.show("出生月份不可以晚当前月份哦");
                return;
            }
            baby.setBirthday(mView.getBirthday());
            if (gender == 0 && mView.getBirthday().equals("待完善")) {

            } else {
                babies.add(baby);
            }

        }
        displayController.getBaseActivity().showLoading("正在保存...");
        // Sends the uploaded address when avatar is not empty, otherwise the original one. The
        // user's own gender and email pass through unchanged from revisableInfo, and babies is
        // sent as a JSON string.
        model.reviseUserInfo(StringUtils.isEmpty(avatar.toString()) ? revisableInfo.getAvatar() : avatar.toString(),
                revisableInfo.getGender(), mView.getName(), revisableInfo.getEmail(), JsonUtil.toJson(babies),
                new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The untyped callback receives a map, and code is cast to double, so it
                        // must arrive as a floating-point number; 0 means success, and anything
                        // else shows msg.
                        Map<String, Object> map = (Map<String, Object>) o;
                        double code = (double) map.get("code");
                        String msg = (String) map.get("msg");
                        // The loading message closes here, so the refresh request below runs
                        // without one.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0) {
                            // The cached user gets the new name, and the avatar when one is set,
                            // before the refresh request starts.
                            UserInfo info = AppPreferences.getUserInfo();
                            if (!StringUtils.isEmpty(avatar.toString())) {
                                info.setAvatar(avatar.toString());
                            }
                            info.setName(mView.getName());
                            AppPreferences.setUserInfo(info);
                            /**
                             * 如果发生改变 在返回后重新获取用户信息进行更新
                             */
                            model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {
                                @Override
                                public void onSuccess(RevisableInfo info) {
                                    if (info != null) {
                                        List<Baby> babies = info.getBabies();
                                        if (null != babies && !babies.isEmpty()) {
                                            // Maps the first baby's age to a grade: over 10 gives
                                            // 5, 9–10 gives 4, 7–8 gives 3, 4–6 gives 2 and 0–3
                                            // gives 1; a negative age leaves 0. For example, age 7
                                            // fails the first two tests and passes age > 6, giving
                                            // 3.
                                            int selected = 0;
                                            Baby baby = babies.get(0);
                                            if (null != baby) {
                                                int age = baby.getAge();
                                                if (age > 10) {
                                                    selected = 5;
                                                } else if (age > 8) {
                                                    selected = 4;
                                                } else if (age > 6) {
                                                    selected = 3;
                                                } else if (age > 3) {
                                                    selected = 2;
                                                } else if (age >= 0) {
                                                    selected = 1;
                                                }
                                                AppPreferences.setAgeGradeSelected(selected);
                                            }
                                        }
                                    }
                                    // Runs even when no info or no babies come back; only the
                                    // grade update is skipped then.
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    EventUtil.post("login_success");
                                    ToastUtil.show("保存成功");
                                    displayController.getBaseActivity().finish();
                                }

                                @Override
                                public void onFailure(int errcode, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(msg);
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo info) {
                                    displayController.getBaseActivity().dismissLoadingDialog();

                                    // A 401 opens login, but unlike the outer handler this one
                                    // leaves the activity open.
                                    if (info.code == 401) {
                                        displayController.toLogin(true);
                                    } else {
                                        ToastUtil.show(info.message);
                                    }
                                }
                            });

                        } else {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int errcode, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // Only a 401 is handled here: it shows a toast, opens login and closes
                        // this activity.
                        if (info.code == 401) {
                            ToastUtil.show("您的登录已经失效了,请重新登录！");
                            displayController.toLogin(true);
                            displayController.getBaseActivity().finish();
                        }
                    }
                });

    }


}

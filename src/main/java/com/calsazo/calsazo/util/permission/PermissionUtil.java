package com.calsazo.calsazo.util.permission;

import android.content.pm.PackageManager;

import com.calsazo.calsazo.util.ToastUtil;

/**
 * 说明：权限申请结果的处理：全部授予时不打扰用户；有被拒绝的权限时提示用户去设置中开启.
 */
public class PermissionUtil {

    static final String DENIED_TIP = "权限被拒绝，相关功能无法使用，请在系统设置中开启";

    /** Handles a permission request's answer: the refusal tip when any permission was refused. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from a cancelled request, shows nothing. Several refusals show
        // the tip once.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(DENIED_TIP);
                return;
            }
        }
    }
}

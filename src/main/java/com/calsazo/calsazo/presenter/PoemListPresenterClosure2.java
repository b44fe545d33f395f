/*
 * Click handler for one item that either saves its image or shares it to QQ, choosing by whether
 * the payload has a non-empty imageUrl. On API 23 and later it first needs READ_EXTERNAL_STORAGE;
 * without it, the click only records imageUrl on the presenter, asks for the permission, and
 * stops. Saving goes through the presenter's saveImage. The QQ share builds a Bundle from the
 * payload and hands the outcome to the presenter's qqShareListener.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.StringUtils;
import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

class PoemListPresenterClosure2 implements View.OnClickListener {
    /**
     * Item payload; the keys read are imageUrl, thumbUrl, pageUrl, title and desc.
     */
    final JSONObject dataM;
    final PoemListPresenter presenter;

       PoemListPresenterClosure2(PoemListPresenter presenter, JSONObject jsonobject) {
        this.presenter = presenter;
        this.dataM = jsonobject;
    }

    @Override
    public void onClick(View view) {
        // From API 23 on the storage read permission is checked first; on older versions the same
        // branches run without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.presenter.getDisplayController().getBaseActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Only imageUrl is stored on this path; the dialog stays open and thumbUrl is left
                // as it was.
                if (this.dataM.toString().contains("imageUrl")
                        && !StringUtils.isEmpty(this.dataM.optString("imageUrl", ""))) {
                    try {
                        this.presenter.imageUrl = this.dataM.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // 103: request code of the storage permission request
                ActivityCompat.requestPermissions(this.presenter.getDisplayController().getBaseActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                return;
            }
            if (this.presenter.pDialog != null) {
                this.presenter.pDialog.dismiss();
            }
            // {"imageUrl":""} fails the second test and is shared to QQ as a link instead.
            if (this.dataM.toString().contains("imageUrl") && !StringUtils.isEmpty(this.dataM.optString("imageUrl", ""))) {
                try {
                    this.presenter.imageUrl = this.dataM.getString("imageUrl");
                    // thumbUrl is required here even though only imageUrl is saved; if it is
                    // absent, the exception skips saveImage.
                    this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                    this.presenter.saveImage(this.presenter.imageUrl);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            try {
                // Assigned before the other lookups, so a later missing pageUrl, title or desc
                // still leaves thumbUrl updated while nothing is shared.
                this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, this.dataM.getString("pageUrl"));
                params.putString(QQShare.SHARE_TO_QQ_TITLE, this.dataM.getString("title"));
                // The thumbnail URL, not imageUrl, is the preview image of the QQ link.
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, this.presenter.thumbUrl);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, this.dataM.getString("desc"));
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(this.presenter.getDisplayController().getBaseActivity(), params,
                        this.presenter.qqShareListener);
                return;
            } catch (JSONException e22) {
                e22.printStackTrace();
                return;
            }
        } else if (this.dataM.toString().contains("imageUrl")
                && !StringUtils.isEmpty(this.dataM.optString("imageUrl", ""))) {
            // Before API 23 no permission is checked, the dialog is not dismissed, and only
            // imageUrl is needed before saveImage runs.
            try {
                this.presenter.imageUrl = this.dataM.getString("imageUrl");
                this.presenter.saveImage(this.presenter.imageUrl);
                return;
            } catch (JSONException e222) {
                e222.printStackTrace();
                return;
            }
        } else {
            try {
                // Same QQ link share as on the API 23 path, with the same required keys.
                this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                Bundle params2 = new Bundle();
                params2.putString(QQShare.SHARE_TO_QQ_TARGET_URL, this.dataM.getString("pageUrl"));
                params2.putString(QQShare.SHARE_TO_QQ_TITLE, this.dataM.getString("title"));
                params2.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, this.presenter.thumbUrl);
                params2.putString(QQShare.SHARE_TO_QQ_SUMMARY, this.dataM.getString("desc"));
                params2.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(this.presenter.getDisplayController().getBaseActivity(), params2,
                        this.presenter.qqShareListener);
                return;
            } catch (JSONException e2222) {
                e2222.printStackTrace();
                return;
            }
        }
    }
}

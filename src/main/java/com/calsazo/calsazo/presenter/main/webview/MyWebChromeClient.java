package com.calsazo.calsazo.presenter.main.webview;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calsazo.calsazo.view.activity.BaseActivity;

/**
 * Chrome client of {@link CommonWebView}: shows the load progress on an optional bar, lets the
 * page pick files through the activity, and asks the user for the microphone when the page wants
 * to record. The activity hands its results back through {@link CommonWebView}.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * The bar hides at 100 and shows again whenever progress falls below it.
     */
    public static final int REQUEST_FILE_CHOOSER = 201;
    public static final int REQUEST_RECORD_AUDIO = 202;

    private final BaseActivity activity;
    private final ProgressBar progressBar;
    private ValueCallback<Uri[]> filePathCallback;
    private PermissionRequest permissionRequest;

    public MyWebChromeClient(BaseActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The callback must be answered exactly once. Returning false tells the WebView no
            // chooser opened, so the callback is dropped instead.
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
        // Only the microphone is granted. A request naming audio plus other resources gets audio
        // alone, and one without audio is denied.
        filePathCallback = callback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            return false;
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // One pending request is kept. A second one arriving before the user answers replaces the
        // first, which is then never answered.
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                } else {
                    // Cleared after answering, so a later result cannot answer the same callback
                    // twice.
                    permissionRequest = request;
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                }
                return;
            }
        }
        request.deny();
    }

    /** Gives the picked files to the page; a cancelled pick gives it none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    /** Grants the page the microphone once the user has allowed it, else denies it. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_RECORD_AUDIO && permissionRequest != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
            } else {
                permissionRequest.deny();
            }
            permissionRequest = null;
        }
    }
}

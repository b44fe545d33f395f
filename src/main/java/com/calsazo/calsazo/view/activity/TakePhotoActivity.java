/*
 * Hosts a camera screen that shows a live preview, takes a photo over a template image, uploads it
 * and offers two share targets. TakePhotoPresenter holds the logic: it receives this activity as
 * its view, reads the start intent, and calls back into setStep and the view getters. The
 * visibility of rlDefault, rlFiish, llShare and rlReSet is the only stage state kept here.
 * onClick, onBackPressed and isFinishStage all read that state, so setStep must stay in line with
 * them.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.TakePhotoPresenter;

import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.SurfaceVideoView;


public class TakePhotoActivity extends BaseActivity implements SurfaceVideoView {

    @Bind(R.id.surfaceView)
    SurfaceView surfaceView;
    @Bind(R.id.ivTemplate)
    ImageView ivTemplate;
    @Bind(R.id.ivPhoto)
    ImageView ivPhoto;
    @Bind(R.id.rlPreView)
    RelativeLayout rlPreView;
    @Bind(R.id.rlDefault)
    RelativeLayout rlDefault;
    @Bind(R.id.rlFiish)
    RelativeLayout rlFiish;
    @Bind(R.id.llShare)
    LinearLayout llShare;
    @Bind(R.id.rlReSet)
    RelativeLayout rlReSet;

    private TakePhotoPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just on the first start.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        ScreenUtils.setupWindow(TakePhotoActivity.this);
        // presenter is created only here, so onInitData must run before any click, back press or
        // permission result reaches this activity, because those paths all dereference it.
        presenter = new TakePhotoPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_takephoto;
    }

    @OnClick({R.id.rlBack, R.id.rlTakePhoto, R.id.rlToggleCamera, R.id.rlBackFinish, R.id.rlTakePhotoFinish, R.id.rlBackShare,
            R.id.rlReSet, R.id.rlShareLeft, R.id.rlShareRight})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlTakePhoto:
                presenter.takePhoto();
                break;
            case R.id.rlToggleCamera:
                presenter.toggleCamera();
                break;
            case R.id.rlBackFinish:
                presenter.fromFinishPage();
                break;
            case R.id.rlTakePhotoFinish:
                presenter.upload();
                break;
            // In the share step, a visible rlReSet (stage 3) means this button closes the screen;
            // otherwise (stage 2) it calls presenter.reset.
            case R.id.rlBackShare:
                if (rlReSet.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    presenter.reset();
                }
                break;
            case R.id.rlReSet:
                presenter.reset();
                break;
            case R.id.rlShareLeft:
                // The integer picks the share target: 1 for the left button, 2 for the right.
                presenter.share(1);
                break;
            case R.id.rlShareRight:
                presenter.share(2);
                break;
        }
    }

    /**
     * Stage 0 shows only rlDefault. Stage 1 hides rlDefault and shows rlFiish. Stage 2 swaps
     * rlFiish for llShare with rlReSet INVISIBLE, so it keeps its space. Stage 3 shows llShare
     * with rlReSet visible and hides the rest. Stage 1 leaves llShare and stage 2 leaves rlDefault
     * as they were, so the steps expect to follow in order; any other value changes nothing.
     */
    @Override
    public void setStep(int stage) {
        if (stage == 0) {
            rlDefault.setVisibility(View.VISIBLE);
            rlFiish.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
        } else if (stage == 1) {
            rlDefault.setVisibility(View.GONE);
            rlFiish.setVisibility(View.VISIBLE);
        } else if (stage == 2) {
            rlFiish.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            rlReSet.setVisibility(View.INVISIBLE);
        } else if (stage == 3) {
            rlDefault.setVisibility(View.GONE);
            rlFiish.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            rlReSet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isFinishStage() {
        // True whenever rlFiish is GONE, which after setStep holds for stages 0, 2 and 3; it is
        // false only in stage 1.
        return rlFiish.getVisibility() == View.GONE;
    }

    @Override
    public void initSurfaceView() {
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the display awake while the preview surface is shown.
        holder.setKeepScreenOn(true);
        surfaceView.setFocusable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The presenter sees the permission result before the base class does.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public ImageView getTemplateView() {
        return ivTemplate;
    }

    @Override
    public ImageView getPhotoView() {
        return ivPhoto;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public RelativeLayout getPreviewLayout() {
        return rlPreView;
    }

    /**
     * Steps back according to which panel is visible, checked in the order default, finish, share.
     * On default the screen closes, on finish and on stage-2 share it calls
     * presenter.fromFinishPage, and on stage-3 share it closes. If none of these is visible, the
     * key does nothing.
     */
    @Override
    public void onBackPressed() {
        if (rlDefault.getVisibility() == View.VISIBLE) {
            finish();
        } else if (rlFiish.getVisibility() == View.VISIBLE) {
            presenter.fromFinishPage();
        } else if (llShare.getVisibility() == View.VISIBLE) {
            if (rlReSet.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                presenter.fromFinishPage();
            }
        }
    }

}

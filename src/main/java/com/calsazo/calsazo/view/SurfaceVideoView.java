package com.calsazo.calsazo.view;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The take-photo screen: its camera surface, template and photo views, and the current step.
 */
public interface SurfaceVideoView extends BaseView {

    ImageView getPhotoView();

    RelativeLayout getPreviewLayout();

    SurfaceView getSurfaceView();

    ImageView getTemplateView();

    void initSurfaceView();

    void setStep(int stage);

    boolean isFinishStage();
}

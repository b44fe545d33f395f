/*
 * Hosts a full-screen Lottie splash whose playback is driven by AnimationPresenter. The presenter
 * reaches the views through the LottieHolderView getters and can replace the animation view
 * through setAnimationView. onInitData exits early when the launch intent only brought an existing
 * task to the front; otherwise it creates the presenter and passes it the intent. Back presses are
 * ignored.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.AnimationPresenter;
import com.calsazo.calsazo.view.LottieHolderView;

public class  AnimationActivity extends BaseActivity  implements LottieHolderView {



    @Bind(R.id.animation_view)
    LottieAnimationView animationView;
    @Bind(R.id.iv_splash_img)
    ImageView mSplashImg;
    private AnimationPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_animation;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Close at once when an existing task was only brought to the front
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips presenter creation, so presenter stays null for this instance.
            return;
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        presenter = new AnimationPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public LottieAnimationView getLottieView() {
        return animationView;
    }

    @Override
    public void setAnimationView(LottieAnimationView animationView) {
        // Replaces the bound field, so later getLottieView calls return this view instead of the
        // one from the layout.
        this.animationView = animationView;
    }

    /**
     * Returns the splash image view for the presenter to use.
     */
    @Override
    public ImageView getImageView() {
        return mSplashImg;
    }

    @Override
    public void onBackPressed(){
    }
}

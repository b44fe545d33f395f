/*
 * Runs the launch screen. init stores today's formatted date in AppPreferences, then watches the
 * Lottie animation and opens SubjectActivity when it reaches its end. 2800 ms after init it swaps
 * the image view to a background with a scale animation. resume fetches advertisement data and
 * keeps any non-null result in bean and AppPreferences, and bean decides the isAdvertisement
 * extra. Both timed steps act only when displayController.isDialogShowing() is true, and destroy
 * drops the pending delayed step.
 */
package com.calsazo.calsazo.presenter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeModel;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.LottieHolderView;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnimationPresenter extends BasePresenter {
    private LottieHolderView mView;
    /**
     * Null until the request in resume returns data; if the animation ends first, isAdvertisement
     * is sent as false.
     */
    private AdvertisemnentBean bean = null;
    private HomeModel model;
    private Animation animations;
    private int flag = 0;
    /**
     * Tied to the looper of the thread that constructs the presenter; destroy clears and nulls it.
     */
    private Handler handler;

    public AnimationPresenter(DisplayController displayController, LottieHolderView view) {
        super(displayController);
        mView = view;
        model = new HomeModel();
        handler = new Handler();
    }

    @Override
    public void resume() {
        // With no network, no request is made and bean stays null.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            model.getAdvertisementUrl(new BaseModel.ResultCallback<AdvertisemnentBean>() {
                @Override
                public void onSuccess(AdvertisemnentBean data) {
                    if (data != null) {
                        bean = data;
                        AppPreferences.setAdvertisement(data);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                }
            });
        }
    }


    @Override
    public void init(Intent intent) {
        // Formats the date with the 年/月/日 pattern in the CHINA locale and stores it each time init
        // runs.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        AppPreferences.setSystemDate(formatter.format(new Date(System.currentTimeMillis())));
        mView.getLottieView().addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null) {
                    float progress = animation.getAnimatedFraction();
                    // The listener fires on every frame; only a fraction of exactly 1, the last
                    // frame, leads to navigation.
                    if (progress == 1d) {
                        // True only when the advertisement has a non-empty load URL.
                        boolean isTrue = bean != null && !StringUtils.isEmpty(bean.getLoadUrl());
                        // When this check fails, the screen simply stays where it is.
                        if (displayController.isDialogShowing()) {
                            displayController.getContext().startActivity(new Intent(displayController.getContext(), SubjectActivity.class).putExtra("isAdvertisement", isTrue)
                                    .putExtra("isFromAnimationPage", true));
                            // Replaces the default activity transition with a fade.
                            displayController.getBaseActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                }
            }
        });
        // Runs once, 2800 ms after init, unless destroy removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (displayController.isDialogShowing()) {
                    mView.getImageView().clearAnimation();
                    animations = AnimationUtils.loadAnimation(getDisplayController().getContext(), R.anim.scale);
                    mView.getImageView().setImageResource(R.drawable.bg_qidong_bg);
                    mView.getImageView().setAnimation(animations);
                }
            }
        }, 2800);
    }


    @Override
    public void destroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message, so the delayed image swap
            // cannot touch views after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        flag = 0;
    }

    /**
     * Restarts from progress 0 only when the animation is not already playing, so a running
     * animation is never reset.
     */
    private void startAnima() {
        if (mView != null && mView.getLottieView() != null) {
            if (!mView.getLottieView().isAnimating()) {
                mView.getLottieView().setProgress(0.0f);
                mView.getLottieView().playAnimation();
            }
        }
    }

}

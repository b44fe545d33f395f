/*
 * Shows a full-screen advertisement splash with a countdown label, and closes itself with
 * RESULT_OK and a fade in three ways: when the countdown ends, when the label is tapped, or when a
 * tap on the ad opens its jump link. onInitData picks a background drawable from the boolean
 * "flag" extra and starts the countdown. Then, if a stored advertisement exists, it loads the ad
 * image over that background and attaches the link handler. The timer is cancelled on skip and in
 * onDestroy, and back presses are ignored.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;
import com.calsazo.calsazo.presenter.AdvertisementPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.MarkerView;

public class AdvertisementActivity extends BaseActivity  implements MarkerView {

    private AdvertisementPresenter presenter;

    @Bind(R.id.tv_timer_count)
    TextView tv_timer_count;

    @Bind(R.id.img_ad)
    ImageView img_ad;

    /**
     * Runs for 3200 ms and ticks about once a second; it is built with the activity but only
     * started from onInitData, after the label has been bound.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(3200, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division plus one rounds the seconds up: 3200 ms left shows 3+1 = 4s, and
            // 1200 ms shows 2s.
            tv_timer_count.setText(millisUntilFinished/1000+1+"s跳过");
        }

        @Override
        public void onFinish() {
            // On expiry the result is set and the presenter finishes the screen with a fade.
            setResult(RESULT_OK, null);
            getDisplayPresenter().finishWithTransition(R.anim.fade_in, R.anim.fade_out);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        presenter = new AdvertisementPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The "flag" extra chooses the animated or the static drawable; it stays visible when
        // there is no ad image URL to load.
        if(getIntent().getBooleanExtra("flag",false)){
            img_ad.setImageResource(R.drawable.bg_yindaoye_anim);
        }else{
            img_ad.setImageResource(R.drawable.bg_yindaoye);
        }

        AdvertisemnentBean advertisement = AppPreferences.getAdvertisement();
        // The countdown starts before the advertisement checks, so the screen closes on its own
        // even when no advertisement is stored.
        startCountDown();
        if(advertisement != null && img_ad !=null){
            if (!StringUtils.isEmpty(advertisement.getLoadUrl())) {
                // fit() scales the image to the view's measured size.
                Picasso.with(getDisplayPresenter().getContext()).load(advertisement.getLoadUrl())
                        .fit().into(img_ad);
            }
            // The handler is attached for any non-null jump URL, but an empty one makes the tap do
            // nothing.
            if(advertisement.getJumpUrl()!=null){
                img_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When offline the tap returns early, leaving the countdown running so the
                        // screen still closes when it ends.
                        if(NetworkAndTextUtils.checkAndNotifyDisconnected(XApplication.getInstance())){
                            return;
                        }
                     if (!StringUtils.isEmpty(advertisement.getJumpUrl())) {
                        UrlRouter.openUrl(AdvertisementActivity.this,
                                advertisement.getJumpUrl(), true);
                        setResult(RESULT_OK, null);
                        getDisplayPresenter().finishWithTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @OnClick(R.id.tv_timer_count)
    public void onClick() {
        // Cancelling first keeps onFinish from running a second finishWithTransition after this
        // one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setResult(RESULT_OK, null);
        getDisplayPresenter().finishWithTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void startCountDown() {
            tv_timer_count.setVisibility(View.VISIBLE);
            countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick or onFinish calls once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Left empty so the back key cannot close the splash.
     */
    @Override
    public void onBackPressed(){
    }
}

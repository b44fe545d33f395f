/*
 * Full-screen publish menu dialog whose option buttons slide in one after another when it opens
 * and slide out before it closes. show() calls playShowAnimation once the window is up. The back
 * key, the menu button and a tap on the root layout all go through playDismissAnimation, which
 * fades the root layout and calls dismiss() 400 ms later. One Handler schedules every staggered
 * step. The article and photo switches in WeChatUtils2 decide which buttons take part in both
 * sequences. Callers attach the option actions with the chained setters and fill the cover views
 * through the two getters.
 */
package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.WeChatUtils2;

public class PublishDialog2 extends Dialog {
    private Context context;
    private RelativeLayout mainLayout;
    private LinearLayout articleButton;
    private LinearLayout miniBlogButton;
    private LinearLayout letterButton;
    private LinearLayout photoButton;
    private LinearLayout menuButton;
    private ImageView menuIcon;
    private TextView coverDescription;
    private ImageView coverImage;

    private LinearLayout holder1;
    private LinearLayout holder2;

    /**
     * Created in initViews on the constructing thread, so the dialog must be built on a thread
     * that has a Looper. Every delayed animation step and the final dismiss are posted to it.
     */
    private Handler handler;


    public PublishDialog2(Context context) {
        // The two-argument constructor is private, so every instance uses the publish dialog
        // style.
        this(context, R.style.main_publishdialog_style_s);
    }

    private PublishDialog2(Context context, int style) {
        super(context, style);
        this.context = context;
        // Hides the status bar while the dialog is up. It is set on the window before initViews
        // inflates the content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views are inflated and looked up here in the constructor rather than in onCreate. This
        // lets the chained setters and the getters be used right after construction, before
        // show().
        initViews();
    }

    private void initViews() {
        handler = new Handler();
        setContentView(R.layout.main_dialog_publish_s_old);
        mainLayout = findViewById(R.id.mainPublish_dialog_rlMain);
        articleButton = findViewById(R.id.mainPublish_dialog_llBtnArticle);
        miniBlogButton = findViewById(R.id.mainPublish_dialog_llBtnMiniBlog);
        letterButton = findViewById(R.id.mainPublish_dialog_llBtnLetter);
        photoButton = findViewById(R.id.mainPublish_dialog_llBtnPhoto);
        menuButton = findViewById(R.id.mainPublish_dialog_llBtnMenu);
        coverDescription = findViewById(R.id.tvCoverDes);

        menuIcon = findViewById(R.id.mainPublish_dialog_ivMenu);
        coverImage = findViewById(R.id.imageCover);

        // The menu button and the background both reach playDismissAnimation through their
        // listener classes instead of calling dismiss() directly.
        menuButton.setOnClickListener(new PublishDialogMenuClickListener(this));
        mainLayout.setOnClickListener(new PublishDialogMainClickListener(this));

        holder1 = findViewById(R.id.holder_ll1);
        holder2 = findViewById(R.id.holder_ll2);
    }

    /**
     * Hides or collapses each button first, then reveals them at a 100 ms cadence. With both
     * switches on: article at 0 ms, mini blog at 100, letter at 200, photo at 300. With the
     * article switch off: letter at 100, photo at 200.
     */
    private void playShowAnimation() {
        // Buttons that will animate start INVISIBLE, so they keep their layout slots while hidden.
        // Buttons of disabled features become GONE and take no space.
        if (WeChatUtils2.isArticleEnabled()) {
            articleButton.setVisibility(View.INVISIBLE);
            miniBlogButton.setVisibility(View.INVISIBLE);
        } else {
            articleButton.setVisibility(View.GONE);
            miniBlogButton.setVisibility(View.GONE);
        }
        // The letter button has no switch and is part of every sequence.
        letterButton.setVisibility(View.INVISIBLE);
        if (WeChatUtils2.isPhotoEnabled()) {
            photoButton.setVisibility(View.INVISIBLE);
        } else {
            photoButton.setVisibility(View.GONE);
        }

        Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in);
        mainLayout.startAnimation(fadeInAnim);
        int delayedTime = 100;
        // Pre-incremented for each scheduled step, so each later button waits one more multiple of
        // delayedTime.
        int buttonShowedCount = 0;
        if (WeChatUtils2.isArticleEnabled()) {
            articleButton.setVisibility(View.VISIBLE);
            Animation mainActivityPushBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in);
            articleButton.startAnimation(mainActivityPushBottomInAnim);
            // The mini blog button follows the article switch and appears only when the article
            // button does.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    miniBlogButton.setVisibility(View.VISIBLE);
                    Animation mainActivityPushBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in);
                    miniBlogButton.startAnimation(mainActivityPushBottomInAnim);
                }
            }, delayedTime * ++buttonShowedCount);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                letterButton.setVisibility(View.VISIBLE);
                Animation mainActivityPushBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in);
                letterButton.startAnimation(mainActivityPushBottomInAnim);
            }
        }, delayedTime * ++buttonShowedCount);
        if (WeChatUtils2.isPhotoEnabled()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    photoButton.setVisibility(View.VISIBLE);
                    Animation mainActivityPushBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in);
                    photoButton.startAnimation(mainActivityPushBottomInAnim);
                }
            }, delayedTime * ++buttonShowedCount);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, is consumed while the dialog is showing. It starts the exit
        // animation instead of closing the dialog at once.
        if (isShowing()) {
            playDismissAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Package-private so the listener classes in this package can start the exit. The fade-out and
     * the dismiss are scheduled first. The buttons then slide out 50 ms apart, in the order they
     * came in. With both switches on: article at 0, mini blog at 50, letter at 100, photo at 150,
     * all started before the 400 ms dismiss.
     */
    final void playDismissAnimation() {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out);
        mainLayout.startAnimation(fadeOutAnim);
        // The 400 ms delay is fixed and does not depend on how many buttons are animated.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
        int animTime = 50;

        int buttonHidedCount = 0;
        if (WeChatUtils2.isArticleEnabled()) {

            Animation mainActivityPushBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out);
            articleButton.startAnimation(mainActivityPushBottomOutAnim);
            // Set INVISIBLE right after the animation starts. The running animation still plays,
            // and the view stays hidden when it ends instead of showing again.
            articleButton.setVisibility(View.INVISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mainActivityPushBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out);
                    miniBlogButton.startAnimation(mainActivityPushBottomOutAnim);
                    miniBlogButton.setVisibility(View.INVISIBLE);
                }
            }, animTime * ++buttonHidedCount);

        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation mainActivityPushBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out);
                letterButton.startAnimation(mainActivityPushBottomOutAnim);
                letterButton.setVisibility(View.INVISIBLE);
            }
        }, animTime * ++buttonHidedCount);
        if (WeChatUtils2.isPhotoEnabled()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mainActivityPushBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out);
                    photoButton.startAnimation(mainActivityPushBottomOutAnim);
                    photoButton.setVisibility(View.INVISIBLE);
                }
            }, animTime * ++buttonHidedCount);
        }
    }

    @Override
    public void show() {
        // super.show() runs first so the window and its views are attached before the animations
        // start.
        super.show();
        playShowAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window to MATCH_PARENT in both directions once the dialog is created, after the
        // style has been applied.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Applies the same visibility choice to both holder layouts and returns the dialog for
     * chaining.
     */
    public PublishDialog2 setHoldersVisible(boolean isVisible) {
        holder1.setVisibility(isVisible ? View.GONE : View.INVISIBLE);
        holder2.setVisibility(isVisible ? View.GONE : View.INVISIBLE);
        return this;
    }

    /**
     * Each option setter replaces the button's current listener and returns the dialog, so calls
     * can be chained after construction.
     */
    public PublishDialog2 setArticleClickListener(View.OnClickListener articleButtonClickListener) {
        articleButton.setOnClickListener(articleButtonClickListener);
        return this;
    }

    public PublishDialog2 setMiniBlogClickListener(View.OnClickListener miniBlogButtonClickListener) {
        miniBlogButton.setOnClickListener(miniBlogButtonClickListener);
        return this;
    }

    public PublishDialog2 setLetterClickListener(View.OnClickListener letterButtonClickListener) {
        letterButton.setOnClickListener(letterButtonClickListener);
        return this;
    }

    public PublishDialog2 setPhotoClickListener(View.OnClickListener photoButtonClickListener) {
        photoButton.setOnClickListener(photoButtonClickListener);
        return this;
    }

    /**
     * Exposes the cover views so callers can fill them. Both exist from construction on.
     */
    public ImageView getCoverImage() {
        return coverImage;
    }

    public TextView getCoverDescription() {
        return coverDescription;
    }
}

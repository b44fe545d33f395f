/*
 * Full-screen dialog that animates four action buttons in when shown, animates them out when
 * hidden, and then dismisses itself. show() displays the window and starts the staggered entry.
 * The menu button, a tap on the background and any key press all lead to hideButtons. It fades the
 * root out, drops the buttons one after another and dismisses 400 ms later. All delays run through
 * one Handler created at construction. Callers wire the four buttons and the background through
 * chained setters that return the dialog.
 */
package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calsazo.calsazo.R;

public class PublishDialog extends Dialog
{
    private Context context;

    private RelativeLayout rootLayout;
    private LinearLayout articleButton;
    private LinearLayout miniBlogButton;
    private LinearLayout letterButton;
    private LinearLayout photoButton;
    private LinearLayout menuButton;
    private ImageView menuIcon;
    private ImageView coverImage;

    /**
     * Created in the constructor, so it posts to the Looper of the thread that built the dialog;
     * every delayed show, hide and dismiss step runs there.
     */
    private Handler handler;

    public PublishDialog(Context context)
    {
        // Every public instance gets this style resource; the themed constructor is private.
        this(context, R.style.main_publishdialog_style);
    }

    private PublishDialog(Context context, int themeResId)
    {
        super(context, themeResId);

        this.context = context;
        // Views are inflated here rather than in onCreate, so the setters and getters work right
        // after construction, before show().
        initViews(context);
    }

    private void initViews(Context context)
    {
        handler = new Handler();

        // Must come before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.main_dialog_publish);

        rootLayout = (RelativeLayout) findViewById(R.id.mainPublish_dialog_rlMain);
        articleButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnArticle);
        miniBlogButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnMiniBlog);
        letterButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnLetter);
        photoButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnPhoto);
        menuButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnMenu);
        menuIcon = (ImageView) findViewById(R.id.mainPublish_dialog_ivMenu);
        coverImage = (ImageView) findViewById(R.id.imageCover);

        // Both listeners end in hideButtons, so the menu button and the background close the
        // dialog the same way.
        menuButton.setOnClickListener(new MenuClickListener(this));
        rootLayout.setOnClickListener(new BackgroundClickListener(this));
    }

    /**
     * Starts with all buttons hidden so none appears before its own animation; article enters at
     * once, then mini blog, letter and photo at 100, 200 and 300 ms.
     */
    private void showButtons()
    {
        articleButton.setVisibility(View.INVISIBLE);
        miniBlogButton.setVisibility(View.INVISIBLE);
        letterButton.setVisibility(View.INVISIBLE);
        photoButton.setVisibility(View.INVISIBLE);
        rootLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in));
        articleButton.setVisibility(View.VISIBLE);
        articleButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                miniBlogButton.setVisibility(View.VISIBLE);
                miniBlogButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 100);

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                letterButton.setVisibility(View.VISIBLE);
                letterButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 200);

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                photoButton.setVisibility(View.VISIBLE);
                photoButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consumes every key, not only back, while showing; the dialog then closes through the
        // delayed dismiss instead of the default key handling.
        if (isShowing())
        {
            hideButtons();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Mirrors showButtons: the root fades out and the buttons leave at 0, 50, 100 and 150 ms,
     * while dismiss is posted for 400 ms so the last exit has time to play.
     */
    final void hideButtons()
    {
        rootLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out));
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                dismiss();
            }
        }, 400);
        articleButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
        articleButton.setVisibility(View.INVISIBLE);

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                miniBlogButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
                miniBlogButton.setVisibility(View.INVISIBLE);
            }
        }, 50);

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                letterButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
                letterButton.setVisibility(View.INVISIBLE);
            }
        }, 100);

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                photoButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
                photoButton.setVisibility(View.INVISIBLE);
            }
        }, 150);
    }

    @Override
    public void show()
    {
        // super.show() comes first because it creates the window, calling onCreate on the first
        // show, before the entry animations start on its views.
        super.show();
        showButtons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window attributes are overwritten after super.onCreate so the dialog fills the screen in
        // both directions.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);
    }

    /**
     * @param drawable Background of the dialog
     */
    public PublishDialog setBackground(Drawable drawable)
    {
        // Replaces the background of the root, the view that also carries the tap-to-close
        // listener.
        rootLayout.setBackground(drawable);
        return this;
    }

    /**
     * @param listener The listener for article button
     */
    public PublishDialog setArticleClickListener(View.OnClickListener listener)
    {
        // The dialog sets no listener of its own on this button, so what a tap does comes only
        // from here; a later call replaces an earlier one.
        articleButton.setOnClickListener(listener);
        return this;
    }

    /**
     * @param listener The listener for mini blog button
     */
    public PublishDialog setMiniBlogClickListener(View.OnClickListener listener)
    {
        // Same contract as the article setter, for the mini blog button.
        miniBlogButton.setOnClickListener(listener);
        return this;
    }

    /**
     * @param listener The listener for letter button
     */
    public PublishDialog setLetterClickListener(View.OnClickListener listener)
    {
        // Same contract as the article setter, for the letter button.
        letterButton.setOnClickListener(listener);
        return this;
    }

    /**
     * @param listener The listener for photo button
     */
    public PublishDialog setPhotoClickListener(View.OnClickListener listener)
    {
        // Same contract as the article setter, for the photo button.
        photoButton.setOnClickListener(listener);
        return this;
    }

    /**
     * @return cover imageview
     */
    public ImageView getCoverImage()
    {
        // Looked up at construction but not otherwise touched by the dialog; callers set its
        // content.
        return coverImage;
    }

    /**
     * @return rootlayout
     */
    public RelativeLayout getRootLayout()
    {
        // Setting a new click listener on this view replaces the one that closes the dialog on a
        // background tap.
        return rootLayout;
    }
}

/*
 * Builds the sheet in code as one column: the cover image with its two texts, a link-preview row,
 * a row of equal-width buttons, and a cancel line that dismisses. Callers fill the cover and
 * preview through the getters and attach one listener per button. The dialog itself handles only
 * cancelling and its placement. The cover, its texts, the preview and QZone all start hidden.
 */
package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The share sheet: an optional cover image (with its description and a "long press to save" tip),
 * an optional preview of a shared link, and the buttons WeChat, Moments, Weibo, QQ, QZone and "link"
 * (its first click shows the link preview, the next copies the link). Each button runs the listener its caller sets; the sheet sits at the bottom of the screen.
 */
public class PublishShareDialog extends Dialog {

    private final LinearLayout content;
    private final ImageView coverImage;
    private final TextView coverDesText;
    private final TextView coverTip;
    /**
     * The link-preview row: a thumb on the left, with the title above the description on the
     * right.
     */
    private final LinearLayout sharePre;
    private final ImageView preThumbImage;
    private final TextView preTitleText;
    private final TextView preDesText;
    /**
     * Buttons are named by place, not platform; the row holds first, second, third, fourth, QZone
     * and middle, in that order.
     */
    private final TextView firstButton;
    private final TextView secondButton;
    private final TextView thirdButton;
    private final TextView fourthButton;
    private final TextView qzoneButton;
    private final TextView middleButton;

    public PublishShareDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        coverImage = new ImageView(context);
        coverImage.setAdjustViewBounds(true);
        coverImage.setVisibility(View.GONE);
        content.addView(coverImage);
        // Both texts start hidden, and setCoverVisible does not touch them, so a caller showing
        // them must set their visibility through the getters.
        coverDesText = addText(content, "", View.GONE);
        coverTip = addText(content, "长按图片保存到相册", View.GONE);

        sharePre = new LinearLayout(context);
        sharePre.setVisibility(View.GONE);
        preThumbImage = new ImageView(context);
        sharePre.addView(preThumbImage);
        LinearLayout preTexts = new LinearLayout(context);
        preTexts.setOrientation(LinearLayout.VERTICAL);
        // Visible from the start, because the row holding them is shown or hidden as a whole.
        preTitleText = addText(preTexts, "", View.VISIBLE);
        preDesText = addText(preTexts, "", View.VISIBLE);
        sharePre.addView(preTexts);
        content.addView(sharePre);

        LinearLayout buttons = new LinearLayout(context);
        firstButton = addButton(buttons, "微信");
        secondButton = addButton(buttons, "朋友圈");
        thirdButton = addButton(buttons, "微博");
        fourthButton = addButton(buttons, "QQ");
        qzoneButton = addButton(buttons, "QQ空间");
        // Starts GONE, so it takes no room in the row until setQzoneListener shows it.
        qzoneButton.setVisibility(View.GONE);
        middleButton = addButton(buttons, "链接");
        content.addView(buttons);
        TextView cancel = addText(content, "取消", View.VISIBLE);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
        // Outside taps close the sheet by default; setOutsideCancelable can change that.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Appends to parent, so the order of the calls sets the order of the column.
     */
    private TextView addText(LinearLayout parent, String text, int visibility) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setVisibility(visibility);
        parent.addView(view);
        return view;
    }

    /**
     * Zero width with weight 1 splits the row evenly among buttons that are not GONE: five visible
     * buttons each take a fifth, and showing QZone turns that into sixths.
     */
    private TextView addButton(LinearLayout parent, String label) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /**
     * Runs on every show and places the window at the bottom edge, full width and only as tall as
     * its content.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    public TextView getCoverDesText() {
        return coverDesText;
    }

    public TextView getCoverTip() {
        return coverTip;
    }

    /**
     * Affects only the image, not its description or tip.
     */
    public void setCoverVisible(boolean visible) {
        coverImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the preview of the shared link (thumb, title, description) in place of the cover. */
    public void setSharePreEnabled(boolean enabled) {
        // Turning the preview on hides the cover, but turning it off leaves the cover hidden until
        // setCoverVisible(true).
        sharePre.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            coverImage.setVisibility(View.GONE);
        }
    }

    /**
     * There is no separate flag; the answer is the row's visibility.
     */
    public boolean getSharePreEnabled() {
        return sharePre.getVisibility() == View.VISIBLE;
    }

    public ImageView getPreThumbImage() {
        return preThumbImage;
    }

    public TextView getPreTitleText() {
        return preTitleText;
    }

    public TextView getPreDesText() {
        return preDesText;
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /** WeChat chat. */
    public void setFirstClickListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
    }

    /** WeChat Moments. */
    public void setSecondClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
    }

    /** Weibo. */
    public void setThirdClickListener(View.OnClickListener listener) {
        thirdButton.setOnClickListener(listener);
    }

    /** QQ. */
    public void setFourthClickListener(View.OnClickListener listener) {
        fourthButton.setOnClickListener(listener);
    }

    /** QZone; the button shows once it has a listener. */
    public void setQzoneListener(View.OnClickListener listener) {
        qzoneButton.setOnClickListener(listener);
        qzoneButton.setVisibility(View.VISIBLE);
    }

    /** Copy link. */
    public void setMiddleClickListener(View.OnClickListener listener) {
        middleButton.setOnClickListener(listener);
    }

    /**
     * Returns the link button itself, so callers can change its label or look.
     */
    public TextView getMiddleText() {
        return middleButton;
    }

    /**
     * Hiding it widens the remaining buttons as the row rebalances.
     */
    public void setMiddleVisible(boolean visible) {
        middleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

/*
 * Full-width bottom share sheet with two options and a cancel button. Both options share the
 * caller's click listener, which must tell them apart by view id. Cancel dismisses the sheet
 * through SharePopupCancelClickListener. A touch released above the pop_layout panel also
 * dismisses it.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calsazo.calsazo.R;

public class SharePopupWindow extends PopupWindow{

    private View popupView;
    private LinearLayout friendLayout;
    private LinearLayout friendCircleLayout;
    private Button cancelButton;

    public SharePopupWindow(Activity context, View.OnClickListener listener){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.share_popup_window,null);
        friendLayout = popupView.findViewById(R.id.ll_friend);
        friendCircleLayout = popupView.findViewById(R.id.ll_friend_quan);
        cancelButton = popupView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new SharePopupCancelClickListener(SharePopupWindow.this));
        // The same caller listener serves both options, so it receives either ll_friend or
        // ll_friend_quan as its view.
        friendLayout.setOnClickListener(listener);
        friendCircleLayout.setOnClickListener(listener);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Slides in with the BottomToTopAnim style over a translucent dark background.
        setAnimationStyle(R.style.BottomToTopAnim);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch counts as outside the panel when it ends above pop_layout's top edge.
                // For example, with that top at 600 px, releasing at y 300 dismisses the sheet and
                // releasing at y 700 does not.
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y < height){
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, including downs and moves that never
                // dismiss.
                return true;
            }
        });

    }
}

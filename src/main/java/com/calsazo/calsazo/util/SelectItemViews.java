/*
 * Builds the views that make up selection items for an Activity. Some are inflated from layout
 * resources: picture items, text items, question images and numbered selection rows. Others are
 * created in code: plain LinearLayout containers and weighted spacers. Most factories set
 * LinearLayout.LayoutParams, so their views are meant for a LinearLayout parent. Inflating with a
 * null root drops the layout root's own parameters in favor of the ones set here.
 */
package com.calsazo.calsazo.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

//富文本 创建图片和文字
public class SelectItemViews {


    public static LinearLayout inflatePicItem(Activity activity, int w, int h){
        LinearLayout itemView =(LinearLayout) activity.getLayoutInflater().inflate(R.layout.item_select_pic,null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h, 1);
        // Margins here are raw pixels, not dp, so the 5 px gap shrinks visually on denser screens.
        params.setMargins(0,5,0,5);
        itemView.setLayoutParams(params);
        itemView.setOrientation(LinearLayout.VERTICAL);
        return itemView;
    }

    public static LinearLayout createOrientedLayout(Activity activity,int oriental){
        LinearLayout down_layout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0,5,0,5);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        down_layout.setLayoutParams(params);
        // Any value other than LinearLayout.VERTICAL yields a horizontal layout.
        if (oriental == LinearLayout.VERTICAL){
            down_layout.setOrientation(LinearLayout.VERTICAL);
        }else{
        down_layout.setOrientation(LinearLayout.HORIZONTAL);}
        return  down_layout;
    }
    public static RTextView inflateTextItem(Activity mContext,int w,int h){
        RTextView textView = (RTextView) mContext.getLayoutInflater().inflate(R.layout.item_select_text,null);
        textView.setLayoutParams(new LinearLayout.LayoutParams(w,h));
        return textView;
    }

    public static RTextView inflateFlexTextItem(Activity mContext,int w,int h,boolean isMatch){
        RTextView textView = (RTextView) mContext.getLayoutInflater().inflate(R.layout.item_select_text,null);
        // When isMatch is true, w is ignored and the view fills the parent's width.
        textView.setLayoutParams(new LinearLayout.LayoutParams(isMatch?LinearLayout.LayoutParams.MATCH_PARENT:w,h));
        return textView;
    }

    public static ImageView inflateQuestionImage(Activity mContext,int w,int h){
        ImageView textView = (ImageView)mContext.getLayoutInflater().inflate(R.layout.item_select_question_img,null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,h);
        // The 22 is converted from dp to pixels, so the gap stays the same physical size across
        // screen densities.
        params.rightMargin = ScreenUtils.dp2px(mContext,22);
        textView.setLayoutParams(params);
        return textView;
    }
    /**
     * With zero size and weight 1, the spacer absorbs the parent's leftover space; placed between
     * two children it pushes them to opposite ends.
     */
    public static View createFlexSpacer(Activity activity){
        LinearLayout.LayoutParams param_space = new LinearLayout.LayoutParams(0, 0);
        param_space.weight = 1;
        View view = new View(activity);
        view.setLayoutParams(param_space);
        return view;
    }


    public static RLinearLayout inflateSelectionRow(Activity mContext, String sno,String word){
        RLinearLayout selection =(RLinearLayout) mContext.getLayoutInflater().inflate(R.layout.item_gx_selection,null);
        // Depends on the child order in item_gx_selection: index 1 holds the number and index 2
        // the text, so reordering that layout breaks these casts.
        TextView text_sno = (TextView) selection.getChildAt(1);
        text_sno.setText(sno);

        TextView content = (TextView) selection.getChildAt(2);
        content.setText(word);

        return selection;
    }

    /**
     * Like createFlexSpacer, but with a fixed height of 18 dp converted to pixels, so it also
     * keeps a vertical gap.
     */
    public static View createFixedSpacer(Activity activity){
        //设置固定中间间隔的view
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(0,
                ScreenUtils.dp2px(activity,18));
        p3.weight=1;
        View sp3 = new View(activity);
        sp3.setLayoutParams(p3);
        return sp3;
    }




}

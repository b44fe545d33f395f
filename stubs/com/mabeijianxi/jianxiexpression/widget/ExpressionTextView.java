// Stands in for the jianxiexpression emoji library (com.mabeijianxi.jianxiexpression, not served
// by any registry): its text view.
package com.mabeijianxi.jianxiexpression.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view that shows the emoji in its text at the set size. */
public class ExpressionTextView extends TextView {
    private int expressionSize;

    public ExpressionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the size of the emoji in pixels; applies to text set from now on. */
    public void setExpressionSize(int size) {
        expressionSize = size;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (expressionSize <= 0 || text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            int length = Character.charCount(codePoint);
            if (Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                spannable.setSpan(new AbsoluteSizeSpan(expressionSize), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += length;
        }
        super.setText(spannable, type);
    }
}

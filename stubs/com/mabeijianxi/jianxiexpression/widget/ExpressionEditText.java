// Stands in for the jianxiexpression emoji library (com.mabeijianxi.jianxiexpression, not served
// by any registry): its edit text.
package com.mabeijianxi.jianxiexpression.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The edit text that the emoji panel writes into. */
public class ExpressionEditText extends EditText {
    public ExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

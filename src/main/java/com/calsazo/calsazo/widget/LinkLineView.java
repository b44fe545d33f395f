package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calsazo.calsazo.util.HorizontalLinkLineView;

/**
 * The connect question's board: the two columns and the lines of HorizontalLinkLineView, reporting
 * only the outcome once every item is linked.
 */
public class LinkLineView extends HorizontalLinkLineView {

    /** Told, once all items are linked, whether every line is right and which lines were drawn. */
    public interface OnChoiceResultListener {

        void onChoiceResult(boolean resultIsRight, String result);
    }

    public LinkLineView(Context context) {
        super(context);
    }

    public LinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps the caller's listener. Match, mismatch and side selection are dropped, and only
     * onFinished is passed on, with its flag and line string as given.
     */
    public void setOnChoiceResultListener(final OnChoiceResultListener listener) {
        setOnChoiceResultListener(new HorizontalLinkLineView.OnChoiceResultListener() {
            @Override
            public void onMatch() {
            }

            @Override
            public void onMismatch() {
            }

            @Override
            public void onSideSelected(int side) {
            }

            @Override
            public void onFinished(boolean isRight, String lines) {
                listener.onChoiceResult(isRight, lines);
            }
        });
    }
}

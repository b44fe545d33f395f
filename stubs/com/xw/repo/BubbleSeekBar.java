// Stands in for the BubbleSeekBar library (com.xw.repo, not served by any registry).
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.SeekBar;

/**
 * A seek bar that reports its progress while it moves and when the user lets go, and writes the
 * section texts from its provider evenly under the track.
 */
public class BubbleSeekBar extends SeekBar {
    /** Gives the texts of the sections, keyed by section index. */
    public interface a {
        SparseArray<String> a(int sectionCount, SparseArray<String> array);
    }

    /** Hears the progress. */
    public interface b {
        /** The progress changed. */
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The user let go of the bar. */
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The progress settled after the user let go. */
        void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Sections the track is divided into when no other count is set. */
    private static final int SECTION_COUNT = 4;

    private SparseArray<String> sectionTexts = new SparseArray<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCustomSectionTextArray(a provider) {
        sectionTexts = provider.a(SECTION_COUNT, new SparseArray<String>());
        invalidate();
    }

    public void setOnProgressChangedListener(final b listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a(BubbleSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = getProgress();
                listener.a(BubbleSeekBar.this, progress, progress);
                listener.b(BubbleSeekBar.this, progress, progress, true);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = sectionTexts.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < count; i++) {
            float x = count == 1 ? left : left + width * sectionTexts.keyAt(i) / (float) (count - 1);
            canvas.drawText(sectionTexts.valueAt(i), x, getHeight() - textPaint.descent(), textPaint);
        }
    }
}

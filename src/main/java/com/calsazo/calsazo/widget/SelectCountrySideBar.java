/*
 * Draws a column of letters, A to Z plus any inserted with addLetter, each in an equal slice of
 * the view's height, and maps a touch to the slice under the finger. A letter is reported only
 * when the slice changes, so sliding within one letter fires once. Up or cancel always reports a
 * release and clears the touched index.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The country list's index bar: the letters A to Z (and any the screen adds) in a column; touching
 * or sliding over one reports it, and lifting the finger reports the release.
 */
public class SelectCountrySideBar extends View {

    /** Told which letter is under the finger, and when the finger lifts. */
    public interface OnLetterChangeListener {

        void onLetterChanged(String letter);

        void onLetterReleased();
    }

    /**
     * This list is public and mutable; onDraw and onTouchEvent read it live, so its size sets the
     * slice height.
     */
    public final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    /**
     * -1 means no letter is touched, so the first touch always reports a letter.
     */
    private int touchedIndex = -1;

    public SelectCountrySideBar(Context context) {
        this(context, null);
    }

    public SelectCountrySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * index follows List.add rules: 0 puts the letter on top and letters.size() puts it at the
     * bottom; any other value throws.
     */
    public void addLetter(String letter, int index) {
        letters.add(index, letter);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Subtracting half of ascent plus descent centres the glyph vertically in its slice;
            // ascent is negative, so this moves the baseline down.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no letters or no height avoids dividing by zero and lets
        // the touch pass on.
        if (letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        // With 26 letters in a 520px view, y = 130 gives 130/520*26 = 6.5, which truncates to 6,
        // the letter G.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // The index is clamped because the finger can slide above or below the view, which gives a
        // negative index or one past the end.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (listener != null) {
                    listener.onLetterReleased();
                }
                break;
            default:
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index));
                    }
                }
                break;
        }
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }
}

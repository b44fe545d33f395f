package com.calsazo.calsazo.view.view.poem;

import android.support.annotation.ColorRes;
import android.text.SpannableStringBuilder;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for poem text display with playback.
 */
public interface PoemTextView extends BaseView {
    void initPlayControl();
    /**
     * Both arguments are color resource ids, not resolved color values.
     */
    void setTextColors(@ColorRes int textColor, @ColorRes int highlightColor);

    void setLoading(boolean isLoading);
    void setRefreshing(boolean isRefreshing);

    void updateProgress();
    /**
     * Takes styled text, so highlighting is built by the caller.
     */
    void setContent(SpannableStringBuilder content);
    void setDynasty(String dynasty);
    void setTitle(String title);
    void setAuthor(String author);
}

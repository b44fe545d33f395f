/*
 * Declares a reading screen contract. Callers install a pager, push poem fields, tags, a cover
 * bitmap, font size and styled content, and set liked, shared and favorite flags. isPlaying and
 * isReady report state back to the caller. Loading, refreshing and empty states each have their
 * own method.
 */
package com.calsazo.calsazo.view.view.poem;

import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableStringBuilder;

import com.calsazo.calsazo.view.BaseView;

import java.util.List;

public interface PoemReadView extends BaseView {
    void setupPager(FragmentPagerAdapter adapter);

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    boolean isPlaying();

    void setLiked(boolean isLiked);

    void setShared(boolean isShared);

    void setDynasty(String dynasty);

    void setFavorite(boolean isFavorite);

    void setCoverImage(Bitmap cover);

    void setTitle(String title);

    void setAuthor(String author);

    void setTitleAndAuthor(String title, String author);

    void setTranslation(String translation);

    void setFontSize(int fontSize);

    void setNote(String note);

    void setCopyright(String copyright);

    void setSource(String source);

    void setTags(List<String> tags);

    void setPageNumber(int pageNumber);

    void setTextColors(@ColorRes int textColor, @ColorRes int highlightColor);

    void setContent(SpannableStringBuilder content);

    boolean isReady();

    void hideLoading();

    void showEmpty();
}

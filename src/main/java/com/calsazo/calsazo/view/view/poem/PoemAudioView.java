package com.calsazo.calsazo.view.view.poem;

import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableStringBuilder;

import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.view.BaseView;

import java.util.List;

/**
 * Contract for the poem audio and video screen.
 */
public interface PoemAudioView extends BaseView {

    void setupPager(FragmentPagerAdapter adapter);

    void setLoading(boolean isLoading);

    void setPlaying(boolean isPlaying);

    FullScreenVideoPlayer getVideoPlayer();

    boolean isFullScreen();

    /**
     * The count is passed already formatted as text.
     */
    void setCount(String count);

    void setDownloaded(boolean isDownloaded);

    void setMuted(boolean isMuted);

    void setLiked(boolean isLiked);

    void setShared(boolean isShared);

    void setFavorite(boolean isFavorite);

    void setCoverImage(Bitmap cover);

    void setTitle(String title);

    void setDynasty(String dynasty);

    void setAuthor(String author);

    void setAnnotation(String annotation);

    void setNote(String s);

    /**
     * Translation arrives styled, while the note arrives as plain text.
     */
    void setTranslation(SpannableStringBuilder translation);

    void setTags(List<String> tags);

    void setPageNumber(int pageNumber);

    /**
     * Both arguments are color resource ids, not resolved color values.
     */
    void setTextColors(@ColorRes int textColor, @ColorRes int highlightColor);

    void setContent(SpannableStringBuilder content);

    void setSubtitle(String subtitle);

    void setTip(String tip);

    boolean isVideoPlaying();

    void setCopyright(String copyright);

    void setSource(String source);

    void playVideo();

    void pauseVideo();
}

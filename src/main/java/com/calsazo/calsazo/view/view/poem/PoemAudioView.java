/*
 * Declares a detail screen contract built around an embedded FullScreenVideoPlayer. Callers push
 * text fields, a cover bitmap, tags, styled content and translation, plus favorite, like, share,
 * download and mute flags. playVideo and pauseVideo steer playback, while openBookDetail and
 * checkInAppIntent return booleans the caller reads.
 */
package com.calsazo.calsazo.view.view.poem;

import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableStringBuilder;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import java.util.List;
import com.calsazo.calsazo.view.BaseView;

/**
 * What GXCourseDetailActivity shows; GXCourseDetailPresenter drives it.
 */
public interface PoemAudioView extends BaseView {

    FullScreenVideoPlayer getVideoPlayer();

    void setAnnotation(String text);

    void setTitle(String title);

    void setAuthor(String author);

    void setDynasty(String dynasty);

    void setPageNumber(int pageNumber);

    void setPlaying(boolean playing);

    void setCoverImage(Bitmap coverImage);

    void setCopyright(String coverUrl);

    void setTags(List<String> tags);

    void setNote(String text);

    void setLoading(boolean loading);

    void setCount(String text);

    void setSource(String subTitle);

    void setupPager(FragmentPagerAdapter adapter);

    void setFavorite(boolean isFavorite);

    void setSubtitle(String subtitle);

    /**
     * Takes a SpannableStringBuilder so callers can pass text that already carries its spans.
     */
    void setContent(SpannableStringBuilder contentString);

    void setTranslation(SpannableStringBuilder translation);

    void setLiked(boolean isLiked);

    void setShared(boolean isShared);

    void setTextColors(@ColorRes int colorPrimary, @ColorRes int colorAccent);

    void setDownloaded(boolean isDownloaded);

    void setMuted(boolean isMuted);

    void setTip(String tipString);

    boolean openBookDetail();

    boolean checkInAppIntent();

    void playVideo();

    void pauseVideo();
}

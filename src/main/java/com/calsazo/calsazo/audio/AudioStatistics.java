/*
 * Collects playback analytics in static state: a wall-clock timer that measures listening time
 * between reports, the current book and audio identifiers set by callers, and helpers that read
 * duration and position from the remote PlayControl. Each timed report takes the seconds since the
 * last mark, restarts the timer so the next report counts only the following period, and passes
 * computed values to SensorsTracker. reportPlay and reportBookPlay describe the BookInfo in
 * currentBook, while reportAudioPlay and the reportCurrentBook methods use the code fields.
 * startTiming should run before the first report, and callers fill the current fields before
 * reporting on them.
 */
package com.calsazo.calsazo.audio;

import android.os.RemoteException;

import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;

/**
 * 音频播放统计
 */
public class AudioStatistics {

    /**
     * Epoch milliseconds of the last mark; each timed report reads it and then resets it.
     */
    private static long startTimeMillis = 0;

    public static void startTiming() {
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Whole seconds since the last mark, truncated; for example 95,400 ms elapsed gives 95.
     */
    public static int getElapsedSeconds() {
        return (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
    }


    public static void restartTiming() {
        startTimeMillis = System.currentTimeMillis();
    }


    /**
     * Milliseconds from the remote control, or 0 when SubjectPresenter has no control or the
     * remote call throws RemoteException.
     */
    public static long getControlDuration() {
        long duration = 0;
        try {
            PlayControl control = SubjectPresenter.getControl();
            if (null != control) {
                duration = control.getDuration();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return duration;
    }


    /**
     * Same fallback as getControlDuration: 0 without a control or on RemoteException.
     */
    public static long getControlPosition() {
        long position = 0;
        try {
            PlayControl control = SubjectPresenter.getControl();
            if (null != control) {
                position = control.getCurrentPosition();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Set by callers; reportPlay takes all book data from it and tracks nothing while it is null.
     */
    public static BookInfo currentBook;
    public static String currentSourceId;
    public static String currentSourceName;
    public static String currentBookCode;
    public static String currentPageCode;
    public static String currentAudioCode;
    public static boolean currentIsVideo;

    /**
     * 上报当前绘本的播放
     */
    public static void reportBookPlay() {
        // Without a current book nothing happens and the timer keeps running. Otherwise it reads
        // elapsed time before restarting the clock, reports with the live position, then clears
        // the book so a second call sends nothing.
        if (null != currentBook) {
            int elapsedSeconds = getElapsedSeconds();
            restartTiming();
            reportPlay("App播放", false, getControlPosition(), elapsedSeconds);
            clearCurrentBook();
        }
    }

    /**
     * Leaves the source, page and video fields as they are, so they still apply to the next audio
     * report.
     */
    public static void clearCurrentBook() {
        currentBook = null;
        currentAudioCode = null;
        currentBookCode = null;
    }

    public static boolean isBookType(AudioTypeEnum type) {
        return type == AudioTypeEnum.BOOK_CHILD || type == AudioTypeEnum.BOOK_PARENT;
    }

    public static boolean isGuoxueEarList(AudioTypeEnum type) {
        return type == AudioTypeEnum.GUOXUE_EAR_LIST;
    }

    public static boolean isHarryPotterOrDefault(AudioTypeEnum type) {
        return type == AudioTypeEnum.HARRYPOTTERLIST || type == AudioTypeEnum.GUOXUE_DEFAULT;
    }

    public static boolean isUnknownType(AudioTypeEnum type) {
        return type == AudioTypeEnum.UNKNOWN;
    }

    /**
     * 当前AppPlayer播放的内容
     */
    public static void reportAppPlay() {
        // Restarts the timer even when no book is set; reportPlay then sends nothing, so that
        // period is dropped.
        int elapsedSeconds = getElapsedSeconds();
        restartTiming();
        reportPlay("App播放", false, getControlPosition(), elapsedSeconds);
    }

    /**
     * Maps column codes 1 to 5 to labels; any other code gives null, which is passed to the
     * tracker as is.
     */
    public static String getColumnName(int column) {
        String columnName = null;
        switch (column) {
            case 1:
                columnName = "绘本";
                break;
            case 2:
                columnName = "桥梁书";
                break;
            case 3:
                columnName = "儿童文学";
                break;
            case 4:
                columnName = "百科新知";
                break;
            case 5:
                columnName = "家长课堂";
                break;
        }
        return columnName;
    }

    /**
     * @param source      播放来源
     * @param isVideo     是否为视频
     * @param position    当前进度：milliseconds，-1 表示播放完成
     * @param listenTime  本次或该段听读时长：second
     */
    public static void reportPlay(String source, boolean isVideo, long position, int listenTime) {
        String pageId = null;
        String bookName = null;
        String column = null;
        String popDate = null;
        String pageType = "讲读版";
        String type = isVideo ? "视频" : "音频";

        // Converts milliseconds to whole seconds; 0 and -1 both give 0 here, and -1 is handled
        // below once the duration is known.
        int point = position > 0 ? (int) (position / 1000) : 0;
        int duration = 0;
        int schedule = 0;
        int minAge = 0;
        int maxAge = 0;
        int minDate = 0;
        int maxDate = 0;
        if (null != currentBook) {
            pageId = currentBook.getBookId() + "";
            bookName = currentBook.getName();
            column = getColumnName(currentBook.getColumn());
            popDate = currentBook.getPutonTime();

            // A video type of 1 takes the duration from the interactive data. A non-numeric
            // duration string throws NumberFormatException here and in the audio branch.
            if (currentBook.getVideoType() == 1) {
                pageType = "互动视频";
                if (null != currentBook.getInteract() && !StringUtils.isEmpty(currentBook.getInteract().getDuration())) {
                    duration = Integer.valueOf(currentBook.getInteract().getDuration());
                }
            } else {
                // For other books the label follows the singleton's current audio type value: 1
                // and 2 each pick a label, and any other value keeps the initial one.
                AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
                int value = audioTypeEnum.getValue();
                if (value == 1) {
                    pageType = "讲读版";
                } else if (value == 2) {
                    pageType = "故事版";
                }

                if (null != currentBook.getAudioVideos() && !currentBook.getAudioVideos().isEmpty()) {
                    int count = currentBook.getAudioVideos().size();
                    // A single entry supplies the duration directly. With several entries, the
                    // first whose viewer type equals the audio type value wins, and if none
                    // matches the duration stays 0.
                    if (count == 1) {
                        AudioVideosBean item = currentBook.getAudioVideos().get(0);
                        if (null != item && !StringUtils.isEmpty(item.getDuration())) {
                            duration = Integer.parseInt(item.getDuration());
                        }
                    } else if (count >= 2) {
                        for (AudioVideosBean item : currentBook.getAudioVideos()) {
                            if (null != item && value == item.getViewerType() && !StringUtils.isEmpty(item.getDuration())) {
                                duration = Integer.parseInt(item.getDuration());
                                break;
                            }
                        }
                    }
                }
            }

            // Percentage heard, in integer arithmetic: 45 s of 180 s gives 25. A zero duration
            // leaves it at 0.
            if (duration > 0) {
                schedule = (point * 100) / duration;
            }

            // -1 marks completion, so progress becomes 100 and the point becomes the full
            // duration.
            if (position == -1) {
                schedule = 100;
                point = duration;
            }

            // Caps overshoot: a point of 200 s in a 180 s book gives 111, which is reset to 100
            // with the point set to 180.
            if (schedule > 100) {
                point = duration;
                schedule = 100;
            }

            minAge = currentBook.getAgeMin();
            maxAge = currentBook.getAgeMax();
            minDate = currentBook.getExactAgeMin();
            maxDate = currentBook.getExactAgeMax();
        }

        // pageId is never null once a book is set, so a book with a null name is the case that
        // skips tracking.
        if (null != pageId && null != bookName) {
            SensorsTracker.getInstance().trackBookMediaPlay(pageId, bookName, column, minAge, maxAge, minDate, maxDate, popDate,
                    pageType, source, duration, point, listenTime, type, schedule, false);
        }
    }

    /**
     * @param point       当前进度：milliseconds，-1 表示播放完成
     * @param listenTime  本次听读时长：second
     */
    public static void reportAudioPlay(String style, String pageId, String audioId, String source, String type, long point, int listenTime, boolean isVideo) {
        int schedule = 0;

        // Position and the control's duration in whole seconds; 30,000 ms of 120,000 ms gives 30
        // of 120 and a schedule of 25.
        int notAge = point > 0 ? (int) (point / 1000) : 0;
        int ageTime = (int) getControlDuration() / 1000;

        if (ageTime > 0) {
            schedule = (notAge * 100) / ageTime;
        }

        // -1 means completed, so schedule becomes 100 and the position becomes the duration.
        if (point == -1) {
            schedule = 100;
            notAge = ageTime;
        }

        // Skipped if any of the four identifiers is null; type may be null.
        if (null != style && null != pageId && null != audioId && null != source) {
            SensorsTracker.getInstance().trackSkuAudioPlay(style, pageId, audioId, source, ageTime, type, listenTime, notAge, schedule, isVideo);

        }
    }

    /**
     * 上报当前音频播放完成
     */
    public static void reportCurrentBookPlay() {
        // Reports the current audio as completed using the code fields. After clearCurrentBook the
        // book and audio codes are null, so nothing is sent.
        int elapsedSeconds = getElapsedSeconds();
        restartTiming();
        reportAudioPlay(currentBookCode, currentPageCode, currentAudioCode, currentSourceId, currentSourceName,
                -1, elapsedSeconds, currentIsVideo);
    }

    /**
     * Throws NullPointerException if style or audioCode is null; null current codes just give
     * false.
     */
    public static boolean isCurrentAudio(String style, String audioCode) {
        return style.equals(currentBookCode) && audioCode.equals(currentAudioCode);
    }

    /**
     * 当前绘本播放进度
     */
    public static void reportCurrentBookPlayProgress() {
        // Same as reportCurrentBookPlay, but sends the live position from the control instead of
        // the completion marker.
        int elapsedSeconds = getElapsedSeconds();
        restartTiming();
        reportAudioPlay(currentBookCode, currentPageCode, currentAudioCode, currentSourceId, currentSourceName,
                getControlPosition(), elapsedSeconds, currentIsVideo);
    }

    //无统计时长
    public static void reportAudioEvent(String style, String pageId, String audioId, String source, String type) {
        // Forwards the identifiers only and reads neither the timer nor the control.
        SensorsTracker.getInstance().trackContentShare(style, pageId, audioId, source, type);
    }

}

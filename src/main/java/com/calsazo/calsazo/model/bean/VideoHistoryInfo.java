/*
 * Remembers playback progress for one book at a time, in two slots numbered 1 and 2. Each slot
 * holds a media id, a position and a duration; alongside them are the book id, name, save time,
 * last view type and video type. saveHistory writes a slot and clears the other when the book
 * changes, and loadHistory reads a position back by book and media id. The delete methods reset
 * positions to -1, and getBookProgressAndDuration turns the relevant slot into position/duration
 * text.
 */
package com.calsazo.calsazo.model.bean;

import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

public class VideoHistoryInfo extends BaseBean {
    //viewType 1 和 2 各自保存一条记录：audioVideoId_1/historyPosition_1/duration_1 与 audioVideoId_2/historyPosition_2/duration_2
    private int bookId = -1;
    private String bookName;
    private int audioVideoId_1 = -1;
    private int audioVideoId_2 = -1;
    private int historyPosition_1 = -1;
    private int historyPosition_2 = -1;
    private int duration_1 = -1;
    private int duration_2 = -1;
    private long saveTime = -1;
    private int lastViewType = -1;
    /**
     * Defaults to 0, and saveHistory sets it on every call. The value 1 switches both saving and
     * formatting to slot 2 only.
     */
    private int videoType = 0;

    public int getVideoType() {
        return videoType;
    }


    /**
     * Formats position/duration with ExoPlayer's Util.getStringForTime, which renders milliseconds
     * as mm:ss, or as h:mm:ss past an hour. For videoType 1 it reads slot 2; otherwise it reads
     * the slot named by lastViewType, and with no last view type it keeps the 00:00/00:00 default.
     * The position is capped at the duration: position 90000 with duration 60000 gives
     * 01:00/01:00.
     */
    public String getBookProgressAndDuration() {
        String bookProgressAndDuration = "00:00" + "/" + "00:00";
        if (videoType == 1) {
            // One builder and formatter serve both halves. getStringForTime clears the builder
            // before each format, so the two strings do not run together.
            StringBuilder stringBuilder = new StringBuilder();
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            // With no stored duration, both halves are formatted from 0, giving 00:00/00:00.
            if (duration_2 == -1) {
                int positionGlobal = Math.min(0, 0);
                bookProgressAndDuration =
                        Util.getStringForTime(stringBuilder, formatter, positionGlobal)
                                + "/" + Util.getStringForTime(stringBuilder, formatter, 0);
            } else {
                // An unset position is written back into the field as 0, so this getter changes
                // state. loadHistory returns 0 for both -1 and 0, so its result is unaffected.
                if (historyPosition_2 == -1) {
                    historyPosition_2 = 0;
                }
                int positionGlobal = Math.min(historyPosition_2, duration_2);
                bookProgressAndDuration =
                        Util.getStringForTime(stringBuilder, formatter, positionGlobal)
                                + "/" + Util.getStringForTime(stringBuilder, formatter, duration_2);
            }
        } else {
            if (lastViewType != -1) {
                StringBuilder stringBuilder = new StringBuilder();
                Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
                if (lastViewType == 1) {
                    if (duration_1 == -1) {
                        int positionGlobal = Math.min(0, 0);
                        bookProgressAndDuration =
                                Util.getStringForTime(stringBuilder, formatter, positionGlobal) + "/" +
                                        Util.getStringForTime(stringBuilder, formatter, 0);
                    } else {
                        if (historyPosition_1 == -1) {
                            historyPosition_1 = 0;
                        }
                        int positionGlobal = Math.min(historyPosition_1, duration_1);
                        bookProgressAndDuration =
                                Util.getStringForTime(stringBuilder, formatter, positionGlobal) + "/" +
                                        Util.getStringForTime(stringBuilder, formatter, duration_1);
                    }
                } else if (lastViewType == 2) {
                    if (duration_2 == -1) {
                        int positionGlobal = Math.min(0, 0);
                        bookProgressAndDuration =
                                Util.getStringForTime(stringBuilder, formatter, positionGlobal) + "/" +
                                        Util.getStringForTime(stringBuilder, formatter, 0);
                    } else {
                        // Unlike the slot 1 branch, a -1 position here leaves the 00:00/00:00
                        // default even when a duration is stored.
                        if (historyPosition_2 != -1) {
                            int positionGlobal = Math.min(historyPosition_2, duration_2);
                            bookProgressAndDuration =
                                    Util.getStringForTime(stringBuilder, formatter, positionGlobal) + "/" +
                                            Util.getStringForTime(stringBuilder, formatter, duration_2);
                        }
                    }
                }
            }
        }

        return bookProgressAndDuration;
    }

    public int getHistoryPosition_1() {
        return historyPosition_1;
    }

    public void setHistoryPosition_1(int historyPosition_1) {
        this.historyPosition_1 = historyPosition_1;
    }

    public int getHistoryPosition_2() {
        return historyPosition_2;
    }

    public void setHistoryPosition_2(int historyPosition_2) {
        this.historyPosition_2 = historyPosition_2;
    }

    public int getDuration_1() {
        return duration_1;
    }

    public void setDuration_1(int duration_1) {
        this.duration_1 = duration_1;
    }

    public int getDuration_2() {
        return duration_2;
    }

    public void setDuration_2(int duration_2) {
        this.duration_2 = duration_2;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getAudioVideoId_1() {
        return audioVideoId_1;
    }

    public int getAudioVideoId_2() {
        return audioVideoId_2;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public int getLastViewType() {
        return lastViewType;
    }

    /**
     * Clears only the slot 2 position, and only when bookId matches the stored book. Ids,
     * durations and slot 1 are left as they are.
     */
    public void deleteInteractVideoRecord(int bookId) {
        if (this.bookId != bookId) {
            return;
        }
        historyPosition_2 = -1;
    }

    /**
     * For a matching book, stores the given media id in the chosen slot and resets its position to
     * -1 while keeping its duration, so loadHistory with that id then returns 0. Any other view
     * type, or a different book, changes nothing.
     */
    public void deleteVideoRecode(int bookId, int audioVideoId, int viewType) {
        if (this.bookId != bookId) {
            return;
        }

        if (viewType == 1) {
            this.audioVideoId_1 = audioVideoId;
            historyPosition_1 = -1;
        } else if (viewType == 2) {
            audioVideoId_2 = audioVideoId;
            historyPosition_2 = -1;
        }
    }

    /**
     * Always records videoType, save time and book name. For videoType 1 it takes over the book,
     * empties slot 1 and fills slot 2, leaving lastViewType unchanged. Otherwise, for the same
     * book only the slot named by viewType is overwritten. For a different book that slot is
     * filled, the other is reset to -1, and lastViewType comes from its own argument, not from
     * viewType.
     */
    public void saveHistory(int bookId, int audioVideoId, int viewType, int position, int duration, int lastViewType, String bookName, int videoType) {
        this.videoType = videoType;
        if (videoType == 1) {
            this.bookId = bookId;
            this.audioVideoId_1 = -1;
            this.historyPosition_1 = -1;
            this.duration_1 = -1;

            this.audioVideoId_2 = audioVideoId;
            this.historyPosition_2 = position;
            this.duration_2 = duration;
        } else {
            if (this.bookId == bookId) {
                if (viewType == 1) {
                    this.audioVideoId_1 = audioVideoId;
                    this.historyPosition_1 = position;
                    this.duration_1 = duration;
                } else if (viewType == 2) {
                    this.audioVideoId_2 = audioVideoId;
                    this.historyPosition_2 = position;
                    this.duration_2 = duration;
                }
            } else {
                // The book id changes even when viewType is neither 1 nor 2, and in that case both
                // slots keep their previous values.
                this.bookId = bookId;
                if (viewType == 1) {
                    this.audioVideoId_1 = audioVideoId;
                    this.historyPosition_1 = position;
                    this.duration_1 = duration;

                    this.audioVideoId_2 = -1;
                    this.historyPosition_2 = -1;
                    this.duration_2 = -1;
                } else if (viewType == 2) {
                    this.audioVideoId_1 = -1;
                    this.historyPosition_1 = -1;
                    this.duration_1 = -1;

                    this.audioVideoId_2 = audioVideoId;
                    this.historyPosition_2 = position;
                    this.duration_2 = duration;
                }
            }
            this.lastViewType = lastViewType;
        }
        this.saveTime = System.currentTimeMillis();
        this.bookName = bookName;
    }

    /**
     * Returns the stored position for a media id in the current book, checking slot 1 first, so if
     * both slots hold the same id, slot 1 wins. A non-positive position, an unknown id or a
     * different book all give 0. For example, position 45000 in slot 2 returns 45000.
     */
    public int loadHistory(int bookId, int audioVideoId) {
        if (this.bookId == bookId) {
            if (audioVideoId_1 == audioVideoId) {
                return historyPosition_1 > 0 ? historyPosition_1 : 0;
            } else if (audioVideoId_2 == audioVideoId) {
                return historyPosition_2 > 0 ? historyPosition_2 : 0;
            }
        }
        return 0;
    }
}

/*
 * Records a book id, an audio/video id and an isLinkLeBo flag that starts false.
 */
package com.calsazo.calsazo.model.bean;

public class LeBoLinkHistoryInfo extends BaseBean {

    private int bookId;
    private int audioVideoId;
    /**
     * The field is named isLinkLeBo, with accessors isLinkLeBo() and setLinkLeBo(); the explicit
     * false matches the Java default.
     */
    private boolean isLinkLeBo = false;

    public boolean isLinkLeBo() {
        return isLinkLeBo;
    }

    public void setLinkLeBo(boolean linkLeBo) {
        isLinkLeBo = linkLeBo;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getAudioVideoId() {
        return audioVideoId;
    }

    public void setAudioVideoId(int audioVideoId) {
        this.audioVideoId = audioVideoId;
    }


}

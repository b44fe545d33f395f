/*
 * Holds the details of one music track as a serializable bean: name, playable URI, album, image
 * URI and singer. Each field is read and written through plain getters and setters, and toString
 * prints all five for logging.
 */
package com.pelnemex.dlnasdk.model;

import java.io.Serializable;

public class MusicInfo implements Serializable {
    /**
     * These fields are package-private, so classes in the same package can assign them directly
     * without the setters; unset fields stay null.
     */
    String musicName;
    String musicUri;
    String albumName;
    String imgUri;
    String singer;

    public String getAlbumName() {
        return albumName;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUri() {
        return musicUri;
    }

    public String getSinger() {
        return singer;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicUri(String musicUri) {
        this.musicUri = musicUri;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example musicName='null'.
        return "MusicInfo{" +
                "musicName='" + musicName + '\'' +
                ", musicUri='" + musicUri + '\'' +
                ", albumName='" + albumName + '\'' +
                ", imgUri='" + imgUri + '\'' +
                ", singer='" + singer + '\'' +
                '}';
    }
}

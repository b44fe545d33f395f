/*
 * Holds a media item's name and its list of URL entries as plain fields with no checks. Each
 * MediaUrl carries one URI with its media id, type, resolution, decryption key and IV, headers,
 * and intro and outro lengths. The list and header map are stored and returned as given, not
 * copied, so changes made by the caller show through.
 */
package com.pelnemex.dlnasender.api.bean;

import com.pelnemex.dlnasender.api.Constant;

import java.util.List;
import java.util.Map;

/**
 * A media item to cast: its name and one URL per resolution.
 */
public class MediaInfo {

    private String mediaName;
    /**
     * This is null until setMediaUrls is called, so callers check it before iterating.
     */
    private List<MediaUrl> mediaUrls;

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public List<MediaUrl> getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaUrls(List<MediaUrl> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    /**
     * One URL of a media item, with what the receiver needs to play it: type, resolution, decryption key and
     * IV, request headers, and the seconds of intro and outro to skip.
     */
    public static class MediaUrl {

        private String uri;
        private String mediaID;
        /**
         * It stays UNKNOWN until setMediaType is called.
         */
        private Constant.MediaType mediaType = Constant.MediaType.UNKNOWN;
        /**
         * It starts as STD, and this class offers no way to change it; STD is also the enum's only
         * value.
         */
        private Constant.Resolution resolution = Constant.Resolution.STD;
        private String decryptIV;
        private String decryptKey;
        /**
         * Only a getter is offered here, and it can return null.
         */
        private Map<String, String> headers;
        /**
         * Seconds of intro to skip, per the class comment; it defaults to 0.
         */
        private long headDuration;
        /**
         * Seconds of outro to skip, also 0 by default.
         */
        private long tailDuration;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getMediaID() {
            return mediaID;
        }

        public void setMediaID(String mediaID) {
            this.mediaID = mediaID;
        }

        public Constant.MediaType getMediaType() {
            return mediaType;
        }

        public void setMediaType(Constant.MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public Constant.Resolution getResolution() {
            return resolution;
        }

        public String getDecryptIV() {
            return decryptIV;
        }

        public void setDecryptIV(String decryptIV) {
            this.decryptIV = decryptIV;
        }

        public String getDecryptKey() {
            return decryptKey;
        }

        public void setDecryptKey(String decryptKey) {
            this.decryptKey = decryptKey;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public long getHeadDuration() {
            return headDuration;
        }

        public long getTailDuration() {
            return tailDuration;
        }
    }
}

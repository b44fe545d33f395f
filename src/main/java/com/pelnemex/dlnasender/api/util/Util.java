package com.pelnemex.dlnasender.api.util;

import com.pelnemex.dlnasender.api.Constant;

import java.util.Locale;
import java.util.UUID;

/**
 * Helpers for media URLs.
 */
public final class Util {

    private Util() {
    }

    /** The last path segment of a URL, without its query. */
    public static String getFileName(String url) {
        // A null URL gives "", which getType reports as UNKNOWN.
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        // The query is cut first, so a slash in it is ignored: "a/b.mp4?x=1/2" gives "b.mp4".
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The kind of media a URL points to, by its file extension. */
    public static Constant.MediaType getType(String url) {
        // Locale.ROOT makes "MP4" become "mp4" on any device locale.
        String name = getFileName(url).toLowerCase(Locale.ROOT);
        // A name without a dot is taken whole as its extension, e.g. "video", which gives UNKNOWN.
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "mp4": case "m3u8": case "mkv": case "mov": case "avi": case "flv": case "ts": case "3gp": case "webm":
                return Constant.MediaType.VIDEO;
            case "mp3": case "m4a": case "aac": case "wav": case "flac": case "ogg": case "wma":
                return Constant.MediaType.AUDIO;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return Constant.MediaType.PIC;
            default:
                return Constant.MediaType.UNKNOWN;
        }
    }

    /** A new random id. */
    public static String createRandom() {
        // 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}

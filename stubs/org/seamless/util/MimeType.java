// Stand-in for seamless-util's org.seamless.util.MimeType, which no registry serves.
package org.seamless.util;

/**
 * A MIME type such as video/mp4.
 */
public class MimeType {

    private final String type;
    private final String subtype;

    public MimeType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}

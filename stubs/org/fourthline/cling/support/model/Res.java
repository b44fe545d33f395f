// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

/**
 * A resource of a DIDL item: its URL and format. The app gives its resources no size, duration or resolution.
 */
public class Res {

    private final ProtocolInfo protocolInfo;
    private final String value;

    /**
     * Size is dropped here; Cling's Res keeps it.
     */
    public Res(MimeType mimeType, Long size, String value) {
        this.protocolInfo = new ProtocolInfo(mimeType);
        this.value = value;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public String getValue() {
        return value;
    }

    /** Null: no duration is set. */
    public String getDuration() {
        return null;
    }

    /** Null: no resolution is set. */
    public String getResolution() {
        return null;
    }
}

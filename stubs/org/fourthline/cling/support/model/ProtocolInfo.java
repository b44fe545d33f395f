// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

/**
 * How a resource is served: over HTTP GET, on any network, in its content format.
 */
public class ProtocolInfo {

    private final String protocol = "http-get";
    private final String network = "*";
    private final MimeType contentFormat;
    private final String additionalInfo = "*";

    public ProtocolInfo(MimeType contentFormat) {
        this.contentFormat = contentFormat;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getNetwork() {
        return network;
    }

    public MimeType getContentFormatMimeType() {
        return contentFormat;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }
}

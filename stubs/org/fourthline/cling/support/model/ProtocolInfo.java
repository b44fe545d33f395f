// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

/**
 * How a resource is served: protocol, network, content format and additional information.
 */
public class ProtocolInfo {

    private final String protocol;
    private final String network;
    private final MimeType contentFormat;
    private final String additionalInfo;

    public ProtocolInfo(MimeType contentFormat) {
        this("http-get", "*", contentFormat, "*");
    }

    public ProtocolInfo(String protocol, String network, MimeType contentFormat, String additionalInfo) {
        this.protocol = protocol;
        this.network = network;
        this.contentFormat = contentFormat;
        this.additionalInfo = additionalInfo;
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

    @Override
    public String toString() {
        return protocol + ":" + network + ":" + contentFormat + ":" + additionalInfo;
    }
}

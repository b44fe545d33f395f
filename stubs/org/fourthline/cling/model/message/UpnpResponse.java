// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.message;

/**
 * The HTTP status of a device's reply.
 */
public class UpnpResponse {

    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getResponseDetails() {
        return "(HTTP " + statusCode + ") " + statusMessage;
    }

    @Override
    public String toString() {
        return getResponseDetails();
    }
}

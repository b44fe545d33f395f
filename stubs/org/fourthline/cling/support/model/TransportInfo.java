// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

/**
 * A renderer's answer to GetTransportInfo.
 */
public class TransportInfo {

    private final TransportState currentTransportState;
    private final String currentTransportStatus;
    private final String currentSpeed;

    public TransportInfo(String currentTransportState, String currentTransportStatus, String currentSpeed) {
        this.currentTransportState = TransportState.valueOrCustomOf(currentTransportState);
        this.currentTransportStatus = currentTransportStatus;
        this.currentSpeed = currentSpeed;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    public String getCurrentTransportStatus() {
        return currentTransportStatus;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    @Override
    public String toString() {
        return "TransportInfo{" + currentTransportState + ", " + currentTransportStatus + ", " + currentSpeed + "}";
    }
}

// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

/**
 * A renderer's answer to GetTransportInfo.
 */
public class TransportInfo {

    private final TransportState currentTransportState;

    public TransportInfo(String currentTransportState) {
        this.currentTransportState = TransportState.valueOrCustomOf(currentTransportState);
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    @Override
    public String toString() {
        return "TransportInfo{" + currentTransportState + "}";
    }
}

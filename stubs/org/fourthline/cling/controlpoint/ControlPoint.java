// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.controlpoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends actions to devices, each on a worker thread, and searches for devices. Multicast search is not
 * available here, so a search finds no new devices.
 */
public class ControlPoint {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Sends the action in the background. */
    public void execute(ActionCallback callback) {
        executor.execute(callback);
    }

    /** Searches the network for devices. */
    public void search() {
    }

    /** Stops sending actions. */
    public void shutdown() {
        executor.shutdown();
    }
}

// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Shuts a UPnP service down and tells whether one is shutting down.
 */
public class UpnpServiceImpl {

    private static volatile boolean shuttingDown;

    public static boolean isShuttingDown() {
        return shuttingDown;
    }

    /** Tells the registry's listeners, forgets the devices and stops the control point. */
    public static void shutdown(Registry registry, ControlPoint controlPoint) {
        shuttingDown = true;
        try {
            registry.shutdown();
            controlPoint.shutdown();
        } finally {
            shuttingDown = false;
        }
    }
}

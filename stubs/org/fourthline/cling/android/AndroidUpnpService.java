// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * What a bound {@link AndroidUpnpServiceImpl} offers.
 */
public interface AndroidUpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();
}

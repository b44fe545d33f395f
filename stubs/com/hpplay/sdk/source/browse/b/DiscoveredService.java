// Stand-in for the Lebo casting SDK's com.hpplay.sdk.source.browse.b.DiscoveredService, a vendor library that no registry serves.
package com.hpplay.sdk.source.browse.b;

/**
 * A cast receiver service seen on the network.
 */
public class DiscoveredService {
}

package com.hpplay.sdk.source.browse.b;

/**
 * A cast receiver service seen on the network.
 */
public class DiscoveredService {
}

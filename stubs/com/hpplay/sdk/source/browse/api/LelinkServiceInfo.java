// Stand-in for the Lebo casting SDK's com.hpplay.sdk.source.browse.api.LelinkServiceInfo, a vendor library that no
// registry serves.
package com.hpplay.sdk.source.browse.api;

/**
 * A cast receiver found on the network, kept by the app as JSON.
 */
public class LelinkServiceInfo {
}

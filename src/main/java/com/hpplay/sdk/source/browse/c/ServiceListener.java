/*
 * Callback contract for discovery events: a service appears, disappears, or is reported as still
 * alive.
 */
package com.hpplay.sdk.source.browse.c;

import com.hpplay.sdk.source.browse.b.DiscoveredService;

/**
 * @description: 服务事件监听
 */
public interface ServiceListener {

    public void serviceAdded(DiscoveredService service);

    public void serviceRemoved(DiscoveredService service);

    public void serviceAlive(DiscoveredService service);
}

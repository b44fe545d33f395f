// Stand-in for the Lebo casting SDK's com.hpplay.sdk.source.api.IUploadLogQueryListener, a vendor library that no registry serves.
package com.hpplay.sdk.source.api;

/**
 * Hears whether the SDK's logs were uploaded.
 */
public interface IUploadLogQueryListener {

    void onQueryResult(boolean uploaded);
}

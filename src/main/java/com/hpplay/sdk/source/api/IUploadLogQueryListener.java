package com.hpplay.sdk.source.api;

/**
 * Hears whether the SDK's logs were uploaded.
 */
public interface IUploadLogQueryListener {

    void onQueryResult(boolean uploaded);
}

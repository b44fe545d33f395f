// Stand-in for the Lebo casting SDK's com.hpplay.common.log.UploadLogCallback, a vendor library that no registry serves.
package com.hpplay.common.log;

/**
 * Receives the outcome of a log upload.
 */
public interface UploadLogCallback {
}

// Stand-in for the JD Kepler SDK's com.kepler.jd.sdk.bean.KeplerAttachParameter, which no registry serves.
package com.kepler.jd.sdk.bean;

/**
 * Extra parameters attached to a JD page request.
 */
public class KeplerAttachParameter {
}

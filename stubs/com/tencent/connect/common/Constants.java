// Stand-in for the QQ open SDK's com.tencent.connect.common.Constants, which no registry serves at the API the code calls.
package com.tencent.connect.common;

/**
 * Request codes of the QQ activities.
 */
public class Constants {

    public static final int REQUEST_QQ_SHARE = 10103;
}

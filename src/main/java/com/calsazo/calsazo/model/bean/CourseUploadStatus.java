/*
 * Keeps upload state in public static fields, shared by every instance and all callers.
 */
package com.calsazo.calsazo.model.bean;

public class CourseUploadStatus extends BaseBean {
    public static String type = "-1";
    public static boolean isUploaded = false;
    public static String unitId = "-1";

}

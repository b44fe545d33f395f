package com.calsazo.calsazo.view;

/**
 * Download task screen; progress callbacks carry the task id, unit, status and numeric amounts.
 */
public interface DownloadTaskView extends BaseView {

    String getTaskId();

    void setState(int status);

    void setTaskInfo(String id, String creator);

    void setItemChecked(int position, boolean checked);

    /**
     * Duration, total and amount are passed as longs, so large counts fit.
     */
    void onDownloadProgress(int id, String unit, String status, long duration, long total, long amount);

    void onDownloadFinished(int id, String unit, String url, String status);

    boolean isDownloading();

    void setItemEnabled(int position, boolean enabled);
}

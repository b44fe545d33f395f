/*
 * Relays an Aria download group's failure, completion and running-progress events to a
 * DubRecordEditorActivity. setListener must be called with that activity before any event arrives,
 * because each handler dereferences it directly. The exception passed to onTaskFail is not
 * forwarded.
 */
package com.calsazo.calsazo.view.activity.dub;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class DubRecordEditorActivity$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
  private DubRecordEditorActivity activity;

  @Override
  public void onTaskFail(DownloadGroupTask task, Exception e) {
    activity.onDownloadFail(task);
  }

  @Override
  public void onTaskComplete(DownloadGroupTask task) {
    activity.onDownloadComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadGroupTask task) {
    activity.onDownloadProgress(task);
  }

  @Override
  public void setListener(Object o) {
    activity = (DubRecordEditorActivity)o;
  }
}

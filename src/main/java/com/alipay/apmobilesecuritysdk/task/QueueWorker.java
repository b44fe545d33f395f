/*
 * Runs on a background thread and takes tasks from the front of the owning TaskQueue's shared
 * list, running each non-null one, until the list is empty.
 */
package com.alipay.apmobilesecuritysdk.task;

import android.os.Process;

final class QueueWorker implements Runnable {
    final TaskQueue queue;

    QueueWorker(TaskQueue taskQueue) {
        this.queue = taskQueue;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            while (!this.queue.tasks.isEmpty()) {
                Runnable runnable = this.queue.tasks.get(0);
                this.queue.tasks.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs even when a task throws, which ends the loop early; clearing this lets the next
            // addTask start a new worker thread.
            this.queue.workerThread = null;
        }
    }
}

package com.alipay.apmobilesecuritysdk.task;

import java.util.LinkedList;

public final class TaskQueue {
    Thread workerThread = null;
    LinkedList<Runnable> tasks = new LinkedList<>();
    private static TaskQueue instance = new TaskQueue();

    public static TaskQueue getInstance() {
        return instance;
    }

    // Queues the task and starts a worker thread if none is running
    public final synchronized void addTask(Runnable runnable) {
        this.tasks.add(runnable);
        // A worker drains the list and then clears workerThread, so a later add starts a fresh
        // worker.
        if (this.workerThread == null) {
            this.workerThread = new Thread(new QueueWorker(this));
            this.workerThread.start();
        }
    }
}

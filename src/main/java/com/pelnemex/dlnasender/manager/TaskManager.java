package com.pelnemex.dlnasender.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Named background work: a task runs one job on its own thread at a time; a pool runs jobs in turn.
 */
public final class TaskManager {

    /**
     * Both maps are guarded by the class lock. Entries are never removed, so each name keeps one
     * task and one pool.
     */
    private static final Map<String, Task> TASKS = new HashMap<>();
    private static final Map<String, ExecutorService> POOLS = new HashMap<>();

    private TaskManager() {
    }

    /** The task of this name. */
    public static synchronized Task getTask(String name) {
        Task task = TASKS.get(name);
        if (task == null) {
            task = new Task(name);
            TASKS.put(name, task);
        }
        return task;
    }

    /** The single-thread pool of this name. */
    public static synchronized ExecutorService getPool(String name) {
        ExecutorService pool = POOLS.get(name);
        if (pool == null) {
            // One thread per pool, so a pool's jobs run in the order they were submitted.
            pool = Executors.newSingleThreadExecutor();
            POOLS.put(name, pool);
        }
        return pool;
    }

    /**
     * One job on its own thread; cancel interrupts it.
     */
    public static final class Task {

        private final String name;
        private Thread thread;

        /**
         * Package-private, so getTask is the only way in and each name has one task.
         */
        Task(String name) {
            this.name = name;
        }

        /** Runs job on a new thread. */
        public synchronized void start(Runnable job) {
            // A running job is not stopped here. It keeps going, and only the newest thread can be
            // cancelled.
            thread = new Thread(job, "wxdlna-" + name);
            thread.start();
        }

        /** Interrupts the running job, if any. */
        public synchronized void cancel() {
            if (thread != null) {
                // Interrupting only sets a flag; the job stops only if it checks the flag or
                // blocks in an interruptible call.
                thread.interrupt();
                thread = null;
            }
        }
    }
}

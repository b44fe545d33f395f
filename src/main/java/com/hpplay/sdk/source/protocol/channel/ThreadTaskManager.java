/*
 * Keeps channel tasks in a synchronized list and runs each added task on its own numbered daemon
 * thread. A task such as SpacialChannelHandler calls remove() itself when it closes.
 */
package com.hpplay.sdk.source.protocol.channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ThreadTaskManager implements TaskManager {
    private final List<ChannelTask> tasks;
    protected long sequence;

    public ThreadTaskManager() {
        tasks = Collections.synchronizedList(new ArrayList<ChannelTask>());
    }

    public List<ChannelTask> getTasks() {
        return tasks;
    }

    @Override
    public void closeAll() {
        // Iterates a copy, because each close() may call remove() on this list.
        List<ChannelTask> snapshot = new ArrayList<>(tasks);
        Iterator iterator = snapshot.iterator();

        while (iterator.hasNext()) {
            ChannelTask channel = (ChannelTask) iterator.next();
            channel.close();
        }
    }

    @Override
    public void remove(ChannelTask task) {
        tasks.remove(task);
    }

    @Override
    public void add(ChannelTask task) {
        // Incremented before createThread so the thread name carries this task's number.
        ++sequence;
        tasks.add(task);
        Thread threading = createThread(task);
        threading.start();
    }

    protected Thread createThread(ChannelTask task) {
        // The task must also implement Runnable, or this cast throws after the task is already
        // listed.
        Thread threading = new Thread((Runnable) task);
        threading.setDaemon(true);
        threading.setName("Request thread  " + sequence);
        return threading;
    }
}

// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.util.PriorityTaskManager (no registry serves that API).
package com.google.android.exoplayer2.util;

import java.util.Collections;
import java.util.PriorityQueue;

/**
 * Keeps the priorities of the tasks that run, so the highest one can be told apart.
 */
public final class PriorityTaskManager {
    private final PriorityQueue<Integer> queue = new PriorityQueue<>(10, Collections.<Integer>reverseOrder());

    /** Adds a task of the given priority. */
    public synchronized void add(int priority) {
        queue.add(priority);
    }

    /** Removes a task of the given priority. */
    public synchronized void remove(int priority) {
        // Waiting tasks are not woken here, unlike ExoPlayer.
        queue.remove(priority);
    }
}

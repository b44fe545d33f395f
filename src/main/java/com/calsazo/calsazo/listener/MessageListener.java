package com.calsazo.calsazo.listener;

/**
 * Receives what the casting session reports, on the main thread: text messages, and state codes
 * (2 connected, 3 disconnected, 4 connect failed, 5 playing, …) with their data.
 */
public interface MessageListener {

    void onTextMessage(String msg);

    /**
     * state is one of the codes listed above; what data holds depends on it.
     */
    void onMessage(int state, Object data);
}

package com.calsazo.calsazo.listener;

/**
 * Receives what a presenter's UI handler passes on: a text message, or a state code with its data
 * (the casting presenters post the connection and playback states this way).
 */
public interface MessageListener {

    void onTextMessage(String text);

    void onMessage(int state, Object data);
}

package com.calsazo.calsazo.application;

/**
 * Constants the list screens share: the tag their image loads are paused and resumed by while
 * a list scrolls.
 */
public class UrlConstants {

    /** Image-loading tag of the scrolling lists. */
    public static final Object lock = new Object();
}

package com.calsazo.calsazo.lib;

public interface AppConstants {
	
	public static final String NOTIFICATION_ACTION = "com.calsazo.calsazo.notification";
	
    public static final String MUSIC_LIST_TYPE = "music_list_type";
    
    public static final String TING_UID = "ting_uid";

    /** Tag of the book-detail screen's tracked page. */
    public static final String BOOK_DETAILS_TAG = "book_details";

    /** Image-loading tag of the scrolling lists. */
    public static final Object lock = new Object();
    
}

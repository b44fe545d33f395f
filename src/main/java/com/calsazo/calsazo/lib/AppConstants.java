package com.calsazo.calsazo.lib;

public interface AppConstants {
	
	public static final String NOTIFICATION_ACTION = "com.calsazo.calsazo.notification";
	
    public static final String MUSIC_LIST_TYPE = "music_list_type";
    
    public static final String TING_UID = "ting_uid";
    
}

package com.calsazo.calsazo.service;

import cn.jpush.android.service.JCommonService;

	/**
	 * Subclasses JPush's JCommonService without adding or overriding anything.
	 */
	public class PushService extends JCommonService {
}

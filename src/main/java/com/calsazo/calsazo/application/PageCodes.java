package com.calsazo.calsazo.application;

import com.calsazo.calsazo.model.bean.event.BaseEvent;

/**
 * Event type the course-banner detail page (GXBannerDetailPresenter) listens for to refresh its prices.
 */
public class PageCodes extends BaseEvent {
}

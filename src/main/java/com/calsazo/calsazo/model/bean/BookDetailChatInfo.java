package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class BookDetailChatInfo extends BaseBean {
}

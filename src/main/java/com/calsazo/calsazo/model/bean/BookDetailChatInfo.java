package com.calsazo.calsazo.model.bean;

/**
 * The book chat entry of a book's detail.
 */
public class BookDetailChatInfo extends BaseBean {
}

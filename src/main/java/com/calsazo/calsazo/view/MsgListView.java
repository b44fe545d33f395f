package com.calsazo.calsazo.view;

/**
 * What MyMsgListActivity shows; MyMsgListPresenter drives it.
 */
public interface MsgListView {
    void setTitle(String tip);

    /**
     * The reply dot is a flag; the unread number comes separately as an int.
     */
    void showReplyDot(boolean msgAlert);

    void showUnreadCount(int count);
}

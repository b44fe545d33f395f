/*
 * Shows the "my messages" page with the unread count and the reply dot. It reads the logged-in
 * user from AppPreferences and counts that user's unread news rows in the LitePal database.
 * MsgEvent recounts, and ReplyEvent recomputes the reply dot from the stored reply state. Nothing
 * happens when no user or member id is stored.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.MsgEvent;
import com.calsazo.calsazo.model.bean.event.ReplyEvent;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.view.MsgListView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MyMsgListPresenter extends BasePresenter {


    private MsgListView mView;

    public MyMsgListPresenter(DisplayController displayController, MsgListView msgListView) {
        super(displayController);
        mView = msgListView;

    }

    @Override
    public void init(Intent data) {
        // Registered before the view is filled, so events posted during init are not missed;
        // destroy unregisters it.
        registerEventBus();
        mView.setTitle("我的消息");
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (null != userInfo && null != userInfo.getMemberId()) {
            selectByMemberid(userInfo.getMemberId());
            // The reply dot follows the stored reply state, and toReply clears that state.
            if (AppPreferences.isReplyState()) {
                mView.showReplyDot(true);
            } else {
                mView.showReplyDot(false);
            }
        }

    }


    public void onEventMainThread(MsgEvent event) {
        UserInfo info = AppPreferences.getUserInfo();
        if (null != info && null != info.getMemberId()) {
            selectByMemberid(info.getMemberId());
        }

    }

    /**
     * The event carries no data; the dot is recomputed from AppPreferences each time.
     */
    public void onEventMainThread(ReplyEvent msgEvent) {
        UserInfo info = AppPreferences.getUserInfo();
        if (null != info && null != info.getMemberId()) {
            if (AppPreferences.isReplyState()) {
                mView.showReplyDot(true);
            } else {
                mView.showReplyDot(false);
            }
        }

    }


    public void selectByMemberid(String memberId) {

        List list = new ArrayList();

        // The like pattern matches any memberId that begins with the given value, with the newest
        // ids first.
        List<LitePalNewsBean> litePalB = DataSupport.where("memberId like ?", memberId + "%").order("id desc").find(LitePalNewsBean.class);

        // When no rows are found, the view's unread count is left unchanged rather than set to
        // zero.
        if (null != litePalB && litePalB.size() != 0) {
            list.clear();

            for (int i = 0; i < litePalB.size(); i++) {
                boolean stateread = litePalB.get(i).isRead();
                if (!stateread) {
                    list.add(litePalB.get(i));

                }
            }
            // The count is the number of rows whose read flag is false, and it is shown only while
            // the dialog is showing.
            if (displayController.isDialogShowing()) {
                mView.showUnreadCount(list.size());
            }


        }


    }

    public void toNotify() {
        displayController.showPanel();
    }

    /**
     * The stored state is cleared first, so ReplyEvent listeners, including this presenter, see
     * the dot as off before the reply list opens.
     */
    public void toReply() {
        AppPreferences.setReplyState(false);
        EventUtil.postReplyEvent();
        displayController.showReplyList();
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }
}

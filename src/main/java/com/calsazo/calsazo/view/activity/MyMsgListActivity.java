/*
 * Message list screen that shows a title, an unread notification count and a reply indicator, and
 * handles taps on its back, notify and reply rows. onInitData creates a MyMsgListPresenter with
 * this activity as its MsgListView and hands it the launching intent. setTitle, showUnreadCount
 * and showReplyDot are the MsgListView callbacks that update those views. Taps on the three rows
 * enter onClick, which builds a join point and passes it through cn.leo.click.d.d().a before
 * Sensors Data tracking. adviseOnClick maps each row id either to finishing the activity or to the
 * presenter's toNotify or toReply.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.MyMsgListPresenter;
import com.calsazo.calsazo.view.MsgListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyMsgListActivity extends BaseActivity implements MsgListView {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvNotifyNum)
    TextView tvNotifyNum;
    @Bind(R.id.ivReply)
    ImageView ivReply;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private MyMsgListPresenter presenter;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMsgListActivity.java", MyMsgListActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.MyMsgListActivity", "android.view.View", "view", "", "void"), 68);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mymsglist;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter must exist before init is called, and before any click reaches
        // adviseOnClick, which calls it for the notify and reply rows.
        presenter = new MyMsgListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    static final void adviseOnClick(MyMsgListActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.rlNotify:
                activity.presenter.toNotify();
                break;
            case R.id.rlReply:
                activity.presenter.toReply();
                break;
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    @OnClick({R.id.rlBack, R.id.rlNotify, R.id.rlReply})
    public void onClick(View view) {
        try {
            // The click aspect decides whether adviseOnClick runs
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new MyMsgListClickAdapter(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setTitle(String tip) {
        tvTitle.setText(tip);
    }

    @Override
    public void showUnreadCount(int count) {
        // A count of 0 or less hides the badge: for example, 3 shows the text "3", while 0 or a
        // negative value hides it.
        if (count > 0) {
            tvNotifyNum.setText(count + "");
            tvNotifyNum.setVisibility(View.VISIBLE);
        } else {
            tvNotifyNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReplyDot(boolean msgAlert) {
        if (msgAlert) {
            ivReply.setBackgroundResource(R.drawable.icon_reply_red);
        } else {
            ivReply.setBackgroundResource(R.drawable.icon_reply);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Presenter for a course intro list. init registers for bus events, builds a web-view list
 * adapter, parses the catalog JSON supplied by the view, loads its intro HTML into the adapter and
 * attaches it with a linear layout manager. The course name kept from init is added to a one-time
 * scroll analytics event. destroy unregisters from the bus.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.WebViewInListAdapter;
import com.calsazo.calsazo.model.bean.GXCourseCatalogInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.fragment.poem.WorksRefreshView;

import java.util.Properties;

public class GXCourseDesItemPresenter extends BasePresenter {
    private WebViewInListAdapter adapter;
    private WorksRefreshView mView;
    /**
     * Never reset, so the scroll event fires at most once per presenter instance.
     */
    private boolean scrollDowned = false;
    /**
     * Stays null when the catalog text is empty or fails to parse.
     */
    private String courseName;

    public GXCourseDesItemPresenter(DisplayController displayController, WorksRefreshView view) {
        super(displayController);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        adapter = new WebViewInListAdapter(displayController);
        String catalogInfo = mView.initJoinPoints();
        // With empty or unparsable catalog text the adapter gets no HTML but is still attached
        // below.
        if (!StringUtils.isEmpty(catalogInfo)) {
            GXCourseCatalogInfo info = JsonUtil.fromJson(catalogInfo, GXCourseCatalogInfo.class);
            if (info != null) {
                String intro = info.getIntroHtml();
                courseName = info.getName();
                if (!StringUtils.isEmpty(intro)) {
                    adapter.setHtmlContent(intro);
                }
            }
        }
        mView.setRecyclerAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
    }

    /** Reports the first downward scroll of the course intro, once per presenter. */
    public void scrollDown(boolean scrollDown) {
        if (!scrollDowned && scrollDown) {
            scrollDowned = true;
            Properties prop = new Properties();
            // Without a course name the event is still sent, just with no properties.
            if (!StringUtils.isEmpty(courseName)) {
                prop.setProperty("name", courseName);
            }
            StatService.trackCustomKVEvent(displayController.getContext(), "guoxue_sku_intro_down", prop);
        }
    }


    /**
     * Delivered by the event bus only while registered, between init and destroy.
     */
    public void onEventMainThread(RefreshStandardPageEvent event) {
        if ("pageCode_refresh_playbar_location".equals(event.pageFlag)) {
            // Refresh is stopped only when a dialog is showing; otherwise the event is ignored.
            if (displayController.isDialogShowing()) {
                mView.stopRefresh();
            }
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }
}

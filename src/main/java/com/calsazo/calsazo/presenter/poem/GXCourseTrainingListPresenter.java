/*
 * Drives a unit's interaction page. init parses a GXCourseTrainingListInfo from the "data" extra,
 * sets up the list adapter with it, and logs a page view. refreshData fetches the unit's training
 * info again by unitId and swaps it into the adapter. Reloads come from a "login_success"
 * RefreshStatusEvent or a RefreshStandardPageEvent carrying the training-info page flag. Both
 * arrive only between registerEventBus in init and unregisterEventBus in destroy. jumpToReadList
 * logs a tap and opens the read list page for the same unit.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.GXCourseTrainingLisAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemRecyclerView;

public class GXCourseTrainingListPresenter extends BasePresenter {

    private PoemRecyclerView mView;
    private CourseModel model;
    /**
     * Replaced by each successful refresh. The course id and name are carried over from the
     * previous value.
     */
    private GXCourseTrainingListInfo info;
    private GXCourseTrainingLisAdapter adapter;
    /**
     * Taken from info in init, and used by refreshData and jumpToReadList.
     */
    private String unitId;
    /**
     * Set to true again in init, which logs its own page view, so only later resumes log one.
     */
    private boolean isFirst = true;

    public GXCourseTrainingListPresenter(DisplayController displayController, PoemRecyclerView view) {
        super(displayController);
        mView = view;
        model = new CourseModel();
    }

    @Override
    public void resume() {
        super.resume();
        if (isFirst) {
            isFirst = false;
        } else {
            SensorsTracker.getInstance().trackPageBrowse("sku_互动页面", info.getUnit().getTitle());
        }
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        String data = intent.getStringExtra("data");
        adapter = new GXCourseTrainingLisAdapter(displayController);
        // The list is set up before the extra is parsed, so the adapter already exists when data
        // arrives.
        mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
        info = JsonUtil.fromJson(data, GXCourseTrainingListInfo.class);
        SensorsTracker.getInstance().trackPageBrowse("sku_互动页面", info.getUnit().getTitle());
        isFirst = true;
        if (info != null) {
            unitId = info.getUnitId();
            adapter.setSourceTag(info.getCourseId());
            // Passes true to setLoading only when the parsed info reports a works plaza.
            if (info.isHasWorksPlaza()) {
                mView.setLoading(true);
            } else {
                mView.setLoading(false);
            }
        }
        // Runs after the null check, so the adapter receives whatever was parsed, null included.
        adapter.setCourseInfo(info);
    }

    /**
     * Without network this does nothing. Every callback dismisses the loading dialog, although
     * this method never shows one itself.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            model.getCourseTrainingInfo(unitId, new BaseModel.ResultCallback<GXCourseTrainingListInfo>() {
                @Override
                public void onSuccess(GXCourseTrainingListInfo result) {
                    if (result != null) {
                        // The result is stamped with the requested unitId, and the current course
                        // id and name are copied onto it, so these values survive when info is
                        // replaced.
                        result.setUnitId(unitId);
                        if (info != null) {
                            result.getUnit().setCourseId(info.getUnit().getCourseId());
                            result.getUnit().setCourseName(info.getUnit().getCourseName());
                        }
                        adapter.setCourseInfo(result);
                        info = result;
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A 401 sends the user to login instead of showing a toast. The later
                    // "login_success" event then calls refreshData again.
                    if (errorInfo.code == 401) {
                        displayController.toLogin(false);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
    }

    public void finishPage() {
        displayController.hideDialogs();
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            refreshData();
        }
    }

    public void onEventMainThread(RefreshStandardPageEvent event) {
        if ("pageCode_refresh_trainning_info".equals(event.pageFlag)) {
            refreshData();
        }
    }

    public void jumpToReadList() {
        // The tap is logged before the network check, so it is recorded even when the page does
        // not open.
        SensorsTracker.getInstance().trackFuncButtonTap("sku_互动页面", info.getUnit().getTitle(), "sku_诵读朗读列表", "作品广场");
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.openReadListPage(unitId, info.getUnit().getTitle(), info.toString());
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }


}

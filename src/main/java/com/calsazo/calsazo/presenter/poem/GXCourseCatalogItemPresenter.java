/*
 * Drives the unit catalog of a course detail screen. It parses the course-details JSON supplied by
 * the view, fills a unit list adapter and a category filter adapter, and reloads units from
 * CourseModel when the filter, the search text or the payment status changes. refreshData replaces
 * the list from the first page, while loadMoreData appends to it. Both write dataList, the
 * last-page flag and the adapter footer state, then pad the list with placeholder rows through
 * checkData before handing it to the adapter. Tapping a unit runs a server-side pre-play check
 * whose code decides between playing by course category, asking for login, showing a lock tip or
 * offering purchase. init must run first, because it creates the adapters and sets the info and
 * courseId that the callbacks read.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.CatalogListAdapter;
import com.calsazo.calsazo.adapter.TabListAdapter;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;
import com.calsazo.calsazo.model.bean.GXCourseUnitItem;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.KeyboardUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.SkuVideoDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.fragment.poem.WorksListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GXCourseCatalogItemPresenter extends BasePresenter {
    private CatalogListAdapter adapter;
    private WorksListView mView;
    /**
     * True while the filter dialog is open. showSelectDialog uses it to toggle, and
     * closeSelectDialog acts only when it is set.
     */
    private boolean showing = false;
    /**
     * Parsed course details, set in init. The load and play callbacks read it for the head-image,
     * purchase, category and course-id values.
     */
    private GXDetailCommonBean info;
    private CourseModel model;
    private String courseId;
    /**
     * 0代表全部
     */
    private String categoryId = "0";
    /**
     * Rows backing the unit adapter. refreshData clears and refills them, loadMoreData appends to
     * them, and checkData pads them to ten rows.
     */
    private List<GXUnitListNewBean.UnitsBean> dataList;
    /**
     * Page size: a response with fewer units than this marks the last page.
     */
    private int limit = 10;
    /**
     * refreshData resets this to 1, and each successful loadMoreData response increases it by one.
     */
    private int currentPage = 1;
    private boolean isLastPage = false;
    /**
     * 分类选择
     */
    private List<GXDetailCommonBean.UnitCategoryListBean> categoryData;
    /**
     * Label shown on the filter before categories are known. init replaces it with the name of the
     * synthetic first category once a category list exists; closeSelectDialog and the reset paths
     * show it.
     */
    private String selectDefaultTxt = "筛选";
    private TabListAdapter constellationAdapter;
    //是否是点击了单元列表 的展开
    private boolean clickedExpand = false;
    //当下点击的item
    private int currentChecking = 0;
    /**
     * Set when the search box gains focus. closeDialog uses it to restore the category selection
     * saved in currentChecking, and closeSelectDialog clears it.
     */
    private boolean editFocus = false;
    //是否是搜索结果
    private boolean isSearching = false;
    /**
     * Current search keyword. It is passed to loadMoreData so appended pages match the search, and
     * showSelectDialog restores it into the search box.
     */
    private String nameLike;
    /**
     * Last successful refreshData response. Category 3 playback passes its string form to the
     * video screen.
     */
    private GXUnitListNewBean passData;
    /**
     * Course category taken from info. It stays 0 until init reads it, and prePlayCheck dispatches
     * on its values 1 to 4.
     */
    private int category;
    private List<GXCourseUnitItem> onLinelist;
    private List<GXCourseUnitItem> offLinelist;

    /**
     * The view supplies the course JSON, the search box and the containers. All lists start empty
     * so that later callbacks can add to them.
     */
    public GXCourseCatalogItemPresenter(DisplayController displayController, WorksListView mView) {
        super(displayController);
        this.mView = mView;
        model = new CourseModel();
        dataList = new ArrayList<>();
        categoryData = new ArrayList<>();
        onLinelist = new ArrayList<>();
        offLinelist = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Registered first so that payment and page events reach the onEventMainThread handlers;
        // destroy unregisters it.
        registerEventBus();
        String courseDatails = mView.getCourseDetails();
        info = JsonUtil.fromJson(courseDatails, GXDetailCommonBean.class);
        // The category is read from info here when it is present; otherwise the default is used.
        adapter = new CatalogListAdapter(displayController, info != null ? info.getCategory() : category);
        // Every unit tap goes through the pre-play check. payEnable and the item are passed along,
        // but handlerItemClick uses only unitId.
        adapter.setOnItemClickListener((unitId, payEnable, item) -> {
            ((GXCourseDetailActivity) (displayController.getBaseActivity())).onEmptyHook();
            handlerItemClick(unitId, payEnable, item);
        });
        LogUtil.debug(courseDatails);
        mView.setUnitAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        if (info != null) {
            if (info.getCategory() == 4) {
                mView.adjustLoadMoreArea();
            }
            // Stored for prePlayCheck, which picks the player or screen by this value.
            category = info.getCategory();
            int exportCount = info.getDeployUnits();
            String typeSizeTxt = displayController.getBaseActivity().getString(R.string.txt_size_total_deploy, exportCount);
            mView.setTotalDeployText(typeSizeTxt);
            //分类处理
            List<GXDetailCommonBean.UnitCategoryListBean> constellationList = info.getUnitCategoryList();
            //筛选处理
            mView.setFilterText(true, selectDefaultTxt);
            if (constellationList != null) {
                // A synthetic entry with id 0 is prepended and pre-checked so the list matches the
                // initial categoryId "0". For example, server categories [A, B] become [全部, A, B],
                // and selectDefaultTxt becomes "全部".
                GXDetailCommonBean.UnitCategoryListBean constellation = new GXDetailCommonBean.UnitCategoryListBean();
                constellation.setCategoryId(0);
                constellation.setCategoryName("全部");
                constellation.setChecked(true);
                categoryData.add(constellation);
                categoryData.addAll(constellationList);
                selectDefaultTxt = categoryData.get(0).getCategoryName();
            } else {
                // With no category list the filter is disabled, categoryData stays empty and the
                // category adapter gets no items.
                mView.setFilterEnabled(false);
            }
            // courseId stays null when info is null, and the refreshData call at the end of init
            // then requests with that null id.
            courseId = String.valueOf(info.getCourseId());

        }
        constellationAdapter = new TabListAdapter(displayController);
        mView.setCategoryAdapter(constellationAdapter, new LinearLayoutManager(displayController.getContext()));
        constellationAdapter.setItems(categoryData);
        constellationAdapter.setOnItemClickListener(new TabListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, GXDetailCommonBean.UnitCategoryListBean item) {
                if (item != null) {
                    // Picking a category clears any search so the list shows only that category.
                    // Id 0 shows the default label; any other id shows its own name.
                    mView.getSearchEdit().setText("");
                    nameLike = "";
                    isSearching = false;
                    categoryId = String.valueOf(item.getCategoryId());
                    boolean selectedAll = item.getCategoryId() == 0;
                    mView.setFilterText(selectedAll, selectedAll ? selectDefaultTxt : item.getCategoryName());
                    refreshData("");
                }
                closeSelectDialog();
            }
        });
        //键盘搜索辅助
        mView.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear button; the search itself runs on Enter, not on each
                // keystroke.
                mView.setClearButtonVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mView.getSearchEdit().setOnKeyListener((v, keyCode, event) -> {
            // Blank text (after trim) resets the list to all units. Otherwise the untrimmed text
            // becomes nameLike and the filter label shows it. Returning false leaves the key event
            // unconsumed, so the edit text still handles it.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (StringUtils.isBlank(mView.getSearchEdit().getText().toString().trim())) {
                    refreshData("");
                    mView.setFilterText(true, selectDefaultTxt);
                    closeSelectDialog();
                    nameLike = "";
                    isSearching = false;
                } else {
                    nameLike = mView.getSearchEdit().getText().toString();
                    refreshData(nameLike);
                    mView.setFilterText(false, nameLike);
                    closeSelectDialog();
                    isSearching = true;
                }
                KeyboardUtil.hideKeyboard(mView.getSearchEdit());
            }
            return false;
        });
        mView.getSearchEdit().setOnFocusChangeListener((v, hasFocus) -> {
            // A search always covers all categories. The current category position is saved to
            // currentChecking, the list selection moves to 0 and categoryId becomes "0".
            // closeDialog later restores the saved position if the dialog is closed without a
            // choice.
            if (hasFocus) {
                editFocus = true;
                mView.onSearchFocused();
                currentChecking = constellationAdapter.getSelectedPosition();
                constellationAdapter.setSelectedPosition(0);
                categoryId = "0";
                mView.setSearchMode(true);
            } else {
                mView.setSearchMode(false);
            }
        });
        // Initial load with no keyword and categoryId "0".
        refreshData("");
    }

    /**
     * The reply map's "code" is cast to Double and truncated to int, so for example 2.0 becomes 2.
     * Code 0 starts playback by category, 1 asks for login, 2 shows the locked tip only while
     * isDialogShowing() is true, and 3 shows the purchase dialog. Other codes do nothing, and
     * failures are only logged.
     */
    private void prePlayCheck(final String unitId) {
        model.checkPrePlay(unitId, new ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                LogUtil.debug("!!????????????????????: code " + data.get("code") + " ");
                switch ((int) (((Double) data.get("code")).doubleValue())) {
                    case 0:
                        if (category == 1) {
                            interactShow(unitId);
                        } else if (category == 2) {
                            AudioPlayerManager.getInstance().play(AudioTypeEnum.HARRYPOTTERLIST, String.valueOf(info.getCourseId()), unitId, displayController.getBaseActivity());
                        } else if (category == 4) {
                            AudioPlayerManager.getInstance().play(AudioTypeEnum.NEWPARENT, String.valueOf(info.getCourseId()), unitId, displayController.getBaseActivity());
                        } else if (category == 3) {
                            // Category 3 hands the whole last-loaded unit list, the starting unit
                            // and the course id to the video screen, so passData comes from the
                            // latest successful refreshData.
                            Intent intent = new Intent(displayController.getContext(), SkuVideoDetailActivity.class);
                            intent.putExtra("data", passData.toString());
                            //开始的单元
                            intent.putExtra("unitId", unitId);
                            intent.putExtra("courseId", courseId);
                            displayController.getBaseActivity().startActivity(intent);
                        } else {
                            LogUtil.debug("category:" + category);
                        }
                        break;
                    case 1:
                        displayController.toLogin(false);
                        break;
                    case 2:
                        if (displayController.isDialogShowing()) {
                            ((GXCourseDetailActivity) (displayController.getBaseActivity())).showUnitLockedTip();
                        }
                        break;
                    case 3:
                        ((GXCourseDetailActivity) (displayController.getBaseActivity())).showPurchaseDialog();
                        break;
                }
            }

            @Override
            public void onFailure(int code, String erroMsg) {
                LogUtil.debug("????????????????????: code " + code + " " + erroMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                LogUtil.debug("!????????????????????: code " + errorInfo.code + " " + errorInfo.message);
            }
        });
    }

    private void handlerItemClick(final String unitId, boolean payEnable, final GXUnitListNewBean.UnitsBean item) {
        prePlayCheck(unitId);
    }

    /**
     * A loading dialog is shown first and dismissed on success and on both failures. On success
     * the training info is stamped with the unit id, course id and course name, then its string
     * form is opened through openUrl. A 401 failure goes to login; other failures show the
     * message.
     */
    private void interactShow(final String unitId) {
        displayController.getBaseActivity().showLoading("加载中...");
        model.getCourseTrainingInfo(unitId, new ResultCallback<GXCourseTrainingListInfo>() {
            @Override
            public void onSuccess(GXCourseTrainingListInfo gxCourseTrainingListInfo) {
                if (gxCourseTrainingListInfo != null) {
                    gxCourseTrainingListInfo.setUnitId(unitId);
                    gxCourseTrainingListInfo.getUnit().setCourseId(courseId);
                    gxCourseTrainingListInfo.getUnit().setCourseName(info.getName());
                    if (info != null) {
                        //把最新的courseid给到那边
                        gxCourseTrainingListInfo.setCourseId(String.valueOf(info.getCourseId()));
                        displayController.openUrl(gxCourseTrainingListInfo.toString());
                    }
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String erroMsg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(erroMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (errorInfo.code == 401) {
                    //未登陆异常处理
                    displayController.toLogin(false);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }


    /**
     * 是否最后一页
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * 设置是否最后一页的判断 (布尔值)
     * 一般通过给出的数据长度和限制大小来决定
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Pads the list with placeholder beans flagged as holders so the adapter gets at least ten
     * rows. For example, 3 loaded units get 7 placeholders, and 12 units are left unchanged.
     */
    private void checkData() {
        if (dataList != null && dataList.size() < 10) {
            for (; dataList.size() < 10; ) {
                GXUnitListNewBean.UnitsBean bean = new GXUnitListNewBean.UnitsBean();
                bean.setHolder(true);
                dataList.add(bean);
            }
        }
    }

    /**
     * 刷新单元数据
     */
    public void refreshData(String keyword) {
        // Reloads from the first page. It shows loading, requests units for courseId, categoryId
        // and keyword, replaces dataList, and updates the last-page flag, footer margin and empty
        // view. Without network it only shows the error view, and only when nothing is listed yet.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            model.getUnitListNew(courseId, "0".equals(categoryId) ? "0" : categoryId, false, keyword, new ResultCallback<GXUnitListNewBean>() {
                @Override
                public void onSuccess(GXUnitListNewBean listInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (listInfo != null && listInfo.getUnits() != null) {
                        passData = listInfo;
                        List<GXUnitListNewBean.UnitsBean> unitsBeanList = listInfo.getUnits();
                        adapter.setBottomMargin(0);
                        // A short first page is treated as the last page: the footer bar is shown,
                        // and the bottom margin is sized from the screen height.
                        if (unitsBeanList.size() < limit) {
                            setLastPage(true);
                            adapter.setShowBottomBar(true);
                            int scWidth = ScreenUtils.getScreenHeight(displayController.getContext());
                            int itemWidth = ScreenUtils.dp2px(displayController.getContext(), 80);
                            int gridSpanCount = 2;
                            int endItemWidth = itemWidth;
                            float startPosition = endItemWidth / 3;
                            // Worked example: a screen height of 1920 px and 80 dp = 240 px give
                            // (1920 - 480) / 240 = 6. With 3 units, count = 240 * (6 - 3) = 720,
                            // and startPosition = 240 / 3 = 80 (integer division before the
                            // float), so the margin is 800. With more than 6 units count turns
                            // negative; 8 units give -400.
                            int count = endItemWidth * (((scWidth - (itemWidth * gridSpanCount)) / itemWidth) - unitsBeanList.size());
                            int margin = (int) (startPosition + count);
                            adapter.setBottomMargin(margin);
                        } else {
                            setLastPage(false);
                            adapter.setShowBottomBar(false);
                        }
                        // The no-more footer is used only for the unfiltered, non-search list.
                        adapter.setShowNoMore(categoryId.equals("0") && !isSearching);
                        dataList.clear();
                        currentPage = 1;
                        // clickedExpand records which mode produced the list, and loadMoreData
                        // reads it to choose how to update the last-page flag.
                        if (categoryId.equals("0") && !isSearching) {
                            clickedExpand = false;
                            handlerData(unitsBeanList);
                        } else {
                            dataList.addAll(unitsBeanList);
                            clickedExpand = true;
                        }
                        // Both branches set the free-tag and head-image flags and pad the list.
                        // They differ only in which adapter method receives dataList.
                        if (info.isHasHeadImg()) {
                            adapter.setHideFreeTag(info.isPurchased());
                            checkData();
                            adapter.replaceUnits(dataList, info.getCategory());
                            adapter.setShowHeadImage(info.isHasHeadImg());
                        } else {
                            adapter.setHideFreeTag(info.isPurchased());
                            checkData();
                            adapter.setUnitsWithHeadImage(dataList, info.isHasHeadImg());
                            adapter.setShowHeadImage(info.isHasHeadImg());
                        }
                    }
                    // The empty view is updated only while displayController reports its dialog as
                    // showing.
                    if (displayController.isDialogShowing()) {
                        if (dataList == null || dataList.isEmpty()) {
                            mView.showEmptyView(true);
                        } else {
                            mView.showEmptyView(false);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String erroMsg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(erroMsg);
                    // The error view is shown only when there is nothing listed, so a failed
                    // refresh keeps a previously loaded list visible.
                    if (displayController.isDialogShowing() && (dataList == null || dataList.isEmpty())) {
                        mView.showErrorView(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    ToastUtil.show(errorInfo.message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing() && (dataList == null || dataList.isEmpty())) {
                        mView.showErrorView(true);
                    }
                }
            });
        } else {
            if (dataList == null || dataList.isEmpty()) {
                mView.showErrorView(true);
            }
        }
    }

    /**
     * 翻页数据
     */
    public void loadMoreData() {
        // Appends the response to dataList using the current categoryId and nameLike, without
        // showing loading or clearing the list. On every path it finishes the view's load-more
        // state while the dialog is showing.
        model.getUnitListNew(courseId, categoryId, false, nameLike, new ResultCallback<GXUnitListNewBean>() {
            @Override
            public void onSuccess(GXUnitListNewBean listInfo) {
                if (listInfo != null && listInfo.getUnits() != null) {
                    List<GXUnitListNewBean.UnitsBean> unitsBeanList = listInfo.getUnits();
                    currentPage += 1;
                    // In category or search mode, a short page ends paging. In all-units mode, a
                    // page counts as last only if it is short and its size equals onLinelist's
                    // size.
                    if (clickedExpand) {
                        if (unitsBeanList.size() < limit) {
                            setLastPage(true);
                            adapter.setShowBottomBar(true);
                        }
                        dataList.addAll(unitsBeanList);
                    } else {
                        handlerData(unitsBeanList);
                        if (categoryId.equals("0") && !isSearching) {
                            boolean last = unitsBeanList.size() < limit && onLinelist.size() == unitsBeanList.size();
                            setLastPage(last);
                            adapter.setShowBottomBar(last);
                        } else {
                            if (unitsBeanList.size() < limit) {
                                setLastPage(false);
                                adapter.setShowBottomBar(false);
                            }
                        }
                    }
                    if (info.isHasHeadImg()) {
                        adapter.setHideFreeTag(info.isPurchased());
                        checkData();
                        adapter.replaceUnits(dataList, info.getCategory());
                        adapter.setShowHeadImage(info.isHasHeadImg());
                    } else {
                        adapter.setHideFreeTag(info.isPurchased());
                        checkData();
                        adapter.setUnitsWithHeadImage(dataList, info.isHasHeadImg());
                        adapter.setShowHeadImage(info.isHasHeadImg());
                    }
                }

                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String erroMsg) {
                ToastUtil.show(erroMsg);
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
                ToastUtil.show(errorInfo.message);
                // A 401 here calls toLogin with true, whereas prePlayCheck and interactShow pass
                // false.
                if (errorInfo.code == 401) {
                    //未登陆异常处理
                    displayController.toLogin(true);
                }
            }
        });
    }

    /**
     * 普通的数据处理
     */
    private void handlerData(List<GXUnitListNewBean.UnitsBean> data) {
        // Plain append with no filtering or deduplication.
        dataList.addAll(data);
    }

    public boolean isOnLineFinished() {
        return true;
    }


    public void onEventMainThread(RefreshStatusEvent event) {
        // A payment-success status reloads from the first page, so purchase-dependent values such
        // as the free tag are redrawn.
        if ("pay_success".equals(event.status) || "pay_success".equals(event.status)) {
            refreshData("");
        }
    }


    public void onEventMainThread(RefreshStandardPageEvent event) {
        // Three page flags are handled independently: one closes the filter dialog, one redraws
        // the rows for the playing audio item, and one moves the play bar. The last two run only
        // while the dialog is showing.
        if ("pageCode_close_dialog".equals(event.pageFlag)) {
            closeSelectDialog();
        }
        if ("pageCode_refresh_audio_playing_item".equals(event.pageFlag) && adapter != null) {
            if (displayController.isDialogShowing()) {
                changeResumeBarStatus(false);
                adapter.notifyDataSetChanged();
            }
        }
        if ("pageCode_refresh_playbar_location".equals(event.pageFlag)) {
            if (displayController.isDialogShowing()) {
                mView.refreshPlayBarLocation();
            }
        }
    }

    public void showSelectDialog() {
        // Toggles the filter dialog. Opening it collapses the app bar, reloads the category items
        // and opens at the selected position. A saved keyword is put back into the search box with
        // the cursor at the end, and focusing the box triggers the focus listener. Calling this
        // while the dialog is open closes it through closeDialog.
        if (!showing) {
            ((GXCourseDetailActivity) (displayController.getBaseActivity())).setAppBarExpandedState(false);
            constellationAdapter.setItems(categoryData);
            mView.showSelectDialog(constellationAdapter.getSelectedPosition());
            showing = true;
            if (StringUtils.isEmpty(nameLike)) {
                mView.getSearchEdit().setText("");
            } else {
                mView.getSearchEdit().setText(nameLike);
                mView.getSearchEdit().setSelection(nameLike.length());
                mView.getSearchEdit().requestFocus();
            }
            ((GXCourseDetailActivity) (displayController.getBaseActivity())).setFavorite(true);
        } else {
            closeDialog();
        }
    }

    public void closeDialog() {
        // Path for closing without choosing: if the search box had focus, the category selection
        // saved on focus is restored and the keyboard hidden before the dialog closes.
        if (editFocus) {
            constellationAdapter.setSelectedPosition(currentChecking);
            KeyboardUtil.hideKeyboard(mView.getSearchEdit());
        }
        closeSelectDialog();
    }

    /**
     * 用于点击非筛选弹框布局使弹框隐藏
     */
    public void closeSelectDialog() {
        // Guarded by showing, so repeated calls, such as from the close-dialog event and a
        // category click, hide the dialog only once.
        if (showing) {
            mView.hideSelectDialog(selectDefaultTxt);
            showing = false;
            editFocus = false;
            ((GXCourseDetailActivity) (displayController.getBaseActivity())).setFavorite(false);
        }
    }

    public void resumeBarClick() {
    }

    private void changeResumeBarStatus(boolean isInner) {
    }

    @Override
    public void destroy() {
        // Unregisters the subscriber that init registered, so events stop reaching this presenter.
        unregisterEventBus();
    }

}

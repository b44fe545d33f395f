/*
 * Presents a tabbed home screen whose tab list is loaded per grade (a numeric reading level) from
 * MainDataApi. refreshData checks the network and the application's pendingFlag, then loads the
 * tabs. It builds a tab list and a fragment list that match index for index, and hands both to the
 * inner TabPagerAdapter and the view. Event-bus handlers, registered in init and unregistered in
 * destroy, trigger reloads or view updates. The grade dialog maps the user's choice to a grade and
 * reloads with persistence and a delayed animation step. playAnimal is shared between a
 * grade-change reload and the later RefreshStandardPageEvent handler.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.LoadListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.event.JumpToPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.TopImgChangeEvent;
import com.calsazo.calsazo.model.bean.main.TabListBean;
import com.calsazo.calsazo.model.bean.main.TabListItem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.fragment.ColumnAndRecommendItemFragment;
import com.calsazo.calsazo.view.fragment.main.MainFirstGridFragment;
import com.calsazo.calsazo.view.fragment.main.MainOtherTabFragment;
import com.calsazo.calsazo.view.view.main.MainTabView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MainPresenter extends BasePresenter {

	private MainTabView mView;
	/**
	 * Starts at 1 and changes only after a successful load while isDialogShowing() is true, so a
	 * failed or skipped load keeps the previous grade.
	 */
	private int currentGrade = 1;
	private MainDataApi model;
	private TabPagerAdapter adapter;

	private boolean hidden=false;
	/**
	 * Created once and reused on every reload, so page 0 keeps the same instance;
	 * setFragments(..., false) therefore starts replacing at index 1.
	 */
	private MainFirstGridFragment mainFirstFragment;
	/**
	 * Set by a grade-change reload and consumed, then cleared, by the delayed task in the
	 * RefreshStandardPageEvent handler.
	 */
	private boolean playAnimal;

	public MainPresenter(DisplayController displayController, MainTabView mView) {
		super(displayController);
		this.mView = mView;
		this.model = new MainDataApi();
	}

	public Fragment getMainFragment() {
		return mainFirstFragment;
	}

	@Override
	public void init(Intent intent) {
		registerEventBus();
		// The stored grade must be read before the first load, or the default grade 1 would be
		// requested.
		currentGrade = AppPreferences.getConditionOption();
		refreshData(currentGrade, false,true,null,false);
	}

	public void refreshData(){
		refreshData(currentGrade, false,true,null,false);
	}

	public void refreshWithCallBack(LoadListener listener){
		refreshData(currentGrade, false,true,listener,false);
	}


	/**
	 * needRefresh persists the grade and broadcasts a refresh; playAnimation arms playAnimal. Only
	 * showGradeDialog passes true for either flag.
	 */
	private void refreshData(final int grade, final boolean needRefresh, final boolean showLoading, final LoadListener listener,final boolean playAnimation) {
		if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
			// With showLoading true, a missing network is shown through setRefreshing(true)
			// instead of a toast; the listener is not notified in either case.
			if (showLoading) {
				mView.setRefreshing(true);
			} else {
				ToastUtil.showNetworkError();
			}
			return;
		}
		// While pendingFlag is set, the request is skipped silently and no listener callback
		// fires.
		if (XApplication.pendingFlag) {
			return;
		}
		model.loadTabList(grade, new BaseModel.ResultCallback<TabListBean>() {
			@Override
			public void onSuccess(TabListBean result) {
				if (result != null) {
					List<TabListItem> tabList = result.getTabList();
					final List<TabListItem> tabs = new ArrayList<>();
					// 首页固定为第一个tab
					TabListItem mainTabItem = new TabListItem();
					mainTabItem.setNormal(false);
					mainTabItem.setTagName("首页");
					mainTabItem.setBlack(false);
					mainTabItem.setAlpha(0);
					tabs.add(mainTabItem);
					if (tabList != null && !tabList.isEmpty()) {
						int size = tabList.size();
						TabListItem tabItem;
						for (int i = 0; i < size; i++) {
							tabItem = tabList.get(i);
							int pageType = tabItem.getPageType();
							// Other page types from the server are dropped, so every tab that
							// remains maps to exactly one fragment below.
							if (pageType == 1 || pageType == 2 || pageType == 3) {
								tabs.add(tabItem);
							}
						}
					}
					final List<Fragment> fragments = new ArrayList<>();
					// Each tab adds exactly one fragment, so fragments.get(i) always belongs to
					// tabs.get(i).
					for (TabListItem tabItem : tabs) {
						if(tabItem.isNormal()){
							int pageType = tabItem.getPageType();
							String headImg = tabItem.getHeadImg();
							if (pageType == 1) {
								fragments.add(MainOtherTabFragment.newInstance(tabItem.toString(),grade));
							} else if (pageType == 2) {
								// A type-2 tab with a header image has black and alpha reset
								// before toString(), so the fragment receives the changed values.
								if(!StringUtils.isBlank(headImg)){
									tabItem.setBlack(false);
									tabItem.setAlpha(0);
								}
								fragments.add(MainOtherTabFragment.newInstance(tabItem.toString(),grade));
							}
							else if (pageType == 3) {
								fragments.add(ColumnAndRecommendItemFragment.newInstanceWithMargin(tabItem.getColumn(),true));
							}
						}else{	//首页
							if (mainFirstFragment == null) {
								mainFirstFragment = MainFirstGridFragment.newInstance(grade);
							}
							fragments.add(mainFirstFragment);
						}
					}

					// The adapter and view are touched only while isDialogShowing() is true;
					// otherwise the loaded data is discarded and currentGrade stays as it was.
					if (displayController.isDialogShowing()) {
                        if(showLoading){
                            mView.setRefreshing(false);
                        }
                        // The first load adds every fragment with a full refresh each time. Later
                        // loads keep index 0 and swap the rest in place without notifying.
                        if (adapter == null) {
                            adapter = new TabPagerAdapter(mView.getPagerFragmentManager());
                            adapter.setTabs(tabs);
                            adapter.setFragments(fragments, true);
                        } else {
                            adapter.setTabs(tabs);
                            adapter.setFragments(fragments, false);
                        }
                        currentGrade = grade;
                        if (listener != null) {
                            listener.onProgress(true, currentGrade);
                        }
                        if (needRefresh) {
                            AppPreferences.setConditionOption(currentGrade);
                            EventUtil.post("pageCode_refresh_main_by_grade");
                        }
                        if(playAnimation){
                            playAnimal=true;
                        }
                        mView.setupTabs(adapter, tabs);
                    }
				} else {
					if (listener != null) {
						listener.onProgress(false, currentGrade);
					}
					if (showLoading && displayController.isDialogShowing()) {
						mView.setRefreshing(true);
					}
				}
			}

			@Override
			public void onFailure(int type, String message) {
				if (listener != null) {
					listener.onEnd();
				}
				if (showLoading && displayController.isDialogShowing()) {
					mView.setRefreshing(true);
				}
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo error) {
				if (listener != null) {
					listener.onEnd();
				}
				if (showLoading && displayController.isDialogShowing()) {
					mView.setRefreshing(true);
				}
			}
		});
	}

	public void onEventMainThread(RefreshFromJsEvent event) {
		refreshData();
	}

	public void onEventMainThread(JumpToPageEvent event) {
		// A pageNum of -1 is ignored.
		if (event != null && event.pageNum != -1) {
			mView.setOffscreenLimit(event.pageNum);
		}
	}

	public void onEventMainThread(RefreshStatusEvent event){
		if(event==null){
			return;
		}
		if("login_success".equals(event.status)){
			// Uses showLoading false, so with no network this path shows a toast instead of the
			// refreshing state.
			refreshData(AppPreferences.getConditionOption(),false, false,null,false);
		}
	}

	public void onHiddenChanged(boolean hidden){
		// Stored so that onResume skips the guide steps while the page is hidden.
		this.hidden=hidden;
		// Runs only when tabs are enabled, the page is visible and isMainGuideShown() returns
		// true; it then calls setMainGuideShown().
		if(mView.isTabsEnabled()){
			if(!hidden){
				if(AppPreferences.isMainGuideShown()){
					displayController.getBaseActivity().updateBottomBar(false);
					mView.initJoinPoints();
					AppPreferences.setMainGuideShown();
				}
			}
		}
	}

	public void onResume(){
		if(mView.isTabsEnabled()){
			if(!hidden){
				if(AppPreferences.isMainGuideShown()){
					displayController.getBaseActivity().updateBottomBar(false);
					mView.initJoinPoints();
					AppPreferences.setMainGuideShown();
				}
			}
		}
	}

	public void onEventMainThread(RefreshStandardPageEvent event) {
		String pageFlag = event.pageFlag;
		if ("pageCode_refresh_main_play_animal".equals(pageFlag)) {
			// Runs after a 1000 ms delay. It reselects the tab for currentGrade, calls showEmpty
			// only if a grade change armed playAnimal, and always clears the flag.
			ThreadUtil.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (displayController.isDialogShowing()) {
						mView.setSelectedTab(currentGrade);
						if(playAnimal){
							mView.showEmpty();
						}
						playAnimal=false;
					}
				}
			}, 1000L);
		}
	}

	public void onEventMainThread(TopImgChangeEvent event){
		if(StringUtils.isBlank(event.pageFlag)){
			mView.setLoading(true);
		}else{
			mView.setLoading(false);
		}
	}

	public void goToSearch() {
		// The tracked event carries an empty Properties set.
		Properties properties = new Properties();
		StatService.trackCustomKVEvent(displayController.getContext(), "click_readPage_search", properties);
		displayController.goSearch(false);
	}

	/**
	 * Opens search in voice mode without any tracking.
	 */
	public void goToSearchVoice() {
		displayController.goSearch(true);
	}

	/**
	 * Exposes fragment hash codes as item ids and compares each fragment's index before and after
	 * a change, so only fragments whose position moved are rebuilt.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {

		private FragmentManager fragmentManager;
		private List<Fragment> fragments = new ArrayList<>();
		private List<TabListItem> tabs = new ArrayList<>();

		/**
		 * Maps a fragment hashCode to its index in the layout before the latest change.
		 */
		private SparseArray<String> savedIndexes;

		/**
		 * Maps a fragment hashCode to its index in the current layout; getItemPosition reads this
		 * together with savedIndexes.
		 */
		private SparseArray<String> latestIndexes;

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fragmentManager = fm;
			savedIndexes = new SparseArray<>();
			latestIndexes = new SparseArray<>();
		}

		/**
		 * 保存当前Fragment的索引
		 */
		private void saveIndexes() {
			savedIndexes.clear();
			for (int i = 0; i < fragments.size(); i++) {
				// getItemId returns an int hashCode widened to long, so intValue() restores it
				// unchanged.
				savedIndexes.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
			}
		}

		/**
		 * 刷新当前Fragment的索引
		 */
		private void refreshIndexes() {
			latestIndexes.clear();
			for (int i = 0; i < fragments.size(); i++) {
				latestIndexes.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
			}
		}

		public void setTabs(List<TabListItem> items) {
			// A null or empty list is ignored and the previous tabs are kept.
			if (items != null && !items.isEmpty()) {
				tabs.clear();
				tabs.addAll(items);
			}
		}

		public List<Fragment> getFragments() {
			return fragments;
		}

		/**
		 * 替换当前Fragment
		 */
		public void replaceFragment(Fragment currentFragment, Fragment newFragment) {
			int index = fragments.indexOf(currentFragment);
			// A fragment that is not in the list is ignored.
			if (index == -1) {
				return;
			}
			// The old fragment is removed from the FragmentManager synchronously before the list
			// changes, so the manager no longer holds it when the pager rebuilds.
			commitRemove(currentFragment);
			fragments.set(index, newFragment);
			refreshAll();
		}

		public void setFragment(int index, Fragment newFragment, boolean full) {
			// The index must already exist; get() throws outside the list.
			Fragment currentFragment = fragments.get(index);
			if (currentFragment != null) {
				commitRemove(currentFragment);
			}
			fragments.set(index, newFragment);
			// With full false, neither the indexes nor the pager are refreshed; the caller must
			// refresh later.
			if (full) {
				refreshAll();
			}
		}

		/**
		 * 移除指定Fragment
		 */
		public void removeFragment(Fragment fragment) {
			fragments.remove(fragment);
			commitRemove(fragment);
			refreshAll();
		}

		public void removeFragmentAt(int index) {
			Fragment fragment = fragments.get(index);
			fragments.remove(fragment);
			commitRemove(fragment);
			refreshAll();
		}

		/**
		 * 添加Fragment
		 */
		public void addFragment(Fragment fragment) {
			fragments.add(fragment);
			refreshAll();
		}

		public void appendFragment(Fragment newFragment, boolean full) {
			fragments.add(newFragment);
			if (full) {
				refreshAll();
			}
		}

		public void insertFragment(int index, Fragment fragment) {
			fragments.add(index, fragment);
			refreshAll();
		}

		private void refreshAll() {
			// latestIndexes is rebuilt before notifying, while savedIndexes still holds the old
			// layout. This lets getItemPosition compare the two during notifyDataSetChanged;
			// afterwards savedIndexes is synced.
			refreshIndexes();
			notifyDataSetChanged();
			saveIndexes();
		}

		private void commitRemove(Fragment fragment) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.remove(fragment);
			// commitNowAllowingStateLoss runs the removal immediately and still works after the
			// activity state is saved.
			ft.commitNowAllowingStateLoss();
		}

		public void setFragments(List<Fragment> newFragments, boolean notify) {
			// With notify true, fragments are appended one by one, each with a full refresh. Old
			// fragments are not removed, so this suits only an empty adapter.
			if (notify) {
				int newSize = newFragments.size();
				for (int i = 0; i < newSize; i++) {
					addFragment(newFragments.get(i));
				}
			} else {
				int newSize = newFragments.size();
				int currentSize = fragments.size();
				// An empty list changes nothing.
				if (newSize <= 0) {
					return;
				} else if (newSize == currentSize) {
					// Index 0 is skipped because it holds the reused home fragment.
					for (int i = 1; i < newSize; i++) {
						setFragment(i, newFragments.get(i), false);
					}
				} else {
					for (int i = 1; i < newSize; i++) {
						if (i < currentSize) {
							setFragment(i, newFragments.get(i), false);
						} else {
							// Positions past the current size are appended.
							appendFragment(newFragments.get(i), false);
						}
					}
				}
			}
		}

		@Override
		public int getCount() {
			// The page count follows tabs, not fragments; getItem returns null for positions that
			// have no fragment.
			return tabs != null && !tabs.isEmpty() ? tabs.size() : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabs != null && !tabs.isEmpty() && position < tabs.size() ? tabs.get(position).getTagName() : "";
		}

		@Override
		public Fragment getItem(int position) {
			return (fragments != null && !fragments.isEmpty() && position < fragments.size()) ? fragments.get(position) : null;
		}

		@Override
		public int getItemPosition(Object object) {
			int hashCode = object.hashCode();
			String latestIndex = latestIndexes.get(hashCode);
			// A fragment missing from the current layout has been removed, so POSITION_NONE
			// destroys it.
			if (latestIndex == null) {
				return POSITION_NONE;
			}
			// 索引未变化的Fragment保持不动，其余重建
			int size = savedIndexes.size();
			// Example: [A,B] after insertFragment(1,C) gives latest {A:0, C:1, B:2} and saved
			// {A:0, B:1}. A stays UNCHANGED and B gets NONE.
			for (int i = 0; i < size; i++) {
				int key = savedIndexes.keyAt(i);
				if (key == hashCode) {
					String newIndex = savedIndexes.get(key);
					return latestIndex.equals(newIndex) ? POSITION_UNCHANGED : POSITION_NONE;
				}
			}
			// A fragment absent from the old layout falls back to PagerAdapter's default,
			// POSITION_UNCHANGED.
			return super.getItemPosition(object);
		}

		@Override
		public long getItemId(int position) {
			// FragmentPagerAdapter builds fragment tags from this id, so a new fragment instance
			// at the same position gets a new tag instead of reusing the old one.
			return fragments != null && !fragments.isEmpty() && position < fragments.size() ? fragments.get(position).hashCode() : -1;
		}
	}

	@Override
	public void destroy() {
		unregisterEventBus();
	}

	public void showGradeDialog() {
		// This local shadows the field and seeds the dialog from preferences; the comparison below
		// uses the field.
		int currentGrade = AppPreferences.getConditionOption();
		((SubjectActivity) displayController.getBaseActivity()).showConditionDialog(currentGrade, new GradeSelectListener() {
			@Override
			public void onGradeSelected(int grade) {
				int newGrade;
				// The dialog's options 0, 1 and 2 map to grades 1, 2 and 3, and any other value
				// maps to 1. For example, option 1 gives grade 2, which reloads only if the
				// current grade is not 2.
				switch (grade) {
					case 1:
						newGrade=2;
						SensorsTracker.getInstance().trackFuncButtonTap("首页", "首页推荐",  "首页_年龄频道选择", "陪伴阅读");
						break;
					case 2:
						newGrade = 3;
						SensorsTracker.getInstance().trackFuncButtonTap("首页", "首页推荐",  "首页_年龄频道选择", "自主阅读");
						break;
					case 0:
						SensorsTracker.getInstance().trackFuncButtonTap("首页", "首页推荐",  "首页_年龄频道选择", "亲子共读");
						newGrade = 1;
						break;
					default:
						newGrade = 1;
						break;
				}
				if (MainPresenter.this.currentGrade != newGrade) {
					if (XApplication.pendingFlag) {
						return;
					}
					// needRefresh and playAnimation are both true here, so a successful load saves
					// the grade, posts the refresh event and arms playAnimal.
					refreshData(newGrade, true, false,null,true);
				}
			}
		});
	}

	public interface GradeSelectListener {
		void onGradeSelected(int grade);
	}
}

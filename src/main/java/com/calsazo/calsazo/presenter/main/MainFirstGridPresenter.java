/*
 * Drives the first home tab, a three-column grid whose rows are described by a list of integer
 * view types handed to MainFirstGridAdapter. refreshData loads the top section for a grade and
 * records which header types apply. getBottomData then starts two parallel requests whose
 * callbacks each call countDown, and the one that finishes second appends operation-group and
 * recommendation types to the adapter. loadMore then pages further recommendations by offset.
 * Shared state (mainItemlist as a scratch buffer, the count latch, hasMore and currentPage) ties
 * these calls together, and init must run first because it creates the adapter and the lock object
 * that countDown synchronizes on.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.main.MainFirstGridAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.LoadListener;
import com.calsazo.calsazo.listener.ValueCallback2;
import com.calsazo.calsazo.model.BaseModel.ResultCallback;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.main.MainFirstData;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.model.bean.main.OperateListBean;
import com.calsazo.calsazo.model.bean.main.RecommendList;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.fragment.main.MainFragment;
import com.calsazo.calsazo.view.view.main.MainFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainFirstGridPresenter extends BasePresenter {

	private MainDataApi model;
	private MainFragmentView mView;
	private MainFirstGridAdapter adapter;
	
	/**
	 * Grade passed to every request; it is replaced by the grade argument only after refreshData
	 * succeeds.
	 */
	private int currentGrade = 1;
	
	/**
	 * Page size for recommendation requests; a page of exactly 15 books is read as a sign that
	 * more may follow.
	 */
	private int limit = 15;
	/**
	 * Number of recommendation pages already shown; loadMore requests from offset currentPage *
	 * limit.
	 */
	private int currentPage = 1;
	private boolean hasMore = true;
	
	/**
	 * Lock for countDown; it is created in init, so countDown must not run before init.
	 */
	private Object object;	
	/**
	 * Latch for the two bottom requests: each callback decrements it, the list is built at zero,
	 * and it is set back to 2 for the next refresh.
	 */
	private int count = 2;
	
	/**
	 * Scratch list of view types reused by refreshData and countDown; it is cleared after each
	 * hand-off to the adapter.
	 */
	private List<Integer> mainItemlist;
	
	/**
	 * Operation groups and recommended books are held here until both bottom requests have
	 * answered.
	 */
	private List<OperateGroupItem> tmpGroup;
	
	private List<BookListItemInfo> tmpRecommend;
	
	public MainFirstGridPresenter(DisplayController displayController, MainFragmentView mView) {
		super(displayController);
		this.mView = mView;
		model = new MainDataApi();
		mainItemlist = new ArrayList<Integer>();
		tmpGroup = new ArrayList<OperateGroupItem>();
		tmpRecommend = new ArrayList<BookListItemInfo>();
	}
	
	public void setCurrentGrade(int currentGrade) {
		this.currentGrade = currentGrade;
	}
	
	@Override
	public void init(Intent intent) {
		registerEventBus();
		adapter = new MainFirstGridAdapter(displayController);
		// Each adapter event sends the reported integer to submitClickPreVideo when the network is
		// up; the result is ignored.
		adapter.setEventListener(new ValueCallback2<Integer>() {
			@Override
			public void onResult(Integer value) {
				if(NetworkAndTextUtils.hasNetworkFromApp()) {
					model.submitClickPreVideo(String.valueOf(value),new ResultCallback<Map>() {

						@Override
						public void onSuccess(Map data) {
						}

						@Override
						public void onFailure(int code, String message) {
						}

						@Override
						public void onFailure(NetworkMgr.ErrorInfo info) {
						}
					});
				}
			}
		});
		object = new Object();
		// Three spans per row: recommendation cells (type 151) take one span each, and every other
		// type takes the full row, as the span lookup below decides.
		GridLayoutManager manager = new GridLayoutManager(displayController.getContext(), 3);
		final float dividerWidth = displayController.getBaseActivity().getResources().getDimension(R.dimen.dp_10);
		mView.setupList(adapter, manager,new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				int position = parent.getChildAdapterPosition(view);
				int type = adapter.getItemViewType(position);
				// Only recommendation cells get horizontal padding, keyed on their index within
				// the recommendation block: 0, 3, 6 get the left divider, 2, 5, 8 the right one,
				// and 1, 4, 7 none; e.g. index 4 gives 4 % 3 = 1, so both sides stay 0.
				if(type == 151) {
					int index = adapter.getRecommendIndex(position);
					int flag = index % 3;
					switch (flag) {
					case 0:
						outRect.left = (int) dividerWidth;
						outRect.right = 0;
						break;
					case 1:
						outRect.left = 0;
						outRect.right = 0;
						break;
					case 2:
						outRect.left = 0;
						outRect.right = (int) dividerWidth;
						break;
					}
				}else {
					super.getItemOffsets(outRect, view, parent, state);
				}
			}
		});
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int type = adapter.getItemViewType(position);
				if(type == 151) {
					return 1;
				}
				return 3;
			}
		});
		// The first load uses currentGrade, which is 1 unless setCurrentGrade ran before init.
		refreshData(currentGrade);
	}
	
	/**
	 * Asks the fragment tagged "f1", if it is a MainFragment, to refresh, and reloads this grid
	 * with the grade that fragment reports in onProgress.
	 */
	public void refreshTab() {
		FragmentManager manager = mView.getPageFragmentManager();
		Fragment firstTabFirst = manager.findFragmentByTag("f1");
		if(firstTabFirst == null || !(firstTabFirst instanceof MainFragment)) return;
		MainFragment mainFragment = (MainFragment)firstTabFirst;
		mainFragment.refreshWithCallback(new LoadListener() {
			@Override
			public void onStart() {
				boolean isDialogShowing = displayController.isDialogShowing();
				if(isDialogShowing)mView.setRefreshing(true);
			}
			@Override
			public void onProgress(boolean isFinish, int grade) {
				boolean isDialogShowing = displayController.isDialogShowing();
				if(isDialogShowing)refreshData(grade);
			}
			@Override
			public void onEnd() {
				boolean isDialogShowing = displayController.isDialogShowing();
				if(isDialogShowing)mView.setRefreshing(true);
			}
		});
	}
	
	/**
	 * Without network nothing is requested and only the pending flag is cleared. Otherwise the
	 * view is emptied and the flag is raised, and it stays raised until a failure or until
	 * countDown finishes.
	 */
	public void refreshData(final int grade) {
		if(NetworkAndTextUtils.hasNetworkFromApp()) {
			mView.showEmpty();
			XApplication.pendingFlag = true;
			mainItemlist.clear();
			model.loadMainFirstData(grade, new ResultCallback<MainFirstData>() {
				@Override
				public void onSuccess(MainFirstData data) {
					if(data != null) {
						List<BookListItemInfo> freeBooks= data.getFreeBookList();
						// Type 10 is always first; 11, 12 and 13 follow only when free books, a
						// new book or recent books are present, e.g. data with only recent books
						// yields [10, 13].
						mainItemlist.add(10);
						if(!(freeBooks == null||freeBooks.isEmpty())) {
							mainItemlist.add(11);
						}
						BookListItemInfo newBook = data.getNewBook();
						if(newBook != null) {
							mainItemlist.add(12);
						}
						List<BookListItemInfo> recentBooks = data.getRecentBookList();
						if(recentBooks != null && !recentBooks.isEmpty()) {
							mainItemlist.add(13);
						}
						adapter.setHeaderTypes(mainItemlist);
						mainItemlist.clear();
						// The grade is committed only here, so a failed load leaves currentGrade,
						// and with it the bottom requests, on the previous grade.
						currentGrade = grade;
						adapter.setPageType(currentGrade);
						adapter.setMainFirstData(data);
						if(displayController.isDialogShowing()) {
							mView.initJoinPoints();
						}
						// Bottom sections are requested only after the header types are set, so
						// appendHeaderTypes in countDown adds after them.
						getBottomData();
					}
				}
				@Override
				public void onFailure(int code, String message) {
					// On failure the bottom requests never start, so count stays at 2.
					if(displayController.isDialogShowing()) {
						mView.setRefreshing(true);
						XApplication.pendingFlag = false;
					}
				}
				@Override
				public void onFailure(NetworkMgr.ErrorInfo info) {
					if(displayController.isDialogShowing()) {
						mView.setRefreshing(true);
						XApplication.pendingFlag = false;
					}
				}
			});
		}else {
			XApplication.pendingFlag = false;
		}
	}
	
	/**
	 * Fires both requests at once with currentGrade; each callback, on success or failure, calls
	 * countDown exactly once, which is what lets the latch reach zero.
	 */
	private void getBottomData() {
		model.loadOperateList(currentGrade, new ResultCallback<OperateListBean>() {
			@Override
			public void onSuccess(OperateListBean data) {
				List<OperateGroupItem> groupItems = data.getOperateGroupList();
				if(groupItems != null&&!groupItems.isEmpty()) {
					tmpGroup.clear();
					tmpGroup.addAll(groupItems);
				}
				countDown();
			}
			@Override
			public void onFailure(int code, String message) {
				countDown();
			}
			@Override
			public void onFailure(NetworkMgr.ErrorInfo info) {
				countDown();
			}
		});
		model.loadRecommendList(currentGrade, 0, limit, new ResultCallback<RecommendList>() {
			@Override
			public void onSuccess(RecommendList data) {
				List<BookListItemInfo> books = data.getBooks();
				hasMore = true;
				if(books != null && !books.isEmpty()) {
					tmpRecommend.clear();
					tmpRecommend.addAll(books);
					// The first page always starts at offset 0 and resets currentPage to 1; e.g.
					// 15 books keeps hasMore true, while 9 books makes it false.
					hasMore = books.size() == limit;
				}else {
					hasMore = false;
				}
				currentPage = 1;
				countDown();
			}
			@Override
			public void onFailure(int code, String message) {
				// A failed recommendation load stops further paging but still lets countDown
				// finish the list.
				hasMore = false;
				countDown();
			}
			@Override
			public void onFailure(NetworkMgr.ErrorInfo info) {
				hasMore = false;
				countDown();
			}
		});
	}

	// Both bottom requests report here; the list is built once the second one finishes.
	private void countDown() {
		// The decrement and the build run under one lock, so the build happens once, in whichever
		// callback brings count to zero.
		synchronized (object) {
			--count;
			if(count == 0) {
				mainItemlist.clear();
				adapter.setShowBottomFooter(hasMore);
				if(tmpGroup != null && !tmpGroup.isEmpty()) {
					int groupNum = tmpGroup.size();
					for(int i = 0; i < groupNum; i++) {
						OperateGroupItem item = tmpGroup.get(i);
						if(item != null) {
							int type = item.getType();
							// Group types 1, 2 and 3 map to view types 140, 141 and 142 in group
							// order; null items and other types add nothing, e.g. groups of type
							// 2, 5, 1 yield [141, 140].
							if(type == 1) {
								mainItemlist.add(140);
							}else if(type == 2) {
								mainItemlist.add(141);
							}else if(type == 3) {
								mainItemlist.add(142);
							}
						}
					}
					adapter.setOperateGroups(tmpGroup);
					tmpGroup.clear();
				}
				if(tmpRecommend != null && !tmpRecommend.isEmpty()) {
					mainItemlist.add(15);
					adapter.setRecommendBooks(tmpRecommend);
					tmpRecommend.clear();
				}
				if(mainItemlist != null&&!mainItemlist.isEmpty()) {
					adapter.appendHeaderTypes(mainItemlist);
				mainItemlist.clear();
				}
				// Reset so that the next refreshData cycle again waits for two callbacks.
				count = 2;
				if(displayController.isDialogShowing()) {
					XApplication.pendingFlag = false;
					mView.setRefreshing(true);
					// Ends the refresh: clears the pending flag, updates the refresh indicator and
					// posts the play-animation page event.
					EventUtil.post("pageCode_refresh_main_play_animal");
				}
			}
		}
	}
	
	public boolean hasMore() {
		return hasMore;
	}
	
	public void loadMore() {
		// The offset is currentPage * limit: with currentPage 1 the request starts at 15, and each
		// non-empty page moves currentPage on by one, so the next request starts at 30.
		model.loadRecommendList(currentGrade, currentPage * limit, limit, new ResultCallback<RecommendList>() {
			@Override
			public void onSuccess(RecommendList data) {
				List<BookListItemInfo> books = data.getBooks();
				// An empty page stops paging without advancing currentPage; otherwise hasMore
				// holds only for a full page of 15.
				if(!(books!= null&& !books.isEmpty())) {
					hasMore = false;
				}else {
					adapter.appendRecommendBooks(books);
					hasMore = books.size() == limit;
					currentPage++;
				}
				adapter.setShowBottomFooter(hasMore);
				if(displayController.isDialogShowing()) {
					mView.setRefreshing(false);
				}
			}
			@Override
			public void onFailure(int code, String message) {
				if(displayController.isDialogShowing()) {
					mView.setRefreshing(false);
				}
			}
			@Override
			public void onFailure(NetworkMgr.ErrorInfo info) {
				if(displayController.isDialogShowing()) {
					mView.setRefreshing(false);
				}
			}
		});
	}
	
	/**
	 * After a login_success status, reloads with the grade stored in AppPreferences rather than
	 * currentGrade.
	 */
	public void onEventMainThread(RefreshStatusEvent event) {
		if(event != null && "login_success".equals(event.status)) {
			int grade = AppPreferences.getConditionOption();
			refreshData(grade);
		}
	}
	
	/**
	 * Same reload, triggered by the grade-change page flag.
	 */
	public void onEventMainThread(RefreshStandardPageEvent event) {
		if(event != null && "pageCode_refresh_main_by_grade".equals(event.pageFlag)) {
			int grade = AppPreferences.getConditionOption();
			refreshData(grade);
		}
	}

	@Override
	public void destroy() {
		unregisterEventBus();
	}
	
}

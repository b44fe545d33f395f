/*
 * Shows one book's details as a dialog-style fragment whose content is a single RecyclerView
 * driven by BookDetailsAdapter. The book arrives through the newInstance arguments. onCreateView
 * then wires up the refresh layout and the list, and starts three loads keyed by bookId: push
 * books, a pocket question and the first page of comments. Each load writes into the shared
 * bookInfo or the adapter and hands it over again, and EventBus events trigger the same reloads or
 * patch the collect state. The host must be a BookDetailActivity, and the EventBus registration
 * lasts from onCreateView to onDestroy.
 */
package com.calsazo.calsazo.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookDetailsAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AppConstants;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.BookListBean;
import com.calsazo.calsazo.model.bean.CommentsListBean;
import com.calsazo.calsazo.model.bean.QuestionInfoBean;
import com.calsazo.calsazo.model.bean.event.MyCommentEvent;
import com.calsazo.calsazo.model.bean.event.RefreshCollectUIEvent;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.RefreshViewTypeEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.view.activity.BookDetailActivity;

import de.greenrobot.event.EventBus;

import datamodel.NetworkCallback;
import datamodel.BookDetailModel;

import display.DisplayHelper;

import utils.UiThreadUtils;
import utils.ToastUtils;
import utils.EventTrackUtils;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A simple {@link AttachDialogFragment} subclass.
 * <p>
 */
@SuppressLint("ValidFragment")
public class BookDetailsShowFragment extends AttachDialogFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView recyclerView;//recyclerView的引用

    /**
     * Starts as an empty BookInfo so callbacks never see null; onCreate replaces it with the
     * argument when one is given, and the network results and events mutate this same object.
     */
    BookInfo bookInfo = new BookInfo();

    //是否采用简版本
    private boolean isSimpleMode = false;
    /**
     * 当前页面的类型
     */
    private int currentViewType = -1;
    private BookDetailsAdapter recyclerViewAdapter;

    private DisplayHelper mDisplay;

    private View view;

    BookDetailModel model = new BookDetailModel();
    /**
     * Page size for the comment request; refreshData always asks for offset 0 with this many
     * entries.
     */
    private int limit = 10;
    private int currentPage = 0;

    private BGARefreshLayout bgLayout;
    private TextView noMoreContent;
    /**
     * Stays 0 when no BookInfo argument is given, and every load uses it as the book key.
     */
    private int bookId;
    private HashSet<Integer> myHashSet;

    public BookDetailsShowFragment() {
        // Required empty public constructor
    }


    /**
     * Returns a new instance of this fragment for the given book.
     */
    public static BookDetailsShowFragment newInstance(BookInfo bookInfo, boolean isSimpleMode, int currentViewType) {
        // The keys written here must match the ones onCreate reads; the BookInfo travels as a
        // Serializable.
        BookDetailsShowFragment fragment = new BookDetailsShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_PARAM_DATA", bookInfo);
        args.putBoolean("isSimpleMode", isSimpleMode);
        args.putInt("currentViewType", currentViewType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the fragment is attached to any other activity; mDisplay
        // supplies the context that onCreateView needs.
        mDisplay = ((BookDetailActivity) activity).getDisplayPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        Bundle args = getArguments();
        myHashSet = new HashSet<>();
        // Missing arguments leave the defaults: an empty book, full mode and view type -1.
        if (args != null) {
            BookInfo temp = (BookInfo) args.getSerializable("ARG_PARAM_DATA");
            if (temp != null) {
                bookInfo = temp;
                bookId = temp.getBookId();
            }
            isSimpleMode = args.getBoolean("isSimpleMode", false);
            currentViewType = args.getInt("currentViewType", -1);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_book_details, container, false);
        // A clickable root consumes touches, so taps don't fall through to the views behind the
        // dialog.
        view.setClickable(true);
        // Registered here but unregistered in onDestroy, so a view recreated without the fragment
        // being destroyed keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        noMoreContent = (TextView) view.findViewById(R.id.no_more_content);
        bgLayout = (BGARefreshLayout) view.findViewById(R.id.bgLayout);
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a_2 refreshViewHolder = new com.cn.refresh.category.a_2(mDisplay.getContext(), false);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(recyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is turned off, so the list only reloads through refreshData and the
        // event handlers.
        bgLayout.setPullDownRefreshEnable(false);
        //RecyclerView接口，并绑定
        recyclerViewAdapter = new BookDetailsAdapter(BookDetailsShowFragment.this, mDisplay, isSimpleMode, currentViewType);

        // 纵向列表显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(mDisplay.getContext());
        layoutManager.setAutoMeasureEnabled(true);

        initRecycleView(recyclerViewAdapter, layoutManager, new DividerItemDecoration(
                mDisplay.getContext(), DividerItemDecoration.VERTICAL));
        // The three requests start only after the adapter exists, because each callback writes
        // straight into recyclerViewAdapter.
        getPushBooks();
        getPocketQuestion();
        refreshData();
        return view;
    }


    public void stopSound() {
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.stopSound();
        }
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. Only the status
     * "send_comment" leads to a redraw, which hands the adapter the current bookInfo again.
     */
    public void onEventMainThread(RefreshStatusEvent refreshStatusEvent) {
        if (refreshStatusEvent != null) {
            if (refreshStatusEvent.status.equals("send_comment")) {
                recyclerViewAdapter.setBookInfo(bookInfo);
            }

        }
    }

    /**
     * Switches the adapter to the view type carried by the event, passing bookInfo for the redraw.
     */
    public void onEventMainThread(RefreshViewTypeEvent refreshViewTypeEvent) {
        if (refreshViewTypeEvent != null) {
            recyclerViewAdapter.updateViewType(bookInfo, refreshViewTypeEvent.currentViewType);
        }
    }

    public void onEventMainThread(MyCommentEvent MyCommentEvent) {
        if (MyCommentEvent != null) {
            refreshData();
        }
    }

    public void onEventMainThread(RefreshQuestionItemEvent refreshQuestionItemEvent) {
        if (refreshQuestionItemEvent != null) {
            getPocketQuestion();
        }
    }

    /**
     * Applies a collect or uncollect for this book only. Each branch checks the current flag
     * first, so a repeated event doesn't count twice: with collectNum 5 and not collected, two
     * flag=true events give collected and 6, and a later flag=false gives 5.
     */
    public void onEventMainThread(RefreshCollectUIEvent refreshCollectUIEvent) {
        if (refreshCollectUIEvent != null && bookInfo != null) {
            if (refreshCollectUIEvent.bookid == bookInfo.getBookId()) {
                if (refreshCollectUIEvent.flag) {
                    if (!bookInfo.isCollected()) {
                        bookInfo.setCollected(true);
                        bookInfo.setCollectNum(bookInfo.getCollectNum() + 1);
                        if (recyclerViewAdapter != null) {
                            recyclerViewAdapter.setBookInfo(bookInfo);
                        }
                    }
                } else {
                    if (bookInfo.isCollected()) {
                        bookInfo.setCollected(false);
                        bookInfo.setCollectNum(bookInfo.getCollectNum() - 1);
                        if (recyclerViewAdapter != null) {
                            recyclerViewAdapter.setBookInfo(bookInfo);
                        }
                    }
                }

            }


        }
    }


    /**
     * 为RecycleView设置适配器,以及为设置相应布局管理器.
     *
     * @param mAdapter    适配器
     * @param mLayoutMan  布局管理器
     * @param mItemDecora 分割线的绘制
     */
    public void initRecycleView(final RecyclerView.Adapter mAdapter,
                                RecyclerView.LayoutManager mLayoutMan, DividerItemDecoration mItemDecora) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(mLayoutMan);
        // On every scroll state change the BOOK_DETAILS_TAG tracking is paused, and it is resumed
        // only once the list settles at SCROLL_STATE_IDLE.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                EventTrackUtils.pause(XApplication.getContext(), AppConstants.BOOK_DETAILS_TAG);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTrackUtils.resume(XApplication.getContext(), AppConstants.BOOK_DETAILS_TAG);
                } else {
                    EventTrackUtils.pause(XApplication.getContext(), AppConstants.BOOK_DETAILS_TAG);
                }
            }
        });

    }

    /**
     * 重置rv的数据位
     */
    public void resetRecycleViewPosition() {
        // recyclerView is set only in onCreateView, so a call made before the view exists does
        // nothing.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter first, then unregisters from EventBus, which ends the registration
        // made in onCreateView.
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.release();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Ends the refresh at once through bgLayout.b() without fetching anything.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (bgLayout != null) {
            bgLayout.b();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true and starts no request, so no comment page beyond the first is loaded from
        // here.
        return true;
    }

    /**
     * Defers the end of the refresh by 500 ms on the UI thread: isSliding true calls bgLayout.b(),
     * false calls bgLayout.d(). Every path in refreshData passes true.
     */
    public void refreshComplete(final boolean isSliding) {
        if (bgLayout == null) {
            return;
        }
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (isSliding) {
                        bgLayout.b();
                    } else {
                        bgLayout.d();
                    }
                }
            }
        }, 500L);
    }

    public void getPushBooks() {
        model.loadPushBooks(bookId, new NetworkCallback.Callback<BookListBean>() {
            @Override
            public void onSuccess(BookListBean result) {
                // The old list is emptied or created before the result is checked. An empty or
                // null response therefore clears the push books in bookInfo, but the adapter is
                // handed bookInfo only when new entries arrive.
                if (bookInfo.getPushBooks() != null) {
                    bookInfo.getPushBooks().clear();
                } else {
                    bookInfo.setPushBooks(new ArrayList<>());
                }
                if (result != null && result.getPushBooks() != null && result.getPushBooks().size() > 0) {
                    bookInfo.getPushBooks().addAll(result.getPushBooks());
                    recyclerViewAdapter.setBookInfo(bookInfo);
                }
            }

            @Override
            public void onFail(int code, String exception) {
                // Failures only show a toast and leave bookInfo untouched.
                ToastUtils.show(exception);
            }

            @Override
            public void onError(NetworkMgr.ErrorInfo errorMessage) {
                ToastUtils.show(errorMessage.message);
            }
        });
    }

    public void getPocketQuestion() {
        model.loadPocketQuestion(bookId, new NetworkCallback.Callback<QuestionInfoBean>() {
            @Override
            public void onSuccess(QuestionInfoBean result) {
                // The result goes to the adapter as is, while both failure paths pass an empty
                // QuestionInfoBean, so the adapter still receives an object after a failure.
                recyclerViewAdapter.setQuestionInfo(result);
            }

            @Override
            public void onFail(int code, String exception) {
                recyclerViewAdapter.setQuestionInfo(new QuestionInfoBean());
            }

            @Override
            public void onError(NetworkMgr.ErrorInfo errorMessage) {
                recyclerViewAdapter.setQuestionInfo(new QuestionInfoBean());
            }
        });
    }


    public void refreshData() {
        // Always requests the first page: offset 0 and limit entries.
        model.loadComments(bookId, 0, limit, new NetworkCallback.Callback<CommentsListBean>() {
            @Override
            public void onSuccess(CommentsListBean result) {
                try {
                    // Comments are replaced only when the response has at least one; an empty or
                    // null result keeps the comments already shown. Every outcome, including a
                    // thrown exception and both failure paths, ends with refreshComplete(true).
                    if (result != null && result.getComments() != null && result.getComments().size() > 0) {
                        if (bookInfo.getComments() != null) {
                            bookInfo.getComments().clear();
                        } else {
                            bookInfo.setComments(new ArrayList<>());
                        }

                        bookInfo.getComments().addAll(result.getComments());
                        recyclerViewAdapter.setBookInfo(bookInfo);
                        refreshComplete(true);
                    } else {
                        refreshComplete(true);
                    }
                } catch (Exception e) {
                    // Any exception while copying the result or handing it over becomes a toast
                    // instead of a crash.
                    refreshComplete(true);
                    ToastUtils.show("解析留言失败");
                }

            }

            @Override
            public void onFail(int code, String exception) {
                ToastUtils.show(exception);
                refreshComplete(true);
            }

            @Override
            public void onError(NetworkMgr.ErrorInfo errorMessage) {
                ToastUtils.show(errorMessage.message);
                refreshComplete(true);
            }
        });
    }



}

/*
 * Shows a course unit's word cards in a swiping ViewPager, plays each card's voice when its page
 * is selected, and reports study progress. init reads the unit id, title and card JSON from the
 * intent, fills the adapter and wires the pager, word-selection and player listeners. Every word
 * selection is saved to the server and recorded in readFont. finish reports the card count, the
 * number of distinct selected positions and the seconds since init, then posts a refresh event and
 * hides the dialogs.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.calsazo.calsazo.adapter.GXFontCardPagerAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemPagerView;
import com.calsazo.calsazo.widget.banner.transformer.CardPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GXFontCardPresenter extends BasePresenter {
    private long startMillis;
    private CourseModel model;
    private GXFontCardPagerAdapter adapter;
    private PoemPagerView mView;
    /**
     * Starts at 3, but loadData replaces it with the card count. It sets the off-screen page limit
     * and the denominator of the page number text.
     */
    private int pageCount = 3;
    private int currentPage;
    private String unitId;
    private GXFontCardBean mData;
    private List<GXFontCardBean.WordListBean> cardList;
    private String pageTitle;
    private boolean isFirst = true;
    /**
     * Keyed by card position, so selecting again on the same card overwrites its entry and finish
     * counts each card once.
     */
    private HashMap<Integer, Integer> readFont = new HashMap<>();

    public GXFontCardPresenter(DisplayController displayController, PoemPagerView mView) {
        super(displayController);
        this.mView = mView;
        this.cardList = new ArrayList<>();
        model = new CourseModel();
    }

    @Override
    public void resume() {
        super.resume();
        // init already tracks the first browse, so only later resumes send another page-browse
        // event.
        if (isFirst) {
            isFirst = false;
        } else {
            SensorsTracker.getInstance().trackPageBrowse("sku_知词解字", pageTitle);
        }
    }

    @Override
    public void init(Intent intent) {
        startMillis = System.currentTimeMillis();
        unitId = intent.getStringExtra("unitId");
        pageTitle = intent.getStringExtra("pageTitle");
        SensorsTracker.getInstance().trackPageBrowse("sku_知词解字", pageTitle);
        isFirst = true;
        mView.setTitle("识字卡片");
        adapter = new GXFontCardPagerAdapter(displayController.getContext());

        mData = JsonUtil.fromJson(intent.getStringExtra("data"), GXFontCardBean.class);
        // Runs before the adapter is attached to the pager; the runnable it posts is what selects
        // the first page once setup is done.
        loadData();

        mView.getViewPager().setPageTransformer(true, new CardPageTransformer());
        mView.getViewPager().setPageMargin(ScreenUtils.dp2px(XApplication.getInstance(), 16.0F));
        mView.getViewPager().setAdapter(adapter);
        // Because loadData has already run, pageCount here is the card count when the list is
        // non-empty, otherwise the default 3.
        mView.getViewPager().setOffscreenPageLimit(pageCount);

        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll stops playback and resets the voice of currentPage. That is still the
                // page being left, since currentPage only changes in onPageSelected.
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.stop();
                }
                adapter.resetVoiceAt(currentPage);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Example: the third of five cards gives position 2 and the text 3/5.
                mView.setPageNumber((position + 1) + "/" + pageCount);
                adapter.playVoiceAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        adapter.setWordClickListener(new GXFontCardPagerAdapter.OnWordClickListener() {
            @Override
            public void onWordSelected(int position, int wordId) {
                readFont.put(position,wordId);
                saveWordStatus(wordId);
            }
        });
        // When the shared player reports a start, the current card's voice indicator is reset. The
        // other callbacks do nothing, and destroy removes this listener.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                adapter.resetVoiceAt(currentPage);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onStop() {
            }
        });
    }

    private void loadData() {
        // With an empty word list nothing is shown and pageCount stays at 3.
        if (!CommonUtils.isListEmpty(mData.getWordList())) {
            cardList.clear();
            cardList.addAll(mData.getWordList());
            adapter.setWords(cardList, pageTitle);
            pageCount = cardList.size();
            // Posting defers the switch until init has attached the adapter and page listener, so
            // onPageSelected(0) runs and plays the first card.
            mView.getViewPager().post(new Runnable() {
                @Override
                public void run() {
                    // switch away and back so the first page goes through page selection
                    mView.getViewPager().setCurrentItem(1, false);
                    mView.getViewPager().setCurrentItem(0, false);
                }
            });
        }
    }

    private void saveWordStatus(int wordId) {
        model.getFontCardStatus(unitId, wordId, new BaseModel.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtil.debug("save success");
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                // A 401 sends the user to login and any other error is shown as a toast. The
                // code-and-message failure above is ignored.
                if (info.code == 401) {
                    displayController.toLogin(false);
                } else {
                    ToastUtil.show(info.message);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Stops playback and removes the listener, which holds a reference to this presenter's
        // adapter.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        AudioPlayManager.INSTANCE.setPlayListener(null);
        super.destroy();
    }

    public void finish() {
        // Elapsed time in whole seconds, truncated: 95400 ms since init gives 95.
        long usedTime = (System.currentTimeMillis() - startMillis) / 1000;
        SensorsTracker.getInstance().trackSkuWordRecord(mData.getCourseId(), mData.getCourseName(), "" + mData.getUnitId(),
                mData.getUnitName(), mData.getWordList().size(), readFont.size(), (int) usedTime);
        EventUtil.post("pageCode_refresh_trainning_info");
        displayController.hideDialogs();
    }
}

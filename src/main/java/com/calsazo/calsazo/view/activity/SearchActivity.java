/*
 * Runs the book search screen. It shows hot keywords and the saved search history as tags, runs
 * keyword searches, and pages the results into a RecyclerView. onInitData wires the views, loads
 * hot keywords and history, and can start voice recognition at once. A search comes from the Enter
 * key, a refresh or a recognition result. It goes through searchBooks, which can save history and
 * then fetches the first page. Pull-up loading calls b, which calls loadMoreBooks. The loading
 * flag, pageIndex, bookList and currentKeyword are shared by these paths. History lives in
 * preferences keyed by timestamp, so sorting the keys gives the order of the searches.
 */
package com.calsazo.calsazo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookListSearchAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.SearchModel;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.HotSearchKeyWord;
import com.calsazo.calsazo.model.bean.SearchBookInfoListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SearchPresenter;
import com.calsazo.calsazo.util.KeyboardUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PreferenceUtil;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.EmptyMarkerView;
import com.calsazo.calsazo.widget.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as the refresh delegate of bgLayout through the a and b callbacks. It switches among three
 * panels: history and hot tags, the result list, and the no-data view.
 */
public class SearchActivity extends BaseActivity implements BGARefreshLayout.a, EmptyMarkerView {

    /**
     * Builds history keys. Every field is zero-padded to a fixed width, so sorting the key strings
     * puts them in time order; for example 20240102030405 sorts after 20231231235959.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    @Bind(R.id.rv_result)
    RecyclerView rv_result;

    @Bind(R.id.fl_hot_search)
    FlowLayout fl_hot_search;

    @Bind(R.id.fl_history_search)
    FlowLayout fl_history_search;

    @Bind(R.id.et_content)
    EditText et_content;

    @Bind(R.id.ll_search_result)
    LinearLayout ll_search_result;

    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    @Bind(R.id.rl_history_and_hot)
    RelativeLayout rl_history_and_hot;

    @Bind(R.id.ll_history)
    LinearLayout ll_history;

    @Bind(R.id.rl_delete)
    RelativeLayout rl_delete;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.tv_cancle)
    TextView tv_cancle;

    @Bind(R.id.rl_micphone)
    RelativeLayout rl_micphone;

    @Bind(R.id.v_delate_history)
    View v_delate_history;

    @Bind(R.id.rl_edit)
    RRelativeLayout rl_edit;

    BookListSearchAdapter adapter;

    SearchPresenter presenter;
    /**
     * The last keyword searched. The refresh callback and load-more reuse it, so a later page
     * follows the same query.
     */
    String currentKeyword = "";
    /**
     * True once a page came back with fewer than pageSize books, or a load-more came back empty.
     * While it is set, b refuses further loads and the adapter footer is shown.
     */
    private boolean loading = false;
    /**
     * Read from the toRecognize intent extra. When true, voice recognition starts as soon as the
     * screen is set up.
     */
    private boolean recognizeMode;

    private int pageSize = 10;    //每页数据的最大个数
    /**
     * Multiplied by pageSize to give the next request offset. A first search sets it to 1, so the
     * first load-more asks for offset 10.
     */
    private int pageIndex = 0;   //当前显示第几页

    /**
     * A single backing list handed to the adapter. The first page replaces its contents and each
     * later page is appended to it.
     */
    private List<BookListItemInfo> bookList = new ArrayList<BookListItemInfo>();
    /**
     * Rebuilt by refreshHistory with the newest keyword first.
     */
    private List<String> historyKeywords;
    /**
     * The number of entries trimHistory keeps.
     */
    private static final int MAX_HISTORY = 10;

    /**
     * Matched in onRequestPermissionsResult to know the RECORD_AUDIO request has answered.
     */
    private static int permissionRequestCode = 0x201;

    List<HotSearchKeyWord> hotSearchKeyWords;
    HotSearchKeyWord hotSearchKeyWord;

    // Accessor for searchBooks, used by listeners living outside this class
    static void searchBooks(SearchActivity activity, String keyword, boolean updateInput, int source) {
        activity.searchBooks(keyword, updateInput, source);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        SensorsTracker.getInstance().trackPageBrowse("搜索页面", "搜索");
    }

    /**
     * Shows a loading dialog and requests the hot keywords. Every callback branch dismisses the
     * dialog. Tags are built only when code is 0 and msg is "success"; the cast needs code to
     * arrive as a Double. Each element of data.hotwords becomes a HotSearchKeyWord through
     * toString.
     */
    public void loadHotKeywords(){
        SearchModel searchModel = new SearchModel();
        showLoading("数据加载中...");
        searchModel.getHotKeyWordsResult(new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissLoadingDialog();
                Map resultMap=(Map)result;
                if((double)resultMap.get("code")==0&&resultMap.get("msg").equals("success")){
                    Map resultData=(Map)resultMap.get("data");
                    List hotwordsList=(List)resultData.get("hotwords");
                    hotSearchKeyWords=new ArrayList<>();
                    for (int i = 0; i<hotwordsList.size(); i++){
                        hotSearchKeyWord = new HotSearchKeyWord();
                        hotSearchKeyWord.setKeyWord(hotwordsList.get(i).toString());
                        hotSearchKeyWords.add(hotSearchKeyWord);
                    }
                    if (hotSearchKeyWords != null && hotSearchKeyWords.size()>0) {
                        showHotTags(fl_hot_search, hotSearchKeyWords);
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
            }


            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The presenter is built and initialised from the intent before anything else uses it.
     * bgLayout gets rv_result as its content and a custom refresh view holder.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new SearchPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);

        bgLayout.a(rv_result);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is turned off, so the user gesture only drives the pull-up load-more
        // path through b.
        bgLayout.setPullDownRefreshEnable(false);
        // Starts on the history and hot panel with results and the no-data view hidden. goBack
        // reads these three visibilities to decide whether to leave the screen.
        rl_history_and_hot.setVisibility(View.VISIBLE);
        ll_search_result.setVisibility(View.GONE);
        rl_nodata.setVisibility(View.GONE);
        adapter = new BookListSearchAdapter(getDisplayPresenter());
        rv_result.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_result.setAdapter(adapter);
        setupSearchKeyListener(et_content, rv_result);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // The clear button shows only while the box holds text, and is hidden again once it is
            // emptied.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    rl_delete.setVisibility(View.VISIBLE);
                } else {
                    rl_delete.setVisibility(View.GONE);
                }

            }
        });
        loadHotKeywordsIfOnline();
        refreshHistory();
        // Voice recognition starts here only after the hot keywords and history have been
        // requested.
        recognizeMode = getIntent().getBooleanExtra("toRecognize", false);
        if (recognizeMode) {
            startRecognize(true);
        }
    }

    private void loadHotKeywordsIfOnline() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            loadHotKeywords();
        } else {
            ToastUtil.showNoNetwork();
        }
    }

   /**
    * Removes every stored entry whose value equals the keyword, then stores it under the current
    * timestamp. A repeated search therefore moves to the newest position instead of appearing
    * twice.
    */
   private void saveHistory(String searchKey) {
       Map<String, ?> all = PreferenceUtil.getAll2(this);
       for (Map.Entry<String, ?> entry : all.entrySet()) {
           if (searchKey.equals(entry.getValue())) {
               PreferenceUtil.removeValue(this, entry.getKey());
           }
       }
       PreferenceUtil.putValue(this,dateFormat.format(new Date())+"",searchKey);
    }

    /**
     * Sorts the timestamp keys in ascending order and reads up to 10 from the end, newest first.
     * With 12 keys, i = 1 takes key[11] and i = 10 takes key[2]. When nothing is stored, the
     * history section is hidden instead.
     */
    private void refreshHistory() {
        historyKeywords = new ArrayList<String>();
        Map<String, ?> all = PreferenceUtil.getAll2(this);
        if (all.size() != 0) {
            ll_history.setVisibility(View.VISIBLE);
            Object[] key = all.keySet().toArray();
            Arrays.sort(key);
            int showCount=key.length>=10?10:key.length;
            for (int i = 1; i <= showCount; i++)
                ((List) historyKeywords).add(all.get(key[key.length-i]));
            showHistoryTags(fl_history_search, historyKeywords);
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the oldest keys so that MAX_HISTORY remain. With 13 sorted keys, the loop runs from
     * index 2 down to 0, removing key[0], key[1] and key[2].
     */
    private void trimHistory() {
        Map<String, ?> all = PreferenceUtil.getAll2(this);
        if (all.size() > MAX_HISTORY) {
            Object[] key = all.keySet().toArray();
            Arrays.sort(key);
            for (int i = key.length - MAX_HISTORY - 1; i > -1; i--)
                PreferenceUtil.removeValue(this, (String) key[i]);
        }
    }

    /**
     * After clearing storage, refreshHistory finds an empty map and hides the history section.
     */
    private void clearHistory() {
        PreferenceUtil.clearAll(this);
        refreshHistory();
    }

    public void openBookDetail() {
    }

    /**
     * Clears the input, goes back one level through goBack, then empties the list shown by
     * the adapter.
     */
    public void clearSearch() {
        clearEditText(et_content);
        goBack();
        adapter.setItems(new ArrayList<BookListItemInfo>(0), "");
    }

    /**
     * Leaves the screen when neither results nor the no-data view is visible, or when the history
     * panel is already showing. Otherwise it steps back from results to the history panel and
     * reloads history, which may have gained the last search.
     */
    public void goBack() {
        if ((ll_search_result.getVisibility() != View.VISIBLE && rl_nodata.getVisibility() != View.VISIBLE) || rl_history_and_hot.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            rl_history_and_hot.setVisibility(View.VISIBLE);
            refreshHistory();
            ll_search_result.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.GONE);
        }
    }

    private void clearEditText(EditText et) {
        et.setText("");
    }

    /**
     * On Enter it takes the trimmed text. A blank entry shows a prompt toast and nothing more.
     * Otherwise it switches to the result panel, runs a manual search (source 1) that writes back
     * the input, and hides the keyboard. Returning false lets the key event continue through
     * normal handling.
     */
    private void setupSearchKeyListener(final EditText editText, final RecyclerView recyclerView) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String name = editText.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        Toast.makeText(SearchActivity.this, "请输入书籍名称", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    rl_history_and_hot.setVisibility(View.GONE);
                    ll_search_result.setVisibility(View.VISIBLE);
                    searchBooks(name, true, 1);
                    KeyboardUtil.hideKeyboard(SearchActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * currentKeyword is updated even when offline, so a later refresh uses the new term.
     */
    private void searchBooks(String bookName, final boolean updateInput, final int source) {
        if (bookName != null) {
            this.currentKeyword = bookName;
        }
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        final String keyword = bookName;
        // With updateInput set, the keyword is saved to history and written back into the box with
        // the cursor at the end. A keyword longer than 20 characters is cut to its first 19 for
        // both; a 25-character keyword stores 19, while the request below still sends all 25.
        if (updateInput) {
            if (keyword.length() > 20) {
                saveHistory(keyword.substring(0,19));
                refreshHistory();
                et_content.setText(keyword.substring(0,19));
                et_content.setSelection(et_content.getText().length());
            } else {
                saveHistory(keyword);
                refreshHistory();
                et_content.setText(keyword);
                et_content.setSelection(keyword.length());
            }


        }
        SearchModel searchModel = new SearchModel();
         // Always asks for the first page at offset 0.
         searchModel.searchBooks(keyword, 0, pageSize, new BaseModel.ResultCallback<SearchBookInfoListBean>() {
            @Override
            public void onSuccess(SearchBookInfoListBean bean) {
                // A non-empty page replaces the list and sets pageIndex to 1. Fewer than pageSize
                // books, such as 7 of 10, sets the loading flag so no more pages are requested.
                // The result count and the source label are sent to tracking.
                if (bean != null && bean.getBooks() != null && bean.getBooks().size() > 0) {
                    if (bean.getBooks().size() < pageSize) {
                        setLoading(true);
                    } else {
                        setLoading(false);
                    }
                    SensorsTracker.getInstance().trackSearchResult(keyword, true, bean.getCount(), getSearchSource(source));
                    pageIndex=1;
                    rl_nodata.setVisibility(View.GONE);
                    ll_search_result.setVisibility(View.VISIBLE);
                    bookList.clear();
                    bookList.addAll(bean.getBooks());
                    adapter.setItems(bookList, keyword);
                    adapter.notifyItemInserted(0);
                } else {
                    SensorsTracker.getInstance().trackSearchResult(keyword, false, bean.getCount(), getSearchSource(source));
                    setLoading(false);
                    bookList.clear();
                    adapter.setItems(bookList, keyword);
                    rl_nodata.setVisibility(View.VISIBLE);
                    ll_search_result.setVisibility(View.GONE);
                }
                // Each success path ends the refresh state, and so does each failure path below.
                setRefreshState(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                setRefreshState(true);
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                setRefreshState(true);
                ToastUtil.show(error.message);
            }
        });
    }

    /**
     * Requests the page after those already shown, at offset pageIndex*pageSize. With pageIndex 2
     * and pageSize 10, it asks for 10 books from offset 20.
     */
    private void loadMoreBooks(String bookName) {
        if (bookName != null) {
            this.currentKeyword = bookName;
        }
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        final String keyword = bookName;
        SearchModel searchModel = new SearchModel();
        searchModel.searchBooks(keyword, pageIndex*pageSize, pageSize, new BaseModel.ResultCallback<SearchBookInfoListBean>() {
            @Override
            public void onSuccess(SearchBookInfoListBean bean) {
                if (bean != null && bean.getBooks()!=null && bean.getBooks().size()>0) {
                    if(bean.getBooks().size() < pageSize){
                        setLoading(true);
                    } else {
                        setLoading(false);
                    }
                    // pageIndex advances only when books arrived. An empty page sets the loading
                    // flag instead, which stops further load-more calls.
                    pageIndex+=1;
                    rl_nodata.setVisibility(View.GONE);
                    ll_search_result.setVisibility(View.VISIBLE);
                    bookList.addAll(bean.getBooks());
                    adapter.setItems(bookList, keyword);
                }else {
                    setLoading(true);
                }
                setRefreshState(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                setRefreshState(false);
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                setRefreshState(false);
                ToastUtil.show(error.message);
            }
        });
    }

    /**
     * Handles the clear button, the microphone, cancel and clear-history. The click is reported to
     * the Sensors tracker after the action runs.
     */
    @OnClick({R.id.rl_delete, R.id.tv_cancle, R.id.rl_micphone, R.id.v_delate_history})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_delete:
                clearEditText(et_content);
                break;
            case R.id.rl_micphone:
                startRecognize(false);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.v_delate_history:
                clearHistory();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Without the RECORD_AUDIO permission it only asks for it, and onRequestPermissionsResult
     * launches recognition later. With the permission, it starts RecognizeActivity for request
     * 0x1010 and passes isHome as isFromHomePage.
     */
    private void startRecognize(boolean isHome) {
        if(ContextCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
        }else{
            startActivityForResult(new Intent(this, RecognizeActivity.class).putExtra("isFromHomePage",isHome), 0x1010);
        }
    }

    /**
     * On a press outside the focused EditText, it hides the soft keyboard before dispatching
     * normally. Other actions go to the window first and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns false unless an EditText has focus. It compares the event's x and y with the view's
     * bounds in window coordinates, using strict inequalities, so the edges count as outside. For
     * a box at left 40 with width 200, x = 40 is outside and x = 41 is inside.
     */
    public boolean isTouchOutside(View v, MotionEvent ev) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        return !((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom));
    }

    /**
     * A recognition result must be a non-blank "data" string. It is cut to 20 characters and
     * searched as a quick search (source 0) without touching the input box or history. Result code
     * 59877 from the same request closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1010 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("data");
            if (result != null && result.length() > 0 && result.trim().length()>0) {
                if (result.length()>20){
                    result=result.substring(0,20);
                }
                rl_history_and_hot.setVisibility(View.GONE);
                ll_search_result.setVisibility(View.VISIBLE);
                searchBooks(result, false, 0);
            }
        } else if (requestCode == 0x1010 && resultCode == 59877) {
            finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == permissionRequestCode) {
            // Only the first grant result is checked. On a grant, RecognizeActivity starts without
            // the isFromHomePage extra.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, RecognizeActivity.class), 0x1010);
            } else {
                showPermissionDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Inflates the custom permission layout into a MaterialDialog. The rounded background is set
     * on the third ancestor of the custom view only if all three parent levels exist. The
     * tv_zhidao click is given to SearchActivityClosure6 together with the dialog.
     */
    private void showPermissionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_zhidao);
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.customView(view, false);

        com.afollestad.materialdialogs.MaterialDialog dialog = builder.show();
        if (dialog.getCustomView().getParent() != null) {
            if(dialog.getCustomView().getParent().getParent() != null) {
                if(dialog.getCustomView().getParent().getParent().getParent() != null) {
                    ((ViewGroup) dialog.getCustomView().getParent().getParent().getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius12);
                }
            }
        }

        tv.setOnClickListener(new SearchActivityClosure6(this, dialog));

    }


    /**
     * Opens the system details page for this app's own package.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Clears the existing tags first, then adds one tag per non-null, non-empty keyword.
     */
    private void showHistoryTags(FlowLayout flowLayout, List<String> historyKeywords) {
        flowLayout.removeAllViews();
        if (flowLayout == null || historyKeywords == null || historyKeywords.size() <= 0) {
            return;
        }
        for (String tag : historyKeywords) {
            if(tag!=null&&tag.length()>0){
                addTag(flowLayout,tag);
            }

        }
    }

    /**
     * Tags are rebuilt only while the display presenter reports a dialog showing; otherwise the
     * flow layout is left as it is.
     */
    private void showHotTags(FlowLayout flowLayout, List<HotSearchKeyWord> hotTags) {
        if (getDisplayPresenter().isDialogShowing()) {
            flowLayout.removeAllViews();
            if (flowLayout == null || hotTags == null || hotTags.size() <= 0) {
                return;
            }
            for (HotSearchKeyWord tag : hotTags) {
                if(tag.getKeyWord()!=null&&tag.getKeyWord().length()>0){
                    addTag(flowLayout,tag.getKeyWord());
                }
            }

        }
    }

    /**
     * Text longer than 20 characters is shown as its first 19. Each tag's click goes to
     * SearchActivityClosure7.
     */
    private void addTag(FlowLayout flowLayout,String tag){
        String newTag=tag;
        if (newTag.length()>20){
            newTag=newTag.substring(0,19);
        }
        TextView textView = new TextView(this);
        textView.setText(newTag);
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setBackgroundResource(R.drawable.text_rect_gray2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        // LinearLayout.LayoutParams extends MarginLayoutParams, so the instanceof check passes.
        // The 8 pixel margins are then set on the params the view already carries.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(textView.getLayoutParams());
        if(textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams)(textView.getLayoutParams());
        }
        marginLayoutParams.setMargins(8, 8, 8, 8);
        if(textView.getParent() != null) {
            ((ViewGroup)(textView.getParent())).removeView(textView);
        }
        textView.setOnClickListener(new SearchActivityClosure7(this));
        flowLayout.addView(textView);
    }

    /**
     * Runs the first-page search again for currentKeyword as a manual search without changing the
     * input. When offline, it only ends the refresh state.
     */
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(SearchActivity.this)) {
            searchBooks(currentKeyword, false, 1);
        }else {
            setRefreshState(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        if (isLoading())
        {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            loadMoreBooks(currentKeyword);
        } else {
            setRefreshState(false);  //结束刷新或者加载更多操作
            ToastUtil.showNoNetwork();
        }
        return true;
    }

    /**
     * Waits 500 ms before calling c for a refresh or e for a load-more. bgLayout is checked for
     * null again when the delayed task runs.
     */
    public void setRefreshState(final boolean isRefresh) {
        if (bgLayout == null) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout == null) return;
                if (isRefresh) {
                    bgLayout.c();
                } else {
                    bgLayout.e();
                }
            }
        }, 500);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The adapter footer is shown exactly while the flag is true.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            adapter.setShowFooter(true);
        } else {
            adapter.setShowFooter(false);
        }
    }

    /**
     * Maps the source code to the tracking label: 0 gives the quick-search label, while 1 and any
     * other value give the manual-search label.
     */
    private String getSearchSource(int source) {
        switch (source) {
            case 0:
                return "快捷搜索";
            case 1:
                return "手动搜索";
            default:
                return "手动搜索";
        }
    }
}

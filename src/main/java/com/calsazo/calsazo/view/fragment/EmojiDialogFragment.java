/*
 * Provides a bottom comment-entry dialog for a book, shown over CommentListActivity, with a text
 * box, an emoji panel that takes the soft keyboard's place, and a send button. Typed text is saved
 * as a draft in AppPreferences on every change and restored when the views are built. The draft is
 * cleared only after a send passes validation. A global layout listener tracks whether the
 * keyboard is up and, with the emojiShown and lastKeyboardState fields, switches the panel, the
 * toggle icon and the layout weights between keyboard mode and emoji mode. Sending dismisses the
 * dialog first and then posts the comment through RequestApi, reporting the result with toasts and
 * an event.
 */
package com.calsazo.calsazo.view.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mabeijianxi.jianxiexpression.ExpressionGridFragment;
import com.mabeijianxi.jianxiexpression.ExpressionShowFragment;
import com.mabeijianxi.jianxiexpression.widget.ExpressionEditText;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CommentsBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.CommentListActivity;

public class EmojiDialogFragment extends DialogFragment implements View.OnClickListener, ExpressionGridFragment.b, ExpressionGridFragment.a, TextWatcher {

    /**
     * Taken from the host activity in onAttach; only used to open the login screen when a send
     * gets a 401.
     */
    private DisplayController displayPresenter;
    private LinearLayout sendButton;
    private ExpressionEditText inputEditText;
    private FrameLayout emojiContainer;
    private ImageView emojiButton;
    private LinearLayout dialogLayout;
    private RelativeLayout rootLayout;
    private LinearLayout container;
    private ExpressionShowFragment expressionFragment;
    InputMethodManager inputMethodManager;
    private boolean keyboardVisible;
    /**
     * True while the emoji panel is the active input; read by the layout listener, the edit box
     * touch handler and the toggle button to decide which way to switch.
     */
    private boolean emojiShown;
    private LinearLayout emptyLayout;
    /**
     * Panel height in pixels, set in showEmojiPanel from the measured keyboard or the saved
     * fallback; the layout listener compares it with a fresh measure to spot a keyboard of a
     * different height.
     */
    private int keyboardHeight;
    /**
     * Last keyboard state the layout listener acted on: -1 before the first pass, 1 shown, 0
     * hidden; it lets the listener ignore layout passes where nothing changed.
     */
    private int lastKeyboardState = -1;
    /**
     * When true the length counter is shrunk and hidden, is not updated while typing, and the
     * 100-character limit on send is not applied.
     */
    private boolean compact = false;

    /**
     * Start mode for the dialog, read once at the end of initViews.
     */
    private int mode = -1;

    private TextView inputLimitText;
    private TextView limitHintText;
    private LinearLayout inputLimitLayout;
    private String commentText;

    private BookInfo bookInfo;

    public EmojiDialogFragment() {
    }

    /**
     * Only the book goes into the arguments; compact and mode are kept in plain fields.
     */
    @SuppressLint("ValidFragment")
    public EmojiDialogFragment(BookInfo bookInfo,boolean compact,int mode) {
        // Kept in the arguments, as the JSON that the comments screen gets, which the system hands
        // back when it recreates the dialog through the empty constructor.
        Bundle args = new Bundle();
        args.putString("data", bookInfo.toString());
        setArguments(args);
        this.compact = compact;
        this.mode = mode;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CommentListActivity, since the cast fails for any other activity.
        this.displayPresenter = ((CommentListActivity) activity).getDisplayPresenter();
        // Rebuilds the book from the "data" argument written by the constructor, so an instance
        // recreated through the empty constructor still has bookInfo.
        bookInfo = JsonUtil.fromJson(getArguments().getString("data"), BookInfo.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the context in the Emoji_Dialog style so the inflated views take that theme
        // instead of the activity's.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Emoji_Dialog));
        View rootView = inflater.inflate(R.layout.dialog_emoji, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to run before super, because the superclass sets the dialog's content
        // view and the window refuses feature requests once content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full-screen transparent window: the root layout covers the whole screen, so a tap
        // outside the input bar lands on rl_root and closes the dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Zero dim keeps the comment list behind the dialog undarkened.
        layoutParams.dimAmount = 0.00f;
        window.setAttributes(layoutParams);
    }

    /**
     * Looks up the views and restores the draft before any listener is attached, so putting the
     * restored text back does not trigger afterTextChanged.
     */
    private void initViews(View rootView) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEditText = rootView.findViewById(R.id.input_text);
        emojiContainer = rootView.findViewById(R.id.fl_emoji);
        sendButton = rootView.findViewById(R.id.ll_send);
        emojiButton = rootView.findViewById(R.id.iv_emoji);
        dialogLayout = rootView.findViewById(R.id.ll_dialog);
        rootLayout = rootView.findViewById(R.id.rl_root);
        container = rootView.findViewById(R.id.ll_container);
        emptyLayout = rootView.findViewById(R.id.ll_empty);

        inputLimitText = rootView.findViewById(R.id.tv_input_limit);
        limitHintText = rootView.findViewById(R.id.tv_100);
        inputLimitLayout = (LinearLayout) rootView.findViewById(R.id.ll_input_limit);
        
        //获取缓存内容
        commentText = AppPreferences.getComments();
        // With no saved draft the hint shows and the counter starts at 0; otherwise the draft is
        // put back and the counter shows its length, red past 100 characters, e.g. 120 characters
        // shows 120 in red and 80 shows in gray.
        if(TextUtils.isEmpty(commentText)){
            inputEditText.setHint("我来说两句");
            inputLimitText.setText(getString(R.string.text_input_limit,0));
        }else{
            inputEditText.setText(commentText);
            inputLimitText.setText(getString(R.string.text_input_limit,commentText.length()));
            if(commentText.length() > 100){
                inputLimitText.setTextColor(Color.RED);
            }else{
                inputLimitText.setTextColor(Color.rgb(153, 153, 153));
            }
        }
        
        // INVISIBLE rather than GONE keeps the counter's space in the input bar.
        if(compact){
            inputLimitText.setTextSize(5);
            limitHintText.setTextSize(5);
            inputLimitLayout.setVisibility(View.INVISIBLE);
        }
        inputEditText.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        inputEditText.setOnClickListener(this);
        // rl_root is the transparent full-screen area and closes the dialog; giving dialogLayout a
        // click listener makes it clickable, so taps on the input bar are consumed there and do
        // not fall through to rl_root.
        rootLayout.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);
        // Registered before the keyboard or panel is opened below, so the first keyboard change is
        // seen.
        registerLayoutListener();
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the text while the panel is up pins the empty area's height so it does
                // not jump while the keyboard takes over; returning false lets the edit box still
                // handle the touch.
                if (emojiShown) {
                    collapseEmptyLayout();
                }
                return false;
            }
        });

        // mode 1 opens with the emoji panel, any other mode with the keyboard
        if(mode == 1){
            emojiButton.setImageResource(R.drawable.fabu_keyboard_icon);
            showEmojiPanel();
        }else if(mode == 2){
            showKeyboard();
        }else {
            showKeyboard();
        }
    }

    /**
     * Goes through afterTextChanged, so the saved draft is emptied too.
     */
    public void clearInput(){
        inputEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The draft is stored trimmed, but the counter counts the raw text: typing "  ab" saves
        // "ab" and shows 4.
        AppPreferences.setComments(inputEditText.getText().toString().trim());
        if(!compact) {
            if (s.length() > 0) {
                inputLimitText.setText(getString(R.string.text_input_limit, s.length()));
            } else {
                inputLimitText.setText(getString(R.string.text_input_limit, 0));
            }
            if (s.length() > 100) {
                inputLimitText.setTextColor(Color.RED);
            } else {
                inputLimitText.setTextColor(Color.rgb(153, 153, 153));
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Taps on the edit box and ll_dialog reach this method but match no case, so they do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_root:
                hideKeyboard();
                dismiss();
                break;
            case R.id.ll_send:
                sendInput();
                break;
            case R.id.iv_emoji:
                // Drops taps that come too close together, as judged by NetworkAndTextUtils.
                if(NetworkAndTextUtils.isFastRepeatClick())
                    return;
                // Switches to the full-height layout first so the input bar stays at the bottom
                // while the keyboard and panel trade places.
                expandLayout();
                // Panel up: pin the empty area, show the keyboard and restore the emoji icon.
                // Panel down: show the panel with the keyboard icon and hide the keyboard; when
                // the keyboard was up, the empty area is pinned first so it keeps its height
                // during the swap.
                if (emojiShown) {
                    collapseEmptyLayout();
                    emojiShown = false;
                    showKeyboard();
                    emojiButton.setImageResource(R.drawable.fabu_biaoqing_icon);
                } else {
                    if (isKeyboardShowing(rootLayout)) {
                        collapseEmptyLayout();
                        emojiButton.setImageResource(R.drawable.fabu_keyboard_icon);
                        showEmojiPanel();
                        hideKeyboard();
                    } else {
                        emojiButton.setImageResource(R.drawable.fabu_keyboard_icon);
                        showEmojiPanel();
                        hideKeyboard();
                    }
                }
                break;
        }
    }


    /**
     * The panel takes the keyboard's height so the input bar stays where the keyboard left it.
     */
    private void showEmojiPanel() {
        emojiShown = true;
        keyboardHeight = computeKeyboardHeight();
        // Zero means no keyboard is up now, so the last height saved under softInputHeight is
        // used, or 550 px if none was ever saved.
        if (keyboardHeight == 0) {
            keyboardHeight = SharedPrefsManager.getInstance().getInt("softInputHeight", 550);
        }
        emojiContainer.getLayoutParams().height = keyboardHeight;
        emojiContainer.setVisibility(View.VISIBLE);
        // The emoji fragment is created and added once and then reused; later calls only resize
        // and show the container.
        if (expressionFragment == null) {
            expressionFragment = ExpressionShowFragment.a();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_emoji, expressionFragment).commit();
        }
    }


    private void sendInput() {
        String input = inputEditText.getText().toString().trim();
        // Checked after trimming, so whitespace-only text is refused; the 100-character limit
        // applies only when not compact.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if(!compact && input.length() > 100) {
            Toast.makeText(getActivity(), "您输入的内容过长", Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        emojiShown = false;
        emojiButton.setImageResource(R.drawable.fabu_biaoqing_icon);
        // The draft is cleared just before dismiss; a refused input above stays saved.
        AppPreferences.setComments("");
        dismiss();
        // Runs after dismiss; publishComment and its callback use the application context,
        // bookInfo and static toasts rather than the dialog's views.
        publishComment(input);
    }

    private void hideKeyboard() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * The show request is posted so it runs after requestFocus has taken effect on the edit box.
     */
    private void showKeyboard() {
        inputEditText.requestFocus();
        inputEditText.post(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(inputEditText, 0);
                }
            }
        });
    }

    private int computeKeyboardHeight() {
        Rect windowVisibleDisplayFrame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
        // Height hidden below the visible frame, less the navigation bar: a 2000 px root whose
        // visible frame ends at 1200 with a 100 px bar gives 2000 - 1200 - 100 = 700. Positive
        // results are saved as the fallback for showEmojiPanel; negative ones become 0.
        int windowInvisibleHeight = getActivity().getWindow().getDecorView().getRootView().getHeight() - windowVisibleDisplayFrame.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) windowInvisibleHeight -= getNavigationBarHeight();
        if (windowInvisibleHeight > 0) {
            SharedPrefsManager.getInstance().putInt2("softInputHeight", windowInvisibleHeight);
        }
        if (windowInvisibleHeight < 0) {
            windowInvisibleHeight = 0;
        }
        return windowInvisibleHeight;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Real display height minus usable height, e.g. 2000 real and 1900 usable gives 100; 0
        // when nothing is taken.
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    private boolean isKeyboardShowing(View rootView) {
        Rect windowVisibleDisplayFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
        // Counts the keyboard as shown when the gap between the view's bottom and the visible
        // frame exceeds 100 dp; at density 3.0 that is 300 px, so smaller gaps are not taken for a
        // keyboard.
        int heightDifference = Math.abs(rootView.getBottom() - windowVisibleDisplayFrame.bottom);
        return heightDifference > rootView.getResources().getDisplayMetrics().density * 100;
    }

    private void registerLayoutListener() {
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keyboardVisible = isKeyboardShowing(rootLayout);
                // Skips passes where the keyboard state matches the last one acted on; the
                // starting -1 lets the first pass through.
                if ((keyboardVisible && lastKeyboardState == 1) || (!keyboardVisible && lastKeyboardState == 0))
                    return;
                if (emojiContainer != null) {
                    if (keyboardVisible) {
                        expandLayout();
                        // Keyboard appeared: if it differs in height from what the panel was sized
                        // for, or it replaced the panel, the panel is hidden and the icon reset.
                        // computeKeyboardHeight also saves the new height as a side effect here.
                        if (keyboardHeight != computeKeyboardHeight() || emojiShown) {
                            emojiButton.setImageResource(R.drawable.fabu_biaoqing_icon);
                            emojiShown = false;
                            // The listener is taken off while the panel is hidden and put back
                            // right after.
                            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            emojiContainer.setVisibility(View.GONE);
                            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
                        } else {
                            if (!emojiShown) {
                                emojiContainer.setVisibility(View.GONE);
                                emojiButton.setImageResource(R.drawable.fabu_biaoqing_icon);
                            }
                        }
                    } else {
                        // Keyboard went away without the panel taking its place: hide the panel,
                        // shrink the input bar to its content and give the empty area its weight
                        // back after 100 ms. If the keyboard had been shown before, its closing
                        // also dismisses the dialog.
                        if (!emojiShown) {
                            emojiContainer.setVisibility(View.GONE);
                            emojiButton.setImageResource(R.drawable.fabu_biaoqing_icon);
                            restoreEmptyWeight();
                            shrinkLayout();
                            if (lastKeyboardState == 1) {
                                dismiss();
                            }
                        } else {
                            // Keyboard went away because the panel replaced it, so the full-height
                            // layout is kept with the panel at the bottom.
                            expandLayout();
                        }
                    }
                    // Recorded only after handling, so the next pass in the same state is skipped.
                    if (keyboardVisible) {
                        lastKeyboardState = 1;
                    } else {
                        lastKeyboardState = 0;
                    }
                }
            }
        });
    }

    /**
     * Full-height mode: the empty area fills the space above the input bar with weight 1, and the
     * container spans the screen aligned to the bottom; -1 is RelativeLayout.TRUE for addRule.
     */
    private void expandLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        emptyLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        container.setLayoutParams(layoutParams2);
    }

    /**
     * Content-height mode: the same rules, but both views wrap their content, so the container is
     * just the input bar at the bottom.
     */
    private void shrinkLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        emptyLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        container.setLayoutParams(layoutParams2);
    }


    /**
     * Pins the empty area to its current pixel height with no weight, so a change in the space
     * below does not resize it. The params are changed in place without setLayoutParams, so the
     * effect shows on the next layout pass.
     */
    private void collapseEmptyLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.height = emptyLayout.getHeight();
        layoutParams.weight = 0.0f;
    }


    /**
     * Gives weight 1 back 100 ms later, posted on the edit box; the height pinned by
     * collapseEmptyLayout is left as it was.
     */
    private void restoreEmptyWeight() {
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getLayoutParams();
                layoutParams.weight = 1.0f;
            }
        }, 100);
    }

    /**
     * Both grid callbacks hand the edit box, and for this one the chosen string, to static helpers
     * of ExpressionShowFragment.
     */
    @Override
    public void a(String emoji) {
        ExpressionShowFragment.a(inputEditText, emoji);
    }

    @Override
    public void a(View view) {
        ExpressionShowFragment.a(inputEditText);
    }

    /**
     * Without a network only an error toast shows; with one, the comment is sent only for a book
     * with a positive id, and by then the draft is already cleared.
     */
    public void publishComment(String input) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if(bookInfo != null && bookInfo.getBookId() > 0) {
                sendComment(bookInfo.getBookId(),input);
            }
        }else {
            ToastUtil.showNetworkError();
        }
    }

    public void sendComment(int bookId,String input) {
        // On success with a body, shows a toast, adds one to the local comment count and posts the
        // new comment as a string event.
        new RequestApi().sendComment(bookId,input, new ResultCallback<CommentsBean>() {
            @Override
            public void onSuccess(CommentsBean commentsBean) {
                if (commentsBean != null) {
                    ToastUtil.show("评论成功");
                    if (bookInfo != null) {
                        bookInfo.setCommentNum(bookInfo.getCommentNum() + 1);
                        EventUtil.postMyComment(commentsBean.toString());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // A 401 means the login is no longer valid: user settings are reset and the login
                // screen is opened through the presenter; any other error shows its message.
                if (errorInfo != null && errorInfo.code == 401) {
                    //登录失效
                    XApplication.initUserSettings(false);
                    displayPresenter.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }


    /**
     * Lets outside code close the dialog.
     */
    public void close(){
        dismiss();
    }
}

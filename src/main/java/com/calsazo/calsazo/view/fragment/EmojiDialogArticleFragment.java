/*
 * Shows a full-screen, transparent comment box for an article that switches between the soft
 * keyboard and an emoji panel, then posts the text as a comment. The draft is loaded from
 * AppPreferences when the views are built, saved again on every text change, and cleared on send,
 * so unsent text survives a dismissal. A global-layout listener on the root layout watches the
 * keyboard, resizes the layout, hides the emoji panel when the keyboard takes over, and dismisses
 * the dialog once the keyboard closes with no panel showing. The article id travels in the
 * fragment arguments and is read back in onAttach.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;

/**
 *  表情对话框
 */
public class EmojiDialogArticleFragment extends DialogFragment implements TextWatcher, View.OnClickListener, ExpressionGridFragment.a, ExpressionGridFragment.b {
    private ExpressionEditText inputText;
    private LinearLayout sendLayout;
    private FrameLayout emojiContainer;
    private ImageView emojiIcon;
    private LinearLayout dialogLayout;
    private RelativeLayout rootLayout;
    /**
     * True while the emoji panel should be visible. showEmojiPanel sets it; the icon toggle,
     * sendInput and the layout listener (when the keyboard appears) clear it.
     */
    private boolean emojiShown;
    private boolean keyboardVisible;
    private LinearLayout containerLayout;
    private LinearLayout emptyLayout;
    private ExpressionShowFragment emojiFragment;
    private TextView inputLimitText;
    private LinearLayout inputLimitLayout;
    private String savedContent;
    private TextView limit100Text;
    /**
     * -1 until the first layout pass, then 1 after a pass with the keyboard visible and 0 after
     * one without. The listener uses it to skip passes where nothing changed and to notice the
     * keyboard closing.
     */
    private int lastKeyboardState = -1;
    /**
     * When true, the 100-character check in sendInput is skipped and the counter row is made
     * invisible.
     */
    private boolean unlimitedLength = false;
    /**
     * 1 opens on the emoji panel; 2, and the -1 left by the empty constructor, open the keyboard.
     */
    private int openMode = -1;
    private DisplayController displayPresenter;
    InputMethodManager inputMethodManager;
    private String articleId; // 文章id
    /**
     * Height last given to the emoji panel. The layout listener compares it with a fresh keyboard
     * measurement.
     */
    private int softInputHeight;

    public EmojiDialogArticleFragment() {
    }

    /**
     * 表情对话框
     * @param unlimitedLength     输入长度是否无限
     * @param mode                打开模式，1：表情。 2：键盘
     */
    public @SuppressLint("ValidFragment")
    EmojiDialogArticleFragment(String articleId, boolean unlimitedLength, int mode) {
        // Kept in the arguments, which the system hands back when it recreates the dialog
        // through the empty constructor.
        Bundle args = new Bundle();
        args.putString("articleId", articleId);
        setArguments(args);
        // These two are plain fields, not arguments. A dialog recreated through the empty
        // constructor gets false and -1, so it opens with the keyboard and the 100-character
        // limit.
        this.unlimitedLength = unlimitedLength;
        openMode = mode;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws. Its presenter is kept for the
        // login redirect on a 401 failure.
        displayPresenter = ((BaseActivity) activity).getDisplayPresenter();
        articleId = getArguments().getString("articleId");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflates through a clone themed with Emoji_Dialog, so the views take that style whatever
        // the dialog's own theme is.
        layoutInflater = layoutInflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Emoji_Dialog));
        View view = layoutInflater.inflate(R.layout.dialog_emoji, viewGroup, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, and super.onActivityCreated
        // installs the view in the dialog. That is why this comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The fully transparent background and MATCH_PARENT size let rl_root cover the whole
        // screen, so taps outside the input row reach its click handler.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim of 0 leaves the screen behind the dialog undimmed. It is applied on every start.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    private void initViews(View contentView) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputText = (ExpressionEditText) contentView.findViewById(R.id.input_text);
        emojiContainer = (FrameLayout) contentView.findViewById(R.id.fl_emoji);
        sendLayout = (LinearLayout) contentView.findViewById(R.id.ll_send);
        emojiIcon = (ImageView) contentView.findViewById(R.id.iv_emoji);
        dialogLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root);
        containerLayout = (LinearLayout) contentView.findViewById(R.id.ll_container);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_empty);
        inputLimitText = (TextView) contentView.findViewById(R.id.tv_input_limit);
        limit100Text = (TextView) contentView.findViewById(R.id.tv_100);
        inputLimitLayout = (LinearLayout) contentView.findViewById(R.id.ll_input_limit);

        // Restores the saved draft. For example, a 120-character draft shows 120 in red, while 100
        // or fewer shows grey rgb(153,153,153). This runs before the TextWatcher is added, so
        // setting the text here does not save the draft again.
        savedContent = AppPreferences.getComments();
        if (TextUtils.isEmpty(savedContent)) {
            inputText.setHint("我来说两句");
            inputLimitText.setText(getString(R.string.text_input_limit, 0));
        } else {
            inputText.setText(savedContent);
            inputLimitText.setText(getString(R.string.text_input_limit, savedContent.length()));
            if (savedContent.length() > 100) {
                inputLimitText.setTextColor(Color.RED);
            } else {
                inputLimitText.setTextColor(Color.rgb(153, 153, 153));
            }
        }

        if (unlimitedLength) {
            inputLimitText.setTextSize(5);
            limit100Text.setTextSize(5);
            // INVISIBLE rather than GONE, so the counter row still takes up its space.
            inputLimitLayout.setVisibility(View.INVISIBLE);
        }

        inputText.addTextChangedListener(this);
        sendLayout.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);

        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        inputText.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // dialogLayout's id matches no case in onClick, so its taps fall into the default branch
        // and never reach rl_root.
        dialogLayout.setOnClickListener(this); //防止误触消失
        registerLayoutListener();

        // Returning false lets the EditText handle the touch as usual. When the panel is up, the
        // empty area is first pinned at its current height before the keyboard rises.
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (emojiShown) {
                    shrinkEmptyLayout();
                }
                return false;
            }
        });

        // Only mode 1 opens on the panel, and then the icon shows the keyboard drawable. Every
        // other mode shows the keyboard.
        if (openMode == 1) {
            emojiIcon.setImageResource(R.drawable.fabu_keyboard_icon);
            showEmojiPanel();
        } else if (openMode == 2) {
            showKeyboard();
        } else {
            showKeyboard();
        }
    }

    /**
     * 清空内容
     */
    public void clearInput() {
        // Setting the text fires afterTextChanged, which stores an empty draft and resets the
        // counter to 0.
        inputText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The draft is stored trimmed, but the counter uses the untrimmed length. For example, "
        // ab " counts 5 while "ab" is saved, and 101 characters turn the counter red.
        AppPreferences.setComments(inputText.getText().toString().trim());
        if (!unlimitedLength) {
            if (s.length() > 0)
                inputLimitText.setText(getString(R.string.text_input_limit, s.length()));
            else
                inputLimitText.setText(getString(R.string.text_input_limit, 0));

            if (s.length() > 100) {
                inputLimitText.setTextColor(Color.RED);
            } else {
                inputLimitText.setTextColor(Color.rgb(153, 153, 153));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emoji:
                // Rapid repeat taps on the toggle are dropped, though they still reach the
                // tracking call below.
                if (NetworkAndTextUtils.isFastRepeatClick()) break;
                expandInputLayout();
                // Switching from panel to keyboard only clears the flag and raises the keyboard.
                // The layout listener hides the container once the keyboard shows.
                if (emojiShown) {
                    shrinkEmptyLayout();
                    emojiShown = false;
                    showKeyboard();
                    emojiIcon.setImageResource(R.drawable.fabu_biaoqing_icon);
                } else {
                    if (isKeyboardShown(rootLayout)) {
                        shrinkEmptyLayout();
                        emojiIcon.setImageResource(R.drawable.fabu_keyboard_icon);
                        // The panel is shown, setting emojiShown, before the keyboard is hidden.
                        // The layout pass caused by the keyboard closing then takes the expand
                        // branch instead of dismissing the dialog.
                        showEmojiPanel();
                        hideKeyboard();
                    } else {
                        emojiIcon.setImageResource(R.drawable.fabu_keyboard_icon);
                        showEmojiPanel();
                        hideKeyboard();
                    }
                }
                break;
            case R.id.ll_send:
                sendInput();
                break;
            // A tap on the transparent area outside the input row closes both the keyboard and the
            // dialog.
            case R.id.rl_root:
                hideKeyboard();
                dismiss();
                break;
            default:
                break;
        }
        // Every click is reported to the analytics helper, including dropped repeats and the
        // default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void showEmojiPanel() {
        emojiShown = true;
        // Measures the open keyboard so the panel takes its place at the same height. If the
        // keyboard is closed (0), the last stored height is used, or 550 px if none was ever
        // stored. For example, a measured 830 gives an 830-px panel and is saved for later.
        softInputHeight = getKeyboardHeight();
        if (softInputHeight == 0) {
            softInputHeight = SharedPrefsManager.getInstance().getInt("softInputHeight", 550);
        }
        emojiContainer.getLayoutParams().height = softInputHeight;
        emojiContainer.setVisibility(View.VISIBLE);
        // The emoji fragment is created and committed once. Later calls only change the
        // container's height and visibility.
        if (emojiFragment == null) {
            emojiFragment = ExpressionShowFragment.a();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_emoji, emojiFragment).commit();
        }
    }

    /**
     * Rejects text that is empty after trimming, and text over 100 characters unless
     * unlimitedLength is set.
     */
    private void sendInput() {
        String content = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "评论内容不能为空",
                    Toast.LENGTH_SHORT).show();
            return;
        } else if (!unlimitedLength && content.length() > 100) {
            Toast.makeText(getActivity(), "您输入的内容过长",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        emojiShown=false;
        emojiIcon.setImageResource(R.drawable.fabu_biaoqing_icon);
        // The draft is cleared and the dialog dismissed before submitting. submitComment relies
        // only on fields set in onAttach and on application-level helpers, not on the views.
        AppPreferences.setComments("");
        dismiss();
        submitComment(content);
    }

    //隐藏软键盘
    private void hideKeyboard() {
        if (inputMethodManager != null) {
            // Uses the input field's window token, so this only affects the dialog's own window.
            inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        inputText.requestFocus();
        // The showSoftInput call is posted to the field's message queue, so it runs after the
        // focus request and the current layout work instead of at once.
        inputText.post(new Runnable() {
            public void run() {
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(inputText, 0);
                }
            }
        });
    }

    /**
     * The keyboard height is what the visible frame leaves uncovered below it: root height minus
     * frame top minus frame height. For example, 2340 − 80 − 1430 gives 830. On API 20 and up a
     * 130-px navigation bar is then subtracted, giving 700. Only positive results are stored, so a
     * closed keyboard never overwrites the saved height.
     */
    private int getKeyboardHeight() {
        Rect rect = new Rect();
        (getActivity().getWindow()).getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int screenHeight = (getActivity().getWindow()).getDecorView().getRootView().getHeight();
        int keyboardHeight = screenHeight - statusBarHeight - rect.height();
        //减去导航栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            keyboardHeight -= getNavigationBarHeight();
        if (keyboardHeight > 0)
            SharedPrefsManager.getInstance().putInt2("softInputHeight", keyboardHeight);
        return keyboardHeight;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeightFromMetrics = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int screenHeightFromRealMetrics = metrics.heightPixels;
        if (screenHeightFromRealMetrics > screenHeightFromMetrics)
            navigationBarHeight = screenHeightFromRealMetrics - screenHeightFromMetrics;
        return navigationBarHeight;
    }

    /**
     * Treats a gap between the view's bottom and the visible frame's bottom as the keyboard once
     * it exceeds 100 dp. At density 3 the threshold is 300 px, so an 830-px gap is true and a
     * 130-px bar gap is false.
     */
    private boolean isKeyboardShown(View rootView) {
        final int SOFT_KEY_BOARD_MIN_HEIGHT = 100;
        Rect visibleFrame = new Rect();
       
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        DisplayMetrics metrics =rootView.getResources().getDisplayMetrics();
        int heightDiff = Math.abs(rootView.getBottom() - visibleFrame.bottom);
        return heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * metrics.density;
    }

    private void registerLayoutListener() {
        // Runs on every layout pass of the dialog's tree and reacts only when the keyboard state
        // differs from the previous pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keyboardVisible = isKeyboardShown(rootLayout);

                // On the first pass lastKeyboardState is -1, so neither condition matches and the
                // pass is always handled.
                if (keyboardVisible && lastKeyboardState == 1 || !keyboardVisible && lastKeyboardState == 0) {
                    return;
                }

                if (emojiContainer != null) {
                    if (keyboardVisible) {
                        expandInputLayout();
                        // getKeyboardHeight also stores the measured height. If it still equals
                        // the panel height and no panel is wanted, only the container is hidden.
                        // Otherwise the keyboard replaced the panel, so the flag and icon are
                        // reset.
                        if (softInputHeight == getKeyboardHeight() && !emojiShown) {
                            if (!emojiShown) {
                                emojiContainer.setVisibility(View.GONE);
                                emojiIcon.setImageResource(R.drawable.fabu_biaoqing_icon);
                            }
                        } else {
                            emojiIcon.setImageResource(R.drawable.fabu_biaoqing_icon);
                            emojiShown = false;
                            // The listener removes itself while hiding the container, then
                            // registers again.
                            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            emojiContainer.setVisibility(View.GONE);
                            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
                        }
                    } else {
                        // The keyboard closed with no panel wanted, so the layout is collapsed.
                        // The dialog is dismissed only if the previous pass saw the keyboard open.
                        // A first pass with the keyboard still closed (-1) gives it time to
                        // appear.
                        if (!emojiShown) {
                            emojiContainer.setVisibility(View.GONE);
                            emojiIcon.setImageResource(R.drawable.fabu_biaoqing_icon);
                            restoreEmptyLayout();
                            collapseInputLayout();
                            if (lastKeyboardState == 1) {
                                dismiss();
                            }
                        } else {
                            // The keyboard closed because the panel took its place, so the layout
                            // stays expanded.
                            expandInputLayout();
                        }
                    }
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
     * The empty area gets weight 1 and the container fills the root aligned to the bottom. This
     * pushes the input row down against the keyboard or panel.
     */
    private void expandInputLayout() {
        LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayoutParams.weight = 1f;
        emptyLayout.setLayoutParams(emptyLayoutParams);

        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        containerLayout.setLayoutParams(containerLayoutParams);
    }

    /**
     * Same as expandInputLayout but with WRAP_CONTENT heights, so the container shrinks to its
     * content at the bottom.
     */
    private void collapseInputLayout() {
        LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        emptyLayoutParams.weight = 1f;
        emptyLayout.setLayoutParams(emptyLayoutParams);

        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        containerLayout.setLayoutParams(containerLayoutParams);
    }

    /**
     * Pins the empty area at its current pixel height and drops its weight. The existing params
     * are changed in place, so the change applies at the next layout pass.
     */
    private void shrinkEmptyLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.height = emptyLayout.getHeight();
        layoutParams.weight = 0f;
    }

    private void restoreEmptyLayout() {
        // Gives the weight back after 100 ms. The pinned height from shrinkEmptyLayout is left as
        // it is.
        inputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getLayoutParams();
                layoutParams.weight = 1f;
            }
        }, 100);
    }


    // 表情元素被点击时
    @Override
    public void a(String s) {
        // Hands the received string and the input field to ExpressionShowFragment.a. Nothing else
        // is done here.
        ExpressionShowFragment.a(inputText, s);
    }

    @Override
    public void a(View view) {
        // Passes only the input field to ExpressionShowFragment.a. The view argument is ignored.
        ExpressionShowFragment.a(inputText);
    }

    public void submitComment(String s) {
        // Without a network, shows the no-network toast. With a network but a null or empty
        // article id, does nothing at all.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) { // 有网络
            if (articleId != null && articleId.length() > 0) {
                postComment(articleId, s);
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void postComment(String articleId, String content) {
        // Builds a new ArticleModel for each comment. The callback shows the outcome.
        ArticleModel articleModel=new ArticleModel();
        articleModel.sendComment(articleId, content, new BaseModel.ResultCallback<ArticleCommentListBean.CommentsBean>() {
            @Override
            public void onSuccess(ArticleCommentListBean.CommentsBean commentsBean) {
                // A null bean ends the call silently: no toast and no event.
                if (commentsBean!=null){
                    ToastUtil.show("评论成功");
                    EventUtil.postArticleComment(commentsBean.toString());
                }
            }
            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // A 401 resets the user settings and opens login through the presenter taken in
                // onAttach.
                if (error != null && error.code == 401) {
                    XApplication.initUserSettings(false);
                    displayPresenter.toLogin(true);
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }
    /**
     * Public way for other code to close the dialog.
     */
    public void closeDialog(){
        dismiss();
    }

    /**
     * This and the lifecycle hooks below each call super, then report the event to the analytics
     * fragment tracker.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}

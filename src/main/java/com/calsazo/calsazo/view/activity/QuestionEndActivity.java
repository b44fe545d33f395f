/*
 * Shows the stars earned at the end of a quiz, then counts down five seconds before either opening
 * a chat about the book or closing the page. onInitData reads the earned and total star counts
 * from the shared QuestionHolder singleton, makes that many star views visible, selects the earned
 * ones and starts the timer. The timer's onFinish uses QuestionHolder.isEnterChat() to pick the
 * path. The back view and the back key both clear QuestionHolder, drop the audio listener and
 * cancel the timer. onDestroy clears QuestionHolder again.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;
import com.calsazo.calsazo.model.callback.DataCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.List;

public class QuestionEndActivity extends BaseActivity {

    /**
     * onTick appends this text to the remaining seconds when isEnterChat() is true, and backPrompt
     * otherwise.
     */
    private String chatPrompt = "s 后进入和小口袋聊聊书";
    private String backPrompt = "s 后返回";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_question_end_show_stars;
    }

    @Bind(R.id.ll_stars_group)
    LinearLayout llStarsGroup;
    @Bind(R.id.lv_koudai_animate)
    LottieAnimationView lvKoudaiAnimate;
    @Bind(R.id.rtv_stars_content)
    RTextView rtvStarsContent;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind({R.id.rtv_star1, R.id.rtv_star2, R.id.rtv_star3, R.id.rtv_star4, R.id.rtv_star5})
    List<RTextView> starsList;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        ScreenUtils.setupWindow(this);
        // pos is the number of earned stars. Star i is selected when i < pos, so 3 earned out of 5
        // selects indices 0, 1 and 2 and leaves 3 and 4 unselected.
        int pos = QuestionHolder.getInstance().getEarnedStars();
        // starsList holds five views, so a longer quiz shows five.
        int stars = Math.min(QuestionHolder.getInstance().getTotalStars(), starsList.size());
        // Only the first stars views are made visible here; any views past that count keep the
        // visibility set in the layout.
        for (int i = 0; i < stars; i++) {
            starsList.get(i).setVisibility(View.VISIBLE);
            starsList.get(i).setSelected(i < pos);
        }
        // The timer runs for 5000 ms and calls onTick about every 500 ms, so the shown number is
        // refreshed twice per second.
        countDownTimer = new StarCountdownTimer(5 * 1000, 500);
        countDownTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        QuestionHolder.getInstance().clear();
        AudioPlayManager.INSTANCE.setPlayListener(null);
        // The timer is cancelled here because otherwise onFinish could still run after the page
        // closes and call finish or openPocketChat.
        countDownTimer.cancel();
        finish();
    }

    @Override
    public void onBackPressed() {
        QuestionHolder.getInstance().clear();
        AudioPlayManager.INSTANCE.setPlayListener(null);
        countDownTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared again here because the page can also end through the timer's finish() or
        // hideDialogs(), which skip the click and back handlers.
        QuestionHolder.getInstance().clear();
    }

    /**
     * An inner, non-static class, so it can reach rtvStarsContent, the prompt strings and the
     * activity's methods.
     */
    class StarCountdownTimer extends CountDownTimer {

        public StarCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adding 1 rounds the seconds up. With 4300 ms left, 4300 / 1000 = 4 and the text
            // shows 5; with 900 ms left it shows 1, so the counter never shows 0.
            int min = (int) (millisUntilFinished / 1000) + 1;
            String content = min + (QuestionHolder.getInstance().isEnterChat() ? chatPrompt : backPrompt);
            rtvStarsContent.setText(content);
        }

        @Override
        public void onFinish() {
            // Either continue to the chat about the book or just close the page
            if (QuestionHolder.getInstance().isEnterChat()) {
                openPocketChat();
            } else {
                finish();
            }
        }
    }

    /**
     * Assigned in onInitData. The click and back handlers call cancel on it without a null check,
     * so they depend on onInitData having run first.
     */
    private StarCountdownTimer countDownTimer;

    /**
     * Requests the pocket questions for the book id held in QuestionHolder. It hands the result,
     * as a string, to the display presenter's chat and then hides the dialogs. If the book id is
     * empty, it returns at once and the page stays open.
     */
    private void openPocketChat() {
        RequestApi questionApi = new RequestApi();
        String pageId = QuestionHolder.getInstance().getBookId();
        if (StringUtils.isEmpty(pageId)) {
            return;
        }
        questionApi.getPocketQuestions(pageId, new DataCallback<BookDetailQuestionInfoWithUser>() {
            @Override
            public void onSuccess(BookDetailQuestionInfoWithUser object) {
                // If the result is null, nothing is opened or hidden, and the page stays where it
                // is.
                if (object != null) {
                    getDisplayPresenter().openPocketChat(object.toString(), true);
                    getDisplayPresenter().hideDialogs();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 401 code sends the user to login without hiding the dialogs. Any other code
                // shows the message and then hides the dialogs.
                if (code == 401) {
                    getDisplayPresenter().toLogin(true);
                } else {
                    ToastUtil.show(msg);
                    getDisplayPresenter().hideDialogs();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // A network-level error is handled like a non-401 failure: the message is shown
                // and the dialogs are hidden.
                ToastUtil.show(error.message);
                getDisplayPresenter().hideDialogs();
            }
        });
    }
}

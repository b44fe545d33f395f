/*
 * Keeps one shared quiz session: the loaded questions, the answers given so far, the index of the
 * question on screen, and the flags that decide which tracking event fires. setQuestions loads a
 * paper and startQuiz opens the first question screen. Each submitAnswer records a result and then
 * either schedules the next screen or, at the last question, sends all results through
 * submitPaper. A successful submit marks the session finished and shows a star dialog, while a
 * failed one offers a retry or an exit. releaseHolder clears everything and must run before
 * setQuestions will accept new data once a quiz has started.
 */
package com.calsazo.calsazo.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseTrainingBriefInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.activity.poem.GXQuestionFillActivity;
import com.calsazo.calsazo.view.activity.poem.GXQuestionRhymeActivity;
import com.calsazo.calsazo.view.activity.poem.GXQuestionSelectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class GXQuestionHolder {

    /**
     * Questions of the loaded paper in order; currentIndex points into this list.
     */
    private List<GXQuestionBean.QuestionListBean> questions = new ArrayList<>();

    /**
     * One result per submitted answer, appended in question order, so result index i belongs to
     * question index i.
     */
    private List<GXQuestionResultBean> results = new ArrayList<>();

    /**
     * Zero-based position of the question being answered; getCurrentNumber reports it plus one.
     */
    private int currentIndex;

    private int totalCount;

    private long startTime;

    private boolean hasQuestion;

    /**
     * Set by startQuiz and cleared only by releaseHolder. While it is true, setQuestions refuses
     * new data and startQuiz does not launch a second screen.
     */
    private boolean isHolderBusy;

    /**
     * When true, the next question screen launch also finishes the activity that launched it.
     * startQuestionActivity reads it once and then clears it.
     */
    private boolean finishOnStart = true;

    /**
     * Set in setQuestions just before its own releaseHolder call, so that release sends no exit
     * event; releaseHolder then clears it.
     */
    private boolean reportPending;

    /**
     * Held as text but parsed with Integer.parseInt when the results are submitted.
     */
    private String paperId;

    /**
     * True only after the server accepts the submission with code 0; it decides which tracking
     * event releaseHolder sends.
     */
    private boolean finished;

    /**
     * Course details from setQuestions, read by every tracking call and by getCourseTitle.
     */
    private GXCourseTrainingBriefInfo briefInfo;

    private String sessionId;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private GXQuestionHolder() {
    }

    public static GXQuestionHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void startQuiz(BaseActivity activity, boolean finishOnStart) {
        // With no questions there is nothing to open, so only a toast is shown and the busy flag
        // stays unset.
        if (questions.size() == 0) {
            ToastUtil.show("问题列表拉取失败");
            return;
        }
        this.finishOnStart = finishOnStart;
        // A second call while a quiz runs only updates finishOnStart and does not launch another
        // screen.
        if (!isHolderBusy) {
            isHolderBusy = true;
            openNextQuestion(activity);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isLastQuestion() {
        // Example: with three questions, currentIndex 2 gives number 3, which equals the total, so
        // this is the last question.
        return getCurrentNumber() == getTotalCount();
    }

    public GXQuestionBean.QuestionListBean getCurrentQuestion() {
        if (!hasQuestion) {
            throw new NullPointerException("Have you forget to invoke GXQuestionHolder.setQuestion(data)?");
        }
        return questions.get(currentIndex);
    }

    public String getCourseTitle() {
        // briefInfo is set only by setQuestions, so this needs a loaded paper.
        return briefInfo.getTitle();
    }

    public void setQuestions(@NonNull List<GXQuestionBean.QuestionListBean> data, String paperId, GXCourseTrainingBriefInfo briefInfo) {
        // Empty data is ignored and leaves any earlier session untouched.
        if (data.size() == 0) {
            return;
        }
        if (isHolderBusy) {
            LogUtil.log("if you wanna to invoke QuestionHolder.setQuestions() , you must releaseHolder first");
            return;
        }

        finished = false;
        reportPending = true;

        // Because finished is false and reportPending is true at this point, this release sends no
        // tracking event and only clears leftover state.
        releaseHolder();

        this.briefInfo = briefInfo;

        // releaseHolder has just emptied the list, so after this it holds only this paper's
        // questions.
        questions.addAll(data);

        currentIndex = 0;
        totalCount = questions.size();
        hasQuestion = true;
        this.paperId = paperId;
    }

    public void releaseHolder() {
        // Three cases. If finished, a completion event is sent with the last result; its index
        // equals currentIndex because the last answer was added before submitPaper. If unfinished
        // with reportPending clear, an exit event is sent for the question on screen. If
        // unfinished with reportPending set, nothing is sent.
        if (!finished) {
            if (!reportPending) {
                SensorsTracker.getInstance().trackSkuQuestionSubmit(briefInfo.getCourseId(), briefInfo.getCourseName(), paperId, briefInfo.getTitle(), questions.get(currentIndex).getQuestionId() + "", currentIndex, false, 0, CommonUtils.getQuestionTypeName(questions.get(currentIndex).getCategory()), "退出", "");
            }
        } else {
            SensorsTracker.getInstance().trackSkuQuestionSubmit(briefInfo.getCourseId(), briefInfo.getCourseName(), paperId, briefInfo.getTitle(), questions.get(currentIndex).getQuestionId() + "", currentIndex, results.get(currentIndex).isRight(), results.get(currentIndex).getDuration(), CommonUtils.getQuestionTypeName(questions.get(currentIndex).getCategory()), "全部完成", CommonUtils.getOptionLetter(results.get(currentIndex).getOptionNo()));
        }
        reportPending = false;
        questions.clear();
        results.clear();

        currentIndex = 0;
        totalCount = 0;
        hasQuestion = false;
        // Returns to false rather than its initial true, so a later quiz depends on startQuiz or
        // submitAnswer to set it.
        finishOnStart = false;
        isHolderBusy = false;
        paperId = null;
        finished = false;
        sessionId = null;

        // Drops the audio listener so that AudioPlayManager keeps no callback from an ended quiz.
        clearPlayListener();
    }

    public void submitAnswer(final BaseActivity activity, final GXQuestionResultBean resultBean) {
        // Waits 800 ms by default before the next question opens.
        submitAnswer(activity, resultBean, 800);
    }

    public void submitAnswer(final BaseActivity activity, final GXQuestionResultBean resultBean, long delayed) {
        // Defaults finishOnStart to true, so the next question screen replaces the current one.
        submitAnswer(activity, resultBean, delayed, true);
    }

    public void submitAnswer(final BaseActivity activity, final GXQuestionResultBean resultBean, long delayed, boolean finishOnStart) {
        // Added before the branch, so on the last question the results list is complete when
        // submitPaper reads it.
        results.add(resultBean);
        // Example with totalCount 3: answers at index 0 and 1 move on to the next question, and
        // the answer at index 2 fails this test and submits the paper.
        if (currentIndex < totalCount - 1) {
            SensorsTracker.getInstance().trackSkuQuestionSubmit(briefInfo.getCourseId(), briefInfo.getCourseName(), paperId, briefInfo.getTitle(), questions.get(currentIndex).getQuestionId() + "", currentIndex, resultBean.isRight(), resultBean.getDuration(), CommonUtils.getQuestionTypeName(questions.get(currentIndex).getCategory()), "正常提交", CommonUtils.getOptionLetter(resultBean.getOptionNo()));
            currentIndex++;
            this.finishOnStart = finishOnStart;
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    openNextQuestion(activity);
                }
            };
            // java.util.Timer runs the task on its own background thread, so openNextQuestion and
            // the activity launch happen off the main thread once the delay has passed.
            Timer timer = new Timer();
            timer.schedule(timerTask, delayed);

        } else {
            submitPaper(activity);
        }
    }

    final void submitPaper(final BaseActivity activity) {
        // Also reached again from RetryClickListener after a failure. Results are not cleared
        // here, so a retry sends the same list again.
        activity.showLoading("正在提交");
        CourseModel courseModel = new CourseModel();

        courseModel.submitQuestionResults(results, Integer.parseInt(paperId), new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                Properties properties = new Properties();
                StatService.trackCustomKVEvent(activity, "guoxue_question_finished", properties);
                // code is read as a double, and 0 means the server accepted the paper.
                double code = (double) data.get("code");
                String msg = (String) data.get("msg");
                LogUtil.log("code:" + code + " msg:" + msg);
                if (code == 0) {
                    activity.dismissLoadingDialog();
                    // Marks the session finished, so the next releaseHolder sends the completion
                    // event instead of the exit event.
                    finished = true;
                    EventUtil.post("pageCode_refresh_trainning_info");
                    showStarsDialog(activity);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFailure(int i, String message) {
                // Both failure paths remove the loading dialog and offer a choice between retrying
                // and exiting.
                activity.dismissLoadingDialog();
                showRetryDialog(activity);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                activity.dismissLoadingDialog();
                showRetryDialog(activity);
            }
        });
    }

    public void showStarsDialog(final BaseActivity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.read_pop_stars_dialog, null);
        LottieAnimationView lvStar = (LottieAnimationView) view.findViewById(R.id.lv_star);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_star_text);//标题
        ImageView iv_star_1 = (ImageView) view.findViewById(R.id.iv_star_1);
        ImageView iv_star_2 = (ImageView) view.findViewById(R.id.iv_star_2);
        ImageView iv_star_3 = (ImageView) view.findViewById(R.id.iv_star_3);

        // The score comes from the local results, not from the server reply: 3 or more correct
        // gives three stars, exactly 2 gives two, and 0 or 1 gives one.
        int correctCount = getCorrectCount();

        if (correctCount >= 3) {
            AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.read_star_3);
        } else if (correctCount == 2) {
            AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.read_star_2);
        } else {
            AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.read_star_1);
        }

        //按答对的题数显示几颗星
        if (correctCount >= 3) {
            lvStar.setImageAssetsFolder("threestar/");
            lvStar.setAnimation("threestar.json");
            imageView.setBackgroundResource(R.drawable.gx_star_3);
            iv_star_1.setBackgroundResource(R.drawable.read_star_y);
            iv_star_2.setBackgroundResource(R.drawable.read_star_y);
            iv_star_3.setBackgroundResource(R.drawable.read_star_y);
        } else if (correctCount == 2) {
            lvStar.setImageAssetsFolder("twostar/");
            lvStar.setAnimation("twostar.json");
            imageView.setBackgroundResource(R.drawable.gx_star_2);
            iv_star_1.setBackgroundResource(R.drawable.read_star_y);
            iv_star_2.setBackgroundResource(R.drawable.read_star_y);
            iv_star_3.setBackgroundResource(R.drawable.read_star_n);
        } else {
            lvStar.setImageAssetsFolder("onestar/");
            lvStar.setAnimation("onestar.json");
            imageView.setBackgroundResource(R.drawable.gx_star_1);
            iv_star_1.setBackgroundResource(R.drawable.read_star_y);
            iv_star_2.setBackgroundResource(R.drawable.read_star_n);
            iv_star_3.setBackgroundResource(R.drawable.read_star_n);
        }
        lvStar.playAnimation();
        // Limits the star animation to frame 50.
        lvStar.setMaxFrame(50);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(view, false);
        MaterialDialog myDialog = builder.show();
        // Cancelling the dialog ends the session: the state is cleared, any star sound is stopped
        // and the quiz screen is closed.
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                releaseHolder();
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.stop();
                }
                activity.finish();
            }
        });
        // Walks three levels up from the custom view to the dialog's background container and
        // makes it transparent; the null checks skip this when the hierarchy is shallower.
        if (myDialog.getCustomView().getParent() != null && myDialog.getCustomView().getParent().getParent() != null && myDialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup v = (ViewGroup) myDialog.getCustomView().getParent().getParent().getParent();
            v.setBackgroundColor(0x00000000);
        }

    }

    public void showRetryDialog(final BaseActivity activity) {

        // A dialog cannot be shown on a finishing or destroyed activity whose window is gone, so
        // the request is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        View item_view = LayoutInflater.from(activity).inflate(R.layout.read_retry_dialog, null);
        TextView cancle = (TextView) item_view.findViewById(R.id.tv_cancle);
        TextView open = (TextView) item_view.findViewById(R.id.tv_open);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(item_view, false);

        MaterialDialog dialog = builder.show();
        if (dialog.getCustomView().getParent() != null && dialog.getCustomView().getParent().getParent() != null && dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup v = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            v.setBackgroundColor(0x00000000);
        }
        // Cancel leaves the quiz through ConfirmExitClickListener, and open sends the results
        // again through RetryClickListener.
        cancle.setOnClickListener(new ConfirmExitClickListener(this,dialog,activity));
        open.setOnClickListener(new RetryClickListener(this,dialog,activity));

    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentNumber() {
        return currentIndex + 1;
    }

    private void openNextQuestion(BaseActivity activity) {
        // There is nothing to open after releaseHolder, for example when a delayed timer fires
        // after the user has left.
        if (questions.isEmpty()) {
            return;
        }
        // The category picks the screen: 1 opens GXQuestionSelectActivity, 2 opens
        // GXQuestionFillActivity, 3 opens GXQuestionRhymeActivity, and any other value opens
        // nothing.
        switch (questions.get(currentIndex).getCategory()) {
            case 1:
                startQuestionActivity(activity, GXQuestionSelectActivity.class);
                break;
            case 2:
                startQuestionActivity(activity, GXQuestionFillActivity.class);
                break;
            case 3:
                startQuestionActivity(activity, GXQuestionRhymeActivity.class);
                break;
        }
    }

    private void startQuestionActivity(BaseActivity activity, Class<? extends Activity> clazz) {
        startTime = System.currentTimeMillis();
        activity.startActivity(new Intent(activity, clazz));
        // The flag is used up after one launch, so only this launch finishes its caller.
        if (finishOnStart) {
            activity.finish();
            finishOnStart = false;
        }
    }

    public int getCorrectCount() {
        int count = 0;
        // Returns 0 when no answers have been recorded.
        if (results == null || results.size() == 0) {
            return 0;
        }
        for (GXQuestionResultBean bean : results) {
            if (bean.isRight()) {
                count++;
            }
        }
        return count;
    }

    public void showAnalysisDialog(final BaseActivity activity, String analysis) {
        // The dialog is not cancelable, so it closes only through the close icon that
        // AnalysisCloseClickListener handles.
        final CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setContentLayout(R.layout.dialog_analysis)
                .setCancelable(false)
                .setText(R.id.tv_content, analysis)
                .show();
        dialog.setOnClickListener(R.id.iv_close, new AnalysisCloseClickListener(this,dialog));
    }


    public void registerPlayListener(final ActionCallback2 callback) {
        // Replaces any earlier listener. Only the start of playback is passed on, as
        // callback.showStopped; pause, resume and stop are ignored.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                callback.showStopped();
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

    public void clearPlayListener() {
        // Called from releaseHolder when a session ends.
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    /**
     * Initialization-on-demand holder: the instance is created when getInstance first touches this
     * class, and the JVM runs that initialization only once.
     */
    private static class InstanceHolder {
        private static GXQuestionHolder INSTANCE = new GXQuestionHolder();
    }

}

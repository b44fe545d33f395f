/*
 * Keeps a single process-wide quiz session: the questions about one book, the index of the current
 * question, the answers given so far, and flags that decide which analytics events are sent.
 * setQuestions loads a session, start opens the first question's page, and each submitAnswer
 * stores a result, advances the index and opens the next page after a delay. The last answer
 * triggers submitAll. Success marks the session submitted and shows the end page; failure shows a
 * dialog whose buttons either resubmit or release the session and leave. releaseHolder reports how
 * the session ended and resets its state.
 */
package com.calsazo.calsazo.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.QuestionModel;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.QuestionStarsBean;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.activity.QuestionDFinderActivity;
import com.calsazo.calsazo.view.activity.QuestionDragSequenceImgActivity;
import com.calsazo.calsazo.view.activity.QuestionDragSortActivity;
import com.calsazo.calsazo.view.activity.QuestionDragTextActivity;
import com.calsazo.calsazo.view.activity.QuestionEndActivity;
import com.calsazo.calsazo.view.activity.QuestionNewConnectActivity;
import com.calsazo.calsazo.view.activity.QuestionPuzzleActivity;
import com.calsazo.calsazo.view.activity.QuestionReadWithTxtActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class QuestionHolder {
    /**
     * Codes compared with each question's getType(). openNextActivity maps each code to a page,
     * and any other code opens nothing.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_CONNECT = 2;
    public static final int TYPE_DRAG_SEQUENCE = 3;
    public static final int TYPE_DRAG_SORT = 4;
    public static final int TYPE_FINDER = 5;
    public static final int TYPE_PUZZLE = 6;
    public static final int TYPE_READ_WITH_TXT = 7;
    private boolean fromRecord;
    /**
     * Book column from the loaded list. playFeedback uses values 1 to 4 to choose an audio set.
     */
    private int bookColumn;
    private BookInfo bookInfo;

    /**
     * The class loader builds the instance the first time getInstance touches this nested class,
     * which also makes creation thread-safe.
     */
    private static class SingletonHolder{
        private static QuestionHolder instance = new QuestionHolder();
    }
    /**
     * Each of the four per-column arrays is indexed by Random.nextInt(4), a value from 0 to 3, so
     * each array needs at least four entries.
     */
    private int[] drawAudioRes = new int[]{R.raw.question_draw_0,R.raw.question_draw_1,
                                            R.raw.question_draw_2,R.raw.question_draw_3};


    private int[] bridgeAudioRes = new int[]{R.raw.question_bridge_0,R.raw.question_bridge_1,
            R.raw.question_bridge_2,R.raw.question_bridge_3};

    private int[] literaryAudioRes = new int[]{R.raw.question_literary_0,R.raw.question_literary_1,
            R.raw.question_literary_2,R.raw.question_literary_3};

    private int[] knowledgeAudioRes = new int[]{R.raw.question_knowledge_0,R.raw.question_knowledge_1,
            R.raw.question_knowledge_2,R.raw.question_knowledge_3};

    /**
     * When true, the cheer-up dialog skips playing the current question's audio when its animation
     * ends.
     */
    private boolean audioSuppressed;

    private String source;

    /**
     * A 0-based position in questions. count caches questions.size() from setQuestions.
     */
    private int index = 0;
    private int count = 0;
    private boolean hasQuestions = false;
    /**
     * One-shot flag: launchActivity finishes the calling activity when it is set and then clears
     * it.
     */
    private boolean finishOnStart = true;
    /**
     * Blocks setQuestions and repeated start calls until releaseHolder resets it.
     */
    private boolean started = false;
    /**
     * When true, releaseHolder skips EventUtil.report(false, 0).
     */
    boolean questionsReady = false;
    /**
     * Set only after a successful submitAll. It makes releaseHolder track a completed submission.
     */
    boolean submitted = false;
    boolean reportPending = true; // 为true时清除数据不上报退出事件
    private List<QuestionsListBean.QuestionsBean> questions = new ArrayList<>();
    private List<QuestionResultBean> results = new ArrayList<>();

    private QuestionHolder() {
    }

    public static QuestionHolder getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * 设置问题列表数据
     */
    public void setQuestions(@NonNull QuestionsListBean questionsListBean,String source,boolean fromRecord,BookInfo bookinfo) {
        // An empty list leaves any current session untouched.
        if(questionsListBean.getQuestions().size() == 0) {
            return;
        }
        if(started){
            LogUtil.info("if you wanna to invoke QuestionHolder.setQuestions() , you must releaseHolder first");
            return;
        }
        bookInfo = bookinfo;
        // Both flags are set before releaseHolder so that clearing the old data sends neither
        // report(false, 0) nor an exit event. releaseHolder then resets both to false, so later
        // releases do report.
        questionsReady = true;
        reportPending = true;
        releaseHolder();
        bookColumn = questionsListBean.getBookColumn();
        // releaseHolder has just cleared the list, so it now holds only the new questions.
        questions.addAll(questionsListBean.getQuestions());
        index = 0;
        count = questions.size();
        hasQuestions = true;
        this.source = source;
        this.fromRecord = fromRecord;
    }

    /**
     * 清除问题数据
     */
    public void releaseHolder() {
        // questionsReady is true here only after a successful submitAll, or during setQuestions'
        // own clear-out. Every other release reports false with 0.
        if(!questionsReady) {
            EventUtil.report(false, 0);
        }
        // After answering in order, index sits on the last question, for example 2 of 3, and
        // results holds one entry per question, so both lists are read at the same index.
        if(submitted) {
            if(results.size() != 0 && questions.size() != 0) {
                SensorsTracker.getInstance().trackQuestionSubmit(source,bookInfo.getName(), CommonUtils.getBookCategoryName(bookInfo.getColumn()),
                                bookInfo.getAgeMin(),bookInfo.getAgeMax(),bookInfo.getExactAgeMin(),bookInfo.getAgeMax(),bookInfo.getPutonTime(),
                                questions.get(index).getQuestionId(), index, CommonUtils.optionLettersOf(results.get(index).getSelectedOptions()),
                                results.get(index).isRight(),(int)(results.get(index).getTimeout()/100), CommonUtils.getQuestionTypeName(questions.get(index).getType()),"全部完成");
            }
        }else if(!reportPending && results.size() != 0 && questions.size() != 0){
            SensorsTracker.getInstance().trackQuestionSubmit(source, bookInfo.getName(), CommonUtils.getBookCategoryName(bookInfo.getColumn()),
                    bookInfo.getAgeMin(),bookInfo.getAgeMax(),bookInfo.getExactAgeMin(),bookInfo.getAgeMax(),bookInfo.getPutonTime(),
                    questions.get(index).getQuestionId(), index, "", false, 0, CommonUtils.getQuestionTypeName(questions.get(index).getType()),"退出");
        }
        // bookInfo and startTime are not reset here; the next setQuestions or page launch
        // overwrites them.
        reportPending = false;
        questions.clear();
        results.clear();
        index = 0;
        count = 0;
        hasQuestions = false;
        finishOnStart = false;
        started = false;
        source = null;
        fromRecord = false;
        questionsReady = false;
        submitted = false;
        audioSuppressed = false;
        bookColumn = 0;
    }

    /**
     * 获取问题数量
     */
    public int getQuestionCount() {
        return count;
    }

    /**
     * 获取当前问题序号，从1开始
     */
    public int getCurrentNumber() {
        return index + 1;
    }

    /**
     * 获取问题当前进度
     */
    public int getProgress() {
        if(count == 0) {
            return 0;
        }
        // Rounds up: with index 0 and count 3, 100/3 gives 34. On the last question the result is
        // exactly 100.
        return new BigDecimal((index + 1) * 100).divide(new BigDecimal(count),0,BigDecimal.ROUND_CEILING).intValue();
    }

    /**
     * 获取当前问题
     */
    public QuestionsListBean.QuestionsBean getCurrentQuestion() {
        if(!hasQuestions) {
            throw new NullPointerException("Have you forget to invoke QuestionHolder.setQuestion(data)?");
        }
        return questions.get(index);
    }

    public boolean isFromRecord() {
        return fromRecord;
    }

    public String getSource() {
        return source;
    }

    /**
     * 打开第一个问题的页面
     */
    public void start(BaseActivity activity, boolean finish) {
        if(questions.size() == 0){
            // Shows a toast saying the question list could not be fetched, and opens nothing.
            ToastUtil.show("问题列表拉取失败");
            return;
        }
        // finishOnStart is updated on every call, but only the first call after setQuestions opens
        // a page.
        finishOnStart = finish;
        if(!started) {
            started = true;
            openNextActivity(activity);
        }
    }

    /**
     * 打开第一个问题的页面
     */
    public void start(BaseActivity activity) {
        start(activity, false);
    }


    /**
     * 获取耗时
     * @return 单位 毫秒
     */
    public long getElapsedTime() {
        // Measured from the last launchActivity call, that is, since the current page was opened.
        return System.currentTimeMillis() - startTime;
    }

    /**
     * 切换到下一个问题
     * @return 是否有下一个问题
     */
    public boolean next() {
        // Stops at the last question: with count 3, index 2 stays where it is and the method
        // returns false.
        if(index < count - 1) {
            index++;
            return true;
        }
        return false;
    }

    /**
     * 提交当前问题答案，准备打开下一个问题页面
     * @param activity 问题页面
     */
    public void submitAnswer(BaseActivity activity, QuestionResultBean result) {
        // Waits 800 ms before opening the next page.
        submitAnswerDelayed(activity, result, 800);
    }

    /**
     * 提交当前问题答案，并在指定的毫秒数后打开下一个问题页面
     */
    public void submitAnswerDelayed(BaseActivity activity, final QuestionResultBean result, long delayInMillis) {
        submitAnswerDelayedFinish(activity, result, delayInMillis, true);
    }

    /**
     * 提交当前问题答案，准备打开下一个问题页面
     * 可选的延迟一段时间
     */
    public void submitAnswerDelayedFinish(final BaseActivity activity, final QuestionResultBean result, long delayInMillis, boolean finish) {
        // Every answer is appended, the last one included, and submitAll sends that list.
        results.add(result);
        // For any question but the last, tracks a normal submission, advances and schedules the
        // next page. The last answer goes to submitAll with no delay.
        if(index < count - 1) {
            SensorsTracker.getInstance().trackQuestionSubmit(source,bookInfo.getName(), CommonUtils.getBookCategoryName(bookInfo.getColumn()),
                    bookInfo.getAgeMin(),bookInfo.getAgeMax(),bookInfo.getExactAgeMin(),bookInfo.getAgeMax(),bookInfo.getPutonTime(),
                    result.getQuestionId(), index, CommonUtils.optionLettersOf(result.getSelectedOptions()),
                    result.isRight(), (int)(result.getTimeout()/100), CommonUtils.getQuestionTypeName(questions.get(index).getType()),"正常提交");
            index++;
            finishOnStart = finish;
            // The task runs on the Timer's own background thread after delayInMillis, and a new
            // Timer is created for each answer.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    openNextActivity(activity);
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, delayInMillis);
        } else {
            submitAll(activity);
        }
    }

    /**
     * 提交全部问题的结果
     */
    final void submitAll(final BaseActivity activity) {
        activity.showLoading("正在提交");
        new QuestionModel().submitResults(results, new BaseModel.ResultCallback<QuestionStarsBean>() {
            @Override
            public void onSuccess(QuestionStarsBean data) {
                activity.dismissLoadingDialog();
                // These two flags make the later releaseHolder skip report(false, 0) and track a
                // completed submission instead.
                questionsReady = true;
                submitted = true;
                EventUtil.postAnswerSubmitted();
                EventUtil.report(true, 5);
                showEndPage(activity);
            }

            @Override
            public void onFailure(int code, String message) {
                // Both failure paths leave results unchanged, so a resubmit from the retry dialog
                // sends the same list.
                activity.dismissLoadingDialog();
                showRetryDialog(activity);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                activity.dismissLoadingDialog();
                showRetryDialog(activity);
            }
        });
    }

    public void showRetryDialog(final BaseActivity activity){
        // Skips the dialog when the activity is finishing or destroyed.
        if(activity.isFinishing()|| activity.isDestroyed()){
            return;
        }
        View exitView = LayoutInflater.from(activity).inflate(R.layout.read_retry_dialog, null);
        TextView exit = (TextView) exitView.findViewById(R.id.tv_cancle);
        TextView stay = (TextView) exitView.findViewById(R.id.tv_open);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.customView(exitView,false);
        final MaterialDialog  dialog = dialogBuilder.show();
        // Walks three parents up from the custom view, checking each level for null, and makes
        // that container's background transparent, leaving only the layout's own background
        // visible.
        if (dialog.getCustomView().getParent() != null &&
                dialog.getCustomView().getParent().getParent() != null
                && dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup contents = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            contents.setBackgroundColor(Color.TRANSPARENT);
        }
        // Exit dismisses the dialog, releases the session and finishes the activity. Stay
        // dismisses it and runs submitAll again.
        exit.setOnClickListener(new ExitDialogClickListener(this,dialog,activity));
        stay.setOnClickListener(new RetryDialogClickListener(this,dialog,activity));
    }

    public List<QuestionResultBean> getResults() {
        // Returns the holder's own list, so changes made by a caller reach countCorrect and
        // submitAll.
        return results;
    }

    /**获取上一个问题**/
    public boolean previous() {
        if(index-1 >= 0) {
            index--;
            return true;
        }
        return false;
    }

    /**获取第position个问题**/
    public boolean jumpTo(int position) {
        // Accepts only 0 to count-1; anything else leaves index as it was.
        if( position >= 0 && position < count) {
            index = position;
            return true;
        }
        return false;
    }

    /**打开问题页面**/
    private void openNextActivity(BaseActivity activity) {
        // If releaseHolder has emptied the list before a delayed task fires, nothing opens.
        if(questions.isEmpty()) {
            return;
        }
        switch (questions.get(index).getType()) {
            case TYPE_SELECT:
                launchActivity(activity, QuestionSelectActivity.class);
                break;
            case TYPE_CONNECT:
                launchActivity(activity, QuestionNewConnectActivity.class);
                break;
            case TYPE_DRAG_SEQUENCE:
                // Drag-sequence questions without sequence texts use the image page; any texts
                // select the text page.
                if(questions.get(index).getSequenceTexts() == null || questions.get(index).getSequenceTexts().size()==0){
                    launchActivity(activity, QuestionDragSequenceImgActivity.class);
                }else {
                    launchActivity(activity,QuestionDragTextActivity.class);
                }
                break;
            case TYPE_DRAG_SORT:
                launchActivity(activity, QuestionDragSortActivity.class);
                break;
            case TYPE_FINDER:
                launchActivity(activity, QuestionDFinderActivity.class);
                break;
            case TYPE_PUZZLE:
                launchActivity(activity, QuestionPuzzleActivity.class);
                break;
            case TYPE_READ_WITH_TXT:
                launchActivity(activity, QuestionReadWithTxtActivity.class);
                break;
        }
    }

    private long startTime;

    private void launchActivity(BaseActivity activity, Class<? extends Activity> activityClass) {
        // Stamps startTime before each launch, the end page included.
        startTime = System.currentTimeMillis();
        activity.startActivity(new Intent(activity, activityClass));
        // finishOnStart covers one launch only and is cleared once the caller has finished.
        if(finishOnStart) {
            activity.finish();
            finishOnStart = false;
        }
    }

    /**
     * 打开结束页
     */
    public void showEndPage(BaseActivity activity) {
        if(activity.isFinishing()|| activity.isDestroyed()){
            return;
        }
        launchActivity(activity, QuestionEndActivity.class);
        // Finishes here in every case, whatever finishOnStart held.
        activity.finish();
    }

    /**统计答对的题目数**/
    public int countCorrect() {
        int correct = 0;
        // With no results the count is 0; otherwise it is the number of results whose isRight is
        // true.
        if(results == null || results.size()==0 ){
            return 0;
        }
        for (QuestionResultBean bean : results) {
            if(bean.isRight()) {
                correct++;
            }
        }
        return correct;
    }

    /** Stars the end page lights: one per correct answer. */
    public int getEarnedStars() {
        return countCorrect();
    }

    /** Stars the end page shows: one per question. */
    public int getTotalStars() {
        return count;
    }

    /** Whether the end page goes on to the chat about the book; a session opened from a record goes back instead. */
    public boolean isEnterChat() {
        return !fromRecord;
    }

    /** The id of the book the questions are about; null when no book is held. */
    public String getBookId() {
        return bookInfo == null ? null : String.valueOf(bookInfo.getBookId());
    }

    /** Ends the session once the end page is done with it; an already ended session is left as it is. */
    public void clear() {
        if (hasQuestions) {
            releaseHolder();
        }
    }

    public void playFeedback(BaseActivity activity){
        //显示加油提示 加油音频
        showCheerUpDialog(activity);
        // random picks one of four clips for columns 1 to 4. Any other column plays
        // pocket_question.
        int random = new Random().nextInt(4);
        int audioRes = R.raw.pocket_question;
        switch (bookColumn) {
            case 1:
                audioRes = drawAudioRes[random];
                break;
            case 2:
                audioRes = bridgeAudioRes[random];
                break;
            case 3:
                audioRes = literaryAudioRes[random];
                break;
            case 4:
                audioRes = knowledgeAudioRes[random];
                break;
        }
        AudioPlayManager.INSTANCE.playByLocalUrlRes(audioRes);
    }

    public void suppressAudio(){
        audioSuppressed = true;
    }

    public void resumeAudio(){
        audioSuppressed = false;
    }

    public void showCheerUpDialog(BaseActivity activity) {
        CustomDialog.CustomDialogBuilder customDialogBuilder = new CustomDialog.CustomDialogBuilder(activity);

        // Neither back presses nor outside touches close the dialog; only the animation listener
        // dismisses it.
        customDialogBuilder.setCancelable(false)
                .setFullWidth()
                .setContentLayout(R.layout.dialog_question_cheer_up)
                .setCanceledOnTouchOutside(false);
        final CustomDialog dialog = customDialogBuilder.create();
        final LottieAnimationView lottieView = (LottieAnimationView) dialog.getViewById(R.id.lottieView);
        lottieView.playAnimation();
        // Caps playback at frame 105.
        lottieView.setMaxFrame(105);


        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 音频未播放完时回到第15帧继续播放动画
                if(AudioPlayManager.INSTANCE.isPlaying()) {
                    // The 0.01 tolerance is needed because update fractions rarely land exactly on
                    // 0.75. Hitting that window while audio plays loops the stretch from frame 15
                    // until the audio stops.
                    if (Math.abs(0.75F - animation.getAnimatedFraction()) <= 0.01) {
                        lottieView.setFrame(15);

                    }
                }
                // This reads the question at index, so it expects a session to still be loaded
                // when the animation ends. The audio plays only if it is not empty and not
                // suppressed.
                if(animation.getAnimatedFraction() == 1) {
                    if(!StringUtils.isEmpty(questions.get(index).getAudio()) && !audioSuppressed){
                        AudioPlayManager.INSTANCE.playByUrl(questions.get(index).getAudio());
                    }
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0f);
    }

    public void onPause() {
    }

    public void onResume() {
    }

}

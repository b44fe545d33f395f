/*
 * Robolectric tests for the book quiz flow and the pocket question screens, each reached from a
 * deep link followed on a freshly built SubjectActivity. openLink routes the link and started()
 * polls until the next screen's intent appears; the test then builds that screen itself, answers
 * with simulated touches, drags and clicks, and checks which screen follows. The type of the first
 * stubbed question decides the first quiz screen, and each answer starts the next screen until the
 * result page. setUp binds the play service and clears the shared QuestionHolder before every
 * test.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.QuestionDFinderActivity;
import com.calsazo.calsazo.view.activity.QuestionDragSortActivity;
import com.calsazo.calsazo.view.activity.QuestionEndActivity;
import com.calsazo.calsazo.view.activity.QuestionNewConnectActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectActivity;
import com.calsazo.calsazo.view.activity.QuestionWithImgAndAudioActivity;
import com.calsazo.calsazo.view.activity.QuestionWithImgListActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * Book quizzes and the pocket Q&A community (group F), reached by their deep links from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /**
     * A new rule per test method, so stubs and the request log start empty each time.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        // Done before each test, so every screen built later finds the play service bound.
        PlayServiceHost.bind();
        // The quiz session is app-wide: the last test's one ends, as leaving its quiz would end it.
        QuestionHolder.getInstance().releaseHolder();
    }

    @Test
    public void wenDaLinkOpensTheQuizWhoseFailedAnswerIsRetriedBeforeTheResultPage() throws Exception {
        // Six questions: the result page shows its five stars.
        server.put("GET/core/book/question/list.json", "{\"questions\":[{\"questionId\":\"q0\",\"type\":4,\"sortImage1Items\":"
                + "[\"http://127.0.0.1/a.png\"],\"sortImage2Items\":[]}" + String.join("", Collections.nCopies(5, ",{\"questionId\":\"q1\","
                + "\"type\":1,\"text\":\"Who ate the honey?\",\"selectOptions\":[{\"optionNo\":1,\"text\":\"Bear\",\"right\":true}]}")) + "]}");
        // The ".status" key sets the HTTP status of the answer submission; starting at 500 makes
        // the first submission fail and show the retry dialog.
        server.put("POST/core/book/question/answer/submit.json", "{}");
        server.put("POST/core/book/question/answer/submit.status", "500");
        // The book detail stub answers the request the result page may make for the book.
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\"}");
        Intent first = openLink("calsazo://wenDa?bookId=7");
        assertEquals(QuestionDragSortActivity.class.getName(), first.getComponent().getClassName());
        QuestionDragSortActivity sort = Robolectric.buildActivity(QuestionDragSortActivity.class, first).setup().get();
        // One drag-sort question plus five copies of the choice question make six, hence "1/6".
        assertEquals("1/6", ((TextView) sort.findViewById(R.id.tv_page_num)).getText().toString());
        // The second sortable view is hidden because sortImage2Items is empty.
        assertEquals(View.GONE, sort.findViewById(R.id.riv_sortable2).getVisibility());
        View item = sort.findViewById(R.id.riv_sortable1);
        // A touch down on the only item starts its drag; Robolectric keeps the drag's local state
        // in the view root's mLocalDragState field.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The drop on area 1 carries that same local state, read by reflection, so the screen
        // takes it as the dragged item landing there.
        sort.findViewById(R.id.iv_sort_area1).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(ReflectionHelpers.getField(item.getViewRootImpl(), "mLocalDragState")).build());
        Intent next = started(sort);
        assertEquals(QuestionSelectActivity.class.getName(), next.getComponent().getClassName());
        QuestionSelectActivity question = Robolectric.buildActivity(QuestionSelectActivity.class, next).setup().get();
        assertEquals("Who ate the honey?", ((TextView) question.findViewById(R.id.tv_question_content)).getText().toString());
        assertEquals("2/6", ((TextView) question.findViewById(R.id.tv_page_num)).getText().toString());
        // Questions 2 to 6 are answered in turn; after answers 2 to 5 the next choice screen is
        // built, while the sixth answer starts the submission instead.
        for (int i = 2; i <= 6; i++) {
            ((ViewGroup) question.findViewById(R.id.ll_answer_area)).getChildAt(1).performClick();
            if (i < 6) {
                question = Robolectric.buildActivity(QuestionSelectActivity.class, started(question)).setup().get();
            }
        }
        // The failed 500 submission shows a MaterialDialog; polling waits for it because the
        // response arrives asynchronously.
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Switching the status to 200 before tapping the retry button lets the second submission
        // succeed and open the result page.
        server.put("POST/core/book/question/answer/submit.status", "200");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        Intent end = started(question);
        assertEquals(QuestionEndActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(server.log().contains("POST /core/book/question/answer/submit"));

        QuestionEndActivity stars = Robolectric.buildActivity(QuestionEndActivity.class, end).setup().get();
        assertEquals(View.VISIBLE, stars.findViewById(R.id.rtv_star5).getVisibility());
        assertTrue(stars.findViewById(R.id.rtv_star5).isSelected());
    }

    @Test
    public void connectQuestionAnsweredRightMovesOnToTheResultPage() throws Exception {
        server.put("GET/core/book/question/list.json", "{\"questions\":[{\"questionId\":\"q2\",\"type\":2,"
                + "\"text\":\"Match the bear\",\"connectItems\":[{\"itemLeft\":\"http://127.0.0.1/bear.png\","
                + "\"itemRight\":\"http://127.0.0.1/honey.png\"},{\"itemLeft\":\"http://127.0.0.1/fox.png\","
                + "\"itemRight\":\"http://127.0.0.1/hen.png\"}]}]}");
        server.put("POST/core/book/question/answer/submit.json", "{}");
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\"}");
        Intent next = openLink("calsazo://wenDa?bookId=7");

        assertEquals(QuestionNewConnectActivity.class.getName(), next.getComponent().getClassName());
        QuestionNewConnectActivity question = Robolectric.buildActivity(QuestionNewConnectActivity.class, next).setup().get();
        // With two pairs, the loop taps left children 0, 0, 2, 2 against right children 5, 7, 5,
        // 7, so i=3 gives left 3/2*2 = 2 and right 5 + 1*2 = 7.
        ViewGroup lines = question.findViewById(R.id.lineView);
        // Sides are shuffled: each left item meets each right one, a frame drawn after each try (Robolectric draws none).
        for (int i = 0; i < 4; i++) {
            lines.getChildAt(i / 2 * 2).performClick();
            lines.getChildAt(5 + i % 2 * 2).performClick();
            // Drawing the line view by hand replaces the frame Robolectric never draws, so each
            // try's result is applied before the next.
            lines.draw(new Canvas());
        }
        assertEquals(QuestionEndActivity.class.getName(), started(question).getComponent().getClassName());
    }

    @Test
    public void differencesFoundOnTheSecondPictureMoveOnToTheResultPage() throws Exception {
        server.put("GET/core/book/question/list.json", "{\"questions\":[{\"questionId\":\"q5\",\"type\":5,\"text\":\"Find two\","
                + "\"diffImage1\":\"http://127.0.0.1/a.png\",\"diffImage2\":\"http://127.0.0.1/b.png\","
                + "\"diffPoints\":[{\"pointX\":20,\"pointY\":20},{\"pointX\":100,\"pointY\":100}]}]}");
        server.put("POST/core/book/question/answer/submit.json", "{}");
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\"}");
        Intent next = openLink("calsazo://wenDa?bookId=7");

        assertEquals(QuestionDFinderActivity.class.getName(), next.getComponent().getClassName());
        QuestionDFinderActivity question = Robolectric.buildActivity(QuestionDFinderActivity.class, next).setup().get();
        // Both differences are tapped on the second picture; the first (scrolled away) is never drawn.
        View second = question.findViewById(R.id.df_right);
        // Difference points are given in dp; multiplying by the display density gives the pixel
        // position, so at density 2 the second point is tapped at 200 px.
        for (float dp : new float[] {20, 100}) {
            float at = dp * second.getResources().getDisplayMetrics().density;
            // A down then an up at the same spot make one tap on the second picture.
            second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at, at, 0));
            second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at, at, 0));
        }
        assertEquals(QuestionEndActivity.class.getName(), started(question).getComponent().getClassName());
    }

    @Test
    public void bookChatLinkShowsThePocketQuestionOfTheBook() throws Exception {
        server.put("GET/core/pocketQuestion/detail.json", "{\"bookId\":\"7\",\"name\":\"Bear\",\"author\":\"Ann\",\"answerType\":1,"
                + "\"answerAvatars\":[\"http://127.0.0.1/a.png\"],\"question\":{\"questionId\":\"p1\",\"text\":\"Why is the bear sad?\"}}");
        server.put("GET/core/pocketQuestion/answer/list.json", "{\"userAnswers\":[{\"answerId\":\"a1\",\"babyName\":\"Tom\","
                + "\"text\":\"He lost his honey\",\"thumbPicUrls\":[],\"picUrls\":[]}]}");
        // Row 0 of the chat list shows the question and row 1 holds the "more" link to the answer
        // list.
        Intent next = openLink("calsazo://bookChat?bookId=7");

        QuestionWithImgAndAudioActivity chat = Robolectric.buildActivity(QuestionWithImgAndAudioActivity.class, next).setup().get();
        assertEquals("Bear", ((TextView) chat.findViewById(R.id.tvName)).getText().toString());
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        // Idling lets the list lay out so the holders for rows 0 and 1 exist.
        ShadowLooper.idleMainLooper();
        TextView title = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvQuestionTitle);
        assertEquals("Why is the bear sad?", title.getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlMore).performClick();
        // The answer list screen is built from the intent the "more" tap started.
        QuestionWithImgListActivity answers = Robolectric.buildActivity(QuestionWithImgListActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView list = answers.findViewById(R.id.mRecyclerView);
        // Waiting for a child view rather than the item count makes sure row 0 is laid out before
        // it is read.
        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("He lost his honey", ((TextView) list.getChildAt(0).findViewById(R.id.tvCommentContent)).getText().toString());
    }

    @Test
    public void bookChatLinkShowsAVoiceOnlyPocketQuestion() throws Exception {
        server.put("GET/core/pocketQuestion/detail.json", "{\"bookId\":\"7\",\"name\":\"Bear\",\"answerType\":1,"
                + "\"question\":{\"questionId\":\"p2\",\"audioUrl\":\"http://127.0.0.1/q.mp3\"}}");
        Intent next = openLink("calsazo://bookChat?bookId=7");

        QuestionWithImgAndAudioActivity chat = Robolectric.buildActivity(QuestionWithImgAndAudioActivity.class, next).setup().get();
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        // Idling binds the rows; with no question text, the title holds only what precedes the
        // text.
        ShadowLooper.idleMainLooper();
        TextView title = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvQuestionTitle);
        // Only the play icon's two places, with no text after them.
        assertEquals("  ", title.getText().toString());
    }

    @Test
    public void bookChatShowsTheOfficialReplyUnderATextOnlyAnswer() throws Exception {
        server.put("GET/core/pocketQuestion/detail.json", "{\"bookId\":\"7\",\"name\":\"Bear\",\"answerType\":1,"
                + "\"question\":{\"questionId\":\"p3\",\"text\":\"Why?\"},\"answer\":{\"text\":\"Honey\"},"
                + "\"officialReply\":{\"name\":\"Editor\",\"content\":\"Well said\"}}");
        Intent next = openLink("calsazo://bookChat?bookId=7");

        QuestionWithImgAndAudioActivity chat = Robolectric.buildActivity(QuestionWithImgAndAudioActivity.class, next).setup().get();
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        ShadowLooper.idleMainLooper();
        // Row 2 is the answer row; the official reply block shows there only because the stub
        // carries an officialReply.
        View answer = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, answer.findViewById(R.id.clReply).getVisibility());
        assertEquals("Well said", ((TextView) answer.findViewById(R.id.tvReplyTxt)).getText().toString());
    }

    /** Follows a deep link from the main screen and returns the screen it starts. */
    private Intent openLink(String url) throws Exception {
        // A new main screen is built for each link so routing starts from the app's main screen.
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Intents started while the main screen set itself up are cleared, so the one returned is
        // the link's.
        shadowOf(subject).clearNextStartedActivities();
        UrlRouter.openUrl(subject, url);
        return started(subject);
    }

    /** Waits for the screen that the activity starts. */
    private Intent started(Activity activity) throws Exception {
        // The one-slot array lets the lambda store the polled intent, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each intent is handed out once
        // and the poll stops at the first non-null one.
        ApiServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}

/*
 * A click listener for the avatar row's rlMore view that keeps the adapter and the answer type
 * read at bind time. onClick builds a join point, passes a closure of this listener, the view and
 * that join point to cn.leo.click.d.d().a, and then reports the click to
 * SensorsDataAutoTrackHelper. handleClick gives the current question's id, the captured answer
 * type and the question info's name to replyClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoTitleWithUser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithImgAdapter$2 implements View.OnClickListener {
   QuestionWithImgAdapter$2(QuestionWithImgAdapter adapter, int answerType) {
      this.adapter = adapter;
      this.answerType = answerType;
   }
   
   private static JoinPoint.StaticPart ajc$tjp_0 = null;


   /**
    * Routes the click through the click aspect, then reports it to Sensors Data.
    */
   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      try {
         JoinPoint linPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
         cn.leo.click.d.d().a(new QuestionWithImgClick2Invoker(new Object[]{this, v, linPoint})
                 .linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      } catch (Throwable throwable) {
         // Any Throwable from building the join point, the handoff or tracking leaves unchanged,
         // checked ones included, because of the generic cast in rethrow.
         throw rethrow(throwable);
      }
   }
   
   /**
    * Original click body, invoked by the aspect.
    */
   static final void handleClick(QuestionWithImgAdapter$2 ajc$this, View v, final JoinPoint joinPoint) {
      // The question is read at click time, so it reflects whatever setQuestionInfo last stored,
      // while answerType keeps its bind-time value.
      BookDetailQuestionInfoTitleWithUser questionBean = ajc$this.adapter.questionInfo.getQuestion();
      // Both checks must pass: with no question or no listener, the click does nothing.
      if(questionBean != null) {
         if(ajc$this.adapter.replyClickListener != null) {
            ajc$this.adapter.replyClickListener.onReplyClick(questionBean.getQuestionId(), ajc$this.answerType, ajc$this.adapter.questionInfo.getName());
         }
      }
   
   }

   static {
         ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("QuestionWithImgAdapter.java", QuestionWithImgAdapter$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionWithImgAdapter$2", "android.view.View", "v", "", "void"), 202);
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   final QuestionWithImgAdapter adapter;
   /**
    * This is the getAnswerType value from bind time. onBindViewHolder creates a new listener on
    * every bind, so the value is refreshed each time the row is bound.
    */
   final int answerType;
}

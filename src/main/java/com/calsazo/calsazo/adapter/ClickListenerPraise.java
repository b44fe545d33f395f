/*
 * Toggles one answer's praise (like) on the server and mirrors the result into the bean and the
 * row views. onClick takes the same join-point, closure and tracking route as the play listener.
 * The body ignores fast repeat taps and does nothing without a network. Otherwise it shows a
 * loading dialog and submits the inverted praised flag through the adapter's praiseModel. On a
 * response with code 0 it plays the Lottie animation when praising, updates the flag, the count
 * and the count's visibility, then asks the adapter to rebind the row. Every callback path
 * dismisses the dialog, and an error with code 401 also calls toLogin(true).
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Map;

class ClickListenerPraise implements View.OnClickListener {
    final StorySpeakAudioListAdapter adapter;
    final StorySpeakAudioBean.AnswerListBean answer;
    /**
     * The callback writes directly to this holder's views before notifyItemChanged rebinds the
     * row.
     */
    final StorySpeakAudioListAdapter.ViewHolder holder;
    final int position;

    ClickListenerPraise(StorySpeakAudioListAdapter adapter1, StorySpeakAudioBean.AnswerListBean answer1, StorySpeakAudioListAdapter.ViewHolder holder1, int position1) {
        adapter = adapter1;
        answer = answer1;
        holder = holder1;
        position = position1;
    }
    private void onClickBody(View v, JoinPoint joinPoint) {
        // When ClickUtil.isFastClick reports true, the tap is dropped before any network or dialog
        // work starts.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Without a network nothing is sent or shown and no message is given.
        if (NetworkAndTextUtils.hasNetwork(adapter.presenter.getContext())) {
            adapter.presenter.getBaseActivity().showLoading("数据提交中...");
            // The request carries the opposite of the current state; a praised answer sends false.
            // It is kept final so the callback applies the same value the server was sent.
            final boolean praise = !answer.isPraised();
            adapter.praiseModel.submitStorySpeakPraise(String.valueOf(answer.getBookStorytellAnswerId()), praise, new BaseModel.ResultCallback<Map>() {
                @Override
                public void onSuccess(Map map) {
                    if (map != null) {
                        // The response's code must be present and a Double; otherwise the cast or
                        // the unboxing in `code == 0` throws.
                        Double code = (Double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            //成功
                            if (praise) {
                                // Only a new praise animates. The adapter-wide flag lets the next
                                // bind of a praised row replay thumb_up.json.
                                holder.lavPraise.playAnimation();
                                adapter.praiseAnimationPending = true;
                            }
                            answer.setPraised(praise);
                            // The count moves by exactly one: 5 becomes 6 on praise and 4 on
                            // unpraise. The bean changes before notifyItemChanged so the rebind
                            // reads the new values.
                            answer.setPraiseNum(praise ? answer.getPraiseNum() + 1 : answer.getPraiseNum() - 1);
                            // A count of zero or less hides the number but keeps its space, the
                            // same rule onBindViewHolder applies.
                            if (answer.getPraiseNum() <= 0) {
                                holder.tvZanNum.setVisibility(View.INVISIBLE);
                            } else {
                                holder.tvZanNum.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyItemChanged(position);
                        } else {
                            //失败
                            ToastUtil.show(msg);
                        }
                    }
                    // Reached for every success response, including a null map, so the dialog is
                    // always dismissed here.
                    adapter.presenter.getBaseActivity().dismissLoadingDialog();
                }


                @Override
                public void onFailure(int errorCode, String msg) {
                    // This error variant only closes the dialog; its message is not shown.
                    adapter.presenter.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    adapter.presenter.getBaseActivity().dismissLoadingDialog();
                    // Only code 401 adds the toLogin(true) call; other errors end with the dialog
                    // dismissed.
                    if (errorInfo.code == 401) {
                        adapter.presenter.toLogin(true);
                    }
                }
            });
        }
    }

    private static JoinPoint.StaticPart joinPointBinding = null;

    static {
        ajc$postClinit();
    }

    private static void ajc$postClinit() {
        Factory factory = new Factory("StorySpeakAudioListAdapter.java", ClickListenerPraise.class);
        joinPointBinding = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.StorySpeakAudioListAdapter$4", "android.view.View", "v", "", "void"), 245);
    }

    /**
     * Static bridge that reaches the private body through an explicit instance argument.
     */
    static final void onClickBody(ClickListenerPraise vh1, View v, JoinPoint joinPoint) {
        vh1.onClickBody(v, joinPoint);
    }


    // The click body runs through the single-click aspect via the woven closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any Throwable from the join point, the closure or tracking is rethrown unchanged through
        // sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointBinding, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = {this, v, joinPoint};
            clickAspect.a(new StorySpeakAudio4ClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The erased cast throws t as-is, so checked exceptions escape an onClick that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}

/*
 * A modal arithmetic quiz dialog. show builds a non-cancelable CustomDialog, binds its question,
 * six answer, tips and close views, then calls showQuestion. showQuestion asks generateQuestion
 * for a new single-digit multiplication and six shuffled options, and wires each answer view to
 * checkAnswer with its option. checkAnswer either resets the stored played time and dismisses
 * after 500 ms, or marks the mistake and poses a fresh question after 500 ms. The fields below
 * hold the current question state shared by these methods.
 */
package com.calsazo.calsazo.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TimeControlDialog {

    /**
     * Bound in show; showQuestion and checkAnswer rely on show having run first.
     */
    RTextView questionView, answerView1, answerView2, answerView3, answerView4, answerView5, answerView6, tipsView;
    ImageView closeButton;
    CustomDialog dialog;
    boolean childMode;

    /**
     * Returns 1–366 from a calendar in the device's default time zone and locale.
     */
    public static int getDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Set together by generateQuestion; product is the value checkAnswer treats as correct.
     */
    int factorA, factorB, product;//乘数A，乘数B，积
    /**
     * Holds six values after generateQuestion: five distinct wrong ones plus product, shuffled,
     * and is replaced on every new question.
     */
    List<Integer> options;
    String questionText;

    private String generateQuestion() {
        options = new ArrayList<>();
        Random rand = new Random();
        factorA = rand.nextInt(9) + 1;
        factorB = rand.nextInt(9) + 1;
        product = factorA * factorB;
        // The i-- undoes an iteration whenever a candidate equals product or is already present,
        // so exactly five distinct wrong values are collected.
        for (int i = 0; i < 5; i++) {
            // Each candidate is a random 1–9 times 1–9 product plus 0–8, giving 1–89. For a 3x4
            // question, 2*6+0 = 12 is rejected.
            int option = (rand.nextInt(9) + 1) * (rand.nextInt(9) + 1) + rand.nextInt(9);
            if (option != product && !options.contains(option)) {
                options.add(option);
            } else {
                i--;
            }
        }
        options.add(product);
        // Shuffling puts the correct answer in a random one of the six answer views.
        Collections.shuffle(options);
        // Each numeral string already ends in a space. Factors 3 and 4 therefore give the numeral
        // for 3, "x ", the numeral for 4, then "= ".
        questionText = toChineseNumeral(factorA) + "x " + toChineseNumeral(factorB) + "= ";

        return questionText;
    }

    final void checkAnswer(int answer) {

        // Echoes the chosen option after the question so the pick stays visible during the 500 ms
        // delay.
        questionView.setText(questionText + answer);

        if (answer == product) {
            // A correct answer resets the stored played time to 0.
            AppPreferences.setTimeControlPlayedTime(0);
            questionView.setSelected(true);//答案正确！
            // The selected state is held for 500 ms before dismissing. Nulling dialog afterwards
            // turns the close button's handler into a no-op.
            questionView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    questionView.setSelected(false);
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }, 500);
        } else {
            // Disabled tips and question views mark the wrong answer until the delayed task runs.
            tipsView.setEnabled(false);//答案错误
            tipsView.setText("答案错误");
            questionView.setEnabled(false);//答案错误
            // After 500 ms the question view is re-enabled, and showQuestion generates new options
            // and re-enables tips.
            questionView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    questionView.setEnabled(true);
                    showQuestion();
                }
            }, 500);

        }
    }

    private void showQuestion() {

        // Clears the tips text and state left by a wrong answer.
        tipsView.setText("请选择正确答案");
        tipsView.setEnabled(true);
        questionView.setText(generateQuestion());
        answerView1.setText(options.get(0) + "");
        // Listeners read the options field at click time, so answer view n always reports the
        // current options.get(n - 1).
        answerView1.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkAnswer(options.get(0));
                // Reports the click to the analytics helper after the answer has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        answerView2.setText(options.get(1) + "");
        answerView2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkAnswer(options.get(1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        answerView3.setText(options.get(2) + "");
        answerView3.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkAnswer(options.get(2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        answerView4.setText(options.get(3) + "");
        answerView4.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkAnswer(options.get(3));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        answerView5.setText(options.get(4) + "");
        answerView5.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkAnswer(options.get(4));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        answerView6.setText(options.get(5) + "");
        answerView6.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkAnswer(options.get(5));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A true child uses the child layout at its default size; false uses the other layout at fixed
     * dimension-resource sizes. The dialog is not cancelable, so it closes only on a correct
     * answer or the close button.
     */
    public void show(final Context context, boolean child) {
        if (child) {
            dialog = new CustomDialog.CustomDialogBuilder(context).setContentLayout(R.layout.dialog_time_control_child).setCancelable(false).create();
        } else {
            dialog = new CustomDialog.CustomDialogBuilder(context).setContentLayout(R.layout.dialog_time_control).setCancelable(false)
                    .setSize((int) context.getResources().getDimension(R.dimen.dp_335), (int) context.getResources().getDimension(R.dimen.dp_370)).create();
        }
        // Views are looked up after create and before showQuestion, which needs all of them.
        questionView = (RTextView) dialog.findViewById(R.id.rtvQuestion);
        answerView1 = (RTextView) dialog.findViewById(R.id.rtv_answer1);
        answerView2 = (RTextView) dialog.findViewById(R.id.rtv_answer2);
        answerView3 = (RTextView) dialog.findViewById(R.id.rtv_answer3);
        answerView4 = (RTextView) dialog.findViewById(R.id.rtv_answer4);
        answerView5 = (RTextView) dialog.findViewById(R.id.rtv_answer5);
        answerView6 = (RTextView) dialog.findViewById(R.id.rtv_answer6);
        tipsView = (RTextView) dialog.findViewById(R.id.rtvTips);
        closeButton = (ImageView) dialog.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Null once a correct answer has dismissed the dialog.
                if (dialog == null) {
                    return;
                }
                // Outside child mode, closing also finishes the context, which must then be an
                // Activity.
                if (childMode) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Read by the close handler at click time.
        childMode = child;
        dialog.show();
        showQuestion();

    }

    /**
     * Defaults to child mode.
     */
    public void show(Context context) {
        show(context, true);
    }

    /**
     * Maps 1–10 to a numeral character plus a space. Any other value returns a fallback string
     * with no trailing space; generateQuestion only passes 1–9.
     */
    public static String toChineseNumeral(int number) {
        switch (number) {
            case 1:
                return "壹 ";
            case 2:
                return "贰 ";
            case 3:
                return "叁 ";
            case 4:
                return "肆 ";
            case 5:
                return "伍 ";
            case 6:
                return "陆 ";
            case 7:
                return "柒 ";
            case 8:
                return "捌 ";
            case 9:
                return "玖 ";
            case 10:
                return "拾 ";
            default:
                return "未知";
        }
    }
}

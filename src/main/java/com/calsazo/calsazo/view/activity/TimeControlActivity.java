/*
 * Lets the user pick a usage time limit on a five-section seek bar and stores it through
 * AppPreferences. onInitData labels the sections, restores the bar from the saved value and
 * installs a listener whose third callback writes each new choice back, then shows
 * TimeControlDialog.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.dialog.TimeControlDialog;
import com.calsazo.calsazo.view.view.ViewMarker;
import com.xw.repo.BubbleSeekBar;

public class TimeControlActivity extends BaseActivity implements ViewMarker {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rl_video_name)
    RelativeLayout rlVideoName;
    @Bind(R.id.controlBg)
    RView controlBg;
    @Bind(R.id.rl_root)
    ConstraintLayout rlRoot;
    @Bind(R.id.bubbleSeekBar)
    BubbleSeekBar bubbleSeekBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_control;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The provider ignores sectionCount and always returns five labels keyed 0 to 4: 15, 30,
        // 45 and 60 minutes, then an unlimited entry.
        bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.a() {
            @Override
            @NonNull
            public SparseArray<String> a(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "15分钟");
                array.put(1, "30分钟");
                array.put(2, "45分钟");
                array.put(3, "60分钟");
                array.put(4, "无限制");
                return array;
            }
        });
        // Saved values are progress times 60, so dividing restores the position, e.g. 1800 gives
        // 30, while the no-limit value 59940 gives 999, which the cap turns back into 75.
        bubbleSeekBar.setProgress(Math.min(AppPreferences.getTimeControlLimitTime() / 60, 75));

        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.b() {

            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only this callback persists the choice, because the two a overloads ignore
                // progress changes.
                int limit = 0;
                // Positions below 75 store progress times 60, so 45 becomes 2700, and every
                // position of 75 or more stores the same no-limit value.
                if (progress < 75) {
                    limit = progress * 60;
                } else {
                    // the last section stands for "no limit"
                    limit = 60 * 999;
                }
                AppPreferences.setTimeControlLimitTime(limit);
            }
        });

        // The dialog is shown on every pass through onInitData, after the seek bar is fully set
        // up.
        new TimeControlDialog().show(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.lv_back)
    @SingleClick
    public void onViewClicked() {
        finish();
    }
}

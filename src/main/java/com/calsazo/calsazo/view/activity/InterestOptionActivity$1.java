/*
 * Handles a tap on one of the interest tags that InterestOptionActivity adds in setTags, holding
 * the activity so it can ask its presenter about the tapped tag.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;

class InterestOptionActivity$1 implements View.OnClickListener {
    final InterestOptionActivity activity;

    InterestOptionActivity$1(InterestOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only TextViews are handled, and the tag's visible text is the key passed to
        // presenter.isExist.
        if (null != v && v instanceof TextView) {
            TextView textView = (TextView) v;
            String content = textView.getText().toString();
            boolean isExist = activity.presenter.isExist(content);
            // A true result gives the tag the normal background and text color; false gives it the
            // selected background and text color.
            if (isExist) {
                textView.setBackgroundResource(R.drawable.bg_normal_interest);
                textView.setTextColor(Color.parseColor("#49BCEC"));
            } else {
                textView.setBackgroundResource(R.drawable.bg_selected_interest);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }
}

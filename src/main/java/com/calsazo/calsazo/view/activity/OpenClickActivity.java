/*
 * Handles a tap on a push notification. It reads the payload JSON from the intent, opens
 * SubjectActivity with the url found in the payload's n_extras object, and reports the open to
 * JPush with the message id and rom type. On HUAWEI or HONOR brands the payload is the intent's
 * data URI; on other brands it is the JMessageExtra extra. Back always goes to SubjectActivity
 * without a url.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends AppCompatActivity {

    View fakeStatusBar;
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_N_TITLE = "n_title";
    private static final String KEY_N_CONTENT = "n_content";
    private static final String KEY_N_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huawei_message_h5);
        fakeStatusBar = findViewById(R.id.fake_status_bar);
        // Below API 23 the placeholder status bar view is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fakeStatusBar.setVisibility(View.GONE);
        }
        handleNotificationOpen();
    }

    private void handleNotificationOpen() {
        String data = null;
        // Huawei and Honor devices deliver the push payload as the intent's data URI
        if (DeviceUtils.getDeviceBrand().equals("HUAWEI") || DeviceUtils.getDeviceBrand().equals("HONOR")) {
            Intent intent = getIntent();
            if (intent != null && intent.getData() != null) {
                data = intent.getData().toString();
            }
        }else {
            if (getIntent() != null && getIntent().getExtras() != null){
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        // A null or empty payload ends here, leaving this screen open with nothing reported.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            String msgId = new JSONObject(data).optString(KEY_MSG_ID);
            // The cast keeps only the low 8 bits of the int.
            byte romType = (byte) new JSONObject(data).optInt(KEY_ROM_TYPE);
            // n_extras holds a JSON string, which is parsed again as its own object.
            JSONObject jsonObject = new JSONObject(new JSONObject(data).getString(KEY_N_EXTRAS));
            // get throws JSONException when url is absent, and that also skips the report below.
            String url = (String) jsonObject.get("url");
            if (url != null){
                Intent intent = new Intent(OpenClickActivity.this, SubjectActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
            }
            // This still runs after finish, since finish does not stop the method.
            JPushInterface.reportNotificationOpened(OpenClickActivity.this, msgId, romType);
        } catch (JSONException e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(OpenClickActivity.this, SubjectActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return false;
        }
    }
}

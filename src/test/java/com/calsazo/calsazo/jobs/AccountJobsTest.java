/*
 * Walks the account screens end to end with Robolectric against canned answers from the server
 * rule. Robolectric records the screens an activity starts but does not open them, so each test
 * builds the next screen from the Intent that awaitStarted finds. Tests read the outcome from the
 * server log, from AppPreferences (token and user flag) and from finishing screens. setUp runs
 * before every test, and tearDown lets pending main-thread posts run after it.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.AccountActivity;
import com.calsazo.calsazo.view.activity.ChangePhone2Activity;
import com.calsazo.calsazo.view.activity.ChangePhoneActivity;
import com.calsazo.calsazo.view.activity.ClipImageActivity;
import com.calsazo.calsazo.view.activity.LoginBindActivity;
import com.calsazo.calsazo.view.activity.LoginSelectActivity;
import com.calsazo.calsazo.view.activity.SelectCountryActivity;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.UserInfoBabyActivity;
import com.calsazo.calsazo.view.activity.UserInfoReviseActivity;
import com.calsazo.calsazo.view.activity.UserInfoReviseNoBabyActivity;
import com.calsazo.calsazo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Group B jobs (account): phone and WeChat login, the account page, log out and the profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Member summary answer that both login tests serve after a successful login.
     */
    private static final String USER = "{\"memberId\":\"m1\",\"loginBabyId\":\"b1\"}";

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        // Both steps run before every test, ahead of any activity being built.
        PlayServiceHost.bind();
        AppPreferences.setAgreeProtocolFirst(true);
    }

    /** ButterKnife's click listener re-arms all clicks through a post: let it run before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity to start a screen of the given class, skipping any others. */
    private static Intent awaitStarted(Activity from, Class<?> screen) throws Exception {
        // A one-slot array, because the lambda can only write a result into an effectively final
        // local.
        Intent[] found = new Intent[1];
        ApiServerRule.await(() -> {
            Intent next;
            // Each getNextStartedActivity call removes one Intent. An Intent for another screen is
            // dropped, so a queue of [other, wanted] yields the wanted one on the second pass, and
            // the loop stops once it is found.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                found[0] = screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            // Returning false lets await poll again, which picks up screens started later.
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // Answers for sending the code, for the login (token t-9) and for the member summary that
        // follows it.
        server.put("POST/core/utils/smscode/send.json", "{\"code\":0,\"msg\":\"\"}");
        server.put("POST/core/member/app/login.json",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t-9\",\"babyId\":\"b1\",\"firstLogin\":false}}");
        server.put("GET/core/member/summery/get.json", USER);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        login.findViewById(R.id.rlCheck).performClick();
        // Lets the tap's posted work run before the phone number is typed.
        ShadowLooper.idleMainLooper();
        ((TextView) login.findViewById(R.id.etPhone)).setText("13800000000");
        login.findViewById(R.id.tvAuthCode).performClick();
        // The label of the code button ends in "s" only after the send has been handled.
        ApiServerRule.await(() -> text(login, R.id.tvAuthCode).endsWith("s"));
        // The typed number goes out with +86 in front: 13800000000 becomes phone=+8613800000000.
        assertTrue(server.log().contains("phone=+8613800000000"));

        ((TextView) login.findViewById(R.id.etCode)).setText("1234");
        ApiServerRule.await(login::isFinishing);
        // The token comes from the login answer and is stored.
        assertEquals("t-9", AppPreferences.getToken());
        // The login screen returns success=true in its result.
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("success", false));
    }

    /** Taps the country code of the login screen and opens the country list it asks for. */
    private SelectCountryActivity openCountryList() throws Exception {
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        login.findViewById(R.id.tvCountryCode).performClick();
        SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class,
                awaitStarted(login, SelectCountryActivity.class)).setup().get();
        // Lets the picker's posted work run so its list is filled before the test reads it.
        ShadowLooper.idleMainLooper();
        return picker;
    }

    @Test
    public void countryCodeOfTheLoginOpensTheCountryList() throws Exception {
        SelectCountryActivity picker = openCountryList();

        RecyclerView list = picker.findViewById(R.id.rv_pick);
        // The first child is a bare TextView, and the first country row is the second child.
        assertTrue(list.getChildAt(0) instanceof TextView);
        assertEquals("中国", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void countryListTappedRightAfterTypingKeepsTheSearch() throws Exception {
        SelectCountryActivity picker = openCountryList();

        RecyclerView list = picker.findViewById(R.id.rv_pick);
        ((TextView) picker.findViewById(R.id.et_search)).setText("美");
        // The tap comes right after typing, with no idle between them; the list must still show
        // the search result afterwards.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("美国", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void weChatLoginWithoutPhoneBindsOne() throws Exception {
        // A login answer with code 1 carries an openId and a WeChat token and leads to the bind
        // screen.
        server.put("POST/core/member/app/wechat/login.json",
                "{\"code\":1,\"data\":{\"openId\":\"o-1\",\"wechatAccessToken\":\"w-1\"}}");
        server.put("POST/core/member/app/wechat/bind.json",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t-7\",\"babyId\":\"b1\",\"firstLogin\":false}}");
        server.put("GET/core/member/summery/get.json", USER);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        login.findViewById(R.id.rlCheck).performClick();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code";
        // The WeChat reply reaches the app through WXEntryActivity.onResp with an auth code.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth);

        LoginBindActivity bind = Robolectric.buildActivity(LoginBindActivity.class,
                awaitStarted(login, LoginBindActivity.class)).setup().get();
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13900000000");
        ((TextView) bind.findViewById(R.id.et_code)).setText("5678");
        bind.findViewById(R.id.tv_login).performClick();
        ApiServerRule.await(bind::isFinishing);
        // The bind request must carry the openId from the WeChat login answer.
        assertTrue(server.log().contains("openId=o-1"));
        // The stored token now comes from the bind answer.
        assertEquals("t-7", AppPreferences.getToken());
        // Binding closes the login screen too.
        assertTrue(login.isFinishing());
    }

    @Test
    public void accountPageShowsThePhoneAndUnbindsWeChat() throws Exception {
        server.put("GET/core/app/account/manage/page/get.json", "{\"phone\":\"139****0000\",\"weChatBind\":true}");
        server.put("GET/core/member/app/wechat/unbind.json", "{\"code\":0}");
        // A token is stored before settings opens.
        AppPreferences.setToken("t-1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_accountdes).performClick();

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                awaitStarted(settings, AccountActivity.class)).setup().get();
        // The number comes from the account page answer.
        assertEquals("139****0000", text(account, R.id.tv_phoneNum));
        account.findViewById(R.id.tv_bindState).performClick();
        // After the unbind answer the unbind label shows and the bind label hides.
        ApiServerRule.await(() -> account.findViewById(R.id.tv_unbindState).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, account.findViewById(R.id.tv_bindState).getVisibility());
    }

    @Test
    public void phoneChangesInTwoStepsThenAsksForANewLogin() throws Exception {
        server.put("POST/core/member/phone/check.json", "{\"code\":0}");
        server.put("POST/core/member/phone/modify.json", "{\"code\":0}");
        AppPreferences.setToken("t-1");
        // The account screen is built directly, with its data as JSON in the data extra, and needs
        // no page answer.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent()
                .putExtra("data", "{\"phone\":\"13900000000\",\"weChatBind\":false}")).setup().get();
        account.findViewById(R.id.tv_changePhone).performClick();
        ChangePhoneActivity first = Robolectric.buildActivity(ChangePhoneActivity.class,
                awaitStarted(account, ChangePhoneActivity.class)).setup().get();
        ((TextView) first.findViewById(R.id.et_phone)).setText("13700000000");
        ((TextView) first.findViewById(R.id.et_code)).setText("1111");
        first.findViewById(R.id.tv_checkNewPhone).performClick();

        ChangePhone2Activity second = Robolectric.buildActivity(ChangePhone2Activity.class,
                awaitStarted(first, ChangePhone2Activity.class)).setup().get();
        // The second step names the old number taken from the account data.
        assertTrue(text(second, R.id.tv_sended).contains("13900000000"));
        ViewGroup boxes = second.findViewById(R.id.verificationCodeInput);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((TextView) boxes.getChildAt(i)).setText("2");
        }
        second.findViewById(R.id.tv_submit).performClick();
        assertTrue(awaitStarted(second, LoginSelectActivity.class) != null);
        // (?s) lets .* span the lines of the log; the modify request must be followed by
        // oldSmsCode=2222.
        assertTrue(server.log().matches("(?s).*phone/modify .*oldSmsCode=2222.*"));
        // After the change the user flag is cleared and the login screen opens.
        assertFalse(AppPreferences.isUser());
    }

    @Test
    public void logOutClearsTheSessionAndClosesSettings() {
        AppPreferences.setToken("t-1");
        AppPreferences.setUser(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvLoginout).performClick();
        // The log-out tap opens a dialog, and its confirm button does the log-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_prompt_confirm).performClick();

        assertTrue(settings.isFinishing());
        assertFalse(AppPreferences.isUser());
        // The token is either removed or stored empty.
        assertTrue(AppPreferences.getToken() == null || AppPreferences.getToken().isEmpty());
    }

    /** Signs in, then opens the profile from the Mine tab's avatar with the given user info on the server. */
    private UserInfoReviseActivity openProfile(String userInfo) throws Exception {
        // Both the tab list and the user info get canned answers.
        server.put("GET/core/app/readpage/tablist/get.json", "{}");
        server.put("GET/core/member/userinfo/get.json", userInfo);
        AppPreferences.setToken("t-1");
        // An empty UserInfo is stored, so the profile fields must come from the server's answer.
        AppPreferences.setUserInfo(new UserInfo());
        AppPreferences.setUser(true);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // The subject screen is ready once its first list exists.
        ApiServerRule.await(() -> subject.findViewById(R.id.mainFirstList) != null);
        subject.findViewById(R.id.fPerson).performClick();
        // Lets the tab switch run before the name editor is tapped.
        ShadowLooper.idleMainLooper();
        subject.findViewById(R.id.llUserNameEditor).performClick();
        return Robolectric.buildActivity(UserInfoReviseActivity.class,
                awaitStarted(subject, UserInfoReviseActivity.class)).setup().get();
    }

    @Test
    public void mineTabAvatarOpensTheProfileWithTheServersData() throws Exception {
        UserInfoReviseActivity profile = openProfile(
                "{\"name\":\"小明妈妈\",\"gender\":2,\"babies\":[{\"babyId\":\"b1\",\"name\":\"小明\",\"gender\":1}]}");
        assertEquals("小明妈妈", text(profile, R.id.etNickName));
    }

    /** An account whose data lists no babies saves its profile all the same. */
    @Test
    public void profileOfAnAccountWithoutBabiesSaves() throws Exception {
        // The answer has no babies field at all.
        UserInfoReviseActivity profile = openProfile("{\"name\":\"小明妈妈\",\"gender\":2}");
        profile.findViewById(R.id.tvSave).performClick();
        ApiServerRule.await(() -> server.log().contains("userInfo/modify"));
        // The log is the message, so a failure shows which requests went out.
        assertTrue(server.log(), server.log().contains("userInfo/modify"));
    }

    /** Grants storage to a profile page, which opens the camera, recreates the page and returns the photo. */
    private static <T extends Activity> Intent cropAfterTheCameraOfARecreated(Class<T> page, String data) {
        ActivityController<T> profile = Robolectric.buildActivity(page, new Intent().putExtra("data", data)).setup();
        // The permission result is delivered directly, with request code 104 and storage granted.
        profile.get().onRequestPermissionsResult(104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The camera Intent that the page started for a result.
        Intent camera = shadowOf(profile.get()).getNextStartedActivityForResult().intent;
        // Destroys and rebuilds the page; shadowOf(profile.get()) from here on refers to the new
        // instance.
        profile.recreate();
        // The camera result reaches the new instance, so the page must still know its photo after
        // being rebuilt.
        shadowOf(profile.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // The screen the rebuilt page starts in answer to the photo.
        return shadowOf(profile.get()).getNextStartedActivity();
    }

    /** The profile page of an account without babies (which nothing opens), the profile page and the baby page. */
    @Test
    public void avatarPhotoTakenWhileTheProfilePageIsRecreatedGoesOnToCropping() {
        String data = "{\"name\":\"小明妈妈\",\"babies\":[{\"babyId\":\"b1\",\"name\":\"小明\",\"gender\":1}]}";
        // All three page classes get the same data with one baby.
        for (Intent crop : new Intent[]{cropAfterTheCameraOfARecreated(UserInfoReviseNoBabyActivity.class, data),
                cropAfterTheCameraOfARecreated(UserInfoReviseActivity.class, data),
                cropAfterTheCameraOfARecreated(UserInfoBabyActivity.class, data)}) {
            assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
            // Each page must hand cropping a .jpg file as the Intent's data.
            assertTrue(crop.getData().getPath().endsWith(".jpg"));
        }
    }
}

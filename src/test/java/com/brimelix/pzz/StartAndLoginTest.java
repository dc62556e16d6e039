/*
 * Drives the app through Robolectric against a local backend replacement. It covers the splash
 * advert's countdown and skip, login by SMS code, the refusal of empty fields and of a wrong code,
 * and the server's check of the request token. Each test gets a fresh server before it runs and
 * stops it afterwards, so a test may stop it early to act as an offline backend. Ui.settle, tap
 * and next run the main looper and wait for the app's HTTP calls, so the assertions read the state
 * left after the callbacks have run.
 */
package com.brimelix.pzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.login.WelcomeActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.server.BackendServer;
import com.brimelix.pzz.util.DateUtil;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.brimelix.pzz.util.Util;
import com.brimelix.pzz.util.net.RequestApi;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash advert and logging in by SMS code, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private static final String PHONE = "13812345678";
    private BackendServer server;

    @Before
    public void startServer() {
        // Ui.server also sets the pzz.host system property, which points the app's requests at
        // this server.
        server = Ui.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashCountsDownTheAdvertIntoMainAndTheCounterSkips() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Ui.settle();
        // After settling, the countdown label is one digit from 0 to 3 followed by "s", and the
        // splash has not yet started another activity.
        assertTrue(((TextView) welcome.findViewById(R.id.tv_count)).getText().toString().matches("[0-3]s"));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Moving the looper clock 4 seconds ahead runs the countdown out, so the splash starts
        // MainActivity and finishes on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Ui.next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());

        WelcomeActivity skipped = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Ui.settle();
        // Clicking the counter area skips the wait without moving the clock.
        skipped.findViewById(R.id.rel_count).performClick();
        Ui.next(skipped, MainActivity.class);
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void aSplashWithoutItsAdvertGoesOnToMain() {
        // With the server stopped, the advert request fails, and the splash must still go on to
        // MainActivity.
        server.stop();
        WelcomeActivity offline = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Ui.settle();
        Ui.next(offline, MainActivity.class);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void logInWithTheCodeTheServerSentFromTheMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        // Child 3 is the fourth tab of the bottom navigation, and its login image opens
        // LoginActivity.
        Ui.tap(((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(3));
        Ui.tap(main.findViewById(R.id.img_login));
        LoginActivity login = Ui.next(main, LoginActivity.class);

        ((EditText) login.findViewById(R.id.ed_phone)).setText(PHONE);
        Ui.tap(login.findViewById(R.id.rel_send));
        assertEquals("验证码已发送，请注意查收", Ui.toast());
        // After a successful send, the send button is disabled and the server holds a 6-digit code
        // for the phone.
        assertFalse(login.findViewById(R.id.rel_send).isEnabled());
        assertEquals(6, server.smsCode(PHONE).length());

        ((EditText) login.findViewById(R.id.ed_idenfy)).setText(server.smsCode(PHONE));
        Ui.tap(login.findViewById(R.id.tv_login));
        assertTrue(login.isFinishing());
        // A successful login finishes the activity and saves the login model and the user id under
        // LOGIN_MODEL and USER_ID.
        LoginModel saved = SharePreferenceUtils.getObject("LOGIN_MODEL", LoginModel.class);
        assertEquals(PHONE, saved.getUserInfo().getPhoneNum());
        assertEquals(saved.getUserInfo().getUserId(), SharePreferenceUtils.getString("USER_ID"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both buttons check for a phone number first; login then checks for the code.
        Ui.tap(login.findViewById(R.id.rel_send));
        assertEquals("电话号码不能为空", Ui.toast());
        Ui.tap(login.findViewById(R.id.tv_login));
        assertEquals("电话号码不能为空", Ui.toast());
        ((EditText) login.findViewById(R.id.ed_phone)).setText(PHONE);
        Ui.tap(login.findViewById(R.id.tv_login));
        assertEquals("验证号码不能为空", Ui.toast());

        Ui.tap(login.findViewById(R.id.rel_send));
        // Picks a code that must differ from the one sent: if the server sent 000000, the test
        // enters 111111 instead.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.ed_idenfy)).setText(wrong);
        Ui.tap(login.findViewById(R.id.tv_login));
        assertEquals("验证码错误", Ui.toast());
        assertFalse(login.isFinishing());
        // A refused login leaves no user id stored.
        assertNull(SharePreferenceUtils.getString("USER_ID"));
    }

    @Test
    public void theServerChecksTheTokenTheAppComputes() throws Exception {
        RequestService service = RequestApi.create(RequestService.class);
        String time = DateUtil.getInstance().getCurrentDate();
        // With the same time string, the key 0000 gives a result code other than 200 and the
        // server stores no code for the phone, while 5678, the phone's last four digits, gives
        // 200.
        assertNotEquals(200, service.sendMessage(PHONE, time, Util.getSecretToken(time, "0000")).execute().body().getResultCode());
        assertNull(server.smsCode(PHONE));
        assertEquals(200, service.sendMessage(PHONE, time, Util.getSecretToken(time, "5678")).execute().body().getResultCode());
    }
}

/*
 * Drives registration and login end to end through the presenters against the stub server, with
 * recording fake views in place of screens. setUp creates a RegisterPresenter and attaches a fresh
 * RegisterView. The helpers requestCode and register each start a presenter call and then block in
 * TestServer.waitFor until the matching view field is filled, because the presenter answers
 * asynchronously. JUnit builds a new instance for each test, so every test starts with empty view
 * fields.
 */
package com.belbevel.jobhelp.presenter;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.LoginContract;
import com.belbevel.jobhelp.contract.RegisterContract;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Registration and login through their presenters, RetrofitService and the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {

    private final RegisterView registerView = new RegisterView();
    private RegisterPresenter registerPresenter;

    @Before
    public void setUp() {
        // Called before any presenter exists; its return value is unused here.
        TestServer.get();
        registerPresenter = new RegisterPresenter(RuntimeEnvironment.getApplication());
        registerPresenter.attachView(registerView);
    }

    /**
     * Sends type "2" for the phone and waits until showVerCode or showVerCodeFail fills
     * codeMessage, so a failed request also ends the wait. The code itself is read from the stub
     * server's record for that phone, not from the view. codeMessage is never cleared, so a second
     * call in the same test would not wait.
     */
    private String requestCode(String phone) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("type", "2");
        registerPresenter.getVerCode(params);
        TestServer.waitFor(() -> registerView.codeMessage != null);
        return TestServer.get().latestSmsCode(phone);
    }

    /**
     * The password is hashed with MD5Utils.md5Password, the same way the login test hashes it, so
     * one plain password matches on both paths.
     */
    private void register(String phone, String code, String password) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("valiCode", code);
        params.put("password", MD5Utils.md5Password(password));
        // Cleared first so that the wait ends on this call's answer, not on the "ok" or message
        // left by an earlier register.
        registerView.result = null;
        registerPresenter.register(params);
        TestServer.waitFor(() -> registerView.result != null);
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordGetsServerMessage() throws Exception {
        register("13800000001", requestCode("13800000001"), "secret1");
        assertEquals("ok", registerView.result);

        LoginView loginView = new LoginView();
        LoginPresenter loginPresenter = new LoginPresenter(RuntimeEnvironment.getApplication());
        loginPresenter.attachView(loginView);
        HashMap<String, String> params = new HashMap<>();
        params.put("username", "13800000001");
        params.put("password", MD5Utils.md5Password("secret1"));
        loginPresenter.login(params);
        TestServer.waitFor(() -> loginView.user != null || loginView.error != null);
        // If login failed, user is null and the assertion's failure message is the server's error
        // text.
        assertNotNull(loginView.error, loginView.user);
        assertEquals("13800000001", loginView.user.resultObject.username);

        params.put("password", MD5Utils.md5Password("wrong"));
        // Only user is cleared; the next wait watches error, which loginFail sets.
        loginView.user = null;
        loginPresenter.login(params);
        TestServer.waitFor(() -> loginView.error != null);
        assertEquals("密码错误", loginView.error);
    }

    @Test
    public void registrationChecksTheSmsCode() throws Exception {
        String code = requestCode("13800000002");
        // Any code other than the real one works. For example, a real code of "000000" gives
        // "111111", and any other code gives "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        // Cleared so that the check after the failed attempt shows that a rejected code logs
        // nobody in, and the check after success shows registration sets the login user.
        ESHApplication.getInstance().mLoginUser = null;

        register("13800000002", wrong, "secret2");
        assertEquals("验证码错误", registerView.result);
        assertNull(ESHApplication.getInstance().mLoginUser);

        register("13800000002", code, "secret2");
        assertEquals("ok", registerView.result);
        assertEquals("13800000002", ESHApplication.getInstance().mLoginUser.resultObject.username);
    }

    /**
     * Records the last message: "ok" on success, otherwise the failure text. A failed code request
     * is stored as "fail: " plus the message.
     */
    private static class RegisterView implements RegisterContract.View {
        String codeMessage;
        String result;

        @Override public void registerSuccess() { result = "ok"; }
        @Override public void registerFail(String msg) { result = msg; }
        @Override public void showVerCode(String msg) { codeMessage = msg; }
        @Override public void showVerCodeFail(String msg) { codeMessage = "fail: " + msg; }
        @Override public void showContent() { }
        @Override public void showError() { }
    }

    /**
     * Keeps the last UserBean from loginSuccess and the last message from loginFail; the progress
     * and content callbacks are ignored.
     */
    private static class LoginView implements LoginContract.View {
        UserBean user;
        String error;

        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void loginSuccess(UserBean result) { user = result; }
        @Override public void loginFail(String msg) { error = msg; }
        @Override public void showContent() { }
        @Override public void showError() { }
    }
}

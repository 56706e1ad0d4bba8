/*
 * Robolectric tests that run the app's repositories over HTTP against a Backend started in each
 * setUp. They cover parsed data, business errors, which token a request carries, refresh on
 * expiry, and logout once the refresh token expires. Each test gets a fresh Backend and client,
 * and Backend.store's clock lets tests age tokens without waiting.
 */
package com.lorderen.app.donghu.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.model.repository.CommonRepository;
import com.lorderen.app.donghu.model.repository.UserRepository;
import com.lorderen.app.donghu.model.request.LoginRequest;
import com.lorderen.app.donghu.model.response.AgreeUrlResp;
import com.lorderen.app.donghu.model.response.LoginResp;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.crypto.CryptoUtils;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.exception.ParseException;

/** The app's HTTP client (NetHttpClient, TokenInterceptor, repositories) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountHttpTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // what the app's start does before any request: the application for the utils and the key-value store
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // The base URL goes in as a system property before init, so the client is built pointing
        // at this test's Backend; tearDown clears it again.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
        NetHttpClient.INSTANCE.init();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    private static <T> T await(Await<T> call) throws InterruptedException {
        // Blocks the test thread until the suspend call finishes, turning a failed call into a
        // thrown exception that assertThrows can catch.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.await(continuation));
    }

    @Test
    public void repositoryCallsReturnParsedData() throws Exception {
        List<AgreeUrlResp> agreements = await(CommonRepository.INSTANCE.getAgreeUrl(new String[]{"user_agreement", "privacy_policy"}));
        // The second entry is privacy_policy, matching the order in which the codes were
        // requested.
        assertEquals(2, agreements.size());
        assertEquals("privacy_policy", agreements.get(1).getCode());

        assertEquals("U100002", Logins.bySms(backend, "13800000002").getUid());
        var user = await(UserRepository.INSTANCE.getUserInfo());
        // The plain mobile field comes back masked, while fullMobile is encrypted and decrypts to
        // the number used to log in.
        assertEquals("138****0002", user.mobile);
        assertEquals("13800000002", CryptoUtils.decrypt("", user.fullMobile));
    }

    @Test
    public void businessErrorComesBackAsParseException() {
        LoginRequest request = new LoginRequest();
        request.setMobile(CryptoUtils.encrypt("", "13800000001"));
        request.setPassword(CryptoUtils.encrypt("", "wrong-pwd"));
        request.setLoginType("");
        // A rejected login returns no response object. The Backend's error code and message reach
        // the caller inside the ParseException.
        ParseException error = assertThrows(ParseException.class, () -> await(UserRepository.INSTANCE.login(request)));
        assertEquals("40000", error.getErrorCode());
        assertEquals("手机号或密码错误", error.getMessage());
    }

    @Test
    public void requestsCarryTheStoredToken() throws Exception {
        LoginResp first = Logins.bySms(backend, "13800000001");
        // The second login overwrites the stored tokens, so getUserInfo answers for the second
        // user. Putting the first access token back switches the answer again, which shows that
        // each request reads LoginManager's current token.
        Logins.bySms(backend, "13800000002");
        assertEquals("U100002", await(UserRepository.INSTANCE.getUserInfo()).userId);
        LoginManager.setAccessToken(first.getAccessToken());
        assertEquals("U100001", await(UserRepository.INSTANCE.getUserInfo()).userId);
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndRetried() throws Exception {
        LoginResp login = Logins.bySms(backend, "13800000001");
        // 2 * 3600 + 1 is 7201 seconds, one second past two hours, which is enough for the access
        // token to be refused in the checks below.
        backend.store.advanceClock(2 * 3600 + 1);

        assertEquals("U100001", await(UserRepository.INSTANCE.getUserInfo()).userId);
        assertEquals(1, backend.hits("user-center/user/refresh/token"));
        // One refresh and two getUserInfo hits mean the first request was refused, the client
        // refreshed once and then retried. Both new tokens are stored, as the last two assertions
        // show.
        assertEquals(2, backend.hits("user-center/user/getUserInfo"));
        assertNotEquals(login.getAccessToken(), LoginManager.getAuthToken());
        assertNotEquals(login.getRefreshToken(), LoginManager.getRefreshToken());
    }

    @Test
    public void aRequestUnderWayKeepsTheOldAccessTokenAfterARefresh() throws Exception {
        LoginResp login = Logins.bySms(backend, "13800000001");
        // Calling refreshAuthToken directly leaves LoginManager holding the login's access token,
        // and the Backend still accepts that token afterwards.
        await(UserRepository.INSTANCE.refreshAuthToken(login.getRefreshToken()));

        assertEquals("U100001", await(UserRepository.INSTANCE.getUserInfo()).userId);
        assertEquals(login.getAccessToken(), LoginManager.getAuthToken());
    }

    @Test
    public void expiredRefreshTokenLogsOut() throws Exception {
        Logins.bySms(backend, "13800000001");
        // 31L * 24 * 3600 is 2,678,400 seconds, or 31 days, so the refresh token has expired too
        // and a refresh cannot rescue the request.
        backend.store.advanceClock(31L * 24 * 3600);

        ParseException error = assertThrows(ParseException.class, () -> await(UserRepository.INSTANCE.getUserInfo()));
        // The failure arrives with code 70000 and both stored tokens are cleared, which is the
        // logout.
        assertEquals("70000", error.getErrorCode());
        assertEquals("", LoginManager.getAuthToken());
        assertEquals("", LoginManager.getRefreshToken());
    }
}

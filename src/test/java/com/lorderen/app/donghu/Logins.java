/*
 * Both public entry points build a LoginRequest with their own credential and login type, then
 * share logIn. logIn adds the encrypted mobile, waits for UserRepository.login and stores the
 * returned access and refresh tokens. Repository calls made afterwards in the same test therefore
 * carry that user's tokens.
 */
package com.lorderen.app.donghu;

import com.lorderen.app.donghu.model.repository.SmsRepository;
import com.lorderen.app.donghu.model.repository.UserRepository;
import com.lorderen.app.donghu.model.request.LoginRequest;
import com.lorderen.app.donghu.model.response.LoginResp;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.crypto.CryptoUtils;
import com.lorderen.trackbase.link.LoginManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rxhttp.wrapper.coroutines.Await;

/** Logs in through the app's UserRepository as the login screen does and keeps both tokens in LoginManager. */
public final class Logins {

    /** By the seed's password. */
    public static LoginResp byPassword(String mobile) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.setPassword(CryptoUtils.encrypt("", "abc12345"));
        request.setLoginType("");
        return logIn(mobile, request);
    }

    /** By the SMS code the backend stand-in sent. */
    public static LoginResp bySms(Backend backend, String mobile) throws InterruptedException {
        // The code has to be sent before it is read, because lastSmsCode reads what the Backend
        // recorded for this sendSms.
        await(SmsRepository.INSTANCE.sendSms(CryptoUtils.encrypt("", mobile), "SMS_LOGIN"));
        LoginRequest request = new LoginRequest();
        request.setVerifyCode(backend.store.lastSmsCode(mobile));
        request.setLoginType("SMS");
        return logIn(mobile, request);
    }

    private static LoginResp logIn(String mobile, LoginRequest request) throws InterruptedException {
        request.setMobile(CryptoUtils.encrypt("", mobile));
        LoginResp resp = await(UserRepository.INSTANCE.login(request));
        LoginManager.setAccessToken(resp.getAccessToken());
        LoginManager.setRefreshToken(resp.getRefreshToken());
        return resp;
    }

    private static <T> T await(Await<T> call) throws InterruptedException {
        // runBlocking runs the suspend await on the calling thread. The helper returns only once
        // the response is in, and an error from the call is thrown to the test.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.await(continuation));
    }
}

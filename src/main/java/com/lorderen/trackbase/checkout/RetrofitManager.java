/*
 * Lazy singleton holding two Retrofit instances. Their OkHttp clients share 15-second connect and
 * read timeouts. The payment client adds an interceptor that reads DataConstant.token each time a
 * request is sent.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.constant.DataConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 收银台的两个 Retrofit 客户端：支付服务与授权服务（地址由 PayConfig 给出，每个请求带完整地址）。
 * 支付服务的请求带上授权得到的令牌。
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    public final Retrofit paymentRetrofit;

    public final Retrofit authRetrofit;

    /**
     * synchronized, so two threads cannot each create an instance.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    private RetrofitManager() {
        OkHttpClient authClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // newBuilder copies the auth client's settings and shares its connection pool. The token
        // interceptor is then added to the payment copy only.
        OkHttpClient paymentClient = authClient.newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read per request, so a token set later is still sent. While it
                    // is null the header is left off rather than sent empty.
                    if (DataConstant.token != null) {
                        builder.header("Authorization", DataConstant.token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Both instances share the same converters and call adapters and differ only in their
        // client.
        paymentRetrofit = build(paymentClient);
        authRetrofit = build(authClient);
    }

    private static Retrofit build(OkHttpClient client) {
        // 请求都用 @Url 给出完整地址，这里的根地址只为满足 Retrofit 的要求。
        return new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

package com.brimelix.pzz.util.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brimelix.pzz.util.AddressManager;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Replies are parsed with Gson and every callback runs on the main
 * thread. When a user is logged in, each request carries the header userId, which is how the
 * server knows the caller.
 */
public class RequestApi {

    private static OkHttpClient client;

    /**
     * A service on the main server, AddressManager.getHost().
     */
    public static <T> T create(Class<T> service) {
        return create(service, AddressManager.getHost());
    }

    /**
     * A service on another host; baseUrl must end with "/".
     */
    public static <T> T create(Class<T> service, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                // The main thread, as Retrofit picks by itself only on a device's VM.
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        return retrofit.create(service);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String userId = SharePreferenceUtils.getString("USER_ID");
                            if (!TextUtils.isEmpty(userId)) {
                                request = request.newBuilder().header("userId", userId).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return client;
    }

    /**
     * A short message for the user saying why a request failed.
     */
    public static String detailError(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (t instanceof JsonParseException || t instanceof IllegalStateException) {
            return "数据解析错误";
        }
        return "请求失败";
    }
}

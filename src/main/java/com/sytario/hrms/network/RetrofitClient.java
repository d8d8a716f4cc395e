package com.sytario.hrms.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the app. The server's address is the setting hrms.baseUrl (a Java
 * system property), by default the HRMS service. Plain strings are read by the scalars converter,
 * everything else by Gson; replies are handed to the main thread.
 */
public class RetrofitClient {

    private static final String DEFAULT_BASE_URL = "https://hrms.example/Service1.svc/";
    private static Retrofit retrofit;

    public RetrofitClient(Context context) {
    }

    public static String getBaseUrl() {
        return System.getProperty("hrms.baseUrl", DEFAULT_BASE_URL);
    }

    public static synchronized Retrofit getInstance() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainThread.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

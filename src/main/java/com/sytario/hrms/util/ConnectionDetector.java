package com.sytario.hrms.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Tells whether the device has a network connection, and asks the system to switch mobile data on.
 */
public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /** True when the active network is connected. */
    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** True when the active network is connected or about to be. */
    public boolean isConnectingToInternet() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnectedOrConnecting();
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Calls the connectivity service's hidden setMobileDataEnabled; the platform may refuse it, which
     * surfaces as one of the declared exceptions.
     */
    public void setMobileDataEnabled(Context context, boolean enabled) throws ClassNotFoundException,
            NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Field serviceField = Class.forName(manager.getClass().getName()).getDeclaredField("mService");
        serviceField.setAccessible(true);
        Object service = serviceField.get(manager);
        Method setter = Class.forName(service.getClass().getName())
                .getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
        setter.setAccessible(true);
        setter.invoke(service, enabled);
    }
}

package com.sytario.hrms.util;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class Util {

    public static void logData(String tag, String message) {
        Log.e(tag, message);
    }

    /** An amount with its thousands grouped, e.g. 125000 as "125,000". */
    public static String getFormattedAmountNormal(int amount) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }
}

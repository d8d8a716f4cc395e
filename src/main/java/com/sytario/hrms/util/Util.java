package com.sytario.hrms.util;

import android.util.Log;

import java.math.BigDecimal;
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

    /**
     * The same for an amount sent as text, which may have a decimal part or pass int range:
     * "1200.75" as "1,201"; an empty amount stays empty.
     */
    public static String getFormattedAmountNormal(String amount) {
        return amount.isEmpty() ? amount
                : new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(new BigDecimal(amount));
    }
}

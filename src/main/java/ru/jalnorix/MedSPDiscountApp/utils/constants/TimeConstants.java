/*
 * Common durations expressed in milliseconds.
 */
package ru.jalnorix.MedSPDiscountApp.utils.constants;

public class TimeConstants {
    /**
     * The product is computed as int, and 86,400,000 fits within int range before it is widened to
     * long.
     */
    public static final long DAY_IN_MILLIS = 24*60*60*1000;
    public static final long HOUR_IN_MILLIS = 60*60*1000;
    public static final long MINUTE_IN_MILLIS = 60*1000;
    public static final long SECOND_IN_MILLIS = 1000;
    public static final long FIVE_SECONDS_IN_MILLIS = 5000;
}

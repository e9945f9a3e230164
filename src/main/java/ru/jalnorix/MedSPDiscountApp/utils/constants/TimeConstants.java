package ru.jalnorix.MedSPDiscountApp.utils.constants;

public class TimeConstants {
    /**
     * All values are in milliseconds. They are computed in int, and 24*60*60*1000 = 86,400,000
     * still fits.
     */
    public static final long DAY_TO_HOURS = 24*60*60*1000;
    public static final long HOUR_TO_MINUTES = 60*60*1000;
    public static final long MINUTE_TO_SECONDS = 60*1000;
    public static final long SECOND_TO_MILLS = 1000;
    public static final long FIVE_SECONDS_TO_MILLS = 5000;
}

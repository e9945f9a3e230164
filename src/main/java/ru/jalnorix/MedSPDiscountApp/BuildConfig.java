package ru.jalnorix.MedSPDiscountApp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.jalnorix.MedSPDiscountApp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7550;
  public static final String VERSION_NAME = "2.7.1";
}

/*
 * Base addresses for the shop API, its second version, a debug API and the public website.
 */
package ru.jalnorix.MedSPDiscountApp.utils.constants;

public class AppConstants {

    public static final String BASE_URL = "https://api.shop.example";
    public static final String BASE_URL_V2 = "https://v2.api.shop.example";
    /**
     * Unlike the other addresses, this one ends with a slash, so paths joined to it need no
     * leading slash.
     */
    public static final String DEBUG_URL = "http://beta.webshop.example/api/";
    public static final String SITE_URL = "https://www.webshop.example";
}

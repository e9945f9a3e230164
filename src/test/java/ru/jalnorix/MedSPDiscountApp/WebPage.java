package ru.jalnorix.MedSPDiscountApp;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

/**
 * Stands for a web page the app shows (the bank's pay pages), which Robolectric's WebView doesn't load: the page
 * calls the app's JavaScript bridge with the values a real page passes, on a thread of its own as the WebView does.
 */
public final class WebPage {

    private WebPage() {
    }

    /** The page the WebView loaded starts, as the WebView tells its client. */
    public static String start(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        return url;
    }

    /** The page calls method(value) of the bridge object the app added under the given name. */
    public static void calls(WebView web, String bridge, String method, String value) throws Exception {
        Object target = shadowOf(web).getJavascriptInterface(bridge);
        java.lang.reflect.Method call = target.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        AssertionError[] failure = new AssertionError[1];
        Thread page = new Thread(() -> {
            try {
                call.invoke(target, value);
            } catch (ReflectiveOperationException e) {
                failure[0] = new AssertionError(e);
            }
        });
        page.start();
        page.join();
        if (failure[0] != null) throw failure[0];
    }
}

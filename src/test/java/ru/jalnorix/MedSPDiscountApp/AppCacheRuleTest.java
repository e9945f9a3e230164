package ru.jalnorix.MedSPDiscountApp;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.HttpException;

/**
 * App's X-Hard rule, seen in the Cache-Control that App's client sends (a MockWebServer records it).
 */
public class AppCacheRuleTest extends BackendTest {

    private static MockWebServer server;

    @BeforeClass
    public static void pointAppAtRecorder() throws IOException {
        server = new MockWebServer();
        server.start();
        System.setProperty("medsp.backend.url", server.url("/").toString());
    }

    @AfterClass
    public static void stopRecorder() throws IOException {
        server.shutdown();
    }

    @Test
    public void hardCachedRequestsMayBeStaleOthersRevalidateAndOfflineOnlyTheCacheAnswers() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        App.getApi().loadThesaurus("k", "", "").blockingGet();
        // The thesaurus is hard-cached: an answer up to 3600 seconds stale may be served.
        assertEquals("public, max-stale=3600", server.takeRequest(5, TimeUnit.SECONDS).getHeader("Cache-Control"));

        server.enqueue(new MockResponse().setBody("{}"));
        App.getApi().getGoodsOfDay("k").blockingGet();
        // Goods of the day must be revalidated each time.
        assertEquals("no-cache", server.takeRequest(5, TimeUnit.SECONDS).getHeader("Cache-Control"));

        // Offline, the "k" call is answered from the response cached at the first request, while
        // "other" has nothing cached, so the client's 504 surfaces as an HttpException.
        setOnline(false);
        int sent = server.getRequestCount();
        App.getApi().loadThesaurus("k", "", "").blockingGet();
        try {
            App.getApi().loadThesaurus("other", "", "").blockingGet();
            throw new AssertionError("answered offline with nothing cached");
        } catch (HttpException e) {
            assertEquals(504, e.code());
        }
        // An unchanged count proves neither offline call was sent.
        assertEquals(sent, server.getRequestCount());
    }
}

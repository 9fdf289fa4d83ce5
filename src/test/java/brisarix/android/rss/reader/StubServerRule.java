package brisarix.android.rss.reader;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.lang.reflect.Field;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.api.FeedlyDiscoverService;
import brisarix.android.rss.reader.api.PlumaRestService;
import stubserver.ReaderStubServer;
import unnamed.ApiClients;
import unnamed.InstapaperApiProvider;
import unnamed.PocketApi;
import unnamed.RequestBuilder;

/**
 * The stand-in server around a test: started, the app's services pointed at it (ApiEndpoints.PROPERTY) with every
 * cached API client dropped and a new default event bus; afterwards the setting cleared, the clients dropped again and
 * the server stopped.
 */
public class StubServerRule extends ReaderStubServer implements TestRule {

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start();
                System.setProperty(ApiEndpoints.PROPERTY, baseUrl());
                resetClients();
                resetEventBus();
                try {
                    test.evaluate();
                } finally {
                    System.clearProperty(ApiEndpoints.PROPERTY);
                    resetClients();
                    stop();
                }
            }
        };
    }

    /**
     * A new default EventBus: nothing destroys an earlier test's screens, so they stay registered on it and take this
     * test's events too (an earlier add screen marked this test's search results by its own account, unsubscribed).
     */
    private static void resetEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Drops each cached client, so that the next call builds one for the current base URL. */
    private static void resetClients() {
        PlumaRestService.invalidateApi();
        FeedlyDiscoverService.reset();
        RequestBuilder.reset();
        PocketApi.reset();
        InstapaperApiProvider.api = null;
        ApiClients.apiService = null;
        ApiClients.webService = null;
    }
}

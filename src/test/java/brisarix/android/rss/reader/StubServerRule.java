package brisarix.android.rss.reader;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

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
 * cached API client dropped; afterwards the setting cleared, the clients dropped again and the server stopped.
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

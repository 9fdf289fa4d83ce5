/*
 * Stand-in server (not app code): one okhttp3 MockWebServer whose Dispatcher plays every remote
 * service the app talks to, keeping state in memory so writes are visible to later reads:
 *   /pluma/...                    own backend (auth, user/settings, categories, subscriptions, markers, keywords)
 *   /feedly/v3/...                Feedly (search, profile, categories, subscriptions, streams, markers)
 *   /inoreader/oauth2/token       Inoreader OAuth, /inoreader/reader/api/0/... reader API
 *   /pocket/v3/...                Pocket (oauth/request, oauth/authorize, get, add, send), /pocket/auth/authorize
 *   /instapaper/api/1/...         Instapaper (oauth/access_token, verify_credentials, bookmarks/*)
 *   any other path                the files of stubs/feedhost/ (FeedHost): /feeds/rss.xml, /pages/1.html ...
 *   GET /__log                    every request seen, one "METHOD path body" line each
 * Point the app at it with System.setProperty("reader.stub.base", server.baseUrl()) (see
 * brisarix.android.rss.reader.api.ApiEndpoints) and reset the cached clients. Credentials and
 * signatures are accepted as sent (Pocket and Instapaper check theirs). Each service is a part of its own (PlumaStub, FeedlyStub, InoreaderStub,
 * PocketStub, InstapaperStub, FeedHost). Needs com.squareup.okhttp3:mockwebserver:4.12.0.
 */
package stubserver;


import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.StubHttp.*;

public class ReaderStubServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final PlumaStub pluma = new PlumaStub(this);
    public final FeedlyStub feedly = new FeedlyStub(this);
    public final InoreaderStub inoreader = new InoreaderStub(this);
    public final PocketStub pocket = new PocketStub(this);
    public final InstapaperStub instapaper = new InstapaperStub(this);
    public final FeedHost files = new FeedHost(this);

    public ReaderStubServer() {
        server.setDispatcher(this);
    }

    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The base to put in the reader.stub.base system property, ending with '/'. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String body = request.getBody().clone().readUtf8();
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!path.equals("/__log")) {
            log.add(request.getMethod() + " " + request.getPath() + (body.isEmpty() ? "" : " " + body));
        }
        try {
            if (path.equals("/__log")) {
                return text(200, String.join("\n", requests()));
            }
            if (path.startsWith("/pluma/")) {
                return pluma.pluma(request, path.substring(7), url, body);
            }
            if (path.startsWith("/feedly/v3/")) {
                return feedly.feedly(request.getMethod(), path.substring(11), url, body);
            }
            if (path.startsWith("/inoreader/")) {
                return inoreader.inoreader(request, path.substring(11), url, body);
            }
            if (path.equals("/pocket/auth/authorize")) {
                return pocket.authorize(url);
            }
            if (path.startsWith("/pocket/v3/")) {
                return pocket.pocket(path.substring(11), form(body));
            }
            if (path.startsWith("/instapaper/api/1/")) {
                return instapaper.instapaper(request, path.substring(18), form(body));
            }
            return files.files(path);
        } catch (RuntimeException e) {
            return json(500, message(String.valueOf(e)));
        }
    }

    public static void main(String[] args) throws Exception {
        ReaderStubServer stub = new ReaderStubServer();
        stub.start();
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }
}

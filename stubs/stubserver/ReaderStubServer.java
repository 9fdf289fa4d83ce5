/*
 * Stand-in server (not app code): one okhttp3 MockWebServer whose Dispatcher plays every remote
 * service the app talks to, keeping state in memory so writes are visible to later reads. Each
 * service is a part of its own:
 *   /pluma/...              own backend (PlumaStub): auth/login, auth/signup, auth/google, user, settings,
 *                           user/verification, users/{id}/settings, headlines/sources, categories, subscriptions,
 *                           streams/contents, keyword-alerts, keywords, markers/ids, markers/read-times, markers/{kind}
 *   /feedly/v3/...          Feedly (FeedlyStub): search/feeds, profile, auth/token, categories, subscriptions,
 *                           streams/contents, markers, markers/counts
 *   /inoreader/...          Inoreader (InoreaderStub): oauth2/auth, oauth2/token, reader/api/0/... (the reader API)
 *   /pocket/auth/authorize  Pocket's page in the browser; /pocket/v3/... (PocketStub): oauth/request,
 *                           oauth/authorize, get, add, send
 *   /instapaper/api/1/...   Instapaper (InstapaperStub): oauth/access_token, account/verify_credentials,
 *                           bookmarks/list, bookmarks/add, bookmarks/archive
 *   any other path          the files of stubs/feedhost/ (FeedHost): /feeds/rss.xml, /pages/1.html, /img/1.png ...
 *   GET /__log              every request seen, one "METHOD path body" line each
 * What is checked: the own backend's password at auth/login and its bearer token on every other
 * path; Inoreader's bearer token on the reader API; Pocket's consumer key, a request token that the
 * browser step approved, and its access token; each Instapaper call's OAuth 1.0a signature. Feedly's
 * token and the Google id token (which names its email) are taken as sent.
 * Point the app at it with System.setProperty("reader.stub.base", server.baseUrl()) (see
 * brisarix.android.rss.reader.api.ApiEndpoints) and reset the cached clients; the tests'
 * StubServerRule does both. Needs com.squareup.okhttp3:mockwebserver:4.12.0.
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

    /** Runs the server until killed: java stubserver.ReaderStubServer */
    public static void main(String[] args) throws Exception {
        ReaderStubServer stub = new ReaderStubServer();
        stub.start();
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }
}

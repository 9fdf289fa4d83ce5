/*
 * Immutable holder for a request's url, headers map, body payload and method, all set once in the
 * constructor.
 */
package unnamed;

import java.util.Map;

public final class RequestData {
    public final RequestPayload body;
    public final String url;
    public final SettingsMessage2 method;
    public final Map headers;

    public RequestData(String url, Map headers, RequestPayload body, SettingsMessage2 method) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.method = method;
    }
}

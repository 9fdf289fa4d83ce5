package unnamed;

import java.util.HashMap;

/**
 * A push message's data payload as PlumaFCMService hands it on (keys request_id, type, action, ids).
 */
public final class RemoteMessage {
    public final HashMap data;

    public RemoteMessage(HashMap data) {
        this.data = data == null ? new HashMap() : data;
    }

    public HashMap getData() {
        return data;
    }
}

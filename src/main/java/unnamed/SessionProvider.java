/*
 * Reads the session token at the head of a queue without removing it and turns it into a
 * SessionRecord. The provider's lock is held around the deque's own lock, so this read is
 * serialized with other synchronized calls on the same provider.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class SessionProvider {

    public static WeakReference sInstance;
    public ModelRegistry queue;

    public final SessionRecord getCurrentSession() {
        SessionRecord record;
        synchronized (this) {
            ModelRegistry q = this.queue;
            String token;
            synchronized ((ArrayDeque) q.sessions) {
                token = (String) ((ArrayDeque) q.sessions).peek();
            }
            Pattern pattern = SessionRecord.PATTERN;
            // A null or empty head, including an empty deque, gives a null record.
            boolean empty = TextUtils.isEmpty(token);
            record = null;
            if (!empty) {
                // a token has exactly two parts separated by '!'
                String[] parts = token.split("!", -1);
                // The split limit of -1 keeps trailing empty parts: "a!" yields two parts and a
                // record with an empty second value, while "a!b!c" yields three and null.
                if (parts.length == 2) {
                    record = new SessionRecord(parts[0], parts[1]);
                }
            }
        }
        return record;
    }
}

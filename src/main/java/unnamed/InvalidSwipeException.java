/*
 * An IOException with a message, raised for a swipe that is not valid.
 */
package unnamed;

import java.io.IOException;

public final class InvalidSwipeException extends IOException {
    public InvalidSwipeException(String str) {
        super(str);
    }
}

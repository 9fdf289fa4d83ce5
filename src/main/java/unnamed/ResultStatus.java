/*
 * Four result states, each with a fixed integer code from 0 to 3.
 */
package unnamed;

public enum ResultStatus {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);
    
    public final int value;

    ResultStatus(int value) {
        this.value = value;
    }
}

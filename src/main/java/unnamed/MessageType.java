/*
 * Message kinds, each mapped to a fixed integer that getValue returns, from UNKNOWN as 0 up to
 * DISPLAY_NOTIFICATION as 3.
 */
package unnamed;

public enum MessageType implements IntEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}

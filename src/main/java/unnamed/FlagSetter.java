/*
 * Applies one setFlag value to each Attribute passed to accept, with the value picked by an id
 * fixed at construction. Ids 0 to 12 choose specific values, and several of them share a value:
 * ids 4, 5 and 7 give 4, ids 6, 8 and 10 give 0, and ids 1 and 9 give 256. Any other id, including
 * a negative one, gives 64.
 */
package unnamed;

import java.util.function.Consumer;

public final class FlagSetter implements Consumer {
	public final int id;

    public FlagSetter(int id) {
        this.id = id;
    }

	@Override
    public final void accept(Object value) {
        // The argument is cast without a check, so a non-Attribute throws ClassCastException and
        // null fails at setFlag.
        Attribute attribute = (Attribute) value;
        switch (id) {
            case 0:
				attribute.setFlag(128);
                return;
            case 1:
				attribute.setFlag(256);
                return;
            case 2:
				attribute.setFlag(512);
                return;
            case 3:
				attribute.setFlag(1024);
                return;
            case 4:
				attribute.setFlag(4);
                return;
            case 5:
				attribute.setFlag(4);
                return;
            case 6:
				attribute.setFlag(0);
                return;
            case 7:
				attribute.setFlag(4);
                return;
            case 8:
				attribute.setFlag(0);
                return;
            case 9:
				attribute.setFlag(256);
                return;
            case 10:
				attribute.setFlag(0);
                return;
            case 11:
				attribute.setFlag(8);
                return;
            case 12:
				attribute.setFlag(2);
                return;
            default:
				attribute.setFlag(64);
                return;
        }
    }
}

/*
 * EMPTY is a frozen ImmutableAttributes with no parent and an empty KeySet; the static block then
 * makes a child of EMPTY, checks that it is unfrozen and lacks KEY, sets KEY to TRUE and freezes
 * it.
 */
package unnamed;

public final class ImmutableAttributes extends SpanExtras {
	public static final SpanExtras EMPTY;

	static {
		EMPTY = new ImmutableAttributes(null, new KeySet(0)).freeze();
		final SpanExtras freeze = new ImmutableAttributes(EMPTY, new KeySet(0));
		DataStoreUtils.checkState("Can\'t mutate after handing to trace", !freeze.frozen);
		DataStoreUtils.checkState("Key already present", !freeze.hasKey());
		freeze.extras.put(KEY, Boolean.TRUE);
		freeze.freeze();
	}

	public ImmutableAttributes(final SpanExtras spanExtras, final KeySet set) {
		super(spanExtras, set);
	}
}

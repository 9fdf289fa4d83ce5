package unnamed;

/**
 * A page event for a static list with no items. Every field is fixed, so equals accepts any
 * instance of this class, hashCode is a constant, and toString prints zero items, no load states
 * and zero placeholders.
 */
public final class EmptyStaticPageEvent extends PageEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EmptyStaticPageEvent) {
            EmptyList instance = EmptyList.INSTANCE;
            if (instance.equals(instance)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Constant for every instance, which keeps it consistent with equals treating all
        // instances as equal.
        return Integer.hashCode(0) + (PreferenceWriter.mixHash(0, 31 * 31 * 31, 31));
    }

    @Override
    public final String toString() {
        EmptyList instance = EmptyList.INSTANCE;
        Object head = CollectionUtils.firstOrNull(instance);
        Object tail = CollectionUtils.lastOrNull(instance);
        return StringUtils.trimMargin(("PageEvent.StaticList with 0 items (\n                    |   first item: " + head
                + "\n                    |   last item: " + tail
                + "\n                    |   sourceLoadStates: null,\n                    |   placeholdersBefore: 0,\n                    |   placeholdersAfter: 0,\n                    ")
                .concat("|)"));
    }
}

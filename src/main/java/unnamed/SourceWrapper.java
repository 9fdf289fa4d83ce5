/*
 * Immutable holder that wraps a single `Source` in a final field.
 */
package unnamed;

public final class SourceWrapper {

    public final Source source;

    public SourceWrapper(final Source source) {
        this.source = source;
    }
}

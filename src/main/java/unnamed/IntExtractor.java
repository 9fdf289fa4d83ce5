package unnamed;

import java.util.function.ToIntFunction;

/**
 * Reads an ArticleSummary's count, whatever the kind (jsoup's evaluator cost, merged in as kind 0,
 * stays jsoup's own). Any other
 * object type throws ClassCastException.
 */
public final class IntExtractor implements ToIntFunction
{
    public final int kind;
    
    public IntExtractor(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final int applyAsInt(final Object o) {
        switch (this.kind) {
            default: {
                return ((ArticleSummary)o).count;
            }
        }
    }
}

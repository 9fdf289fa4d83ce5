package unnamed;

import java.util.function.ToIntFunction;

/**
 * Kind 0 reads a PairMatcher priority, and any other kind reads an ArticleSummary count. Any other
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
            case 0: {
                return ((PairMatcher)o).getPriority();
            }
        }
    }
}

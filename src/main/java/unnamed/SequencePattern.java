/*
 * Sibling filter that matches when its delegate matches the sibling just before the context node,
 * shown as "delegate + ". When enabled, it takes the immediately preceding node of any kind.
 * Otherwise it walks back past nodes that are not elements to the nearest preceding element.
 */
package unnamed;

public final class SequencePattern extends CachingFilter {
    @Override
    public boolean matches(HtmlElement toCheck, DomNode contextNode) {
        // A node never matches against itself.
        if (toCheck == contextNode) {
            return false;
        }
        DomNode node;
        if (this.enabled) {
            node = contextNode.previousSibling();
        } else {
            // walk back to the nearest preceding element
            do {
                contextNode = contextNode.previousSibling();
            } while (contextNode != null && !(contextNode instanceof HtmlElement));
            node = contextNode;
        }
        // Fails when there is no preceding sibling, or no preceding element, to test.
        return node != null && matchCached(toCheck, node);
    }

    public SequencePattern(PairMatcher PairMatcher) {
        super(PairMatcher);
    }

    @Override
    public int getPriority() {
        // Ranks two above its delegate.
        return delegate.getPriority() + 2;
    }

    @Override
    public String toString() {
        return String.format("%s + ", delegate);
    }
}

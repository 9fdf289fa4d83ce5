/*
 * Wraps a `TreeBuilder` so that parses through one instance run one at a time under a
 * `ReentrantLock`. A parser built from a `TreeBuilder` takes its options and depth limit from it
 * and creates its `ParserState` lazily in `getState`. `clone` and the copy constructor build a
 * separate parser from `treeBuilder.copy()`, with a new element stack and new options carrying the
 * same case flags. The copy also gets the same depth limit and a `ParserState` whose customizer
 * list and per-namespace tag maps are rebuilt with cloned entries.
 */
package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ThreadSafeParser implements Cloneable {

    public final TreeBuilder treeBuilder;
    public final ElementStack elementStack;
    public final ParserOptions options;
    public final ReentrantLock lock;

    public ParserState state;
    public int maxDepth;

    public ThreadSafeParser(ThreadSafeParser threadSafeParser) {
        this.lock = new ReentrantLock();
        this.treeBuilder = threadSafeParser.treeBuilder.copy();
        this.elementStack = new ElementStack(0);
        this.options = new ParserOptions(threadSafeParser.options.preserveTagCase, threadSafeParser.options.preserveAttributeCase);
        this.maxDepth = threadSafeParser.maxDepth;

        Object defaults = ParserState.DEFAULTS;
        // Deep copy of the source parser's state
        ParserState oldState = threadSafeParser.getState();
        // A null customizer list stays null; otherwise a new list holds the same elements.
        ParserState stateClone = new ParserState(oldState.parent, oldState.customizers == null ? null : new ArrayList(oldState.customizers));
        if (!oldState.namespaces.isEmpty()) {
            Set<Map.Entry<String, Map<String, TagEntry>>> entrySet = oldState.namespaces.entrySet();
            for (Map.Entry<String, Map<String, TagEntry>> entry : entrySet) {
                int ns = entry.getValue().size();
                Map nsState = new HashMap<>(ns);
                for (Map.Entry<String, TagEntry> entry2 : entry.getValue().entrySet()) {
                    // Entries go through `TagEntry.clone()` instead of the copy holding the
                    // source's references.
                    nsState.put(entry2.getKey(), entry2.getValue().clone());
                }
                stateClone.namespaces.put(entry.getKey(), nsState);
            }
        }

        this.state = stateClone;
    }

    public ThreadSafeParser(TreeBuilder treeBuilder) {
        this.lock = new ReentrantLock();
        this.treeBuilder = treeBuilder;
        this.options = treeBuilder.defaultOptions();
        this.elementStack = new ElementStack(0);
        this.maxDepth = treeBuilder.defaultMaxDepth();
    }

    /**
     * Holds the lock from `init` through `getNodes`, so another thread cannot re-init the shared
     * builder between these calls. If any step throws, the finally block releases the lock and the
     * exception propagates.
     */
    public final List parse(String html, HtmlElement element, String baseUri) {
        final StringReader reader = new StringReader(html);
        List nodes = null;
        lock.lock();

        try {
            final TreeBuilder builder = this.treeBuilder;
            builder.init(reader, baseUri, this);
            builder.setContext(element);
            builder.runParser();
            nodes = builder.getNodes();

        } finally {
            this.lock.unlock();
        }

        return nodes;
    }

    @Override
    public final Object clone() {
        return new ThreadSafeParser(this);
    }


    public final ParserState getState() {
        // A parser built from a `TreeBuilder` leaves `state` null, so its first `getState` call
        // creates the default here.
        if (this.state == null) {
            this.state = treeBuilder.defaultState();
        }
        return this.state;
    }
}

package unnamed;

import java.util.Map;

/**
 * A matcher wrapper that keeps a cache of match results keyed by parent and child.
 */
public abstract class CachingFilter extends PairMatcher {
	/**
	 * Taken from the delegate's {@link PairMatcher#acceptsLeaf()}
	 */
	public boolean enabled;
	/**
	 * The wrapped matcher
	 */
	public final PairMatcher delegate;
	/**
	 * Per-thread cache keyed first by parent, then by child, so threads never share results.
	 */
	public final ThreadLocalCache<Map<HtmlElement, Map<IconNode, Boolean>>> cache =
		new ThreadLocalCache(new MapSupplier(7), 1);

	public CachingFilter(PairMatcher delegate) {
		this.delegate = delegate;
		// Snapshotted once. Later changes to the delegate's acceptsLeaf() are not reflected.
		this.enabled = delegate.acceptsLeaf();
	}

	@Override
	public boolean matchesPair(HtmlElement low, HtmlElement high) {
		return matches(low, high);
	}

	@Override
	public final boolean matchesLeaf(HtmlElement p1, LeafNode p2) {
		return matches(p1, p2);
	}

	@Override
	public void onReset() {
		// Clears only the calling thread's cache before resetting the delegate.
		cache.remove();
		delegate.onReset();
	}

	@Override
	public final boolean acceptsLeaf() {
		return enabled;
	}

	/**
	 * Checks if the given node matches this filter, but checks a cache first
	 */
	public final boolean matchCached(HtmlElement parent, IconNode child) {
		// Each parent/child pair is evaluated once per thread and reused until onReset.
		return cache.get()
			.computeIfAbsent(parent, new MappingFunction(11))
			.computeIfAbsent(child, new MatchFunction(this, parent));
	}

	/**
	 * Checks if the given node matches this filter
	 */
	public abstract boolean matches(HtmlElement low, IconNode high);
}

package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Key of an element of a coroutine context.
 */
public interface ContextKey extends CoroutineContext.Key<CoroutineContext.Element> {
}

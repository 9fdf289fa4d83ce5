package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the merged function classes: Kotlin's Lambda, which carries the arity.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}

/*
 * Runtime-retained annotation carrying one LifecycleEvent value, readable through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeyedBinding {
    LifecycleEvent value();
}

/*
 * Contract for a component that is built from a Context and reports its dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Basic initialization interface.
 *
 */
public interface Initializer {
    Object create(Context context);
    List dependencies();
}

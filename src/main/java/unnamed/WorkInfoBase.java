/*
 * Holds a work item's id, state and tag set, each fixed at construction, for subclasses to build
 * on.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class WorkInfoBase {
    public final UUID id;
    public final WorkState state;
    public final Set tags;

    public WorkInfoBase(UUID id, WorkState state, Set set) {
        this.id = id;
        this.state = state;
        this.tags = set;
    }
}

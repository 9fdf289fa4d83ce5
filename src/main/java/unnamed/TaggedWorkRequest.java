/*
 * WorkInfoBase subtype built from an id, a work spec and a set of tags.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class TaggedWorkRequest extends WorkInfoBase {

    public TaggedWorkRequest(UUID id, WorkSpecRecord workSpec,
                             Set<String> tags) {
        super(id, workSpec, tags);
    }
}

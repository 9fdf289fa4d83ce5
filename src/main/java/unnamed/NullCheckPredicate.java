/*
 * Predicate whose kind picks the test: 0 is non-null, 1 is a Link with rel "self", 2 is a non-zero
 * Integer, and any other kind is an existing File.
 */
package unnamed;

import com.rometools.rome.feed.atom.Link;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

public final class NullCheckPredicate implements Predicate {
    public final int kind;

    public NullCheckPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                return Objects.nonNull(object);
            }
            case 1: {
                return "self".equals(((Link)object).getRel());
            }
            case 2: {
                // Unboxing means a null Integer throws NullPointerException here rather than
                // testing false.
                return ((Integer)object) != 0;
            }
        }
        File file = (File)object;
        return file.exists();
    }
}

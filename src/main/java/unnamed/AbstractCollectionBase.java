/*
 * Abstract type that joins Collection with MutableEntry and declares no members of its own.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractCollectionBase implements Collection, MutableEntry {
}

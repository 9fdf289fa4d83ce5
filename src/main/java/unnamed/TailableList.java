/*
 * Random-access List that can return the tail of itself starting at an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface TailableList extends List, RandomAccess {
	TailableList tailFrom(int index);
}

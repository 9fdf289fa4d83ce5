/*
 * Reports whether two lists hold equal contents; each implementation decides what counts as equal.
 */
package unnamed;

import java.util.ArrayList;

public interface ListContentComparator {
    boolean sameContents(ArrayList oldList, ArrayList newList);
}

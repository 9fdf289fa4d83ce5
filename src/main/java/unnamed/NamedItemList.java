/*
 * Holds a fixed title and a mutable item list that stays null until it is assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItemList {
    public ArrayList items;
    public final String title;

    public NamedItemList(String title) {
        this.title = title;
    }
}

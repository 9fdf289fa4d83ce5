/*
 * Mutable holder for one ViewModelStore, which stays null until assigned.
 */
package unnamed;

public final class ValueHolder5 {
    public ViewModelStore store;
}

/*
 * Cursor over TextBlock items that also exposes a label and enabled and checked flags.
 */
package unnamed;

public interface EntryCursor {
    boolean hasNext();

    TextBlock next();

    String getLabel();

    boolean isEnabled();

    boolean isChecked();
}

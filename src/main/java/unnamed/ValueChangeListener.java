package unnamed;

/**
 * Reports old and new int values while a value changes and again once it settles.
 */
public interface ValueChangeListener {
    void onValueChanged(int oldValue, int newValue);

    void onValueSettled(int oldValue, int newValue);
}

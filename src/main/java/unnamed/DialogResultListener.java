package unnamed;

/**
 * A tab screen whose toolbar overflow opens its own options sheet.
 */
public interface DialogResultListener {
    void showOptionsDialog();
}

package unnamed;

/**
 * Shows a short alert banner. Implemented by BaseFragment and, through MessageHandler, by BaseActivity.
 */
public interface AlertHandler {
    void showAlert(int iconResId, String message);

    void showInfoMessage(String message);
}

/*
 * Holds one BaseActivity reference in a final field.
 */
package unnamed;

public final class ActivityWrapper {
    public final BaseActivity activity;

    public ActivityWrapper(BaseActivity activity) {
        this.activity = activity;
    }
}

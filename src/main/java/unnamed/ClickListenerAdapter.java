/*
 * A single listener class serves several screens, picked by kind. The target is cast to the screen
 * that the kind belongs to.
 */
package unnamed;

import android.view.View;

/** Click listeners by kind. Kind 1 (ArticleListFragment5): the preview header's close button. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((ArticleListFragment5) target).onClosePreviewClicked();
                return;
            default:
                // Any kind other than 1 throws when clicked, so a listener built with another kind
                // fails at its first click.
                throw new IllegalStateException("ClickListenerAdapter kind " + kind + " is not written");
        }
    }
}

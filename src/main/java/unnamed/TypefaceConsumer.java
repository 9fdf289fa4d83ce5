/*
 * Applies a delivered Typeface to the held TextView, with kind choosing the path: 0 goes through
 * TypefaceTextView, 1 through TypefaceLabelView, and any other kind through AppCompatTextView.g.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class TypefaceConsumer implements ResultConsumer {
    public final int kind;
    public final TextView view;

    public TypefaceConsumer(TextView textView, int kind) {
        this.kind = kind;
        this.view = textView;
    }

    @Override
    public final void accept(Object obj) {
        // view must be of the type its kind expects, and obj must be a Typeface, or the casts
        // throw ClassCastException.
        switch (this.kind) {
            case 0: {
                TypefaceTextView.applyTypeface((TypefaceTextView)this.view, (Typeface)obj);
                break;
            }
            case 1: {
                TypefaceLabelView.applyTypeface((TypefaceLabelView)this.view, (Typeface)obj);
                break;
            }
            default: {
                AppCompatTextView.g((AppCompatTextView)this.view, (Typeface)obj);
            }
        }
    }
}

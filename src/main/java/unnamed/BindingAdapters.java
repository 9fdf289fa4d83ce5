package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/** View setters the data bindings call (as androidx's TextViewBindingAdapter and friends). */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Sets the text unless it is already shown, so the cursor and layout are kept. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static void setTitle(TextView view, CharSequence title) {
        setText(view, title);
    }

    public static void setTextValue(TextView view, CharSequence value) {
        setText(view, value);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}

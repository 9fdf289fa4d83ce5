/*
 * Holds one view's captured property values, keyed by name, and the list of transitions that
 * target it. Two instances are equal only for the same view object and equal value maps, and
 * hashCode combines the same two parts. toString prints the view followed by one line per entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues)object;
            // Views are compared by identity, not equals, so separate but equal views never match.
            return this.view == transitionValues.view && this.values.equals(transitionValues.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + this.view.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        StringBuilder builder = PreferenceWriter.builderOf(header, "    view = ");
        builder.append(this.view);
        builder.append("\n");
        String text = builder.toString();
        String result = text.concat("    values:");
        HashMap map = this.values;
        for (Object key : map.keySet()) {
            // Each key is cast to String, so a non-String key makes toString throw a
            // ClassCastException.
            result = new StringBuilder(result).append("    ").append((String)key).append(": ").append(map.get(key)).append("\n").toString();
        }
        return result;
    }
}

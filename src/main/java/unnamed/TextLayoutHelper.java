/*
 * Reads two TextView settings through ReflectionInvoker by method name, passing a default value
 * with each call. The defaults are false for horizontal scrolling and FIRSTSTRONG_LTR for the text
 * direction. The text direction result is applied to a StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutHelper {
    public boolean isHorizontallyScrolling(TextView textView) {
        return (boolean) ReflectionInvoker.invokeOrDefault(textView, false, "getHorizontallyScrolling");
    }

    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection((TextDirectionHeuristic) ReflectionInvoker.invokeOrDefault(
                textView,
                TextDirectionHeuristics.FIRSTSTRONG_LTR,
                "getTextDirectionHeuristic"));
    }
}

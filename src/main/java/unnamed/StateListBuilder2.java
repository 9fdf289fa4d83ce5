/*
 * Builds a state list from XML. inflate walks the direct item children of the current element,
 * reads a size value and a state set for each one, and appends both to the parallel arrays
 * stateSets and drawables, with stateCount slots in use. The arrays grow by ten slots when full,
 * and both must already be allocated before inflate runs because their lengths are read. parseSize
 * reads attribute index 0 as a pixel dimension or a fraction and recycles the TypedArray it is
 * given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import brisarix.android.rss.reader.R;

public final class StateListBuilder2 {
    public int[][] stateSets;
    public DelegatingAdapter[] drawables;
    public int stateCount;
    public DelegatingAdapter defaultItem;

    static SizeValue parseSize(final Resources resources, final TypedArray typedArray) {
        final TypedValue peekValue = typedArray.peekValue(0);
        SizeValue size;
        if (peekValue != null) {
            int type = peekValue.type;
            // Type 5 is TYPE_DIMENSION and becomes SizeValue(2, pixels); type 6 is TYPE_FRACTION
            // and becomes SizeValue(1, fraction), so 50% gives 0.5; any other type or a missing
            // value gives null.
            if (type == 5) {
                size = new SizeValue(2, TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            } else if (type == 6) {
                size = new SizeValue(1, peekValue.getFraction(1.0f, 1.0f));
            } else {
                size = null;
            }
        } else {
            size = null;
        }
        // Recycled here, so callers must not touch the array afterwards.
        typedArray.recycle();
        return size;
    }

    public final void inflate(final Context context, final XmlResourceParser xmlResourceParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final int depth = xmlResourceParser.getDepth();
        final int innerDepth = depth + 1;
        while (true) {
            final int next = xmlResourceParser.next();
            // Event 1 is END_DOCUMENT; event 3 (END_TAG) below the item depth is the close of the
            // starting element, and both end the walk.
            if (next == 1) {
                break;
            }
            final int currentDepth = xmlResourceParser.getDepth();
            if (currentDepth < innerDepth && next == 3) {
                break;
            }
            // Only start tags (2) named item at exactly one level below the start are read; deeper
            // tags are skipped.
            if (next != 2 || currentDepth > innerDepth || !xmlResourceParser.getName().equals("item")) {
                continue;
            }
            final Resources resources = context.getResources();
            final int[] attrs = StyleableIds.SIZE_CHANGE_ITEM;
            TypedArray obtainAttributes;
            // Without a theme, attributes resolve from resources alone; with a theme, theme
            // attribute references resolve too.
            if (theme == null) {
                obtainAttributes = resources.obtainAttributes(set, attrs);
            } else {
                obtainAttributes = theme.obtainStyledAttributes(set, attrs, 0, 0);
            }
            final SizeValue parseSize = parseSize(resources, obtainAttributes);
            final int attributeCount = set.getAttributeCount();
            final int[] states = new int[attributeCount];
            int count = 0;
            // Every attribute except widthChange becomes a state: its resource id when true, the
            // negated id when false, so one true and one false attribute give [+a, -b].
            for (int i = 0; i < attributeCount; ++i) {
                final int attributeNameResource = set.getAttributeNameResource(i);
                if (attributeNameResource != R.attr.widthChange) {
                    final int nextCount = count + 1;
                    int state;
                    if (set.getAttributeBooleanValue(i, false)) {
                        state = attributeNameResource;
                    } else {
                        state = -attributeNameResource;
                    }
                    states[count] = state;
                    count = nextCount;
                }
            }
            // The array was sized for all attributes, so it is trimmed to the count actually
            // filled.
            final int[] trimStateSet = StateSet.trimStateSet(states, count);
            final DelegatingAdapter drawable = new DelegatingAdapter(29);
            drawable.delegate = parseSize;
            // The first item, or any item with no states, becomes the default, and a later
            // stateless item replaces an earlier one.
            if (this.stateCount == 0 || trimStateSet.length == 0) {
                this.defaultItem = drawable;
            }
            final int[][] stateSets = this.stateSets;
            final int stateCount = this.stateCount;
            // Example: with 4 slots all used, both arrays grow to 14 and the 4 filled entries are
            // copied over.
            if (stateCount >= stateSets.length) {
                final int newSize = stateCount + 10;
                final int[][] newStateSets = new int[newSize][];
                System.arraycopy(stateSets, 0, newStateSets, 0, stateCount);
                this.stateSets = newStateSets;
                final DelegatingAdapter[] drawables = new DelegatingAdapter[newSize];
                System.arraycopy(this.drawables, 0, drawables, 0, stateCount);
                this.drawables = drawables;
            }
            this.stateSets[stateCount] = trimStateSet;
            this.drawables[stateCount] = drawable;
            this.stateCount = stateCount + 1;
        }
    }
}

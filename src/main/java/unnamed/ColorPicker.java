package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Picks a tile colour for a letter icon from a fixed material palette. The same key always gets
 * the same colour (key.hashCode() modulo the palette size). instance, palette and DEFAULT are one
 * shared picker; callers name it differently.
 */
public final class ColorPicker {
    public static final ColorPicker instance = new ColorPicker(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65,
            0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f, 0xff90a4ae));
    public static final ColorPicker palette = instance;
    public static final ColorPicker DEFAULT = instance;

    public final List<Integer> colors;

    public ColorPicker(List<Integer> colors) {
        this.colors = colors;
    }

    public final int pickColor(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }

    public final int pick(Object key) {
        return pickColor(key);
    }

    public final int colorFor(Object key) {
        return pickColor(key);
    }
}

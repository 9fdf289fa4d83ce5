package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;

/**
 * One colour theme of the theme dialog's grid: the id stored by ReaderSettings.setColorThemeId and
 * the primary colour of its style in the current base theme. The styles follow ThemeColorResolver:
 * light has ids 0 to 14; dark and black have no DeepPurple (ids 0 and 2 are both Purple, so only 0
 * is listed), no DarkGray (14) and add LightGray (15).
 */
public final class ThemeItem {
    public final int themeId;
    public final int color;

    public ThemeItem(int themeId, int color) {
        this.themeId = themeId;
        this.color = color;
    }

    /** Style rows: id, light, dark, black (0 = the base theme has no such colour). */
    private static final int[][] STYLES = {
            {0, R.style.AppTheme_Light_DeepPurple, R.style.AppTheme_Dark_Purple, R.style.AppTheme_Black_Purple},
            {1, R.style.AppTheme_Light_Pink, R.style.AppTheme_Dark_Pink, R.style.AppTheme_Black_Pink},
            {2, R.style.AppTheme_Light_Purple, 0, 0},
            {3, R.style.AppTheme_Light_Red, R.style.AppTheme_Dark_Red, R.style.AppTheme_Black_Red},
            {4, R.style.AppTheme_Light_Indigo, R.style.AppTheme_Dark_Indigo, R.style.AppTheme_Black_Indigo},
            {5, R.style.AppTheme_Light_Blue, R.style.AppTheme_Dark_Blue, R.style.AppTheme_Black_Blue},
            {6, R.style.AppTheme_Light_LightBlue, R.style.AppTheme_Dark_LightBlue, R.style.AppTheme_Black_LightBlue},
            {7, R.style.AppTheme_Light_Green, R.style.AppTheme_Dark_Green, R.style.AppTheme_Black_Green},
            {8, R.style.AppTheme_Light_LightGreen, R.style.AppTheme_Dark_LightGreen, R.style.AppTheme_Black_LightGreen},
            {9, R.style.AppTheme_Light_Lime, R.style.AppTheme_Dark_Lime, R.style.AppTheme_Black_Lime},
            {10, R.style.AppTheme_Light_Yellow, R.style.AppTheme_Dark_Yellow, R.style.AppTheme_Black_Yellow},
            {11, R.style.AppTheme_Light_Amber, R.style.AppTheme_Dark_Amber, R.style.AppTheme_Black_Amber},
            {12, R.style.AppTheme_Light_Orange, R.style.AppTheme_Dark_Orange, R.style.AppTheme_Black_Orange},
            {13, R.style.AppTheme_Light_DeepOrange, R.style.AppTheme_Dark_DeepOrange, R.style.AppTheme_Black_DeepOrange},
            {14, R.style.AppTheme_Light_DarkGray, 0, 0},
            {15, 0, R.style.AppTheme_Dark_LightGray, R.style.AppTheme_Black_LightGray},
    };

    /** The colour themes offered for a base theme (0 light, 1 dark, 2 black; anything else as light). */
    public static List<ThemeItem> themeItems(Context context, int baseTheme) {
        int column = baseTheme == 1 || baseTheme == 2 ? baseTheme + 1 : 1;
        List<ThemeItem> items = new ArrayList<>();
        for (int[] row : STYLES) {
            if (row[column] != 0) {
                items.add(new ThemeItem(row[0], ThemeColorResolver.resolveAttributeColor(context, row[column], R.attr.selectedPrimaryColor)));
            }
        }
        return items;
    }
}

/*
 * Computes every color once, in the constructor. The color theme id comes from the current user's
 * preferences, or from the default shared preferences when there are none, and the pair of theme
 * variant and id selects a style resource. resolveAttributeColor reads most colors from that
 * style; a few come from fixed color resources, and others are derived from resolved ones with
 * DrawableUtils.scaleColor or an HSV change. Every field except hideStatusBar is final, so an
 * instance is a snapshot, and a changed theme or preference needs a new instance.
 * getTintedBackground recomputes its value from the stored fields on each call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.User;

/**
 * Resolves the theme style for a theme variant and the selected color theme,
 * and reads the colors used by the UI from that style.
 */
public final class ThemeColorResolver {


    // ------------------------------------------------------------------------
    // Resolved colors
    // ------------------------------------------------------------------------

    /** Resolved theme style resource ID. */
    public final int styleResourceId;

    /**
     * Each of these is read from the style chosen in the constructor.
     */
    public final  int selectedBackgroundColor;
    public final int selectedBackgroundLightColor;
    public final  int primaryTextColor;
    public final int secondaryTextColor;
    /** The priority that AppNotifier gives the new-articles notifications. */
    public int hideStatusBar = androidx.core.app.NotificationCompat.PRIORITY_DEFAULT;
    public final  int selectedAccentColor;
    public final  int selectedPrimaryColor;
    public final  int  navigationBarColor;
    public final int selectedPrimaryTransparentColor;
    public final int dividerColor;
    public final int lightGrayColor;
    /** Background and text colours of code blocks in the reader's article HTML. */
    public final int codeBackgroundColor;
    /**
     * Not read from the style: selectedPrimaryColor scaled by a factor of 1.5.
     */
    public final int codeTextColor;

    // ------------------------------------------------------------------------
    // Static colors
    // ------------------------------------------------------------------------

    public final int darkerGrayColor;
    /**
     * Fixed color resources, the same for every variant and color theme.
     */
    public final int primaryRedColor;
    public final int primaryGreenColor;
    public final int primaryBlueColor;

    /**
     * On the light variant, dividerColor scaled by 1.02; on the others,
     * selectedBackgroundLightColor scaled by 1.07.
     */
    public final int dividerShade;
    /**
     * The accent with its HSV value multiplied by 0.8.
     */
    public final  int indicatorColor;
    /** Swipe action tints of the read-later services: Pocket, Feedly and the app's own read later (the accent). */
    public final int pocketColor;
    public final int feedlyColor;
    public final int readLaterColor;

    // ------------------------------------------------------------------------
    // Theme selection
    // ------------------------------------------------------------------------

    public final int    themeVariant;      // 0 = light, 1 = dark, 2 = black
    /**
     * Taken from the current user's preferences when both the user and the preferences exist,
     * otherwise from the default shared preferences.
     */
    public final int      colorThemeId;

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    public ThemeColorResolver(Context context, int themeVariant) {
        this.themeVariant = themeVariant;

        // ---- Static colors ----
        context.getColor(R.color.transparent_6);
        this.darkerGrayColor = context.getColor(android.R.color.darker_gray);
        this.primaryRedColor = context.getColor(R.color.primary_red);
        this.primaryGreenColor = context.getColor(R.color.primary_green);
        this.primaryBlueColor = context.getColor(R.color.primary_blue);

        // With no current user, or a user without preferences, the stored preference is used; a
        // missing key gives 0, which selects the deep purple style on light and the purple style
        // on dark and black.
        User user = AppContainer.getInstance().getCurrentUser();
        this.colorThemeId = user != null && user.preferences != null ?
                user.preferences.colorThemeId :
                PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                        .getInt("KEY_SELECTED_PRIMARY_COLOR", 0);

        // ---- Theme ----
        switch (themeVariant) {
            // Each inner switch ends in a default, and so does the outer one, so the final
            // styleResourceId is definitely assigned exactly once on every path. Removing a
            // default would stop the class compiling, since the field is read below. Any id
            // without a case takes that default; id 20 on the light variant, for example, gives
            // DeepPurple.
            case 0: switch (colorThemeId) {
                case 0: styleResourceId = R.style.AppTheme_Light_DeepPurple; break;
                case 1: styleResourceId = R.style.AppTheme_Light_Pink; break;
                case 2: styleResourceId = R.style.AppTheme_Light_Purple; break;
                case 3: styleResourceId = R.style.AppTheme_Light_Red; break;
                case 4: styleResourceId = R.style.AppTheme_Light_Indigo; break;
                case 5: styleResourceId = R.style.AppTheme_Light_Blue; break;
                case 6: styleResourceId = R.style.AppTheme_Light_LightBlue; break;
                case 7: styleResourceId = R.style.AppTheme_Light_Green; break;
                case 8: styleResourceId = R.style.AppTheme_Light_LightGreen; break;
                case 9: styleResourceId = R.style.AppTheme_Light_Lime; break;
                case 10: styleResourceId = R.style.AppTheme_Light_Yellow; break;
                case 11: styleResourceId = R.style.AppTheme_Light_Amber; break;
                case 12: styleResourceId = R.style.AppTheme_Light_Orange; break;
                case 13: styleResourceId = R.style.AppTheme_Light_DeepOrange; break;
                case 14: styleResourceId = R.style.AppTheme_Light_DarkGray; break;
                default: styleResourceId = R.style.AppTheme_Light_DeepPurple; // Fallback
            }
            break;
            case 1: switch (colorThemeId) {
                // Ids 0 and 2 both give the purple style here, and on the black variant too.
                case 0: styleResourceId = R.style.AppTheme_Dark_Purple; break;
                case 2: styleResourceId = R.style.AppTheme_Dark_Purple; break;
                case 1: styleResourceId = R.style.AppTheme_Dark_Pink; break;
                case 3: styleResourceId = R.style.AppTheme_Dark_Red; break;
                case 4: styleResourceId = R.style.AppTheme_Dark_Indigo; break;
                case 5: styleResourceId = R.style.AppTheme_Dark_Blue; break;
                case 6: styleResourceId = R.style.AppTheme_Dark_LightBlue; break;
                case 7: styleResourceId = R.style.AppTheme_Dark_Green; break;
                case 8: styleResourceId = R.style.AppTheme_Dark_LightGreen; break;
                case 9: styleResourceId = R.style.AppTheme_Dark_Lime; break;
                case 10: styleResourceId = R.style.AppTheme_Dark_Yellow; break;
                case 11: styleResourceId = R.style.AppTheme_Dark_Amber; break;
                case 12: styleResourceId = R.style.AppTheme_Dark_Orange; break;
                case 13: styleResourceId = R.style.AppTheme_Dark_DeepOrange; break;
                case 15: styleResourceId = R.style.AppTheme_Dark_LightGray; break;
                default: styleResourceId = R.style.AppTheme_Dark_Amber; // Fallback
            }
            break;
            case 2: switch (colorThemeId) {
                case 0: styleResourceId = R.style.AppTheme_Black_Purple; break;
                case 2: styleResourceId = R.style.AppTheme_Black_Purple; break;
                case 1: styleResourceId = R.style.AppTheme_Black_Pink; break;
                case 3: styleResourceId = R.style.AppTheme_Black_Red; break;
                case 4: styleResourceId = R.style.AppTheme_Black_Indigo; break;
                case 5: styleResourceId = R.style.AppTheme_Black_Blue; break;
                case 6: styleResourceId = R.style.AppTheme_Black_LightBlue; break;
                case 7: styleResourceId = R.style.AppTheme_Black_Green; break;
                case 8: styleResourceId = R.style.AppTheme_Black_LightGreen; break;
                case 9: styleResourceId = R.style.AppTheme_Black_Lime; break;
                case 10: styleResourceId = R.style.AppTheme_Black_Yellow; break;
                case 11: styleResourceId = R.style.AppTheme_Black_Amber; break;
                case 12: styleResourceId = R.style.AppTheme_Black_Orange; break;
                case 13: styleResourceId = R.style.AppTheme_Black_DeepOrange; break;
                case 15: styleResourceId = R.style.AppTheme_Black_LightGray; break;
                default: styleResourceId = R.style.AppTheme_Black_Amber; // Fallback
            }
            break;
            // A variant other than 0, 1 or 2 gets the light deep purple style, whatever the color
            // theme id.
            default: styleResourceId = R.style.AppTheme_Light_DeepPurple; // Fallback
        }

        // ---- Dynamic colors ----
        this.selectedBackgroundColor = resolveAttributeColor(context, styleResourceId, R.attr.selectedBackgroundColor);
        this.codeBackgroundColor = resolveAttributeColor(context, styleResourceId, R.attr.selectedBackgroundHighlightColor);
        this.selectedBackgroundLightColor = resolveAttributeColor(context, styleResourceId, R.attr.selectedBackgroundLightColor);
        this.primaryTextColor = resolveAttributeColor(context, styleResourceId, R.attr.primaryTextColor);
        // Platform attributes are read from the same style as the app's own, so they resolve
        // through that style and its parents.
        this.secondaryTextColor = resolveAttributeColor(context, styleResourceId, android.R.attr.textColorSecondary);
        this.selectedAccentColor = resolveAttributeColor(context, styleResourceId, R.attr.selectedAccentColor);
        this.selectedPrimaryColor = resolveAttributeColor(context, styleResourceId, R.attr.selectedPrimaryColor);
        this.navigationBarColor = resolveAttributeColor(context, styleResourceId, android.R.attr.navigationBarColor);
        this.selectedPrimaryTransparentColor = resolveAttributeColor(context, styleResourceId, R.attr.selectedPrimaryTransparentColor);
        // A fixed resource, so it does not vary with the variant or the color theme.
        this.lightGrayColor = context.getColor(R.color.light_gray);

        // Must come after selectedPrimaryColor is assigned, because Java rejects reading a blank
        // final field before its assignment.
        this.codeTextColor = DrawableUtils.scaleColor(selectedPrimaryColor, 1.5);
        this.dividerColor = resolveAttributeColor(context, styleResourceId, R.attr.dividerColor);

        // Reads dividerColor and selectedBackgroundLightColor, so it has to stay after both are
        // set.
        this.dividerShade = themeVariant == 0 ? (DrawableUtils.scaleColor(dividerColor, 1.02))
                : DrawableUtils.scaleColor(selectedBackgroundLightColor, 1.07);

        // ---- Accent color at 80% brightness ----
        float[] hsv = new float[3];
        // colorToHSV fills hue, saturation and value; scaling only hsv[2] keeps the hue and
        // saturation, so a value of 1.0 becomes 0.8.
        Color.colorToHSV(selectedAccentColor, hsv);
        hsv[2] = hsv[2] * 0.8f;
        this.indicatorColor = Color.HSVToColor(hsv);
        this.pocketColor = context.getColor(R.color.pocket_color);
        this.feedlyColor = context.getColor(R.color.feedly_color);
        this.readLaterColor = selectedAccentColor;

    }

    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    /** Reads a color attribute from the given style; -1 (white) if it is not set. */
    public static int resolveAttributeColor(Context context, int styleResourceId, int attributeId) {
        // Each call allocates a TypedArray from the style holding just this attribute at index 0;
        // recycle hands it back, so the array must not be touched afterwards.
        TypedArray array = context.obtainStyledAttributes(styleResourceId, new int[]{attributeId});
        int color = array.getColor(0, Color.WHITE);
        array.recycle();
        return color;
    }

    /**
     * The slightly lightened divider color on the light theme,
     * the light background color otherwise.
     */
    public final int getTintedBackground() {
        // Equals dividerShade on the light variant; on the others it returns
        // selectedBackgroundLightColor unscaled, without the 1.07 factor that dividerShade
        // applies.
        return themeVariant == 0 ? DrawableUtils.scaleColor(dividerColor, 1.02) : selectedBackgroundLightColor;
    }

}

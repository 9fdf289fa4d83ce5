/*
 * Builds the CSS head block placed before article HTML from the current theme colours and reader
 * font settings. Static fields hold hex colour strings and percentage sizes, and buildHtml reads
 * all of them while concatenating, so they must be set before it runs. The static initializer
 * seeds them from ReaderSettings.appTheme with the size step 1 values and builds the cached heads.
 * applyTheme recomputes colours and sizes for a new theme and size step, then rebuilds
 * htmlDocument and plainHtml, so callers read those fields afterwards.
 */
package unnamed;

import android.graphics.Color;

import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;

public abstract class ArticleStyles {
    /**
     * These initializers read ReaderSettings.appTheme when the class loads, so that theme must
     * already exist before first access.
     */
    public static String backgroundColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.selectedBackgroundColor);
    public static String codeBackground = DrawableUtils.toHexColor(ReaderSettings.appTheme.codeBackgroundColor);
    public static String codeColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.codeTextColor);
    /**
     * -1 is opaque white as an Android colour int; applyTheme replaces it with a darkened primary
     * colour.
     */
    public static String blockquoteBorderColor = DrawableUtils.toHexColor(-1);
    public static String titleColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.primaryTextColor);
    public static String textColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.primaryTextColor);
    public static String timestampColor = DrawableUtils.toHexColor(Pluma.instance.getColor(R.color.light_gray));
    public static String feedColor;
    /**
     * CSS font-size percentages; the values set below match size step 1 in applyTheme.
     */
    public static int fontScalePercent;
    public static int h1Size;
    public static int smallTextSize;
    public static int h2Size;
    /**
     * htmlDocument takes a configurable top margin (42 px at load), while plainHtml always uses 18
     * px.
     */
    public static String htmlDocument;
    public static String plainHtml;

    static {
        DrawableUtils.toHexColor(ReaderSettings.appTheme.dividerColor);
        feedColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.selectedPrimaryColor);
        fontScalePercent = 100;
        h1Size = 160;
        smallTextSize = 90;
        h2Size = 110;
        // The sizes are assigned first because buildHtml reads them; calling it earlier would
        // embed the int default 0 as every size.
        htmlDocument = buildHtml(42);
        buildHtml(0);
        plainHtml = buildHtml(18);
    }

    /**
     * Returns a head element holding a style block and a viewport meta tag. marginTop becomes the
     * body's top margin in px, with right, bottom and left fixed; for example buildHtml(42) yields
     * "margin:42px 18px 100px 18px;".
     */
    public static String buildHtml(int marginTop) {
        final StringBuilder htmlStringBuilder = new StringBuilder("<head><style type='text/css'> @font-face { font-family: fontRegular; src: url(");
        // Fonts are loaded from the app's asset folder. The bold title face is chosen by file
        // name: OpenDyslexic regular pairs with its bold file, and any other font pairs with Rubik
        // bold.
        htmlStringBuilder.append("file:///android_asset/".concat(ReaderSettings.fontFileName)).append(")} @font-face { font-family: TitleFontBold; src: url(");
        HashMap fonts = FontCache.fontCache;
        htmlStringBuilder.append(ReaderSettings.fontFileName.equals("OpenDyslexic-Regular.ttf") ? "file:///android_asset/OpenDyslexic-Bold.ttf" : "file:///android_asset/Rubik-Bold.ttf").append(") format('truetype')} @font-face { font-family: CodeFonts; src: url(file:///android_asset/SourceCodePro-Regular.ttf)} @font-face { font-family: FontBold; src: url(");
        // When this is true, system fonts are used and the TitleFontBold heading rule is left out
        // further down.
        boolean useSystemFont = FontCache.isRobotoSelected();
        htmlStringBuilder.append("file:///android_asset/" + FontCache.getFontPath(1)).append(")} body {max-width: 100%;  margin:").append(marginTop).append("px 18px 100px 18px;");
        if (!useSystemFont) {
            htmlStringBuilder.append(" font-family: fontRegular,sans-serif,sans-serif-light;");
        } else {
            htmlStringBuilder.append(" font-family: system-ui,system,sans-serif,sans-serif-light;");
        }
        // Every colour and size here is read from the static fields at call time, so a change only
        // shows up on the next build.
        htmlStringBuilder.append("color: ").append(textColor).append("; background-color:").append(backgroundColor).append("; line-height: ").append(ReaderSettings.lineHeight).append("%}* {max-width: 100%; word-break: break-word} h1, h2 {font-weight: bold; line-height: 130%} h2 {font-size:").append(h2Size).append("%; margin:36px 0px 0px 0px}b, strong {font-family: FontBold;}img {height: auto; width: 100%; max-width: 100%;border-radius: 8px;margin: 0 auto;margin-bottom: 0.8em;display: block;}figure {margin: 0;display: block;}figure > img {margin-bottom: 0.1em;}figure > figcaption,.wp-caption-text {margin-bottom: 0.6em; font-style: italic;font-size:").append(smallTextSize).append("%; padding-left: 1em;}iframe, video {border: 0; margin: 1em auto; position: relative; display: block; border-radius: 8px; max-width: 100%;height: auto;}pre {white-space: pre-wrap; word-wrap: break-word; border-radius: 10px; padding: 0.8em; background:").append(codeBackground).append(";}blockquote {border-radius: 10px; margin: 0.6em; padding: 0.8em; background:").append(codeBackground).append(";}pre code, blockquote code {border: 0;padding: 0;border-radius: 0;}p {margin: 0.8em 0;font-weight: normal;}blockquote > p:first-child {margin-top: 0;}blockquote > p:last-child {margin-bottom: 0;}ul, ol {margin: 1em 0;padding: 0 0 0 40px;}ul li, ol li {margin: 0.3em 0;padding: 0;}.author {font-size:").append(smallTextSize).append("%;margin: 0.4em 0;}.timestamp {font-size:").append(smallTextSize).append("%;margin: 0;margin-bottom: 1.5em;color:").append(timestampColor).append("}code {font-family:CodeFonts;padding: 2px 2px 2px;background:").append(codeBackground).append(";border-radius: 3px;font-size:").append(fontScalePercent).append("%;color:").append(codeColor).append(";}.bkg-accent-color {color: #00b0ff;}blockquote {border-left: 5px solid ").append(blockquoteBorderColor).append(";}.feed {color:").append(feedColor).append(";}h1.article_title {font-weight: bold; color: ").append(titleColor);
        // Without this branch the h1.article_title rule ends right after its colour, and headings
        // keep the body font.
        if (!useSystemFont) {
            htmlStringBuilder.append("; font-family: TitleFontBold;} h1, h2, h3, h4, h5, h6 { font-family: TitleFontBold");
        }
        htmlStringBuilder.append(";} p.subtitle {font-size:").append(smallTextSize).append("%; margin: 0.4em 0;font-weight:400; white-space:nowrap; overflow:hidden; text-overflow:ellipsis}h1 {font-size:").append(h1Size).append("%; margin-bottom: 0.1em}a {color: ").append(feedColor).append("; text-decoration: none; }h1 a {color: inherit; text-decoration: none}p {margin: 0.8em 0 0.8em 0; font-size: ").append(fontScalePercent).append("%} ul li {font-size: ");
        // List items also follow fontScalePercent; the closing style tag, the viewport meta and
        // the head end tag finish the string.
        return StringBuilderUtils.appendAndBuild(fontScalePercent, "%; font-weight:500} </style><meta name='viewport' content='width=device-width'/></head>", htmlStringBuilder);
    }

    /**
     * Applies a theme object and a size step from 0 to 4, then rebuilds the cached heads.
     * Background, title and text colours come from the parameter, while the code colours and the
     * link colour come from ReaderSettings.appTheme.
     */
    public static void applyTheme(ThemeColorResolver isLightTheme, int fontSizePercentage, int articleTopMargin) {
        backgroundColor = DrawableUtils.toHexColor(isLightTheme.selectedBackgroundColor);
        codeBackground = DrawableUtils.toHexColor(ReaderSettings.appTheme.codeBackgroundColor);
        // The border is the primary colour with its HSV value scaled by 0.8, so a value of 1.0
        // becomes 0.8: a darker shade of the same hue.
        float[] hsv = new float[3];
        Color.colorToHSV(isLightTheme.selectedPrimaryColor, hsv);
        hsv[2] = hsv[2] * 0.8f;
        blockquoteBorderColor = DrawableUtils.toHexColor(Color.HSVToColor(hsv));
        titleColor = DrawableUtils.toHexColor(isLightTheme.primaryTextColor);
        textColor = DrawableUtils.toHexColor(isLightTheme.primaryTextColor);
        timestampColor = DrawableUtils.toHexColor(Pluma.instance.getColor(R.color.light_gray));
        feedColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.selectedPrimaryColor);
        codeColor = DrawableUtils.toHexColor(ReaderSettings.appTheme.codeTextColor);
        // With links disabled, links and .feed text take the body text colour so they do not stand
        // out.
        if (ReaderSettings.shouldDisableLinks()) {
            feedColor = textColor;
        }
        DrawableUtils.toHexColor(isLightTheme.dividerColor);
        // Steps map to body/h1/small/h2 percentages, from 0 → 90/140/80/100 up to 4 →
        // 150/220/120/160. Any other value keeps the previous sizes.
        switch (fontSizePercentage) {
            case 0:
                fontScalePercent = 90;
                h1Size = 140;
                smallTextSize = 80;
                h2Size = 100;
                break;
            case 1:
                fontScalePercent = 100;
                h1Size = 160;
                smallTextSize = 80;
                h2Size = 110;
                break;
            case 2:
                fontScalePercent = 110;
                h1Size = 180;
                smallTextSize = 90;
                h2Size = 130;
                break;
            case 3:
                fontScalePercent = 130;
                h1Size = 200;
                smallTextSize = 100;
                h2Size = 145;
                break;
            case 4:
                fontScalePercent = 150;
                h1Size = 220;
                smallTextSize = 120;
                h2Size = 160;
                break;
        }
        // Rebuilt only after every field above is updated, so the new colours and sizes are the
        // ones embedded.
        htmlDocument = buildHtml(articleTopMargin);
        buildHtml(0);
        plainHtml = buildHtml(18);
    }
}

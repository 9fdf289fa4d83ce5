/*
 * Scores an HTML element and returns a Boolean that flags it under a set of content heuristics. If
 * a matching table tag is found, the answer is false at once. A negative score gives true without
 * further checks. Text with many commas gives false. Otherwise the answer comes from counts of
 * paragraphs, images, list items, inputs and embeds, plus link density, text length and the score.
 * The lenient flag turns off three of those tests.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ConditionalCleanFilter extends LambdaBase implements QueryFunction {
    public final HtmlCleaner cleaner;
    public final CleanOptions options;
    /**
     * When true, the tests for excess list items, short image-less text and low score with
     * moderate link density are skipped.
     */
    public final boolean lenient;

    public ConditionalCleanFilter(HtmlCleaner htmlCleaner, CleanOptions cleanOptions, boolean z) {
        super(1);
        this.cleaner = htmlCleaner;
        this.options = cleanOptions;
        this.lenient = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        final HtmlElement htmlElement = (HtmlElement) obj;
        ElementPredicate tablePredicate = new ElementPredicate(this, 0);
        HtmlCleaner htmlCleaner = this.cleaner;
        CleanerConfig cleanerConfig = htmlCleaner.config;
        // Any table tag that containsTag finds with this predicate exempts the element, so the
        // result is false.
        if (!HtmlCleaner.containsTag(htmlElement, "table", -1, tablePredicate)) {
            int scoreOf = this.cleaner.scoreOf(htmlElement, this.options);
            HtmlCleaner.LOG.debug("Cleaning Conditionally {}", htmlElement);
            if (scoreOf < 0) {
                return true;
            }
            String collectText = CleanerTextUtil.collectText(htmlCleaner, htmlElement, cleanerConfig, 4);
            // The piece count minus one is the number of comma separators; ten or more returns
            // false. For example, 11 pieces means 10 commas, which gives false.
            if (!(StringUtils.split(collectText, new char[]{','}).size() - 1 < 10)) {
                return false;
            }
            int size = htmlElement.getElementsByTag("p").size();
            int size2 = htmlElement.getElementsByTag("img").size();
            // Positive only when there are more than 100 list items. Clause one therefore needs
            // more than 100 plus the paragraph count, e.g. 3 paragraphs means at least 104 items.
            int excessItems = htmlElement.getElementsByTag("li").size() - 100;
            int size3 = htmlElement.getElementsByTag("input").size();
            ArrayList<HtmlElement> embeds = htmlElement.getElementsByTag("embed");
            ArrayList arrayList = new ArrayList();
            for (HtmlElement element : embeds) {
                String src = element.attr("src");
                // Only embeds whose src does not match the configured pattern are counted in
                // size4.
                if (!((Pattern) cleanerConfig.pattern).matcher(src).find()) {
                    arrayList.add(element);
                }
            }
            int size4 = arrayList.size();
            double linkDensity = htmlCleaner.linkDensity(htmlElement);
            int length = CleanerTextUtil.collectText(htmlCleaner, htmlElement, cleanerConfig, 4).length();
            // More than one image with under half a paragraph per image flags the element unless
            // it sits in a table; e.g. 1 paragraph and 3 images gives 0.33.
            if (size2 > 1 && (float) size / size2 < 0.5 && !HtmlCleaner.isInTable(htmlElement)) {
                z = true;
            } else {
                boolean lenient = this.lenient;
                // && binds tighter than ||, so lenient guards only its own clauses. With 4
                // paragraphs, floor(4/3) is 1, so 2 inputs already flag the element. A single
                // counted embed needs text under 75 characters; two or more always flag it.
                z = !lenient && excessItems > size || size3 > Math.floor(size / 3.0)
                        || !lenient && length < 25 && size2 == 0 && !HtmlCleaner.isInTable(htmlElement)
                        || !lenient && scoreOf < 25 && linkDensity > 0.2d
                        || scoreOf >= 25 && linkDensity > 0.5d || size4 == 1 && length < 75 || size4 > 1;
            }
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}

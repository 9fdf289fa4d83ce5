/*
 * Decides whether an HTML element passes a pattern filter, returning a Boolean. When strict is
 * false every element passes. When strict is true, the element's normalized attribute keys are
 * joined with "|" and tested against the extractor's pattern. The element fails if any key
 * matches, and otherwise passes only if its text has no match either.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class FeedFilterPredicate extends LambdaBase
        implements QueryFunction {

    public final ContentExtractor repository;
    public final boolean strict;

    public FeedFilterPredicate(ContentExtractor extractor, boolean z) {
        super(1);
        this.repository = extractor;
        this.strict = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean p;
        HtmlElement htmlElement = (HtmlElement) obj;
        htmlElement.getClass();
        PatternHolder patterns = this.repository.patterns;
        if (this.strict) {
            AttributeList attributes = htmlElement.getAttributes();
            attributes.getClass();
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(attributes, 10));
            AttributeIterator it = new AttributeIterator(attributes);
            while (it.hasNext()) {
                arrayList.add(AttributeList.normalize(((Attribute) it.next()).key));
            }
            // Example: keys class and id give "class|id"; find() accepts partial matches, so a
            // pattern matching "id" anywhere rejects the element.
            String joined = JoinUtils.joinToString(arrayList, "|", null, null, null, 62);
            if (((Pattern) patterns.pattern).matcher(joined).find()) {
                p = false;
            } else {
                String str = htmlElement.getText();
                p = !((Pattern) patterns.pattern).matcher(str).find();
            }
        } else {
            p = true;
        }
        return p;
    }

}

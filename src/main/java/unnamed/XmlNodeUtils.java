/*
 * Static helpers over a DOM of HtmlElement, TextNode and DomNode objects. They read an element's
 * trimmed text, optionally replacing spacePattern matches with a single space. They also climb
 * from matching text nodes to the enclosing element, and remove nodes while logging each removal.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class XmlNodeUtils {

    public static final AppLogger LOG = AppLoggerFactory.getLogger(XmlNodeUtils.class);

    public static String extractText(HtmlElement element, PatternSet patterns, boolean collapseSpaces) {
        String v = element.text();
        String text = StringUtils.trim(v).toString();
        if (collapseSpaces && patterns != null) {
            text = ((Pattern) patterns.spacePattern).matcher(text).replaceAll(" ");
        }

        return text;
    }

    public static String extractText$default(XmlNodeUtils utils, HtmlElement element, PatternSet patterns, int mask) {
        // Bit 2 of mask drops the patterns and bit 4 turns collapsing on. Mask 4 collapses with
        // the given patterns, while mask 6 leaves the text uncollapsed because the patterns become
        // null.
        PatternSet usedPatterns = (mask & 2) != 0 ? null : patterns;
        boolean collapseSpaces = (mask & 4) != 0;
        return extractText(element, usedPatterns, collapseSpaces);
    }

    public static HtmlElement findAncestorElement(DomNode node, PatternSet patterns) {
        DomNode currentNode;
        // The climb moves up only through TextNodes whose whole text matches textPattern. It stops
        // at the first element, non-text node, non-matching text or null. Only an element is
        // returned, so stopping at a non-matching text node yields null.
        for (currentNode = node; currentNode != null && !(currentNode instanceof HtmlElement) && currentNode instanceof TextNode; currentNode = currentNode.parent()) {
            String text = ((TextNode) currentNode).getWholeText();
            if (!((Pattern) patterns.textPattern).matcher(text).find()) {
                break;
            }
        }

        return (HtmlElement) (!(currentNode instanceof HtmlElement) ? null : currentNode);
    }

    public static void logAndRemove(DomNode link, String part) {
        // Nodes with no parent are neither logged nor removed.
        if (link.parentNode() != null) {
            String message = "\n------\n" + link.outerHtml() + "\n------\n";
            LOG.logFormatted(part, message, "{} [{}]");
            link.remove();
        }

    }

    public static void removeMatchingNodes(HtmlElement link, String tagName, QueryFunction condition) {
        Collection elements = link.getElementsByTag(tagName);
        List nodes;
        // Lists of two or more elements are copied and visited from last to first.
        if (elements.size() <= 1) {
            nodes = CollectionUtils.toList(elements);
        } else {
            nodes = CollectionUtils.toMutableList(elements);
            Collections.reverse(nodes);
        }

        Iterator iterator = nodes.iterator();

        while (iterator.hasNext()) {
            DomNode element = (HtmlElement) iterator.next();
            // Elements whose parentRef is null are skipped; a null condition removes every
            // remaining match.
            if (element.parentRef != null && (condition == null || (Boolean) condition.invoke(element))) {
                logAndRemove(element, "removeNode('" + tagName + "')");
            }
        }
    }
}

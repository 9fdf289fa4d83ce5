package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Element;

/**
 * Recursively strips elements and attributes from an {@link Element} tree.
 */
public final class ElementStripper {
  /**
   * Case-sensitive and with no spaces around the colon: "display:none" matches, "display: none"
   * does not.
   */
  public static final Pattern hiddenStylePattern = Pattern.compile("display\\:none|visibility\\:hidden");

  public static final Set wrapperTags = ArraysKt.toSet(new String[]{
      "font", "table", "tbody", "tr", "td", "div", "ol", "ul", "li", "span"});

  public static final Set<String> blockTags = ArraysKt.toSet(new String[]{
      "p", "b", "i", "u", "strong", "em", "a", "pre", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote"});

  public static final Set<String> inlineTags = ArraysKt.toSet(new String[]{
      "b", "i", "u", "strong", "em", "a", "pre", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote"
  });

  /** The only attribute kept on elements. */
  public static final Set<String> allowedAttributes = Collections.singleton("href");

  public static final Set<String> paragraphTags = ArraysKt.toSet(new String[]{
      "p", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "li"});

  public final Set<Element> allowedElements;

  /**
   * Create a Stripper with an "allowed" list of elements, which are never removed.
   */
  public ElementStripper(Set<Element> a) {
    // The set is held as given; membership uses the elements' own equality.
    allowedElements = a;
  }

  /**
   * Recursively removes every attribute except the allowed ones, traversing from the leafs up.
   */
  public static void unwrapDisallowed(Element root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      Element element = (Element) children.get(index);
      unwrapDisallowed(element);
    }

    // collect the keys first, so no attribute is removed while iterating
    ArrayList<String> attrList = new ArrayList<>();
    Iterator<Attribute> attributes = root.attributes().iterator();
    while (attributes.hasNext()) {
      String key = attributes.next().getKey();
      // Key comparison is case-sensitive, so only an attribute named exactly "href" stays.
      if (!allowedAttributes.contains(key)) {
        attrList.add(key);
      }
    }

    for (String attr : attrList) {
      root.removeAttr(attr);
    }
  }

  /**
   * Recursively turns every element with one of the {@code wrapperTags} into a paragraph, 'p'.
   *
   * <p>Modifies the original HTML in-place.
   */
  public static void wrapBlockElements(Element root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      Element element = (Element) children.get(index);
      // Children are handled first, so they are matched by their original tag names. Example: <div
      // class=x><span>t</span></div> becomes <p><p>t</p></p>.
      wrapBlockElements(element);

      String nodeName = element.tagName();
      if (wrapperTags.contains(nodeName)) {
        String tag = element.tagName();
        // All attributes are cleared before renaming, so the new p tags carry none.
        element.clearAttributes();
        element.tagName("p");
      }
    }
  }

  /**
   * Removes every child that is neither a block tag nor an allowed element,
   * and recurses into block tags that have children.
   */
  public void unwrapInline(Element root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      Element element = (Element) children.get(index);
      String nodeName = element.tagName();
      // A childless tag from blockTags is kept as is; any other tag not in allowedElements is
      // removed with its whole subtree.
      if (blockTags.contains(nodeName)) {
        if (element.children().size() > 0) {
          unwrapInline(element);
        }
      } else {
        if (!allowedElements.contains(element)) {
          element.remove();
        }
      }
    }
  }

  /** Recursively removes any element which has hidden styles or a caption class, unless it is allowed. */
  public void removeHiddenElements(Element root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      Element element = (Element) children.get(index);
      String styleVal = element.attr("style");
      String classVal = element.attr("class");
      // "caption" may appear anywhere in the lowercased class, as in "figCaption-text".
      boolean isCaption = classVal != null && classVal.toLowerCase().contains("caption");
      if (isCaption || hiddenStylePattern.matcher(styleVal).find()
          || (classVal != null && hiddenStylePattern.matcher(classVal).find())) {

        if (!allowedElements.contains(element)) {
          element.remove();
        }
        // A hidden element that is allowed stays, but its children are not searched.
        continue;
      }

      if (element.children().size() > 0) {
        removeHiddenElements(element);
      }
    }
  }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Recursively strips elements and attributes from an {@link HtmlElement} tree.
 */
public final class ElementStripper {
  /**
   * Case-sensitive and with no spaces around the colon: "display:none" matches, "display: none"
   * does not.
   */
  public static final Pattern hiddenStylePattern = Pattern.compile("display\\:none|visibility\\:hidden");

  public static final Set wrapperTags = ArrayUtils.toSet(new String[]{
      "font", "table", "tbody", "tr", "td", "div", "ol", "ul", "li", "span"});

  public static final Set<String> blockTags = ArrayUtils.toSet(new String[]{
      "p", "b", "i", "u", "strong", "em", "a", "pre", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote"});

  public static final Set<String> inlineTags = ArrayUtils.toSet(new String[]{
      "b", "i", "u", "strong", "em", "a", "pre", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote"
  });

  /** The only attribute kept on elements. */
  public static final Set<String> allowedAttributes = Collections.singleton("href");

  public static final Set<String> paragraphTags = ArrayUtils.toSet(new String[]{
      "p", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "li"});

  public final Set<HtmlElement> allowedElements;

  /**
   * Create a Stripper with an "allowed" list of elements, which are never removed.
   */
  public ElementStripper(Set<HtmlElement> a) {
    // The set is held as given; membership uses the elements' own equality.
    allowedElements = a;
  }

  /**
   * Recursively removes every attribute except the allowed ones, traversing from the leafs up.
   */
  public static void unwrapDisallowed(HtmlElement root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      HtmlElement element = (HtmlElement) children.get(index);
      unwrapDisallowed(element);
    }

    // collect the keys first, so no attribute is removed while iterating
    ArrayList<String> attrList = new ArrayList<>();
    HtmlAttributesIterator attributes = new HtmlAttributesIterator(root.attributes());
    while (attributes.hasNext()) {
      String key = ((HtmlAttribute) attributes.next()).key;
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
  public static void wrapBlockElements(HtmlElement root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      HtmlElement element = (HtmlElement) children.get(index);
      // Children are handled first, so they are matched by their original tag names. Example: <div
      // class=x><span>t</span></div> becomes <p><p>t</p></p>.
      wrapBlockElements(element);

      String nodeName = element.tag.name;
      if (wrapperTags.contains(nodeName)) {
        String tag = element.tag.name;
        // All attributes are cleared before renaming, so the new p tags carry none.
        element.clearAttributes();
        element.setTagName("p");
      }
    }
  }

  /**
   * Removes every child that is neither a block tag nor an allowed element,
   * and recurses into block tags that have children.
   */
  public void unwrapInline(HtmlElement root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      HtmlElement element = (HtmlElement) children.get(index);
      String nodeName = element.tag.name;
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
  public void removeHiddenElements(HtmlElement root) {
    ArrayList children = root.children();
    int size = children.size();
    for (int index = 0; index < size; index++) {
      HtmlElement element = (HtmlElement) children.get(index);
      String styleVal = element.attr("style");
      String classVal = element.attr("class");
      // "caption" may appear anywhere in the lowercased class, as in "figCaption-text".
      boolean isCaption = classVal != null && TextSearch.contains(classVal.toLowerCase(), "caption");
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

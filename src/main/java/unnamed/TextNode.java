/*
 * A leaf node holding plain text under the node name #text. Its HTML output escapes the stored
 * value through Escaper, and each cloning path goes through cloneText.
 */
package unnamed;

/**
 * A text node.
 */
public class TextNode extends LeafNode {
    
    public TextNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void outerHtmlText(FeedHelper feedHelper, EncodingOptions outputSettings) {
        Escaper.escape(feedHelper, coreValue(), outputSettings, 1);
    }

    public TextNode cloneText() {
        return (TextNode) super.copyNode();
    }

    public String getWholeText() {
        return coreValue();
    }

    public static boolean endsWithSpace(StringBuilder stringBuilder) {
        // The length check comes first, so an empty builder never reaches charAt(-1).
        return stringBuilder.length() != 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ' ';
    }

    @Override
    public Object clone() {
        return cloneText();
    }

    @Override
    public DomNode copyNode() {
        return cloneText();
    }

    @Override
    public final String toString() {
        // getWholeText gives the stored value directly, while toString goes through outerHtml.
        return outerHtml();
    }
}

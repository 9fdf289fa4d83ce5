/*
 * Walks a DOM tree depth-first and removes every child named "#comment" through logAndRemove.
 * Comment nodes are removed without being searched further, and every other child is searched
 * recursively.
 */
package unnamed;

public final class CommentStripper extends XmlNodeUtils {
    public static final Logger logger = LoggerFactory.getLogger(CommentStripper.class);
    public final ParserConfig config;

    public CommentStripper(ParserConfig config) {
        this.config = config;
    }

    public static void removeComments(DomNode rootNode) {
        // The index is not advanced in the loop header, because a removed child lets the next
        // sibling move into slot i.
        for (int i = 0; i < rootNode.getChildCount();) {
            DomNode child = rootNode.getChild(i);
            if (Equality.equalsNullable(child.getNodeName(), "#comment")) {
                logAndRemove(child, "removeComments");
            } else {
                removeComments(child); // Recursive call
                i++; // Only increment i if we didn't remove the child
            }
        }
    }
}

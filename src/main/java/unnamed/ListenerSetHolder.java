/*
 * An HTML element that keeps an IconList of nodes and removes a child from it whenever that child
 * is removed from the element. Its three copy methods all go through the base copyElement and cast
 * the result back.
 */
package unnamed;

import java.util.Arrays;

public final class ListenerSetHolder extends HtmlElement {
    // the compiled query is not kept
    static {
        String[] names = ViewModelUtils.names;
        String[] cachedStrings = TextUtil.cachedStrings;
        // The names are joined with ", ", so {"a", "b"} becomes "a, b" before compiling.
        QueryCompiler.compile(TextUtil.join(Arrays.asList(names), ", "));
    }

    public final IconList listenerSet = new IconList();

    public ListenerSetHolder(HtmlContext htmlContext, ElementTag elementTag) {
        super(htmlContext, null, elementTag);
    }

    @Override
    public final void onChildRemoved(DomNode domNode) {
        super.onChildRemoved(domNode);
        // Runs after the base removal, so listenerSet drops the node too.
        this.listenerSet.remove(domNode);
    }

    @Override
    public final HtmlElement copyElement() {
        return (ListenerSetHolder) super.copyElement();
    }

    @Override
    public final Object clone() {
        return (ListenerSetHolder) super.copyElement();
    }

    @Override
    public final DomNode copyNode() {
        return (ListenerSetHolder) super.copyElement();
    }
}

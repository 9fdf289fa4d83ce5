/*
 * An abstract subclass of ExpandedDialogFragment that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRouteBase extends ExpandedDialogFragment {
}

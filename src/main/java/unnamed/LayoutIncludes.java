package unnamed;

/** The data-binding include table under the name some bindings use. */
public class LayoutIncludes extends IncludedLayouts {
    public LayoutIncludes(int bindingCount) {
        super(bindingCount);
    }

    public void include(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        setIncludes(index, layouts, indexes, layoutIds);
    }
}

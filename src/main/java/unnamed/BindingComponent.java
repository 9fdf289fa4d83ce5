package unnamed;

/** Data-binding component under the name most bindings use; always null here. */
public interface BindingComponent extends DataBindingComponent {
}

package unnamed;

/** Data-binding component: the bindings take one in their constructors, always null here. */
public interface DataBindingComponent {
}

package unnamed;

/**
 * Supplies the ViewModelStore that holds an owner's view models.
 */
public interface StoreOwner {
    ViewModelStore getStore();
}

/*
 * A BaseViewHolder with no behaviour of its own beyond passing the builder up.
 */
package unnamed;

public final class DefaultViewHolder extends BaseViewHolder {
    public DefaultViewHolder(ViewHolderBuilder builder) {
        super(builder);
    }
}

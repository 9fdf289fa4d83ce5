/*
 * Inset builder that writes each update into the platform builder, converting the type mask and
 * insets to platform forms first.
 */
package unnamed;

public class ItemEventBridge extends InsetsBuilderBase {

    public ItemEventBridge() {
    }

    public ItemEventBridge(final WindowInsets2 insets) {
        super(insets);
    }

    @Override
    public void dispatchUpdate(final int typeMask, final InsetsCompat insets) {
        InsetsHelper.setInsets(platformBuilder, InsetsTypes.toPlatformType(typeMask), insets.toInsets());
    }
}

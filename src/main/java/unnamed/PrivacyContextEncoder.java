/*
 * Writes a ComplianceInfo into an EncoderContext as two named fields. The first is the value's
 * privacyContext. The second, productIdOrigin, is always ProductOrigin.EVENT_OVERRIDE, whatever
 * the input holds. The value must be a ComplianceInfoValue, or the cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link ComplianceInfo}.
 */
public final class PrivacyContextEncoder implements a02 {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
    public static final ht0 PRIVACY_CONTEXT_DESCRIPTOR = ht0.a("privacyContext");
    public static final ht0 PRODUCT_ID_ORIGIN_DESCRIPTOR = ht0.a("productIdOrigin");

    @Override
    public final void a(Object value, Object context) throws IOException {
        ComplianceInfo complianceInfo = (ComplianceInfo) value;
        EncoderContext objectEncoderContext = (EncoderContext) context;
        objectEncoderContext.addObject(PRIVACY_CONTEXT_DESCRIPTOR, ((ComplianceInfoValue) complianceInfo).privacyContext);
        objectEncoderContext.addObject(PRODUCT_ID_ORIGIN_DESCRIPTOR, ProductOrigin.EVENT_OVERRIDE);
    }
}

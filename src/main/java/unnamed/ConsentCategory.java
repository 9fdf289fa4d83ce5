/*
 * Groups consent types into categories: STORAGE covers ad and analytics storage, and DMA covers ad
 * user data.
 */
package unnamed;

public enum ConsentCategory {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] consentTypes;

    ConsentCategory(ConsentType... consentTypes) {
        this.consentTypes = consentTypes;
    }
}

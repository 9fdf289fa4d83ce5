/*
 * Holds one shared ProductHandler, created at class load under a fixed API name.
 */
package unnamed;

public abstract class PhenotypeApiHolder {

    public static final ProductHandler API = new ProductHandler(
            "Phenotype.API",
            new ApiOptions(7),
            new Converters()
    );
}

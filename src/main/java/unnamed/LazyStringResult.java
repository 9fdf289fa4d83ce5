/*
 * Produces a string on demand from a supplier: each resolveValue call runs the supplier again, and
 * any exception is reported and turned into null.
 */
package unnamed;

public final class LazyStringResult extends ImageViewer {
    public final ThrowingSupplier supplier;

    public LazyStringResult(ThrowingSupplier supplier) {
        super(false, null, null);
        this.supplier = supplier;
    }

    @Override
    public final String resolveValue() {
        try {
            return (String) this.supplier.call();
        } catch (Exception e) {
            ExceptionUtils.report(e);
            return null;
        }
    }
}

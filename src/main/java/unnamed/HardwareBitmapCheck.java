package unnamed;

import java.util.function.Supplier;

/**
 * The check behind AppHelpers2.isHardwareBitmapDisabled (AppHelpers2 names it ValueProvider, kind
 * 6): whether hardware bitmaps are to be avoided on API 34. The first commit holds no device rule
 * for it, so it reports them allowed, as every other case of isHardwareBitmapDisabled does.
 */
public final class HardwareBitmapCheck implements Supplier<Object> {
    public final int kind;

    public HardwareBitmapCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Boolean.FALSE;
    }
}

package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.function.Consumer;

public final class ThrowingConsumer implements Consumer {
    public ThrowingConsumer() {
    }

    // Never completes normally: any non-null value is of the wrong type, null fails as well
    @Override
    public final void accept(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
        // Reading the default first runs MeasurementDefaults class initialization before the
        // throw.
        zzvr value = MeasurementDefaults.defaultValue;
        throw null;
    }
}

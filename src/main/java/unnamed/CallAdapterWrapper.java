/*
 * Adapts a call by ignoring the argument array and passing the result sink to the delegate, whose
 * return value becomes the adapted result; the configuration, call factory and body converter go
 * to the base class.
 */
package unnamed;

import okhttp3.Call;

public final class CallAdapterWrapper extends BaseCallAdapter {

    public final TextSource delegate;

    @Override
    public final Object adapt(final ResultSink resultSink, final Object[] array) {
        return this.delegate.adapt(resultSink);
    }

    public CallAdapterWrapper(final RetrofitConfig retrofitConfig, final Call.Factory factory, final BodyConverter bodyConverter, final TextSource delegate) {
        super(retrofitConfig, factory, bodyConverter);
        this.delegate = delegate;
    }
}

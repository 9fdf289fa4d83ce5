/*
 * Holds a separator that is used in two ways. appendJoined writes iterator elements into a builder
 * with the separator between them. accept hands the separator to a Phenotype service proxy in a
 * parcel, together with a callback that completes the caller's task helper.
 */
package unnamed;

import android.os.Parcel;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

// Joins strings with a delimiter and passes the delimiter on to a bound service
public final class JoinedStringWriter implements Consumer2 {
    public String separator;

    public JoinedStringWriter(String s) {
        separator = s;
    }

    // Joins elements from iterator into builder with separator
    public void appendJoined(StringBuilder sb, Iterator it) {
        // Elements [a, b, c] with "," give "a,b,c", and an empty iterator leaves the builder
        // unchanged. A null element throws NullPointerException, which the IOException catch does
        // not stop, so elements appended before it stay in the builder.
        try {
            if (it.hasNext()) {
                Object o = it.next();
                Objects.requireNonNull(o);
                ((Appendable) sb).append(o instanceof CharSequence ? (CharSequence) o : o.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(separator);
                    o = it.next();
                    Objects.requireNonNull(o);
                    ((Appendable) sb).append(o instanceof CharSequence ? (CharSequence) o : o.toString());
                }
            }
        } catch (IOException e) {
            // This catch is needed because Appendable.append declares IOException.
            ErrorLog.handleException(e);
        }
    }

    @Override
    public void accept(Object client, Object callback) {
        int code = Constants.code;
        PhenotypeCallbacks pc = new PhenotypeCallbacks((TaskCompletionHelper) callback);
        // Retrieve the service and send the separator as transaction 11
        PhenotypeServiceProxy proxy = (PhenotypeServiceProxy) ((Subscriber) client).getService();
        String sep = separator;
        // The write order (binder, separator, empty string, then null) has to match the order in
        // which the service reads this transaction.
        Parcel p = proxy.obtainParcel();
        ParcelUtil.writeBinder(p, pc);
        p.writeString(sep);
        p.writeString("");
        p.writeString((String) null);
        proxy.transact(p, 11);
    }

    public JoinedStringWriter() {}
}

/*
 * Value key built from two lists and a UUID. Equality and hashing cover all three fields, while
 * toString shows only the first list joined with arrows.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class DataKey {
    public final RegularImmutableList2 first;
    public final RegularImmutableList2 second;
    public final UUID uuid;

    public DataKey(RegularImmutableList2 regularImmutableList2, RegularImmutableList2 regularImmutableList22, UUID uuid) {
        this.first = regularImmutableList2;
        this.second = regularImmutableList22;
        this.uuid = uuid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DataKey)) {
            return false;
        }
        DataKey dataKey = (DataKey) obj;
        // Every field must be non-null; otherwise equals throws instead of returning false.
        return this.first.equals(dataKey.first) && this.second.equals(dataKey.second) && this.uuid.equals(dataKey.uuid);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the three hashes in a fixed order with the multiplier 1000003. Int arithmetic
        // wraps on overflow, and swapping first and second generally changes the result.
        return (this.uuid.hashCode() ^ ((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003)) * 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return TextUtils.join(" -> ", this.first);
    }
}

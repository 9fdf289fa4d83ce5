/*
 * Holds a message instance with its info string and objects, and decodes a flags value from the
 * start of the string.
 */
package unnamed;

public final class RawMessageInfo {
    public final androidx.datastore.preferences.protobuf.a messageInfo;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(androidx.datastore.preferences.protobuf.e defaultInstance, String info, Object[] objects) {
        this.messageInfo = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A char below 55296 ends the value, while a char at or above it adds its low 13 bits,
        // each further char landing 13 bits higher. For example, 55297 followed by 5 gives 6145 |
        // (5 << 13) = 47105.
        char c = info.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        int i = c & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char cCharAt = info.charAt(i3);
            if (cCharAt < 55296) {
                this.flags = i | (cCharAt << i2);
                return;
            }
            i |= (cCharAt & 8191) << i2;
            i2 += 13;
            i3 = i4;
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 1 set gives 1; otherwise bit 4 set gives 3; otherwise the result is 2.
        return (i & 1) == 1 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}

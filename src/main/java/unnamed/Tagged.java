/*
 * Immutable triple of kind, text and flag, where the two-argument constructor always sets kind 1.
 * toString renders kind 0 as the text in braces followed by the flag, so text "a" with flag true
 * gives "{a}true"; any other kind uses Object's default text.
 */
package unnamed;

public final class Tagged {

    public final int kind;

    public final String text;

    public final boolean flag;

    public Tagged(String str, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.text = str;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                String str = this.text;
                int length = String.valueOf(str).length();
                // Capacity 7 covers the two braces plus "false", the longest boolean text;
                // String.valueOf makes a null text count as "null".
                StringBuilder sb = new StringBuilder(length + 7);
                sb.append("{");
                sb.append(str);
                sb.append("}");
                sb.append(this.flag);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public Tagged(int i, String str, boolean z) {
        this.kind = i;
        this.text = str;
        this.flag = z;
    }
}

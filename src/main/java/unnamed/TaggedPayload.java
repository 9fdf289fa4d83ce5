/*
 * An immutable triple of a parcelable payload, a string tag and a long timestamp.
 */
package unnamed;

public final class TaggedPayload {
   public final SafeParcelBase payload;
   public final String tag;
   public final long timestamp;

   public TaggedPayload(SafeParcelBase payload, String tag, long timestamp) {
      this.payload = payload;
      this.tag = tag;
      this.timestamp = timestamp;
   }
}

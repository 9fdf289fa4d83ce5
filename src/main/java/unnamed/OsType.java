/*
 * Operating-system kinds, each carrying a fixed numeric code returned by getNumber.
 */
package unnamed;

public enum OsType implements NumberedEnum {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   public final int code;


   private OsType(int code) {
      this.code = code;
   }

   @Override
   public final int getNumber() {
      return this.code;
   }
}

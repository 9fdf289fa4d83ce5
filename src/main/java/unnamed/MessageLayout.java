/*
 * Holds a reader, a layout string and objects, and decodes an int of flags from the layout
 * string's leading chars.
 */
package unnamed;

public final class MessageLayout {
   public final Reader info;
   public final String layout;
   public final Object[] objects;
   public final int flags;

   public MessageLayout(Reader reader, String layout, Object[] objects) {
      this.info = reader;
      this.layout = layout;
      this.objects = objects;
      char first = layout.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
         return;
      }
      // Values from the surrogate range on are spread over several chars, 13 bits each.
      int flags = first & 8191;
      int index = 1;
      int shift = 13;
      char next;
      while (true) {
         next = layout.charAt(index++);
         if (next < '\ud800') {
            break;
         }
         flags |= (next & 8191) << shift;
         shift += 13;
      }

      this.flags = flags | next << shift;
   }

   /**
    * Bit 1 set gives 1; otherwise bit 4 gives 3, and neither gives 2, so flags 5 give 1.
    */
   public final int getKind() {
      return (this.flags & 1) != 0 ? 1 : ((this.flags & 4) == 4 ? 3 : 2);
   }
}

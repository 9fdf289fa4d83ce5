/*
 * AbstractController subtype with only a constructor that passes the host through.
 */
package unnamed;

public final class ProtoWriter extends AbstractController {
   public ProtoWriter(ControllerHost host) {
      super(host);
   }
}

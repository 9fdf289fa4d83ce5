/*
 * A controller that passes its host to AbstractController and adds no behaviour.
 */
package unnamed;

public final class OptionsWrapper extends AbstractController {
   public OptionsWrapper( ControllerHost host) {
      super(host);
   }
}

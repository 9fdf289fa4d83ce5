/*
 * Final AbstractController subclass that only hands its ControllerHost to the superclass.
 */
package unnamed;

public final class DelegatingWrapper extends AbstractController {

    public DelegatingWrapper(ControllerHost controllerHost) {
        super(controllerHost);
    }
}

/*
 * Passes its ControllerHost to AbstractController and adds no behaviour of its own.
 */
package unnamed;

public final class ScopedDelegate extends AbstractController {
    public ScopedDelegate(ControllerHost host) {
        super(host);
    }
}

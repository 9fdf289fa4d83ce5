/*
 * A MultiTypeHolder whose setForceDarkMode override ignores its argument.
 */
package unnamed;

public final class EmptyIntHandler extends MultiTypeHolder {
    @Override
    public final void setForceDarkMode(int i) {
    }

    public EmptyIntHandler(Object obj) {
        super(obj);
    }
}

/*
 * Unchecked exception that carries only a message and has no cause.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String error) {
        super(error);
    }
}

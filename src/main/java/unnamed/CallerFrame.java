/*
 * Lets a frame return the frame of its caller, so a chain of frames can be walked upward.
 */
package unnamed;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}

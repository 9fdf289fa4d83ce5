/*
 * Holds the processor count, read once when this class initializes.
 */
package unnamed;

public abstract class ProcessorUtils {
   public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}

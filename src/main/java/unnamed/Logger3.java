/*
 * Logger contract whose withThrowable and withTag return a Logger3 for chained log calls.
 */
package unnamed;

public interface Logger3
{
    void log(final String message, final Object[] args);

    Logger3 withThrowable(final Throwable throwable);

    Logger3 withTag();
}

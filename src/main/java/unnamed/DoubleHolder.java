/*
 * Mutable holder for a single double that callers read and write directly.
 */
package unnamed;

public final class DoubleHolder
{
    public double value;
}

/*
 * An abstract subclass of DescriptorBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseDescriptor extends DescriptorBase {
}

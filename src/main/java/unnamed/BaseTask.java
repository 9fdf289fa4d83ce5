/*
 * Abstract ArgBinder subtype with a no-argument constructor and no members of its own.
 */
package unnamed;

public abstract class BaseTask extends ArgBinder {
   public BaseTask() {
   }
}

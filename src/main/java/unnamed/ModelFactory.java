/*
 * Wraps a data object in a Rewinder and reports the data's class.
 */
package unnamed;

public interface ModelFactory {

  Rewinder build(Object data);

  Class getDataClass();
}

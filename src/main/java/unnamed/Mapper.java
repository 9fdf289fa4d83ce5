/*
 * Serializable base whose subclasses turn one object into another through transform.
 */
package unnamed;

import java.io.Serializable;

public abstract class Mapper implements Serializable {
    public abstract Object transform(Object in);
}

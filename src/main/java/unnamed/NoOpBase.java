/*
 * Base operation whose constructor passes null or zero for every BaseOperation constructor
 * argument.
 */
package unnamed;

public abstract class NoOpBase extends BaseOperation {

    protected NoOpBase() {
        super(null,null,0,null,null,null);
    }
}

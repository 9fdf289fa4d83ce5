package unnamed;

/** Another name of QueryFunction. */
public interface q21 extends QueryFunction {
}

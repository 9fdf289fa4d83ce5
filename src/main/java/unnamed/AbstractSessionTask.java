/*
 * Detaches the session held by its TaskHolder, first passing that session to
 * TaskHolder.ensureInitialized; detachSession is final, so subclasses cannot change this order.
 */
package unnamed;

public abstract class AbstractSessionTask extends AbstractFactory {

    @Override
    public final void detachSession() {
        TaskHolder taskHolder = (TaskHolder) this.holder;
        Session session = taskHolder.session;
        TaskHolder.ensureInitialized(session);
        session.detach();
    }

    public AbstractSessionTask(TaskHolder taskHolder) {
        super(taskHolder);
    }
}

/*
 * Pairs a given transport with a new buffer created with argument 0.
 */
package unnamed;

public final class ConnectionHolder {
    public final TaskExecutor transport;
    public final ConnectionBuffer buffer;

    public ConnectionHolder(TaskExecutor transport) {
        this.transport = transport;
        this.buffer = new ConnectionBuffer(0);
    }
}

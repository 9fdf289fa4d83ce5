package unnamed;

/**
 * A future that holds the completer that started it weakly and reports the completer's
 * tag while pending.
 *
 * @param <T> set result type.
 */
public final class CompleterFuture<T> extends AbstractFuture<T> {

  public final CompleterHolder completer;

  public CompleterFuture(CompleterHolder completer) {
    this.completer = completer;
  }

  @Override
  public final String pendingToString() {
    // The completer is held weakly, so the handle is null once collected; the message then warns
    // of failure.
    CompletionHandle handle = (CompletionHandle) completer.completerRef.get();
    if (handle == null) {
      return "Completer object has been garbage collected, future will fail soon";
    } else {
      return "tag=[" + String.valueOf(handle.tag) + "]";
    }
  }
}

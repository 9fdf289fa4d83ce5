/*
 * Builds the pending-state text for a future: the completer's tag, or a notice once completerRef
 * yields null.
 */
package unnamed;

public final class CompleterDescription extends ResultSink {
  public final FutureResult completer;

  public CompleterDescription(FutureResult completer) {
    this.completer = completer;
  }

  @Override
  public final String pendingToString() {
    FutureCompleter token = (FutureCompleter) completer.completerRef.get();
    if (token == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return "tag=[" + token.tag + "]";
  }
}

/*
 * Keeps suspension state for FileLoader.load. Each resume stores the incoming result, sets the
 * sign bit of flags and re-enters load with this object, whose fields carry the loader's state
 * between steps.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends ContinuationBase {

  public Object input;

  public int flags;

  public final FileLoader owner;

  public FileInputStream stream;

  public Object savedState;

  public FileReadContinuation(FileLoader fileLoader, ContinuationBase continuation) {
    super(continuation);
    this.owner = fileLoader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    input = obj;
    flags |= Integer.MIN_VALUE;
    return FileLoader.load(owner, this);
  }
}

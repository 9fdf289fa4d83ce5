/*
 * Packs several one-argument callbacks into one QueryFunction; index picks the behavior, and
 * target must be the type that behavior casts it to, or invoke throws ClassCastException. Indexes
 * 0 and 1 test HTML elements, 2 and 3 react to a Throwable, and any other index wraps a File in a
 * FileHandle.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.Lazy;

public final class MultiFunction extends LambdaBase implements QueryFunction {
  public final int index;
  public final Object target;

  public MultiFunction(Object obj, int i) {
    super(1);
    this.index = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    Object result;
    switch (this.index) {
      case 0:
        result = isMarked((HtmlElement) obj);
        break;
      case 1:
        result = hasNoContent((HtmlElement) obj);
        break;
      case 2:
        result = onCompleted((Throwable) obj);
        break;
      case 3:
        result = onCancelled((Throwable) obj);
        break;
      default:
        result = createForFile((File) obj);
        break;
    }
    return result;
  }

  private final boolean isMarked(HtmlElement htmlElement) {
    Boolean bool = (Boolean) ((ConditionalCleanFilter) this.target).cleaner.elementFlags.get(htmlElement);
    return bool != null ? bool.booleanValue() : false;
  }

  private final boolean hasNoContent(HtmlElement htmlElement) {
    // True only when getElementsByTag finds no img, embed, object or iframe and the inner text is
    // empty; one image makes it false.
    if ((htmlElement.getElementsByTag("img").size() + htmlElement.getElementsByTag("embed").size()) + htmlElement.getElementsByTag("object").size() + htmlElement.getElementsByTag("iframe").size() == 0 && XmlNodeUtils.getInnerText((ContentExtractor) this.target, htmlElement, null, 2).length() == 0) {
      return true;
    }
    return false;
  }

  private final Unit onCompleted(Throwable th) {
    ContinuationObserver continuationObserver = (ContinuationObserver) this.target;

    if (th != null) {
      continuationObserver.deferred.complete(new FailureResult(th));
    }
    Lazy lazy = continuationObserver.resource;
    // Closes the resource only if it was already created, so completion never builds one just to
    // close it.
    if (lazy.isInitialized()) {
      ((CloseableResource) lazy.getValue()).close();
    }
    return Unit.INSTANCE;

  }

  private final Unit onCancelled(Throwable th) {
    ((Observable) this.target).cancel(false);
    return Unit.INSTANCE;

  }

  private final FileHandle createForFile(File file) {
    return new FileHandle(((FileHandleFactory) this.target).owner, file);
  }
}

package unnamed;

import java.security.MessageDigest;

/** {@link Key} implementation that treats an {@link java.lang.Object} as a key. */
public final class ObjectKey implements Key {

  public final Object object;

  /**
   * @param object A non-{@code null} {@link java.lang.Object} to use as a key.
   */
  public ObjectKey(Object object) {
    // Null is rejected here, so equals, hashCode and toString can dereference object freely.
    Preconditions.checkNotNull("Argument must not be null", object);
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest md) {
    // The disk key depends only on toString(). Objects that are equal but print differently get
    // different disk entries, so toString must be stable.
    md.update((object.toString()).getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash both delegate to the wrapped object, so its equals and hashCode must
    // agree.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}

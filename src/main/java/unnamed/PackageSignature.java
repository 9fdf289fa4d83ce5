/*
 * Immutable pair of package name and signed flag. The constructor rejects an empty package name
 * through requireNonEmpty, and toString returns that name.
 */
package unnamed;

import java.util.Arrays;

public final class PackageSignature {

  public final String packageName;
  public final boolean signed;

  public PackageSignature(String packageName, boolean signed) {
    GmsInitializer.requireNonEmpty(packageName);
    this.packageName = packageName;
    GmsInitializer.requireNonEmpty("com.google.android.gms");
    this.signed = signed;

  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof PackageSignature) {
      PackageSignature other = (PackageSignature) o;
      // The extra terms compare constants and always match, so equality effectively depends on
      // packageName and signed. hashCode also mixes only constants beyond those two fields, so
      // equal objects hash alike.
      return ArgBinder.areEqual(this.packageName, other.packageName) &&
        ArgBinder.areEqual("com.google.android.gms", "com.google.android.gms") &&
        ArgBinder.areEqual(null, null) &&
        this.signed == other.signed;
    }
    return false;
  }

  @Override
  public int hashCode() {
    Integer f = 4225;
    return Arrays.hashCode(new Object[]{this.packageName, "com.google.android.gms", null, f, this.signed});
  }

  @Override
  public String toString() {
    if (this.packageName == null) {
      GmsInitializer.checkNotNull(null);
      throw null;
    }
    return this.packageName;
  }


}

/*
 * Pairs a snapshot blob with its result as an immutable value whose equals compares both parts by
 * reference.
 */
package unnamed;

public final class SnapshotPair {
  public final SnapshotBlob snapshotBlob;
  public final SnapshotResult snapshotResult;

  public SnapshotPair(SnapshotBlob blob, SnapshotResult familyResult) {
    snapshotBlob = blob;
    snapshotResult = familyResult;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof SnapshotPair) {
      SnapshotPair blobAndResult = (SnapshotPair) o;
      SnapshotBlob a = blobAndResult.snapshotBlob;
      SnapshotBlob b = snapshotBlob;
      // A null blob matches only a null blob; otherwise the two blobs must be the same object, and
      // the two results must be too.
      if (b == null ? a == null : b == a) {
        return snapshotResult == blobAndResult.snapshotResult;
      }
    }
    return false;
  }

  @Override public int hashCode() {
    // A null blob hashes as 0; snapshotResult must be non-null both here and in toString.
    return ((snapshotBlob == null ? 0 : snapshotBlob.hashCode()) ^ 1000003) * 1000003 ^ snapshotResult.hashCode();
  }

  @Override public String toString() {
    String valueOf = String.valueOf(snapshotBlob);
    String valueOf2 = snapshotResult.toString();
    // 52 is the length of the two fixed labels (35 and 17 characters), and the extra 1 covers the
    // closing brace.
    StringBuilder sb = new StringBuilder(valueOf.length() + 52 + valueOf2.length() + 1);
    StringUtils.appendAll(sb, "SnapshotBlobAndResult{snapshotBlob=", valueOf, ", snapshotResult=", valueOf2);
    sb.append("}");
    return sb.toString();
  }
}

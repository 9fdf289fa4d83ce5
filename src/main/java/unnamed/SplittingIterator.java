/*
 * Lazily splits a string on one separator character. hasNext computes the next piece, caches it in
 * nextValue and marks it ready; next takes the piece and sets state back to 2, the initial state.
 * searchPos is where the next search starts, or -1 once the input is used up. limit counts down
 * the pieces left, and at 1 the rest of the string becomes the final piece. With trimEmpty set,
 * empty pieces are skipped.
 */
package unnamed;

import java.util.Iterator;

/**
 * Implements a split algorithm, splitting a string into a
 * sequence of strings based on matches, split trimming, and length limiting.
 */
public final class SplittingIterator implements Iterator {

  public final String toSplit;
  public final SeparatorMatcher separator;
  public final Config config;
  public final boolean trimEmpty;

  public SplittingIterator(SplitterOptions options, String toSplit, SeparatorMatcher separatorMatcher) {
    this.separator = separatorMatcher;
    this.state = 2;
    this.searchPos = 0;
    this.config = (Config) options.config;
    this.trimEmpty = options.trimResults;
    this.limit = options.limit;
    this.toSplit = toSplit;
  }

  public int searchPos;
  // 4 while a value is being computed, 3 once the end is reached
  public int state;
  public String nextValue;
  public int limit;


  @Override
  public boolean hasNext() {
    int i;
    // Calling hasNext while it is already computing a value is rejected.
    if (this.state == 4) {
      throw new IllegalStateException();
    }
    i = StringUtils.stateCode(this.state);
    if (i == 0) {
      return true;
    }
    if (i == 2) {
      return false;
    }
    this.state = 4;

    int searchStart = this.searchPos;
    String value;
    while (true) {
      int end = this.searchPos;
      if (end == -1) {
        this.state = 3;
        value = null;
        break;
      }
      String toSplit = this.toSplit;
      int length = toSplit.length();
      IndexChecks.checkIndex(end, length);
      // Finds the next separator character from the current position
      while (true) {
        if (end >= length) {
          end = -1;
          break;
        }
        if (toSplit.charAt(end) == separator.matchChar) {
          break;
        }
        end++;
      }
      int nextStart;
      if (end == -1) {
        end = toSplit.length();
        this.searchPos = -1;
        nextStart = -1;
      } else {
        nextStart = end + 1;
        this.searchPos = nextStart;
      }
      if (nextStart == searchStart) {
        nextStart++;
        this.searchPos = nextStart;
        if (nextStart > toSplit.length()) {
          this.searchPos = -1;
        }
        continue;
      }

      Config config = this.config;
      if (searchStart < end) {
        toSplit.charAt(searchStart);
        config.getClass();
      }
      if (end > searchStart) {
        toSplit.charAt(end - 1);
        config.getClass();
      }
      // Example: "a,,b" split on ',' with trimEmpty gives "a" then "b". The empty piece at index 2
      // is skipped by restarting from searchPos 3; without trimEmpty the output is "a", "", "b".
      if (this.trimEmpty && searchStart == end) {
        searchStart = this.searchPos;
        continue;
      }
      int limit = this.limit;
      // At limit 1, the piece runs to the end of the string, separators included, and searchPos -1
      // ends the iteration. For example, "a,b,c" with limit 2 gives "a", then "b,c".
      if (limit == 1) {
        end = toSplit.length();
        this.searchPos = -1;
        if (end > searchStart) {
          toSplit.charAt(end - 1);
          config.getClass();
        }
      } else {
        this.limit = limit - 1;
      }
      value = toSplit.subSequence(searchStart, end).toString();
      break;
    }
    this.nextValue = value;
    // State 3 means the end was reached while searching, so nextValue is null and no piece is
    // available.
    if (this.state != 3) {
      this.state = 1;
      return true;
    }
    return false;
  }

  public Object next() {
    if (this.hasNext()) {
      this.state = 2;
      String result = this.nextValue;
      this.nextValue = null;
      return result;
    }
    ThrowHelper2.throwNoSuchElement();
    return null;
  }

  /**
   * Pieces cannot be removed.
   */
  public void remove() {
    throw new UnsupportedOperationException();
  }
}

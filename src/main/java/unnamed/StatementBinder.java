/*
 * Binds a statement's six parameters from one text, one long and one int. Slot 1 takes the text or
 * NULL, slot 2 the long, and slots 3 to 6 the same int. The kind selects a case, but every case
 * binds the same way, so the result does not depend on kind.
 */
package unnamed;

import kotlin.Unit;

public final class StatementBinder implements QueryFunction {
  public final int kind;
  public final int intValue;
  public final String text;
  public final long longValue;

  /**
   * Parameter order differs from field order: int first, then kind, long and text. Swapping the
   * two ints at a call site still compiles.
   */
  public StatementBinder(int intValue, int kind, long longValue, String text) {
    this.kind = kind;
    this.text = text;
    this.longValue = longValue;
    this.intValue = intValue;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        // A null text is bound explicitly as NULL in slot 1 rather than passed to bindText.
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        // The int is widened to long and bound four times. For example, text "x", long 42 and int
        // 1 bind "x", 42, 1, 1, 1, 1.
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        // Returns Kotlin's Unit singleton, since the binding has no value to give back.
        return Unit.INSTANCE;
      }
      // Same bindings as case 0: the text or NULL, the long, then the int four times.
      case 1: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
      case 2: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
      case 3: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
      // Identical to cases 0 to 3; slot 1 still takes NULL when text is null.
      case 4: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
      case 5: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
      case 6: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
      // Any kind outside 0 to 6, including negative values, lands here and binds the same six
      // slots.
      default: {
        String text = this.text;
        long longValue = this.longValue;
        int intValue = this.intValue;
        QueryCursor statement = (QueryCursor) obj;
        if (text == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, text);
        }
        statement.bindLong(2, longValue);
        statement.bindLong(3, intValue);
        statement.bindLong(4, intValue);
        statement.bindLong(5, intValue);
        statement.bindLong(6, intValue);
        return Unit.INSTANCE;
      }
    }
  }
}

/*
 * Prepares SQL on a wrapped database handle and picks the statement type from the first keyword.
 * After skipping leading whitespace and comments, it takes a three-character upper-case prefix.
 * That prefix maps to a transaction statement, a journal-mode change, a cursor statement or a
 * plain wrapped statement. close and isOpen pass straight through to the handle.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class SqlitePreparedConnection implements Database {
   public final DatabaseHandle connection;

   public SqlitePreparedConnection(DatabaseHandle connection) {
      // getClass makes a null handle fail at once with a NullPointerException.
      connection.getClass();
      this.connection = connection;
   }

   @Override
   public final QueryCursor prepare(String sql) {
      sql.getClass();
      // A closed handle yields no statement, and this branch ends in a throw.
      if (!this.connection.isOpen()) {
         z41.m(21, "connection is closed");
         throw null;
      } else {
         String upper = StringUtils.trim(sql).toString().toUpperCase(Locale.ROOT);
         upper.getClass();
         // The scan stops two characters before the end, so the lookahead at pos + 1 stays in
         // range and any prefix found has three full characters. Text of two or fewer characters
         // gives no prefix.
         int limit = upper.length() - 2;
         int start = -1;

         // find the first character that is neither whitespace nor part of an SQL comment
         if (limit >= 0) {
            int pos = 0;

            scan:
            while (pos < limit) {
               char current = upper.charAt(pos);
               // Characters at or below a space are skipped.
               if (TaskUtils.compareInts(current, 32) > 0) {
                  if (current != '-') {
                     if (current == '/') {
                        int star = pos + 1;
                        if (upper.charAt(star) == '*') {
                           int next;
                           do {
                              star++;
                              // Finds each following '*' until one is followed by '/', then
                              // resumes two characters past it. An unclosed comment ends the scan
                              // with no prefix.
                              star = StringUtils.indexOfChar(upper, '*', star, 4);
                              if (star < 0) {
                                 break scan;
                              }

                              next = star + 1;
                           } while (next < limit && upper.charAt(next) != '/');

                           pos = star + 2;
                           continue;
                        }
                     }

                     start = pos;
                     break;
                  }

                  if (upper.charAt(pos + 1) != '-') {
                     start = pos;
                     break;
                  }

                  // A '--' comment skips to its newline, and without one no prefix is found. For
                  // example, in '-- x\nEND' pos jumps to the newline at 4, steps to 5 and starts
                  // at 'E', giving the END kind.
                  pos += 2;
                  pos = StringUtils.indexOfChar(upper, '\n', pos, 4);
                  if (pos < 0) {
                     break;
                  }
               }

               pos++;
            }
         }

         String prefix;
         if (start >= 0 && start <= upper.length()) {
            prefix = upper.substring(start, Math.min(start + 3, upper.length()));
         } else {
            prefix = null;
         }

         // Without a keyword, the SQL is still run as a plain wrapped statement.
         if (prefix == null) {
            return new WrappedStatement(this.connection, sql);
         } else {
            TransactionKind kind;
            // Prefixes are matched by hash and then by equals; a hash hit whose text differs
            // leaves kind null.
            switch (prefix.hashCode()) {
               case 65636:
                  if (!prefix.equals("")) {
                     kind = null;
                     break;
                  }

                  // The begin kind follows the mode word anywhere in the text: exclusive takes
                  // priority over immediate, and deferred is used otherwise.
                  if (StringUtils.containsWord(upper, "EXCLUSIVE")) {
                     kind = TransactionKind.BEGIN_EXCLUSIVE;
                  } else if (StringUtils.containsWord(upper, "IMMEDIATE")) {
                     kind = TransactionKind.BEGIN_IMMEDIATE;
                  } else {
                     kind = TransactionKind.BEGIN_DEFERRED;
                  }
                  break;
               case 66913:
                  if (!prefix.equals("")) {
                     kind = null;
                     break;
                  }

                  kind = TransactionKind.END;
                  break;
               case 68795:
                  if (!prefix.equals("END")) {
                     kind = null;
                     break;
                  }

                  kind = TransactionKind.END;
                  break;
               case 81327:
                  if (!prefix.equals("") || StringUtils.containsWord(upper, "")) {
                     kind = null;
                     break;
                  }

                  kind = TransactionKind.ROLLBACK;
                  break;
               default:
                  kind = null;
                  break;
            }

            // Transaction statements carry their kind into the wrapper.
            if (kind != null) {
               return new WrappedStatement(this.connection, sql, kind);
            }

            Converters journalMode = null;
            if (prefix.equals("")) {
               String lower = upper.toLowerCase(Locale.ROOT);
               lower.getClass();
               if (StringUtils.containsWord(StringUtils.replace(lower, "journal_mode", ""), "=")) {
                  journalMode = Converters.JOURNAL_MODE;
               }
            }

            // A journal-mode change runs through a cursor statement nested inside the wrapper.
            if (journalMode != null) {
               return new WrappedStatement(this.connection, sql, new CursorStatement(this.connection, sql));
            } else {
               // Three prefixes get a bare cursor statement; everything else, including unmatched
               // prefixes, falls back to a plain wrapper.
               switch (prefix.hashCode()) {
                  case 79487:
                     if (prefix.equals("")) {
                        return new CursorStatement(this.connection, sql);
                     }
                     break;
                  case 81978:
                     if (prefix.equals("")) {
                        return new CursorStatement(this.connection, sql);
                     }
                     break;
                  case 85954:
                     if (prefix.equals("")) {
                        return new CursorStatement(this.connection, sql);
                     }
                     break;
               }

               return new WrappedStatement(this.connection, sql);
            }
         }
      }
   }

   @Override
   public final void close() throws IOException {
      this.connection.close();
   }

   @Override
   public final boolean isOpen() {
      return this.connection.isOpen();
   }
}

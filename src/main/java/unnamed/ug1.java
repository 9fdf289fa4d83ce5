package unnamed;

/** Column lookups on a prepared statement; m is getColumnIndexOrThrow. */
public final class ug1 {

    private ug1() {
    }

    public static int m(QueryCursor statement, String name) {
        return StatementUtils.getColumnIndexOrThrow(statement, name);
    }
}

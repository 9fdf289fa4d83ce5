package unnamed;

/**
 * Immutable pretty-printing settings: a newline string, an indent string and a wrap flag. The
 * constructor checks both strings before storing them.
 */
public final class PrettyPrintFormat {
    public final String newline;
    public final String indent;
    public final boolean wrap;
    /**
     * Built with wrap off, and it has to pass the same constructor checks as any other instance.
     */
    public static final PrettyPrintFormat EMPTY = new PrettyPrintFormat("", "", false);

    public PrettyPrintFormat(String newline, String indent, boolean wrap) {
        super();
        // A string that fails its pattern goes to ErrorLog.fail and then throws a
        // NullPointerException, so no instance is built.
        if (!newline.matches("")) {
            ErrorLog.fail("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("")) {
            ErrorLog.fail("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.wrap = wrap;
    }

    static {
        new PrettyPrintFormat("\n", "  ", true);
    }
}

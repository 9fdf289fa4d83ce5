package unnamed;

/**
 * Export settings holder. The label starts empty, and the other fields stay null until they are
 * set.
 */
public final class ExportOptions {
    public String label;
    public String fileName;
    public String mimeType;
    public String outputPath;

    public ExportOptions() {
        this.label = "";
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.rometools.opml.feed.opml.Opml;
import com.rometools.opml.feed.opml.Outline;
import com.rometools.rome.io.WireFeedInput;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the OPML file named by the host activity's intent and shows its feeds in the import list.
 * Every outline with an xmlUrl becomes one ExportOptions row: url to label, title to fileName,
 * text to mimeType and the enclosing outline's title (the category) to outputPath.
 */
public final class OpmlLoadRunnable implements Runnable {
    public final ImportOpmlFragment fragment;
    public final int kind;

    public OpmlLoadRunnable(ImportOpmlFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList feeds = new ArrayList();
        try {
            String path = fragment.requireActivity().getIntent().getStringExtra("");
            if (path != null) {
                WireFeedInput input = new WireFeedInput();
                Opml opml = (Opml) input.build(new File(path));
                collectFeeds(opml.getOutlines(), null, feeds);
            }
        } catch (Exception e) {
            // An unreadable or malformed file shows as an empty list.
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.binding.setLoading(false);
                fragment.showOpmlFeeds(feeds);
            }
        });
    }

    /**
     * Walks the outline tree. An outline without xmlUrl is a folder: its title (or text) becomes
     * the category of the feeds below it.
     */
    public static void collectFeeds(List<Outline> outlines, String category, ArrayList feeds) {
        if (outlines == null) {
            return;
        }
        for (Outline outline : outlines) {
            String xmlUrl = outline.getXmlUrl();
            if (xmlUrl != null && !xmlUrl.isEmpty()) {
                ExportOptions feed = new ExportOptions();
                feed.label = xmlUrl;
                feed.fileName = outline.getTitle() != null ? outline.getTitle() : outline.getText();
                feed.mimeType = outline.getText();
                feed.outputPath = category;
                feeds.add(feed);
            } else {
                String folder = outline.getTitle() != null ? outline.getTitle() : outline.getText();
                collectFeeds(outline.getChildren(), folder, feeds);
            }
        }
    }
}

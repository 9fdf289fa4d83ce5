package unnamed;

import android.content.Context;

import com.rometools.opml.feed.opml.Opml;
import com.rometools.opml.feed.opml.Outline;
import com.rometools.rome.io.FeedException;
import com.rometools.rome.io.WireFeedOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * OPML export of the subscriptions: one folder outline per category, one rss outline per feed.
 */
public final class PlumaUtils {

    private PlumaUtils() {
    }

    /**
     * Writes the grouped feeds as an OPML 2.0 file in the app's external files directory (the
     * internal files directory when no external storage is mounted) and returns the file's path.
     */
    public static String exportOpml(Context context, ArrayList<NamedItemList> groups) throws IOException, FeedException {
        Opml opml = new Opml();
        opml.setFeedType("opml_2.0");
        opml.setTitle("Pluma subscriptions");
        opml.setCreated(new Date());
        ArrayList<Outline> folders = new ArrayList<>();
        for (NamedItemList group : groups) {
            Outline folder = new Outline();
            folder.setTitle(group.title);
            folder.setText(group.title);
            ArrayList<Outline> children = new ArrayList<>();
            if (group.items != null) {
                for (Object item : group.items) {
                    FeedSettings feed = (FeedSettings) item;
                    Outline outline = new Outline();
                    outline.setType("rss");
                    outline.setTitle(feed.getTitle());
                    outline.setText(feed.getTitle());
                    outline.getAttributes().add(new com.rometools.opml.feed.opml.Attribute("xmlUrl", feed.getUrl()));
                    children.add(outline);
                }
            }
            folder.setChildren(children);
            folders.add(folder);
        }
        opml.setOutlines(folders);

        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "pluma_subscriptions.opml");
        new WireFeedOutput().output(opml, file);
        return file.getAbsolutePath();
    }
}

package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import unnamed.ArticleViewConfigFragment;
import unnamed.ReaderSettings;

/** The reader's look: its fonts button opens the sheet; text size, line height, a font and a theme reach the page; premium fonts and the black theme stay behind the purchase screen. */
@RunWith(AndroidJUnit4.class)
public class ReaderLookTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void theSheetsChoicesReachThePageAndPremiumOnesStayClosed() {
        StartRunner.storeLocalFeed("A story to read at ease"); // its page, which the reader fetches, is on the stand-in
        ArticleViewActivity reader = StartRunner.openReader(StartRunner.launchMain(), 0);
        StartRunner.settle(() -> StartRunner.pageHtml(reader).contains("The second paragraph."), 10_000);
        chooseLook(reader);
    }

    private static void chooseLook(ArticleViewActivity reader) {
        String before = StartRunner.pageHtml(reader);

        ArticleViewConfigFragment sheet = openSheet(reader);
        sheet.binding.fontLargerIcon.performClick();
        sheet.binding.tallerHeightIcon.performClick();
        StartRunner.settle(() -> textSize(StartRunner.pageHtml(reader)) > textSize(before), 5_000);
        assertTrue("text size", textSize(StartRunner.pageHtml(reader)) > textSize(before));
        assertTrue("line height", StartRunner.pageHtml(reader).contains("line-height: " + ReaderSettings.lineHeight + "%"));
        assertFalse(before.contains("line-height: " + ReaderSettings.lineHeight + "%"));

        // Unpaid, a premium font and the black theme open the purchase screen and change nothing.
        sheet.binding.rubikOption.performClick();
        sheet.binding.themeBlackContainer.performClick();
        for (int i = 0; i < 2; i++) {
            Intent purchase = StartRunner.waitForNextActivity(reader);
            assertEquals(PurchaseProActivity.class.getName(), purchase.getComponent().getClassName());
        }
        // Each choice, refused ones too, builds the pages again: read the page once it is shown again.
        assertFalse(shownPage(reader).contains("Rubik-Regular.ttf"));
        assertNotEquals(2, ReaderSettings.getBaseTheme());

        // Paused and resumed without a stop (as under a system dialog), the sheet still reports its choice.
        ArticleViewConfigFragment paused = openSheet(reader);
        paused.getParentFragmentManager().beginTransaction().setMaxLifecycle(paused, Lifecycle.State.STARTED).commitNow();
        paused.getParentFragmentManager().beginTransaction().setMaxLifecycle(paused, Lifecycle.State.RESUMED).commitNow();
        paused.binding.robotoSlabOption.performClick();
        assertTrue("font", shownPage(reader).contains("RobotoSlab-Regular.ttf"));
        assertTrue("bold font", shownPage(reader).contains("FontBold; src: url(file:///android_asset/RobotoSlab-Bold.ttf)"));
        String light = StartRunner.pageHtml(reader);
        openSheet(reader).binding.themeDarkContainer.performClick();
        StartRunner.settle(() -> StartRunner.pageHtml(reader) != null && !background(light).equals(background(StartRunner.pageHtml(reader))), 5_000);
        assertEquals(1, ReaderSettings.getBaseTheme());
        assertNotEquals("theme", background(light), background(StartRunner.pageHtml(reader)));
    }

    private static ArticleViewConfigFragment openSheet(ArticleViewActivity reader) {
        reader.binding.fontButton.performClick();
        Fragment page = StartRunner.readerPage(reader);
        // The new sheet, shown (the one a former choice dismissed may still be attached).
        ArticleViewConfigFragment[] sheet = new ArticleViewConfigFragment[1];
        StartRunner.settle(() -> page.getChildFragmentManager().findFragmentByTag("pe") instanceof ArticleViewConfigFragment
                && (sheet[0] = (ArticleViewConfigFragment) page.getChildFragmentManager().findFragmentByTag("pe")).getDialog() != null
                && sheet[0].getDialog().isShowing(), 5_000);
        assertEquals("the sheet reports to another screen", page, sheet[0].listener);
        return sheet[0];
    }

    /** The current page's HTML once it is shown: a page that is being built again has none yet. */
    private static String shownPage(ArticleViewActivity reader) {
        StartRunner.settle(() -> StartRunner.pageHtml(reader) != null, 10_000);
        return StartRunner.pageHtml(reader);
    }

    // A page that is being loaded again has no HTML yet (null): no size.
    private static int textSize(String html) {
        if (html == null) {
            return -1;
        }
        Matcher m = Pattern.compile("p \\{margin: 0.8em 0 0.8em 0; font-size: (\\d+)%").matcher(html);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static String background(String html) {
        Matcher m = Pattern.compile("background-color:\\s*([^;]+);").matcher(html);
        return m.find() ? m.group(1) : null;
    }
}

package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlySubscriptionRequest;
import brisarix.android.rss.reader.subscriptions.categories.CategoryActivity;
import stubserver.ReaderStubServer;
import unnamed.ApiClients;
import unnamed.CategoryFragment;
import unnamed.CategoryListPresenter;
import unnamed.CategoryMenuSheet;
import unnamed.DeleteCategoryBottomSheet;
import unnamed.FeedSettings;
import unnamed.InoreaderListFragment;
import unnamed.MarkReadConfirmationSheet;
import unnamed.RenameCategoryFragment;
import unnamed.RequestBuilder;
import unnamed.SortMenuFragment;

/**
 * For the synced accounts: switched to Inoreader or Feedly, the subscriptions tab lists that account's
 * categories with their feeds, and a category's options (long press on its title) reach the service: mark all read,
 * rename (the next sync brings the new name), delete.
 */
@RunWith(AndroidJUnit4.class)
public class SyncedSubscriptionsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void inoreaderFoldersMarkReadRenameDelete() throws Exception {
        File feedFile = StartRunner.addFeedFile(server, "ino-subs", "Ino subs feed", "Ino one", "Ino two");
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            Fragment tab = inoreaderTab(main, server, "Ino subs feed", "ino-subs");
            assertEquals(InoreaderListFragment.class, tab.getClass());
            assertEquals(List.of("Tech 2"), StartRunner.strings(SubsTab.db(), "SELECT label || ' ' || unread_count FROM inoreader_categories"));
            markReadRenameDelete(main, server, tab, "inoreader_categories", "mark-all-as-read?s=user%2F1001%2Flabel%2FTech",
                    "rename-tag?s=user%2F1001%2Flabel%2FTech&dest=Gadgets", "disable-tag?s=user%2F1001%2Flabel%2FGadgets");
        } finally {
            feedFile.delete();
        }
    }

    /** For a synced account: the category's page lists its Inoreader feeds, and its sort sheet sorts them by name. */
    @Test
    public void inoreaderCategoryPageSortsItsFeedsByName() throws Exception {
        File alpha = StartRunner.addFeedFile(server, "ino-alpha", "Alpha feed", "Alpha one");
        File zulu = StartRunner.addFeedFile(server, "ino-zulu", "Zulu feed", "Zulu one");
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            Fragment tab = inoreaderTab(main, server, "Zulu feed", "ino-alpha", "ino-zulu");
            SubsTab.press(tab.requireView(), "Tech", false);
            CategoryActivity screen = StartRunner.launch(CategoryActivity.class, StartRunner.waitForNextActivity(main));
            assertEquals(List.of("Zulu feed", "Alpha feed"), sortedByName(screen, true));
            assertEquals(List.of("Alpha feed", "Zulu feed"), sortedByName(screen, false));
            assertEquals(List.of("5"), StartRunner.strings(SubsTab.db(), "SELECT subscription_sort_order FROM inoreader_categories_ext"));
        } finally {
            alpha.delete();
            zulu.delete();
        }
    }

    @Test
    public void feedlyCategoriesMarkReadRenameDelete() throws Exception {
        File feedFile = StartRunner.addFeedFile(server, "feedly-subs", "Feedly subs feed", "Feedly one", "Feedly two");
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            // As the Feedly sign-in leaves the app (FeedlySyncTest goes through it), with a feed in a category there.
            PreferenceManager.getDefaultSharedPreferences(main).edit().putString("feedly_access_token", "f1").commit();
            StartRunner.signedIn(2, "fu1", null);
            FeedlySubscriptionRequest subscribe = new FeedlySubscriptionRequest();
            subscribe.id = "feed/" + server.baseUrl() + "feeds/feedly-subs.xml";
            subscribe.categories.add(new FeedlyCategory());
            subscribe.categories.get(0).id = "user/fu1/category/Tech";
            RequestBuilder.build(main).addSubscription(subscribe).execute();
            Fragment tab = subscriptionsOf(main, 2, "Feedly subs feed");
            assertEquals(CategoryListPresenter.class, tab.getClass());
            assertEquals(List.of("Tech 2"), StartRunner.strings(SubsTab.db(), "SELECT label || ' ' || unread_count FROM feedly_categories"));
            markReadRenameDelete(main, server, tab, "feedly_categories", "\"categoryIds\":[\"user/fu1/category/Tech\"]",
                    "POST /feedly/v3/categories/user%2Ffu1%2Fcategory%2FTech", "DELETE /feedly/v3/categories/user%2Ffu1%2Fcategory%2FTech");
        } finally {
            feedFile.delete();
        }
    }

    /**
     * As the Inoreader sign-in leaves the app (InoreaderSyncTest goes through it), with the stand-in's feeds (file
     * names) in the folder Tech there: the account's subscriptions tab, once it lists text.
     */
    private static Fragment inoreaderTab(MainActivity main, ReaderStubServer server, String text, String... feeds) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("inoreader_access_token", "i1").commit();
        StartRunner.signedIn(1, "1001", null);
        for (String feed : feeds) {
            ApiClients.getApiService(main).subscribeToFolder("feed/" + server.baseUrl() + "feeds/" + feed + ".xml", "user/-/label/Tech").execute();
        }
        return subscriptionsOf(main, 1, text);
    }

    /** The shown category page's options: sort by name (Z-A, or A-Z); the feed titles once in that order. */
    private static List<String> sortedByName(CategoryActivity screen, boolean zToA) {
        screen.findViewById(R.id.action_button).performClick();
        CategoryFragment<?> page = (CategoryFragment<?>) screen.getSupportFragmentManager()
                .findFragmentByTag("f" + screen.adapter.getItemId(screen.binding.pager.getCurrentItem()));
        StartRunner.shown(page.getChildFragmentManager(), CategoryMenuSheet.class).binding.primaryButton.performClick();
        SortMenuFragment sort = StartRunner.shown(page.getChildFragmentManager(), SortMenuFragment.class);
        (zToA ? sort.binding.fourthOption : sort.binding.thirdOption).setChecked(true);
        sort.binding.applyButton.performClick();
        List<String> titles = new ArrayList<>();
        StartRunner.settle(() -> {
            titles.clear();
            page.adapter.items.forEach(feed -> titles.add(((FeedSettings) feed).getTitle()));
            return titles.size() == 2 && titles.get(0).compareTo(titles.get(1)) > 0 == zToA;
        }, 5_000);
        return titles;
    }

    /** Switches to the account (Pro+), syncs it and shows its subscriptions tab, once it lists text. */
    private static Fragment subscriptionsOf(MainActivity main, int account, String text) {
        StartRunner.setPaid(true);
        StartRunner.switchAccount(main, account == 1 ? R.string.inoreader : R.string.feedly, account);
        StartRunner.runSync(main, account);
        Fragment tab = StartRunner.showTab(main, R.id.tab_subs, text);
        assertNotNull(text + " is not listed", StartRunner.findText(main.getWindow().getDecorView(), text));
        return tab;
    }

    /**
     * The category Tech's options on the tab: mark all read (its unread count drops to 0 here), rename it Gadgets (the
     * next sync brings the new name), delete it; each sends the request holding its part to the stand-in.
     */
    private static void markReadRenameDelete(MainActivity main, ReaderStubServer server, Fragment tab, String table,
                                             String markRead, String rename, String delete) {
        SubsTab.categoryMenu(tab, "Tech").binding.tertiaryButton.performClick();
        StartRunner.shown(tab.getChildFragmentManager(), MarkReadConfirmationSheet.class).binding.confirmButton.performClick();
        sent(server, markRead);
        String counts = "SELECT label || ' ' || unread_count FROM " + table;
        StartRunner.settle(() -> StartRunner.strings(SubsTab.db(), counts).equals(List.of("Tech 0")), 5_000);
        assertEquals(List.of("Tech 0"), StartRunner.strings(SubsTab.db(), counts));

        SubsTab.categoryMenu(tab, "Tech").binding.primaryButton.performClick();
        RenameCategoryFragment renaming = StartRunner.shown(tab.getChildFragmentManager(), RenameCategoryFragment.class);
        StartRunner.settle(() -> renaming.category != null, 5_000);
        AlertDialog dialog = (AlertDialog) renaming.getDialog();
        StartRunner.findHint(dialog.getWindow().getDecorView(), main.getString(R.string.category_name)).setText("Gadgets");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sent(server, rename);
        StartRunner.runSync(main, main.currentAccount.id);
        StartRunner.settle(() -> StartRunner.findText(tab.getView(), "Gadgets") != null, 5_000);
        assertEquals(List.of("Gadgets"), StartRunner.strings(SubsTab.db(), "SELECT label FROM " + table));

        SubsTab.categoryMenu(tab, "Gadgets").binding.secondaryButton.performClick();
        DeleteCategoryBottomSheet sheet = StartRunner.shown(tab.getChildFragmentManager(), DeleteCategoryBottomSheet.class);
        StartRunner.settle(() -> sheet.callbacks != null, 5_000);
        sheet.binding.confirmButton.performClick();
        sent(server, delete);
        StartRunner.settle(() -> StartRunner.findText(tab.getView(), "Gadgets") == null, 5_000);
        assertNull("still listed", StartRunner.findText(tab.getView(), "Gadgets"));
        assertEquals(List.of(), StartRunner.strings(SubsTab.db(), "SELECT label FROM " + table));
    }

    /** Waits for the stand-in to get a request whose line holds part; fails without one. */
    private static void sent(ReaderStubServer server, String part) {
        BooleanSupplier found = () -> server.requests().stream().anyMatch(r -> r.contains(part));
        StartRunner.settle(found, 5_000);
        assertNotNull("not sent: " + part + " in " + server.requests(), found.getAsBoolean() ? part : null);
    }
}

package brisarix.android.rss.reader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import unnamed.AccountDaoTask;
import unnamed.AccountQueryTask;
import unnamed.Database;
import unnamed.DbExecutor;
import unnamed.FeedMapper;
import unnamed.HeadlineSource;
import unnamed.QueryFunction;
import unnamed.TopicSyncer;
import unnamed.UserDao;
import unnamed.UserDaoTask;

/** The app database on real SQLite, through the app's own query tasks (the start's account lookup). */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class PlumaDbTest {
    private PlumaDb open() {
        PlumaDb db = PlumaDb.getInstance(ApplicationProvider.getApplicationContext());
        ((PlumaDb_Impl) db).setQueryExecutor(Runnable::run);
        return db;
    }

    @Test
    public void selectedAccountComesBackWithItsUser() {
        PlumaDb db = open();
        User user = new User();
        user.id = "1";
        user.preferences = new UserPreferences();
        UserDao users = db.userDao();
        DbExecutor.performBlocking((PlumaDb_Impl) users.db, false, true, new UserDaoTask(users, user, 1));
        Account local = new Account(0, "Reader", "Local feeds");
        local.isSelected = true;
        local.isLocal = true;
        local.userId = "1";
        FeedMapper accounts = db.accountDao();
        DbExecutor.performBlocking((PlumaDb_Impl) accounts.db, false, true, new AccountDaoTask(accounts, local, 1));
        DbExecutor.performBlocking((PlumaDb_Impl) accounts.db, false, true,
                new AccountDaoTask(accounts, new Account(1, "Inoreader", null), 1));

        AccountWithUser selected = (AccountWithUser) DbExecutor.execute(
                (PlumaDb_Impl) accounts.database, true, true, new AccountQueryTask(accounts, 5));
        assertNotNull(selected);
        assertEquals(0, selected.account.id);
        assertEquals("1", selected.user.id);

        for (int kind = 1; kind <= 2; kind++) {
            AccountWithUser byId = (AccountWithUser) DbExecutor.execute(
                    (PlumaDb_Impl) accounts.database, true, true, new AccountQueryTask(accounts, kind, 1));
            assertEquals("Inoreader", byId.account.title);
        }
    }

    @Test
    public void liveQueriesRerunWhenTheirTableIsWritten() {
        PlumaDb db = open();
        db.headlineSourceDao().insert(new HeadlineSource("feed/https://news.example.com/rss", 0));
        final Object[] seen = new Object[1];
        QueryFunction query = c -> Rows.queryList((Database) c, "SELECT * FROM headline_sources", Rows::headlineSource);
        TopicSyncer live = ((PlumaDb_Impl) db).getInvalidationTracker()
                .createLiveData(new String[] {"HEADLINE_SOURCES"}, false, query);
        live.observeForever(v -> seen[0] = v);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((List<?>) seen[0]).size());

        db.headlineSourceDao().insert(new HeadlineSource("feed/https://other.example.com/rss", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((List<?>) seen[0]).size());
    }

    @Test
    public void typedBindsSortByTheChosenColumn() {
        PlumaDb db = open();
        db.headlineSourceDao().insert(new HeadlineSource("feed/https://b.example.com/rss", 0));
        db.headlineSourceDao().insert(new HeadlineSource("feed/https://a.example.com/rss", 0));
        @SuppressWarnings("unchecked")
        List<String> titles = (List<String>) db.getFeedDao().db.performBlocking(true, false, c -> Rows.queryList((Database) c,
                "SELECT title FROM headline_sources ORDER BY CASE WHEN ? = 0 THEN title END DESC, "
                        + "CASE WHEN ? = 1 THEN title END ASC", r -> r.getText(0), 0, 0));
        assertEquals("b.example.com", titles.get(0));
        assertTrue(titles.size() == 2);
    }
}

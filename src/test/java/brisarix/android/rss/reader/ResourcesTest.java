package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The resource pipeline: aapt's R and resource package, loaded by Robolectric. */
@RunWith(AndroidJUnit4.class)
public class ResourcesTest {
    @Test
    public void loadsTheAppsStringsAndLayouts() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Reader", context.getString(R.string.app_name));
        View view = LayoutInflater.from(context).inflate(R.layout.item_widget, null);
        assertEquals(R.id.widget_item_root, view.getId());
        assertNotNull(view.findViewById(R.id.thumbnail));
    }
}

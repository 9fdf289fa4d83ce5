/*
 * Checks under Robolectric that the generated R ids resolve to real resources. A string and a
 * layout load, and each string whose name ends in one of six suffixes must differ from its own
 * name read out as words.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

/** The resource pipeline: aapt's R and resource package, loaded by Robolectric. */
@RunWith(AndroidJUnit4.class)
public class ResourcesTest {
    @Test
    public void loadsTheAppsStringsAndLayouts() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Reader", context.getString(R.string.app_name));
        // With a null parent, the returned view is the layout's own root, whose id is checked.
        View view = LayoutInflater.from(context).inflate(R.layout.item_widget, null);
        assertEquals(R.id.widget_item_root, view.getId());
        assertNotNull(view.findViewById(R.id.thumbnail));
    }

    /** A message, error, description or placeholder text users see says something, rather than its own name read aloud. */
    @Test
    public void messagesAreNotTheirOwnNames() throws IllegalAccessException {
        Context context = ApplicationProvider.getApplicationContext();
        // R.string's fields are public static ints, so getInt(null) reads each resource id.
        for (Field field : R.string.class.getFields()) {
            String name = field.getName();
            if (name.matches(".*_(msg|error|desc|placeholder|subtitle|button)")) {
                // For example, "empty_list_msg" becomes "Empty list msg", which the string's value
                // must not equal.
                String spoken = name.substring(0, 1).toUpperCase() + name.substring(1).replace('_', ' ');
                assertNotEquals(name, spoken, context.getString(field.getInt(null)));
            }
        }
    }
}

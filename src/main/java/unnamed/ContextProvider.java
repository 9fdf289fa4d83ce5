/*
 * Supplies a Context together with a layout resolver, renderer, theme manager and scheduler.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();

    Converters getLayoutResolver();

    RenderEngine getRenderer();

    UploadLogger getThemeManager();

    TaskScheduler getScheduler();
}

/*
 * Binder that holds the PlumaTTSService given at construction in its final service field.
 */
package unnamed;

import android.os.Binder;

import brisarix.android.rss.reader.tts.PlumaTTSService;

public final class TtsBinder extends Binder {
    public final PlumaTTSService service;

    public TtsBinder(PlumaTTSService plumaTTSService) {
        super();
        this.service = plumaTTSService;
    }
}

/*
 * Holds the ten font-choice TextViews of the font selection layout, each looked up once by id. The
 * layout binds no variables, so its rebind hooks do no work and never report pending changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import brisarix.android.rss.reader.R;

/**
 * Binding of the bs_font_selection layout: its views by id.
 */
public class FontSelectionBinding extends ViewDataBinding {
    public final TextView hindVadodara;
    public final TextView libreFranklin;
    public final TextView mulish;
    public final TextView openDyslexic;
    public final TextView openSans;
    public final TextView overpass;
    public final TextView robotoSlab;
    public final TextView rubik;
    public final TextView systemFonts;
    public final TextView zillaSlab;

    /**
     * The lookups run once here and fill final fields, so later code reads the views without
     * searching the hierarchy again. A view missing from the layout leaves its field null.
     */
    public FontSelectionBinding(View root) {
        super(0, root, null);
        this.hindVadodara = root.findViewById(R.id.hind_vadodara);
        this.libreFranklin = root.findViewById(R.id.libre_franklin);
        this.mulish = root.findViewById(R.id.mulish);
        this.openDyslexic = root.findViewById(R.id.open_dyslexic);
        this.openSans = root.findViewById(R.id.open_sans);
        this.overpass = root.findViewById(R.id.overpass);
        this.robotoSlab = root.findViewById(R.id.roboto_slab);
        this.rubik = root.findViewById(R.id.rubik);
        this.systemFonts = root.findViewById(R.id.system_fonts);
        this.zillaSlab = root.findViewById(R.id.zilla_slab);
        // The root's tag is cleared first, so no leftover tag is present when setRootTag runs.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * There are no bound variables to write, and hasPendingBindings always answers false, so a
     * rebind changes nothing on screen.
     */
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}

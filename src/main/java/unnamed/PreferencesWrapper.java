/*
 * Reads and writes the label of the LabelMessage held in instance, calling copyOnWrite before each
 * write.
 */
package unnamed;

public final class PreferencesWrapper extends AbstractController {

    public final String getLabel() {
        return ((LabelMessage) this.instance).getLabel();
    }

    public final void setLabel(String label) {
        copyOnWrite();
        ((LabelMessage) this.instance).setLabel(label);
    }

    public PreferencesWrapper(ControllerHost host) {
        super(host);
    }
}

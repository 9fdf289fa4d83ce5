/*
 * Controller whose `setPosition` writes the given value into the held `SettingsMessage2` as its
 * period.
 */
package unnamed;

public final class PositionSetter extends AbstractController {

    public final void setPosition(int i) {
        copyOnWrite();
        ((SettingsMessage2) instance).setPeriod(i);
    }

    public PositionSetter(ControllerHost repository) {
        super(repository);
    }
}

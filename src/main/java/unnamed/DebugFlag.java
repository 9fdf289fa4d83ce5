/*
 * Named flags that add themselves to a shared static set when constructed and decide whether they
 * are on by looking up their key in BuildFlags.flags.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class DebugFlag {

    public static final HashSet REGISTRY;
    public final String name;
    public final String flagKey;

    public abstract boolean getDefault();

    /**
     * Enabled when the key itself is in the set; otherwise only when Build.TYPE is empty or
     * "userdebug" and the key with ":dev" appended is present, e.g. key "x" on a userdebug build
     * needs "x:dev".
     */
    public boolean isEnabledForBuild() {
        final HashSet flags = BuildFlags.flags;
        if (!flags.contains(this.flagKey)) {
            final String type = Build.TYPE;
            if (!"".equals(type) && !"userdebug".equals(type)) {
                return false;
            }
            if (!flags.contains(this.flagKey + ":dev")) {
                return false;
            }
        }
        return true;
    }

    static {
        REGISTRY = new HashSet();
    }

    public DebugFlag(final String name, final String flagKey) {
        this.name = name;
        this.flagKey = flagKey;
        DebugFlag.REGISTRY.add(this);
    }
}

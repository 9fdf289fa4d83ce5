/*
 * Holds ViewModel values in the insertion-ordered map a. Method a() takes the values from
 * CollectionMapsKt.copyMap of that map, clears the map, then calls a() on each taken value in
 * order. toString reports the simple class name, the hex hash code and the current keys.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap a = new LinkedHashMap();

    public final void a() {
        LinkedHashMap mMap = this.a;
        Collection<ViewModel> values = CollectionMapsKt.copyMap(mMap).values();
        mMap.clear();
        Iterator<ViewModel> iterator = values.iterator();
        while (iterator.hasNext()) {
            iterator.next().a();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassKeyFactory.of(ViewModelStore.class).getSimpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        final int iHashCode = hashCode();
        RadixUtils.checkRadix(16);
        // For example, a hash of 255 gives "ff", printed as ViewModelStore@ff(keys=[...]).
        String string = Integer.toString(iHashCode, 16);
        final Set set = CollectionUtils.toSet(this.a.keySet());
        return new StringBuilder(simpleName).append("@").append(string).append("(keys=").append(set).append(")").toString();
    }
}

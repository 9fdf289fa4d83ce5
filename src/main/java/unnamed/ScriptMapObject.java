/*
 * Base class for named script objects whose properties live in a HashMap keyed by property name.
 * Reads give JsValue.UNDEFINED for absent keys, and setting null removes a key. equals and
 * hashCode use only the name. Subclasses supply evaluate; call answers toString itself and sends
 * every other method name to JsInvocable.callMethod.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptMapObject implements JsValue, JsInvocable {
    public final HashMap properties = new HashMap();
    public final String name;

    @Override
    public final Boolean toBoolean() {
        // Objects are always truthy and convert to NaN as numbers.
        return Boolean.TRUE;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    public ScriptMapObject(String str) {
        this.name = str;
    }

    @Override
    public JsValue self() {
        return this;
    }

    @Override
    public final JsValue get(String str) {
        HashMap hashMap = this.properties;
        // The containsKey check makes a missing key yield UNDEFINED rather than null.
        return hashMap.containsKey(str) ? (JsValue) hashMap.get(str) : JsValue.UNDEFINED;
    }

    @Override
    public final Iterator keys() {
        // Keys are wrapped as they are iterated; the order is the HashMap's and is not stable.
        return new StringWrappingIterator(this.properties.keySet().iterator());
    }

    @Override
    public final boolean has(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final void set(String str, JsValue value) {
        HashMap hashMap = this.properties;
        // A null value deletes the property, so has() returns false afterwards.
        if (value == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, value);
        }
    }

    @Override
    public final JsValue call(String str, FragmentStore fragmentStore, ArrayList arrayList) {
        // toString returns the object's name as a JsString without consulting the properties.
        if ("toString".equals(str)) {
            return new JsString(this.name);
        }
        return JsInvocable.callMethod(this, new JsString(str), fragmentStore, arrayList);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScriptMapObject)) {
            return false;
        }
        String str = this.name;
        // With a null name, only the same instance is equal, and hashCode returns 0.
        if (str == null) {
            return false;
        }
        return str.equals(((ScriptMapObject) object).name);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public abstract JsValue evaluate(FragmentStore fragmentStore, List arguments);
}

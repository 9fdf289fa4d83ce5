/*
 * JavaScript-style object value backed by a HashMap from property names to JsValues. Missing keys
 * read as JsValue.UNDEFINED, putting null deletes a key, and equals and hashCode follow the map
 * contents. It is always true as a boolean, NaN as a number and "[object Object]" as a primitive,
 * while toString lists the entries in braces. copy is deep except for invocable values, which are
 * shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsObject implements JsValue, JsInvocable {

    public final HashMap<String, JsValue> map = new HashMap<>();

    @Override
    public final Boolean asBoolean() {
        return true;
    }

    @Override
    public final JsValue get(String str) {
        return this.map.containsKey(str) ? this.map.get(str) : JsValue.UNDEFINED;
    }

    @Override
    public final Iterator keyIterator() {
        // Wraps the key iterator in StringWrappingIterator; key order is HashMap order, which is
        // not fixed.
        return new StringWrappingIterator(this.map.keySet().iterator());
    }

    @Override
    public final String toPrimitive() {
        return "[object Object]";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsObject)) {
            return false;
        }
        return this.map.equals(((JsObject) obj).map);
    }

    @Override
    public final void put(String str, JsValue value) {
        // A null value removes the key, so put never stores null in the map.
        if (value == null) {
            this.map.remove(str);
        } else {
            this.map.put(str, value);
        }
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public JsValue call(String str, FragmentStore fragmentStore, ArrayList list) {
        // "toString" is answered directly with this object's toString text; any other name goes to
        // JsInvocable.invokeMember as a JsString.
        if ("toString".equals(str)) {
            return new JsString(toString());
        }
        return JsInvocable.invokeMember(this, new JsString(str), fragmentStore, list);
    }

    @Override
    public final boolean has(String str) {
        return this.map.containsKey(str);
    }

    @Override
    public final JsValue copy() {
        JsObject jsObject = new JsObject();
        for (Map.Entry entry : this.map.entrySet()) {
            // Invocable values are shared with the copy; every other value is copied through its
            // own copy method.
            if (entry.getValue() instanceof JsInvocable) {
                jsObject.map.put((String) entry.getKey(), (JsValue) entry.getValue());
            } else {
                jsObject.map.put((String) entry.getKey(), ((JsValue) entry.getValue()).copy());
            }
        }
        return jsObject;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        if (!this.map.isEmpty()) {
            for (String str : this.map.keySet()) {
                // Each entry adds "key: value," using the value's toString, in HashMap order.
                sb.append(String.format("%s: %s,", new Object[]{str, this.map.get(str)}));
            }
            // Removes the comma after the last entry; the isEmpty guard matters because an empty
            // map has no comma to remove. Example: a single key a gives "{a: " plus the value's
            // text plus "}".
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }
}

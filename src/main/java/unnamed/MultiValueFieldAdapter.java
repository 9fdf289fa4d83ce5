/*
 * A TypedKey whose kind picks which behaviour it replaces. Kind 0 changes writeAll so that several
 * values go out as a single joined value. Kind 1 changes write to expand a TagSet into one put per
 * tag value. Every other combination falls back to the TypedKey methods.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiValueFieldAdapter extends TypedKey {
  public final int kind;

  public MultiValueFieldAdapter(String name, Class<?> type, boolean isAttribute, boolean isPrimitive, int kind) {
    super(name, type, isAttribute, isPrimitive);
    this.kind = kind;
  }

  @Override
  public void writeAll(Iterator objects, KeyValueWriter writer) {
    switch (kind) {
      case 0:
        // A single value is written as is; several are joined into one "[a,b,...]" value.
        if (objects.hasNext()) {
          // Values 1, 2 and 3 give "[1,2,3]", a single "x" is written as "x", and an empty
          // iterator writes nothing.
          Object first = objects.next();
          if (!objects.hasNext()) {
            writer.put(name, first);
          } else {
            StringBuilder sb = new StringBuilder("[");
            sb.append(first);
            do {
              sb.append(',').append(objects.next());
            } while (objects.hasNext());
            sb.append(']');
            writer.put(name, sb.toString());
          }
        }
        break;
      default:
        super.writeAll(objects, writer);
        break;
    }
  }

  /** {@inheritDoc} */
  @Override
  public void write(Object value, KeyValueWriter writer) {
    switch (kind) {
      case 1:
        // Each entry writes its key once per value in its set, and an empty set writes the key
        // with null: a with {1, 2} and b with {} gives put(a,1), put(a,2), put(b,null). A null
        // TagSet writes nothing.
        TagSet tags = (TagSet) value;
        if (tags != null) {
          EntryListView entries = tags.map.entries;
          int i = 0;
          // The index counts from 0 and is offset by entries.start() when the backing array is
          // read.
          while (i < entries.end() - entries.start()) {
            if (i >= entries.end() - entries.start()) {
              IteratorErrors.noSuchElement();
              return;
            }
            EntryArray backing = entries.backing;
            int index = entries.start() + i;
            i++;
            Map.Entry entry = (Map.Entry) backing.items[index];
            if (!((Set) entry.getValue()).isEmpty()) {
              for (Object v : (Set) entry.getValue()) {
                writer.put((String) entry.getKey(), v);
              }
              continue;
            }
            writer.put((String) entry.getKey(), null);
          }
        }
      break;

      default:
        super.write(value, writer);
        break;
    }
  }
}

/*
 * Holds a set of small one-argument mappings, chosen by kind, for use wherever a
 * java.util.function.Function is expected. Each call casts the input to the type its branch
 * expects, so a wrong type fails with a ClassCastException. Kinds 7 to 13 and the default ignore
 * their input after the cast and return a new empty collection on every call.
 */
package unnamed;

import android.util.JsonReader;
import android.util.Log;

import com.rometools.rome.feed.atom.Link;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class MappingFunction implements Function{
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object _object) {
        switch (kind) {
            case 0: {
                return ((Link) _object).getHrefResolved();
            }
            case 1: {
                String name = ((File) _object).getName();
                name.getClass();
                // Maps a file name to a code: "trigger-type-anomaly" gives 8, "trigger-type-oom"
                // gives 7, and any other name gives 0.
                return !name.equals("trigger-type-anomaly") ? !name.equals("trigger-type-oom") ? Integer.valueOf(0) : Integer.valueOf(7) : Integer.valueOf(8);
            }

            case 2: {
                Optional optional;
                try {
                    ReportJsonTransform transform = ReportPersistence.TRANSFORM;
                    String s = ReportPersistence.readTextFile((File) _object);
                    transform.getClass();
                    ProfilingRecord record;
                    // IllegalStateException from the JSON parse is rewrapped as IOException, so
                    // both read and parse failures reach the one catch below.
                    try (JsonReader jsonReader = new JsonReader(new StringReader(s))) {
                        record = ReportJsonTransform.parseProfilingRecord(jsonReader);
                    } catch (IllegalStateException e)  {
                        throw new IOException(e);
                    }
                    optional = Optional.of(record);
                } catch (IOException e) {
                    // A failure is logged and becomes Optional.empty, so this branch does not let
                    // an IOException escape.
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e);
                    optional = Optional.empty();
                }
                return optional;
            }

            case 3: {
                DomNode domNode = (DomNode) _object;
                // Text nodes give their text, a br element gives a newline, and every other node
                // gives an empty string.
                return domNode instanceof TextNode ? ((TextNode) domNode).getText() : domNode.nameIs("br") ? "\n" : "";
            }

            case 4: {
                return Collections.unmodifiableList((List) _object);
            }

            case 5: {
                return ((HtmlElement) _object).text();
            }

            case 6: {
                return ((DomNode) _object).outerHtml();
            }

            case 7: {
                // Each call returns a separate new set, so callers never share one container.
                LookupKey lookupKey = (LookupKey) _object;
                return new HashSet();
            }
            case 8: {
                LookupKey lookupKey = (LookupKey) _object;
                return new HashMap();
            }
            case 9: {
                GroupKey groupKey = (GroupKey) _object;
                return new HashSet();
            }
            case 10: {
                BuilderHolder holder = (BuilderHolder) _object;
                // The builder is released and the field nulled, so the holder cannot hand out the
                // same builder again.
                String s = WhitespaceUtils.release(holder.builder);
                holder.builder = null;
                return s;
            }
            case 11: {
                DomNode domNode = (DomNode) _object;
                return new WeakHashMap();
            }
            case 12: {
                String key = (String) _object;
                return new HashMap();
            }
            default: {
                // Any input outside kinds 0 to 12 must be a String, though only the cast uses it.
                String key = (String) _object;
                return new ArrayList();
            }
        }
    }
}

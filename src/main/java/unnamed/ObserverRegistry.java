/*
 * Indexes observer methods by the lifecycle event they handle and calls them by reflection. The
 * constructor keeps the given method-to-event map and builds the reverse event-to-methods index
 * from it. invokeObservers then runs one such list against a target object, passing zero, one or
 * two arguments according to each method's kind.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    public final HashMap<ObserverMethod, LifecycleEvent> observerEvents;
    public final HashMap<LifecycleEvent, List<ObserverMethod>> eventObservers;

    public ObserverRegistry(HashMap<ObserverMethod, LifecycleEvent> map) {
        this.observerEvents = map;
        this.eventObservers = new HashMap<>();
        // Each method is appended to its event's list, creating the list on first use. Example:
        // methods a and b both mapped to event E give E -> [a, b], in the HashMap's iteration
        // order, which is not fixed.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List<ObserverMethod> methods = eventObservers.get(event);
            if (methods == null) {
                methods = new ArrayList<>();
                eventObservers.put(event, methods);
            }
            methods.add((ObserverMethod) entry.getKey());
        }
    }

    public static void invokeObservers(List<ObserverMethod> methods, EventSink event, LifecycleEvent stopValue, Object target) {
        if (methods != null) {
            // Walks the list from the end, so the method added last runs first; a null list does
            // nothing.
            for (int i = methods.size() - 1; i >= 0; i--) {
                ObserverMethod observer = methods.get(i);
                Method method = observer.method;
                try {
                    // kind is the number of arguments the observer method takes
                    int kind = observer.kind;
                    if (kind != 0) {
                        // Any kind other than 0, 1 or 2 is skipped without a call.
                        if (kind != 1) {
                            if (kind == 2) {
                                method.invoke(target, event, stopValue);
                            }
                        } else {
                            method.invoke(target, event);
                        }
                    } else {
                        // A null argument array calls a method that takes no parameters.
                        method.invoke(target, (Object[]) null);
                    }
                } catch (InvocationTargetException e) {
                    // Any failure stops the loop at once, so observers still earlier in the list
                    // are never called. getCause reports the exception the observer method itself
                    // threw rather than the reflection wrapper.
                    ExceptionUtils.reportError("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    ExceptionUtils.reportException(e2);
                    return;
                }
            }
        }
    }
}

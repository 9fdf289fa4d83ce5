/*
 * Steps one observer entry's lifecycle state toward the limit held in a shared
 * EventTraversalState, sending one event per step to the EventSink through StateEntry.dispatch.
 * Each pass of the loop re-reads value.state, the limit and the interrupted flag, so a change made
 * during dispatch takes effect on the next pass. The shared history list gets one state per step,
 * and HistoryUtils.trim runs after every dispatch. A state with no event in the chosen direction
 * ends in ExceptionUtils.fail and a null result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;

/**
 * Moves an observer's state step by step toward the target state,
 * downwards for kind 0 and upwards for any other kind.
 */
public final class EventTraversal implements QueryFunction {
    /**
     * 0 selects the downward branch of invoke; every other value selects the upward one.
     */
    public final int kind;
    public final EventTraversalState traversalState;
    public final EventSink eventSink;

    public EventTraversal(EventTraversalState state, EventSink sink, int kind) {
        this.kind = kind;
        this.traversalState = state;
        this.eventSink = sink;
    }

    /**
     * Takes a Map.Entry of ObserverKey to StateEntry and returns Unit.INSTANCE when it stops
     * normally, whether at the limit, on interruption or on a key the filter rejects.
     */
    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EventSink sink = this.eventSink;
        EventTraversalState state = this.traversalState;
        Map.Entry entry = (Map.Entry) input;
        switch (kind) {
            case 0:
                {
                    // getClass() here only makes a null entry throw NullPointerException before
                    // any work is done.
                    entry.getClass();
                    ObserverKey key = (ObserverKey) entry.getKey();
                    StateEntry value = (StateEntry) entry.getValue();
                    while (true) {
                        LifecycleState current = value.state;
                        LifecycleState limit = state.limit;
                        ArrayList history = state.history;
                        // Downward stop test: a state at or below the limit is done, e.g. a limit
                        // at ordinal 2 stops a state at ordinal 2 because compareTo gives 0.
                        if (current.compareTo(limit) <= 0 || state.interrupted) {
                            return unit;
                        }
                        RequestOptions options = state.options;
                        key.getClass();
                        // The key is checked again on every step, so a filter that starts
                        // rejecting partway through stops the walk there.
                        if (!((KeyFilter) options.filter).accepts(key)) {
                            return unit;
                        }
                        LifecycleEventCompanion companion = LifecycleEvent.Companion;
                        LifecycleState fromState = value.state;
                        companion.getClass();
                        fromState.getClass();
                        int ordinal = fromState.ordinal();
                        LifecycleEvent event;
                        // Ordinals 4, 3 and 2 map to ON_PAUSE, ON_STOP and ON_DESTROY; from
                        // ordinal 4 toward a limit at 2 the walk sends ON_PAUSE, then ON_STOP once
                        // value.state reads 3.
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    event = null;
                                } else {
                                    event = LifecycleEvent.ON_PAUSE;
                                }
                            } else {
                                event = LifecycleEvent.ON_STOP;
                            }
                        } else {
                            event = LifecycleEvent.ON_DESTROY;
                        }
                        if (event == null) {
                            break;
                        }
                        // Going down, the state the event leads to is recorded, and this happens
                        // before the event is dispatched.
                        history.add(event.toState());
                        value.dispatch(sink, event);
                        HistoryUtils.trim(history);
                    }
                    // Reached only through the break, when value.state has no downward event.
                    ExceptionUtils.fail("no event down from ", value.state);
                    unit = null;
                    return unit;
                }
            default:
                {
                    entry.getClass();
                    ObserverKey key = (ObserverKey) entry.getKey();
                    StateEntry value = (StateEntry) entry.getValue();
                    while (true) {
                        LifecycleState current = value.state;
                        LifecycleState limit = state.limit;
                        ArrayList history = state.history;
                        // The upward stop test mirrors the downward one: a state at or above the
                        // limit is done.
                        if (current.compareTo(limit) >= 0 || state.interrupted) {
                            return unit;
                        }
                        RequestOptions options = state.options;
                        key.getClass();
                        if (!((KeyFilter) options.filter).accepts(key)) {
                            return unit;
                        }
                        // Going up, the state being left is recorded instead, before its event is
                        // chosen.
                        history.add(value.state);
                        LifecycleEventCompanion companion = LifecycleEvent.Companion;
                        LifecycleState fromState = value.state;
                        companion.getClass();
                        fromState.getClass();
                        int ordinal = fromState.ordinal();
                        LifecycleEvent event;
                        // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME; any other
                        // ordinal breaks out to the failure call below.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    event = null;
                                } else {
                                    event = LifecycleEvent.ON_RESUME;
                                }
                            } else {
                                event = LifecycleEvent.ON_START;
                            }
                        } else {
                            event = LifecycleEvent.ON_CREATE;
                        }
                        if (event == null) {
                            break;
                        }
                        value.dispatch(sink, event);
                        HistoryUtils.trim(history);
                    }
                    ExceptionUtils.fail("no event up from ", value.state);
                    unit = null;
                    return unit;
                }
        }
    }
}

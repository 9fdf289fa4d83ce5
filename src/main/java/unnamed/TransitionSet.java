/*
 * Groups child transitions and runs them either together or one after another. Settings made on
 * the set, such as scene root, duration, interpolator, path motion, propagation, targets, cancel
 * and finish, are forwarded to the children, and changeFlags remembers the ones addTransition must
 * replay onto children added later. start registers listeners on the children and, for a
 * sequential set, gives each child a listener holding the next one and starts only the first;
 * clone copies every child so a copy shares none with its source.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {

    /**
     * Set to the child count by start; the shared superListener, registered on every child, points
     * back at this set.
     */
    public int startCount;
    // bits: 1 interpolator, 2 captureValues, 4 path motion, 8 propagation
    public int changeFlags;
    public ArrayList<Transition> transitions;
    /**
     * True from construction until setOrdering(1) makes the set sequential.
     */
    public boolean playTogether;
    public boolean started;

    public TransitionSet() {
        transitions = new ArrayList();
        playTogether = true;
        started = false;
        changeFlags = 0;
    }

    public final void setSceneRoot(ViewGroup sceneRoot) {
        // The set takes the root first, then each current child gets the same one.
        super.setSceneRoot(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setSceneRoot(sceneRoot);
        }
    }

    public final Transition clone() {
        TransitionSet tQueue = (TransitionSet) super.clone();
        // Replaces the list reference taken over by super.clone, so adding to the clone never
        // changes this set's children.
        tQueue.transitions = new ArrayList();
        int numTransitions = transitions.size();

        ArrayList<Transition> curQueue = transitions;
        for (int i = 0; i < numTransitions; ++i) {
            Transition transitionClone = curQueue
                .get(i)
                .clone();
            tQueue.transitions.add(transitionClone);
            // Each child clone points at the new set, not at this one.
            transitionClone.parent = tQueue;
        }
        return tQueue;
    }

    public final void createAnimators(
            ViewGroup sceneRoot,
            TransitionSceneRoot startValues,
            TransitionSceneRoot endValues,
            ArrayList startValuesList,
            ArrayList endValuesList
    ) {
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        int i = 0;
        while (i < numTransitions) {
            Transition childTransition = transitions.get(i);
            // Add this set's start delay to every child, or only to the first one when sequential.
            if (startDelay > 0
                    && (playTogether || i == 0)) {
                // Example: set delay 100 and child delay 50 give 150, while a child with no delay
                // gets 100; in a sequential set only child 0 is shifted.
                long currentDelay = childTransition.startDelay;
                if (currentDelay > 0) {
                    childTransition.setStartDelay(currentDelay + startDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            // Every child builds its animators into the same lists passed to the set.
            childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
            ++i;
        }
    }

    public final void addTransition(Transition transition) {
        // The parent link matches what clone sets; the recorded settings are then replayed onto
        // the new child.
        transitions.add(transition);
        transition.parent = this;
        // A negative duration is not passed on, matching setDuration.
        if (duration >= 0) {
            transition.applyDuration(duration);
        }
        if ((changeFlags & 1) != 0) {
            transition.applyInterpolator(interpolator);
        }
        if ((changeFlags & 2) != 0) {
            transition.captureValues();
        }
        if ((changeFlags & 4) != 0) {
            transition.setPathMotion(pathMotion);
        }
        if ((changeFlags & 8) != 0) {
            transition.setPropagation(null);
        }
    }

    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Nothing is captured for a view this set does not target; otherwise each child that also
        // targets it writes into the same values and is listed in targetedTransitions.
        if (isValidTarget(view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    public final void captureChildrenValues(
            TransitionValues transitionValues
    ) {
        // Unlike the start and end captures, every child is asked without checking targets.
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            Transition transition = transitions.get(i);
            transition.captureChildrenValues(transitionValues);
        }
    }

    public final void applyDuration(long duration) {
        // Routes through setDuration so a nested set forwards the duration to its own children.
        setDuration(duration);
    }

    public final void setPropagation(PreferencesUtil propagation) {
        // Bit 8 is set before forwarding, so addTransition also sets propagation on later
        // children.
        changeFlags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPropagation(propagation);
        }
    }

    public final void setPathMotion(PlatformAdapter pathMotion) {
        super.setPathMotion(pathMotion);
        // Bit 4 lets addTransition hand the same path motion to later children.
        changeFlags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); ++i) {
                this.transitions.get(i).setPathMotion(pathMotion);
            }
        }
    }

    public final String describe(String str) {
        String str2;
        str2 = super.describe(str);
        for (int i = 0; i < transitions.size(); i++) {
            // Each child goes on its own line with two more spaces of indent: a set described with
            // "" lists its children under "  " and their children under "    ".
            str2 = PreferenceWriter.appendWithSeparator(str2, "\n").append(transitions.get(i).describe(str.concat("  "))).toString();
        }
        return str2;
    }

    public final void captureValues() {
        // Bit 2 makes addTransition call captureValues on later children too.
        changeFlags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).captureValues();
        }
    }

    public final Transition removeTarget(View view) {
        throw null;
    }

    public final void applyInterpolator(TimeInterpolator interpolator) {
        // Goes through setInterpolator, so the flag is recorded and the children are updated.
        setInterpolator(interpolator);
    }

    public final void start() {
        // An empty set reports start and end at once and animates nothing.
        if (transitions.isEmpty()) {
            notifyStartListeners();
            notifyEndListeners();
            return;
        }
        TransitionSet set = this;
        SimpleTransitionListener superListener = new SimpleTransitionListener();
        superListener.target = set;
        Iterator iterator = set.transitions.iterator();
        while (iterator.hasNext()) {
            ((Transition) iterator.next()).registerListener(superListener);
        }
        // startCount equals the number of children that just got superListener.
        set.startCount = set.transitions.size();
        // In together mode every child is started here at once.
        if (set.playTogether) {
            iterator = set.transitions.iterator();
            while (iterator.hasNext()) {
                ((Transition) iterator.next()).start();
            }
            return;
        }
        // Sequential: child i-1 gets a listener holding child i, so with children A, B, C, A
        // carries B and B carries C; only A is started below.
        int i = 1;
        while (true) {
            if (i >= set.transitions.size()) {
                break;
            }
            ArrayList transitions = set.transitions;
            ((Transition) transitions.get(i - 1)).registerListener(new SimpleTransitionListener((Transition) transitions.get(i)));
            i++;
        }
        Transition transition = (Transition) set.transitions.get(0);
        if (transition != null) {
            transition.start();
        }
    }

    public final void setStartDelay(long startDelay) {
        // Only stored on the set; children receive it in createAnimators.
        this.startDelay = startDelay;
    }

    public final Transition registerListener(TransitionListener listener) {
        super.registerListener(listener);
        return this;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is kept on the set but not forwarded.
        if (duration >= 0L) {
            final ArrayList size = transitions;
            if (size != null) {
                final int size2 = size.size();
                int i = 0;
                while (i < size2) {
                    ((Transition) transitions.get(i)).applyDuration((long) duration);
                    ++i;
                }
            }
        }
    }

    public final void excludeTarget(View view) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).excludeTarget(view);
        }
        // Each child excludes the view before the set adds it to its own excluded list.
        excludedTargets.add(view);
    }

    public final void setInterpolator(TimeInterpolator interpolator) {
        // The flag is recorded before forwarding, and the set's own interpolator is stored last.
        changeFlags |= 1;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); ++i) {
                transitions.get(i).applyInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    public final Transition addListener(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    public final void addTarget(View view) {
        super.addTarget(view);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).addTarget(view);
        }
    }

    public final void cancel() {
        // The set cancels itself before its children.
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).cancel();
        }
    }

    public final void finish() {
        // Children finish before the set itself does.
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).finish();
        }
        super.finish();
    }

    public final void setOrdering(int ordering) {
        // 0 means together and 1 sequential; any other value throws AndroidRuntimeException naming
        // the value.
        if (ordering != 0) {
            if (ordering != 1) {
                throw new AndroidRuntimeException(PreferenceWriter.prefixWithValue(ordering, "Invalid parameter for TransitionSet ordering: "));
            }
            playTogether = false;
        } else {
            playTogether = true;
        }
    }
}

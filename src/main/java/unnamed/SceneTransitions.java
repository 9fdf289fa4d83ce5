/*
 * Starts a delayed transition on a view group. It marks the root as pending, pauses transitions
 * already running on it for this thread, and captures start values on a clone of the given or
 * default transition. It then hands the clone to a SceneChangeListener registered for attach-state
 * and pre-draw callbacks. Running transitions are tracked per thread in a map held through a weak
 * reference.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import brisarix.android.rss.reader.R;

public abstract class SceneTransitions {
    public static final DefaultTransition defaultTransition;
    public static final ThreadLocal runningTransitions;
    /**
     * A root already in this list makes later begin calls on it do nothing.
     */
    public static final ArrayList pendingSceneRoots;

    static {
        defaultTransition = new DefaultTransition();
        runningTransitions = new ThreadLocal();
        pendingSceneRoots = new ArrayList();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        // A root that is not yet laid out is skipped entirely and not added as pending.
        if(!SceneTransitions.pendingSceneRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            SceneTransitions.pendingSceneRoots.add(sceneRoot);
            if(transition == null) {
                transition = SceneTransitions.defaultTransition;
            }

            // Values are captured on a clone, so neither the caller's transition nor the shared
            // default is changed.
            Transition clone = transition.clone();
            ArrayList running = (ArrayList)SceneTransitions.getRunningTransitions().get(sceneRoot);
            if((running != null) && (running.size() > 0)) {
                int size = running.size();
                for(int i = 0; i < size; i++) {
                    ((Transition)running.get(i)).pause(sceneRoot);
                }
            }

            clone.captureValues(sceneRoot, true);
            // Listeners are registered only when the root has no current-scene tag.
            if((sceneRoot.getTag(R.id.transition_current_scene) == null)) {

                sceneRoot.setTag(R.id.transition_current_scene, null);
                SceneChangeListener sceneChangeListener = new SceneChangeListener();
                sceneChangeListener.transition = clone;
                sceneChangeListener.sceneRoot = sceneRoot;
                sceneRoot.addOnAttachStateChangeListener(sceneChangeListener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneChangeListener);
                return;
            }
            ExceptionUtils.fail();
        }
    }

    public static ArrayMap getRunningTransitions() {
        // The map is per thread and weakly held. If it was never made or has been collected, a new
        // empty one is stored and returned, so the result is never null.
        Reference ref = (WeakReference) SceneTransitions.runningTransitions.get();
        ArrayMap running = ref != null ? ((ArrayMap)ref.get()) : null;
        if(running == null) {
            running = new ArrayMap(0);
            SceneTransitions.runningTransitions.set(new WeakReference(running));
        }

        return running;
    }
}

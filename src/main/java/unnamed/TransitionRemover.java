/*
 * Listener that, when a transition ends, removes it from the running list stored under the owner's
 * scene root and unregisters itself from that transition.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionRemover extends TransitionListenerBase {
    public final KeyedArrayMap runningTransitions;
    public final TransitionStarter owner;

    public TransitionRemover(TransitionStarter owner, KeyedArrayMap runningTransitions) {
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        // A list must already be stored for the scene root; calling remove on a null list throws.
        ArrayList currentTransitions = (ArrayList) this.runningTransitions.get(this.owner.sceneRoot);
        currentTransitions.remove(transition);
        // Unregistering means this transition does not call the listener again.
        transition.removeListener(this);
    }
}

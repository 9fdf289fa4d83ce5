package unnamed;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target of a fixed size (Glide's CustomTarget) whose subclasses take the loaded
 * resource without the transition.
 */
public abstract class SizedTarget<T> extends CustomTarget<T> {

    public SizedTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource);
    }
}

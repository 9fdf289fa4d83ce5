package unnamed;

import androidx.lifecycle.LiveData;

/** Holds the LiveData a list screen observes; kind only tells the makers apart. */
public final class LiveDataHolder {
    public final int kind;
    public LiveData liveData;

    public LiveDataHolder(int kind) {
        this.kind = kind;
    }
}

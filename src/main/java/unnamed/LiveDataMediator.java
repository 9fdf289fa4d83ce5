package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * androidx MediatorLiveData under the name its users give it: a LiveData that follows other
 * LiveData sources.
 */
public class LiveDataMediator extends MediatorLiveData<Object> {
}

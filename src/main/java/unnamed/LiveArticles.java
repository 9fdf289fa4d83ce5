package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The app's name for androidx LiveData (the lists and states screens observe). post is
 * postValue and unregister is removeObserver.
 */
public class LiveArticles extends LiveData<Object> {

    public LiveArticles() {
    }

    public LiveArticles(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }

    public void post(Object value) {
        postValue(value);
    }

    public void unregister(Observer<? super Object> observer) {
        removeObserver(observer);
    }
}

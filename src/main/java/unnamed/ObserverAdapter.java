package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * R8's merged (target, kind) LiveData observer. Kind 3 (ArticleSearchViewModel): passes each
 * value on to the MediatorLiveData it was made for. Other kinds are added by their screens'
 * owners.
 */
public class ObserverAdapter implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // ArticleListFragment2: the category it shows, once read (a CategoryChipItem).
                ArticleListFragment2<?, ?> categoryList = (ArticleListFragment2<?, ?>) target;
                categoryList.category = (Feed2) value;
                categoryList.onCategoryChanged((Feed2) value);
                return;
            case 3:
                ((MediatorLiveData<Object>) target).setValue(value);
                return;
            default:
                throw new IllegalStateException("ObserverAdapter kind " + kind + " is not written");
        }
    }
}

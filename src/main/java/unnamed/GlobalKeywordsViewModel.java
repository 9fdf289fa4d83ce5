/*
 * Exposes global keywords as LiveData that follows a stored setting. Each value emitted for
 * KEY_GLOBAL_KEYWORDS_TYPE selects a flow built by FlowQueryFunction, and that flow's values are
 * copied into keywordsLiveData.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public class GlobalKeywordsViewModel extends AndroidViewModel {

    public final PreferenceStore repository;
    public final MediatorLiveData<Object> keywordsLiveData;

    public GlobalKeywordsViewModel(Application application, PreferenceStore repository) {
        super(application);
        int globalKeywordFilterType = ReaderSettings.getGlobalKeywordFilterType();
        AppContainer service = AppContainer.getInstance();
        this.repository = repository;
        this.keywordsLiveData = new MediatorLiveData<>();
        // switchMap drops the previous flow when the setting changes, so only the latest type
        // feeds the mediator; its sources are observed only while the mediator has active
        // observers.
        this.keywordsLiveData.addSource(Transformations.switchMap(repository.getString("KEY_GLOBAL_KEYWORDS_TYPE", globalKeywordFilterType), (Function1<Object, LiveData<Object>>) type -> FlowLiveDataConversions.asLiveData((Flow<Object>) new FlowQueryFunction(service, 0).invoke(type))), keywordsLiveData::setValue);
    }

}

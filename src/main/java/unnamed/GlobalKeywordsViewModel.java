package unnamed;

import android.app.Application;

public class GlobalKeywordsViewModel extends AndroidViewModelBase {

    public final PreferenceRepository repository;
    public final MergedLiveData keywordsLiveData;

    public GlobalKeywordsViewModel(Application application, PreferenceRepository repository) {
        super(application);
        // The current setting becomes the default for KEY_GLOBAL_KEYWORDS_TYPE when that key holds
        // no stored value.
        int globalKeywordFilterType = ReaderSettings.getGlobalKeywordFilterType();
        AppContainer service = AppContainer.getInstance();
        this.repository = repository;
        this.keywordsLiveData = new MergedLiveData();
        // Every emitted type is mapped through FlowQueryFunction kind 0 and then forwarded into
        // keywordsLiveData.
        this.keywordsLiveData.addSource(PhenotypeFeatures.transform(repository.observeInt("KEY_GLOBAL_KEYWORDS_TYPE", globalKeywordFilterType), new FlowQueryFunction(service, 0)), new ForwardingObserver(keywordsLiveData, 2));
    }

}

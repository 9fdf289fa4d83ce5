package unnamed;

public class ObservingFragment extends SubscriptionSelectFragment<FeedResultImpl> {
    @Override
    public final void setViewModel(ViewModelHolder viewModel) {
        // The argument is not used. Observation is tied to the view lifecycle, so it stops when
        // the fragment's view is destroyed.
        ViewModelHolder.getLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
    }
}

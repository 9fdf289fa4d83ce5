package unnamed;

public class ObservingFragment extends SubscriptionSelectFragment<FeedResultImpl> {
    @Override
    public final void setViewModel(SubscriptionViewModel viewModel) {
        // Observation is tied to the view lifecycle, so it stops when the fragment's view is
        // destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
    }
}

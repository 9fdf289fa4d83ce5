/*
 * Menu fragment with three action buttons that all report their clicks to this fragment. When a
 * listener exists, a click is passed to the parent fragment as a DialogResult carrying the
 * button's view id; otherwise settings are opened. The fragment dismisses itself either way.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

public class MainMenuSheet extends ListenerFragment<BaseFragment>
        implements View.OnClickListener {

    public BsMainMenuBinding binding;

    @Override
    public final String getFragmentTag() {
        return "";
    }

    @Override
    public final Object obtainListener() {

        androidx.fragment.app.Fragment parentFragment = getParentFragment();
        // Only a parent of type BaseFragment is returned; any other parent, or none, gives null.
        if (getParentFragment() instanceof BaseFragment) {
            return (BaseFragment) getParentFragment();
        } else {
            return null;
        }
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept in a field because onViewCreated and later clicks read it after this
        // method returns.
        binding = (BsMainMenuBinding) BindingInflater.inflate(R.layout.bs_main_menu, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.primaryAction.setOnClickListener(this);
        binding.secondaryAction.setOnClickListener(this);
        binding.tertiaryAction.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(view.getId(), false));
        } else {
            // With no listener, every button opens SettingsMainActivity instead of reporting its
            // id.
            Intent intentPrefs = new Intent(this.getContext(), SettingsMainActivity.class);
            startActivity(intentPrefs);
        }
        dismiss();
    }
}

/*
 * Shows a confirmation sheet for marking articles read. It reads either a Feed2 category or a feed
 * id from its arguments and wires both buttons to itself. On confirm it may turn off the
 * confirmation preference and forwards a DialogResult to the parent fragment; any click then
 * dismisses the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;

public class MarkReadConfirmationSheet extends ListenerFragment<BaseFragment>
        implements View.OnClickListener {

    public MarkAllReadBinding binding;

    public Feed2 subscriptionCategory;
    public String feedId;

    @Override
    public final String getFragmentTag() {
        // The simple class name serves as the tag.
        return MarkReadConfirmationSheet.class.getSimpleName();
    }

    public MarkReadConfirmationSheet() {
        this.subscriptionCategory = null;
        this.feedId = null;
    }

    @Override
    public final Object obtainListener() {
        // The result is null when the sheet is not hosted inside a BaseFragment, so confirming
        // then only dismisses.
        return getParentFragment() instanceof BaseFragment
                ? (BaseFragment) getParentFragment()
                : null;
    }

    @Override
    public final Class<BaseFragment> getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves the field null, because Bundle getters return null for absent
            // keys.
            subscriptionCategory = (Feed2) args.getSerializable("KEY_SUBSCRIPTION_CATEGORY");
            feedId = getArguments().getString("KEY_FEED_ID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and must exist before onViewCreated attaches the click
        // listeners.
        binding = (MarkAllReadBinding) BindingInflater.inflate(R.layout.bs_mark_read_confirmation, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View v) {

        // Only the confirm button triggers the action; cancel and any other view fall through to
        // dismiss.
        if (v.getId() == R.id.confirm_mark_all_read_button) {
            if (binding.dontAskCheckBox.isChecked()) {
                // The preference is written only when the box is checked; unchecked leaves any
                // stored value as it is.
                PreferenceWriter.putBoolean(Pluma.appContext, "KEY_MARK_READ_CONFIRMATION", false);
            }

            if (listener != null) {
                // The category takes priority over the feed id; if both are null, the result
                // carries null.
                Object data = subscriptionCategory != null
                        ? subscriptionCategory
                        : feedId;
                DialogResult result = new DialogResult(v.getId(), data);
                ((BaseFragment) listener).handleActionClick(result);
            }
        }
        // Both buttons close the sheet, whether or not a listener handled the click.
        dismiss();
    }
}

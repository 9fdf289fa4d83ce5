package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A bottom sheet offering one choice out of a few (a title, one radio button per option and a
 * confirm button). The sheets the settings and list screens open for the list type, preferred
 * view and font size have no layout of their own, so the views are built here. The confirm
 * button carries buttonId; onChosen stores the value, then the parent fragment, when it is a
 * BaseFragment, gets a DialogResult(buttonId, value).
 */
public abstract class RadioChoiceSheet extends DialogFragmentBase {

    public RadioGroup radioGroup;

    public abstract int getTitleRes();

    public abstract int[] getLabels();

    public abstract int[] getValues();

    public abstract int getSelectedValue();

    public abstract int getButtonId();

    public abstract int getButtonLabel();

    /** Stores the chosen value; runs before the parent is told. */
    public abstract void onChosen(int value);

    @Override
    public final String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        title.setText(getTitleRes());
        root.addView(title);
        radioGroup = new RadioGroup(inflater.getContext());
        int[] labels = getLabels();
        int[] values = getValues();
        int selected = getSelectedValue();
        for (int i = 0; i < labels.length; i++) {
            RadioButton option = new RadioButton(inflater.getContext());
            option.setId(View.generateViewId());
            option.setText(labels[i]);
            option.setTag(values[i]);
            radioGroup.addView(option);
            if (values[i] == selected) {
                radioGroup.check(option.getId());
            }
        }
        root.addView(radioGroup);
        Button button = new Button(inflater.getContext());
        button.setId(getButtonId());
        button.setText(getButtonLabel());
        button.setOnClickListener(this::onConfirm);
        root.addView(button);
        return root;
    }

    public final void onConfirm(View view) {
        View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (checked != null) {
            int value = (Integer) checked.getTag();
            onChosen(value);
            Fragment parent = getParentFragment();
            if (parent instanceof BaseFragment) {
                ((BaseFragment) parent).handleActionClick(new DialogResult(view.getId(), value));
            }
        }
        dismiss();
    }
}

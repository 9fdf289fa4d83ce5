/*
 * Lets the user pick an interval in days for deleting entries and reports the choice to the parent
 * fragment. newInstance packs the article type, subscription id and current interval into the
 * arguments. onViewCreated reads them back, shows the article type through the binding, preselects
 * the matching option and tracks later picks in interval. The apply button hands articleType and
 * interval to the listener and then closes the fragment.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;

public class DeleteEntriesFragment
   extends ListenerFragment<ValueChangeListener> implements View.OnClickListener
{
   public static final int DEFAULT_ARTICLE_TYPE = 0;

   public DeleteEntriesBinding binding;

   public int interval;
   public int articleType;
   public String subscriptionId;

   /**
    * The listener comes only from the parent fragment; with no parent, or one that does not
    * implement ValueChangeListener, it is null.
    */
   @Override public final Object obtainListener()
   {
      return getParentFragment() instanceof ValueChangeListener ? (ValueChangeListener) getParentFragment() : null;
   }

   @Override public final Class getListenerClass() { return ValueChangeListener.class; }

   /**
    * The three keys are read back in onViewCreated. An existingInterval outside 0, 1, 4, 7, 14, 30
    * and -1 checks no option, but it is still sent on apply if the user picks nothing.
    */
   public static DeleteEntriesFragment newInstance(int articleType, String subscriptionId, int existingInterval)
   {
      Bundle args = new Bundle();
      args.putInt("ARTICLE_TYPE_KEY", articleType);
      args.putString("SUBSCRIPTION_ID_KEY", subscriptionId);
      args.putInt("SUBSCRIPTION_EXISTING_INTERVAL_KEY", existingInterval);

      DeleteEntriesFragment fragment = new DeleteEntriesFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      binding = (DeleteEntriesBinding) DataBindingUtil.inflate(inflater, R.layout.bs_delete_entries, container, false);
      return binding.mRoot;
   }

   @Override public final String getFragmentTag() { return "oe0"; }

   @Override public final void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      // Falls back to 2 only when there is no arguments bundle; a bundle without the key gives 0.
      articleType = 2;
      BaseBundle arguments = getArguments();
      if (arguments != null)
         articleType = arguments.getInt("ARTICLE_TYPE_KEY");

      binding.mArticleType = articleType;
      // Sets the dirty bit under the binding's lock so the requested rebind pushes mArticleType
      // into the views.
      synchronized (binding)
      {
         binding.mDirtyFlags |= 1L;
      }
      binding.notifyChange();
      binding.requestRebind();

      subscriptionId = requireArguments().getString("SUBSCRIPTION_ID_KEY");
      int oldInterval = requireArguments().getInt("SUBSCRIPTION_EXISTING_INTERVAL_KEY");
      // Apply without a pick keeps the interval the sheet opened with.
      interval = oldInterval;

      // Hide the first option when no subscription is given
      if (subscriptionId == null)
         binding.radioDefault.setVisibility(View.GONE);
      // Preselect existing interval
      if (oldInterval == 0) {
         // These calls run before the group listener is attached below, so they only update the
         // UI; interval already holds oldInterval.
         binding.radioDefault.setChecked(true);
      } else if (oldInterval == 1) {
         binding.radioOneDay.setChecked(true);
      } else if (oldInterval == 4) {
         binding.radioFourDays.setChecked(true);
      } else if (oldInterval == 7) {
         binding.radioOneWeek.setChecked(true);
      } else if (oldInterval == 14) {
         binding.radioTwoWeeks.setChecked(true);
      } else if (oldInterval == 30) {
         binding.radioOneMonth.setChecked(true);
      } else if (oldInterval == -1) {
         binding.radioNever.setChecked(true);
      }

      binding.applyButton.setOnClickListener(this);

      // The checked option gives the interval in days (0 = the account default, -1 = never).
      binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
         // Ids that match no option leave interval unchanged; for example, picking radioOneWeek
         // sets 7.
         if (checkedId == binding.radioDefault.getId()) interval = 0;
         else if (checkedId == binding.radioOneDay.getId()) interval = 1;
         else if (checkedId == binding.radioFourDays.getId()) interval = 4;
         else if (checkedId == binding.radioOneWeek.getId()) interval = 7;
         else if (checkedId == binding.radioTwoWeeks.getId()) interval = 14;
         else if (checkedId == binding.radioOneMonth.getId()) interval = 30;
         else if (checkedId == binding.radioNever.getId()) interval = -1;
      });
   }

   /**
    * A given subscription sends the value with onValueSettled and a missing one with
    * onValueChanged; dismiss runs even when there is no listener.
    */
   @Override public final void onClick(View v)
   {
      if (listener != null)
      {
         if (subscriptionId != null)
            ((ValueChangeListener) listener).onValueSettled(articleType, interval);
         else
            ((ValueChangeListener) listener).onValueChanged(articleType, interval);
      }

      dismiss();
   }
}

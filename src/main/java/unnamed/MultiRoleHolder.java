/*
 * Glues sign-in and billing callbacks to the screens and managers that own them, using one class
 * for several roles. The kind value picks the role, and the two untyped slots hold the objects
 * that role needs. As a Retrofit callback, kind 11 handles a Feedly profile reply and every other
 * kind handles an Inoreader token reply. As a billing listener, it passes the acknowledge result
 * to the BillingClientHolder held in the second slot.
 */
package unnamed;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import brisarix.android.rss.reader.retrofit_response.FeedProfileResponse;
import brisarix.android.rss.reader.retrofit_response.InoreaderTokenResponse;

public final class MultiRoleHolder implements retrofit2.Callback, AcknowledgePurchaseResponseListener {
   public Object first;
   // Selects which of the roles this instance plays.
   public final int kind;
   public Object second;

   /**
    * Database role: kind 0, with the database in the first slot and a new RecordAdapter(1) in the
    * second.
    */
   public MultiRoleHolder(PlumaDb db) {
      super();
      this.kind = 0;
      this.first = db;
      this.second = new RecordAdapter(1);
   }

   /**
    * Only kind is set, so both slots stay null and the boolean is ignored.
    */
   public MultiRoleHolder(int kindValue, boolean unused) {
      super();
      this.kind = kindValue;
   }

   public MultiRoleHolder(Object value, int kindValue) {
      super();
      this.kind = kindValue;
      this.first = value;
      this.second = null;
   }

   public MultiRoleHolder(Object value, int kindValue, Object other) {
      super();
      this.kind = kindValue;
      this.first = value;
      this.second = other;
   }

   /**
    * The arguments are stored in reverse: the first argument fills the second slot.
    */
   public MultiRoleHolder(Object secondValue, Object firstValue, int kindValue, boolean unused) {
      super();
      this.kind = kindValue;
      this.second = secondValue;
      this.first = firstValue;
   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable error) {
      // Any kind other than 11 is handled as Inoreader, so both slots must then hold
      // InoreaderAuthResultActivity or the casts throw ClassCastException.
      switch (this.kind) {
         case 11:
            ((FeedlyAuthResultActivity) this.second).finish();
            break;
         default:
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText((InoreaderAuthResultActivity) this.first, R.string.sign_in_failed, 0).show();
            ((InoreaderAuthResultActivity) this.second).finish();
      }

   }

   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      switch (this.kind) {
         case 11: {
            FeedlyAuthResultActivity activity = (FeedlyAuthResultActivity) this.second;
            // A destroyed activity, a non-2xx status or a null body skips saving, but the activity
            // is finished in every case.
            if (!activity.isDestroyed() && response.raw().isSuccessful()) {
               FeedProfileResponse profile = (FeedProfileResponse) response.body();
               FeedlyAuthResultActivity owner = (FeedlyAuthResultActivity) this.first;
               if (profile != null) {
                  // The profile is handed to Pluma.executor so it is saved off the callback
                  // thread.
                  Pluma.executor.execute(new BackgroundTask(owner, 2, profile));
               }
            }

            activity.finish();
            break;
         }
         default: {
            InoreaderAuthResultActivity activity = (InoreaderAuthResultActivity) this.second;
            InoreaderAuthResultActivity owner = (InoreaderAuthResultActivity) this.first;
            // The token is stored only for a 2xx reply, because the && stops before storeToken
            // otherwise, and a false result from storeToken also counts as failure.
            if (response.raw().isSuccessful() && GmsInitializer.storeToken(owner, (InoreaderTokenResponse) response.body())) {
               // Cleared after the new token is stored and before getApiService is called below.
               ApiClients.apiService = null;
               Pluma.executor.execute(new TaskDispatcher(owner, 25));
               // On success the activity stays open and the user-info request continues the flow
               // with an OnAuthResponse of kind 15.
               ApiClients.getApiService(owner).fetchUserInfo().enqueue(new OnAuthResponse(activity, 15, owner));
            } else {
               String message = activity.getString(R.string.sign_in_failed);
               activity.showError(message);
            }
         }
      }

   }

   @Override
   public void onAcknowledgePurchaseResponse(BillingResult result) {
      int responseCode = result.getResponseCode();
      BillingClientHolder manager = (BillingClientHolder) this.second;
      // Code 0 is BillingResponseCode.OK in the Play Billing library.
      if (responseCode == 0) {
         manager.onPurchaseAcknowledged((Purchase) this.first);
         return;
      }

      // Every code other than OK is reported as error 115, with no purchase attached.
      manager.reportError(115, null);
   }

   /** The article behind a list row, or null when the row is not an Article. */
   public static Article castOrNull(ArticleItem item) {
      // A null item is not an instance of Article, so it also yields null.
      return item instanceof Article ? (Article) item : null;
   }
}

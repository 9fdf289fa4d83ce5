/*
 * Takes a loaded FeedSettings for a subscription and fills the FeedActivity header: it binds the
 * settings into the activity's binding, sets the title, and shows either a Glide-loaded image or a
 * letter icon coloured from the feed id. On the first non-null delivery only, guarded by a
 * one-element boolean array, it also opens an article list fragment chosen by listType, passing
 * the subscription id and list settings in a Bundle. Later deliveries refresh the header but open
 * no further fragment.
 */
package unnamed;

import android.os.Bundle;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.subscriptions.FeedActivity;

public final class SubscriptionOpenCallback implements ResultCallback {

    public final FeedActivity activity;
    /**
     * A one-element array so the flag can be changed from inside the callback and seen by whoever
     * holds the same array; once true, no fragment is opened again.
     */
    public final boolean[] handledFlag;
    /**
     * 1 opens ArticleListLoader, 2 opens AccountArticleListFragment, and any other value opens
     * SubscriptionArticleListFragment.
     */
    public final int listType;
    public final String subscriptionId;

    public SubscriptionOpenCallback(FeedActivity activity, boolean[] handledFlag, int listType, String subscriptionId) {
        this.activity = activity;
        this.handledFlag = handledFlag;
        this.listType = listType;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final void accept(Object feed) {


        FeedActivity activity = this.activity;
        boolean[] handledFlag = this.handledFlag;
        int listType = this.listType;
        String subscriptionId = this.subscriptionId;
        FeedSettings feedSettings = (FeedSettings) feed;
        int i = FeedActivity.STATE;


        // A null result changes nothing and leaves the flag false, so a later non-null delivery
        // can still open the fragment.
        if (feedSettings != null) {

            ArticleFragmentBinding articlefragmentbinding = activity.binding;
            articlefragmentbinding.article = feedSettings;
            // Bit 2 of the dirty flags is set under the binding's lock so the following
            // executePendingBindings rebinds with the new settings.
            synchronized(articlefragmentbinding){ articlefragmentbinding.mDirtyFlags |= 2L; }
            articlefragmentbinding.executePendingBindings();
            articlefragmentbinding.requestRebind();
            activity.setTitle(feedSettings.getTitle());
            String imageUrl = feedSettings.getImageUrl();
            if (imageUrl != null) {
                // Glide shows the placeholder while loading and center-crops the image into the
                // thumbnail.
                com.bumptech.glide.Glide.with(activity.binding.thumbnail).load(imageUrl).placeholder(R.drawable.place_holder).centerCrop().into(activity.binding.thumbnail);
            } else {
                // Without an image URL, a letter icon is drawn from getFirstChar in the bold font,
                // coloured from the feed id, on the app theme's tinted background.
                int colorValue = ColorPicker.DEFAULT.colorFor(feedSettings.getId());

                LetterIconBuilder builder = LetterIconDrawable.createDefaultBuilder();
                builder.typeface = FontCache.getBoldFont();
                builder.color = colorValue;
                String firstChar = feedSettings.getFirstChar();
                LetterIconDrawable letterIcon = builder.build(ReaderSettings.appTheme.getTintedBackground(), firstChar);
                activity.binding.thumbnail.setImageDrawable(letterIcon);
            }
            activity.binding.executePendingBindings();

            if (!handledFlag[0]) {
                if (listType == 1) {
                    String title = feedSettings.getTitle();
                    int articleFilter = feedSettings.getArticleFilter();
                    int articleListMode = feedSettings.getArticleListMode();
                    int articleSortOrder = feedSettings.getArticleSortOrder();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SUBSCRIPTION_ID", subscriptionId);
                    bundle.putString("KEY_SUBSCRIPTION_TITLE", title);
                    bundle.putInt("ARTICLE_LIST_TYPE", articleListMode);
                    bundle.putInt("KEY_ARTICLE_FILTER", articleFilter);
                    bundle.putInt("KEY_ARTICLE_SORT_ORDER", articleSortOrder);
                    // The account type written here equals listType in both of the first two
                    // branches: 1 here, 2 below.
                    bundle.putInt("KEY_ACCOUNT_TYPE", 1);
                    ArticleListLoader articleListLoader = new ArticleListLoader();
                    articleListLoader.setArguments(bundle);
                    activity.showFragment(articleListLoader);
                } else if (listType == 2) {
                    String title = feedSettings.getTitle();
                    int articleFilter = feedSettings.getArticleFilter();
                    int articleListMode = feedSettings.getArticleListMode();
                    int articleSortOrder = feedSettings.getArticleSortOrder();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SUBSCRIPTION_ID", subscriptionId);
                    bundle.putString("KEY_SUBSCRIPTION_TITLE", title);
                    bundle.putInt("ARTICLE_LIST_TYPE", articleListMode);
                    bundle.putInt("KEY_ARTICLE_FILTER", articleFilter);
                    bundle.putInt("KEY_ARTICLE_SORT_ORDER", articleSortOrder);
                    bundle.putInt("KEY_ACCOUNT_TYPE", 2);
                    AccountArticleListFragment accountListFragment = new AccountArticleListFragment();
                    accountListFragment.setArguments(bundle);
                    activity.showFragment(accountListFragment);
                } else {
                    // The fallback fragment gets only the subscription id, with no title, filter,
                    // sort order or list mode.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SUBSCRIPTION_ID", subscriptionId);
                    SubscriptionArticleListFragment subscriptionListFragment = new SubscriptionArticleListFragment();
                    subscriptionListFragment.setArguments(bundle);
                    activity.showFragment(subscriptionListFragment);
                }
                // Every branch reaches this line after its fragment is shown, so the flag is set
                // exactly once, on the first non-null delivery.
                handledFlag[0] = true;
            }
        }
    }
}

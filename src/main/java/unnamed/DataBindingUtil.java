/*
 * Maps each layout resource id to the binding class that serves it and creates that binding by
 * reflection on the inflated root view. The inflate and setContentView paths first find the
 * layout's root view, and every path then goes through bind. bind reuses a binding already
 * attached to the root; otherwise it checks the root's String tag and chooses a class from the
 * layout id, or for four layouts also from the tag's qualifier. It then hands off to one of two
 * reflective creators, and rethrow lets a failure inside a binding constructor or factory surface
 * as its own exception.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;



import brisarix.android.rss.reader.R;

/**
 * Inflates a layout and creates its binding (the role of androidx DataBindingUtil and the generated
 * DataBinderMapper): {@link #bind(View, int)} picks the binding class from the layout id, and for
 * a layout with variants from the root's tag ("layout/name_0" or "layout-qualifier/name_0").
 */
public final class DataBindingUtil {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private DataBindingUtil() {
    }

    /** Inflates layoutId into parent's layout params, without attaching it, and binds it. */
    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // Passes attachToParent false, so the inflater returns the layout's root itself and parent
        // only supplies layout params.
        return inflate(inflater, layoutId, parent, false);
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Only when the layout is attached to a non-null parent does the inflater return the
        // parent instead of the new root, so only then must the root be found among the children.
        boolean useChildren = parent != null && attachToParent;
        // The child count before inflating is the index the new root lands at: a parent with 3
        // children gets the root at index 3. With no parent or no attaching the count is unused,
        // so 0 is kept.
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // The inflater returned the parent; the layout's root is the child it added.
            view = parent.getChildAt(startChildren);
        }
        // Binding happens after the root is in hand, so bind sees the layout's root whether or not
        // it was attached.
        return bind(view, layoutId);
    }

    /** Sets the activity's content to layoutId and returns the binding of its root. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // setContentView places the layout under the android.R.id.content frame, and the last
        // child there is taken as the layout's root.
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        @SuppressWarnings("unchecked")
        T binding = (T) bind(content.getChildAt(content.getChildCount() - 1), layoutId);
        return binding;
    }

    /** The binding already made for root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View root) {
        return (T) ViewDataBinding.getBinding(root);
    }

    /** Creates the binding of layoutId for its inflated root view. */
    public static ViewDataBinding bind(View root, int layoutId) {
        // A root that already has a binding returns it, so binding the same view twice yields one
        // object and never runs a constructor again.
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        // Only a String tag can name the layout; a root with no tag or another tag type is
        // rejected before any class is chosen.
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("view has no data-binding root tag: " + root);
        }
        String rootTag = (String) tag;
        // Tags from a qualified layout folder start with "layout-":
        // "layout-land/fragment_filter_0" sets variant, while "layout/fragment_filter_0" does not.
        boolean variant = rootTag.startsWith("layout-");
        // The layout id, not the tag, picks the class. The tag only matters for fragment_filter,
        // fragment_articles, swipeable_recycler_content and activity_main, where variant chooses
        // between two forms.
        if (layoutId == R.layout.fragment_about) {
            return create("AboutBinding", root);
        } else if (layoutId == R.layout.bs_article_view_config) {
            return create("FontSettingsBinding", root);
        } else if (layoutId == R.layout.bs_delete_category) {
            return create("CategoryDeleteBinding", root);
        } else if (layoutId == R.layout.bs_mark_read_confirmation) {
            return create("MarkAllReadBinding", root);
        } else if (layoutId == R.layout.bs_subscription_main_menu) {
            return create("FeedMenuBinding", root);
        } else if (layoutId == R.layout.bs_subscription_menu) {
            return create("MenuAboutFeedBinding", root);
        } else if (layoutId == R.layout.dialog_account_swticher) {
            return create("AccountItemBinding3", root);
        } else if (layoutId == R.layout.dialog_sync_status) {
            return create("MenuItemBinding", root);
        } else if (layoutId == R.layout.item_account) {
            return create("AccountItemBinding2", root);
        } else if (layoutId == R.layout.fragment_export_opml) {
            return create("FragmentExportOpmlBinding", root);
        } else if (layoutId == R.layout.fragment_filter) {
            return create(variant ? "FilterConfigBinding2" : "FilterConfigBinding", root);
        } else if (layoutId == R.layout.fragment_settings_main) {
            return create("SettingsBinding", root);
        } else if (layoutId == R.layout.fragment_article_view) {
            return create("ArticleViewBinding", root);
        } else if (layoutId == R.layout.fragment_articles) {
            return create(variant ? "PreviewPanelBinding" : "ArticlePreviewBinding", root);
        } else if (layoutId == R.layout.bottom_floating_bar) {
            return create("ArticleToolbarBinding", root);
        } else if (layoutId == R.layout.fragment_recycler_content) {
            return create("RecyclerProgressBinding", root);
        } else if (layoutId == R.layout.item_subscription) {
            return create("FeedItemBinding", root);
        } else if (layoutId == R.layout.bs_preview_article_view_menu) {
            return create("ArticleMenuBinding", root);
        } else if (layoutId == R.layout.bs_article_view_menu) {
            return create("ArticleMenuBinding2", root);
        } else if (layoutId == R.layout.bs_stories_sort_menu) {
            return create("SortOptionsBinding", root);
        } else if (layoutId == R.layout.fragment_selection_home) {
            return create("DrawerMenuBinding", root);
        } else if (layoutId == R.layout.item_category) {
            return create("SubscriptionItemBinding", root);
        } else if (layoutId == R.layout.empty_view) {
            return create("EmptyViewBinding", root);
        } else if (layoutId == R.layout.fragment_home) {
            // These four layouts are built by static methods of MappedBindings taking the root and
            // a variant flag; home and the main toolbar always pass false whatever the tag says.
            return create("MappedBindings", "bindHome", root, false);
        } else if (layoutId == R.layout.swipeable_recycler_content) {
            return create("MappedBindings", "bindSwipeableList", root, variant);
        } else if (layoutId == R.layout.main_activity_toolbar) {
            return create("MappedBindings", "bindMainToolbar", root, false);
        } else if (layoutId == R.layout.activity_main) {
            return create("MappedBindings", "bindMainActivity", root, variant);
        }
        // Layouts outside the chain above fall back to the by-id table, which answers null for any
        // layout it does not know.
        String byIdClass = byIdBindingClass(layoutId);
        if (byIdClass != null) {
            return create(byIdClass, root);
        }
        // The message carries the root tag rather than the numeric id, so the failing layout can
        // be named.
        throw new IllegalArgumentException("no binding for layout " + rootTag);
    }

    /** The bindings that look their views up by id (no slot tables), by layout; null for others. */
    private static String byIdBindingClass(int layoutId) {
        // A plain lookup with no tag check: each layout maps to exactly one class. The class name
        // must match a class in package unnamed exactly, lowercase first letters included, since
        // create resolves it by name.
        if (layoutId == R.layout.activity_article_view) {
            return "ActivityArticleViewBinding";
        } else if (layoutId == R.layout.bs_main_menu) {
            return "BsMainMenuBinding";
        } else if (layoutId == R.layout.bs_read_later_menu) {
            return "BsReadLaterMenuBinding";
        } else if (layoutId == R.layout.bs_update_feeds_setting) {
            return "BsUpdateFeedsSettingBinding";
        } else if (layoutId == R.layout.bs_subscription_category_menu) {
            return "CategoryMenuBinding";
        } else if (layoutId == R.layout.item_chip) {
            return "ChipBinding";
        } else if (layoutId == R.layout.bs_delete_account_data) {
            return "DeleteAccountDataBinding";
        } else if (layoutId == R.layout.bs_delete_entries) {
            return "DeleteEntriesBinding";
        } else if (layoutId == R.layout.dialog_opml_export_response) {
            return "DialogOpmlExportResponseBinding";
        } else if (layoutId == R.layout.bs_font_selection) {
            return "FontSelectionBinding";
        } else if (layoutId == R.layout.fragment_recycler) {
            return "FragmentRecyclerBinding";
        } else if (layoutId == R.layout.fragment_top_stories) {
            return "FragmentTopStoriesBinding";
        } else if (layoutId == R.layout.fragment_tts_player) {
            return "FragmentTtsPlayerBinding";
        } else if (layoutId == R.layout.item_grouping_option) {
            return "GroupingOptionBinding";
        } else if (layoutId == R.layout.fragment_list_grouping_options) {
            return "GroupingOptionsBinding";
        } else if (layoutId == R.layout.item_headline_source) {
            return "HeadlineSourceBinding";
        } else if (layoutId == R.layout.fragment_headlines_sources) {
            return "HeadlinesSourcesBinding";
        } else if (layoutId == R.layout.fragment_import_opml) {
            return "ImportOpmlBinding";
        } else if (layoutId == R.layout.bs_confirm_logout) {
            return "LogoutDialogBinding";
        } else if (layoutId == R.layout.bs_new_category) {
            return "NewCategoryBinding";
        } else if (layoutId == R.layout.bs_speech_rate) {
            return "SpeechRateBinding";
        } else if (layoutId == R.layout.fragment_select_subscription) {
            return "SubscriptionSelectBinding";
        } else if (layoutId == R.layout.bs_theme_settings) {
            return "ThemeSettingsBinding";
        } else if (layoutId == R.layout.fragment_top_stories_pager) {
            return "TopStoriesPagerBinding";
        } else if (layoutId == R.layout.fragment_recently_read) {
            return "RecentlyReadBinding";
        } else if (layoutId == R.layout.item_tts_entity) {
            return "TtsEntityBinding";
        } else if (layoutId == R.layout.fragment_headline_card) {
            return "HeadlineCardBinding";
        } else if (layoutId == R.layout.item_favorite_channel) {
            return "FavoriteChannelItemBinding";
        } else if (layoutId == R.layout.fragment_discover) {
            return "DiscoverBinding";
        } else if (layoutId == R.layout.fragment_selection_inoreader_home) {
            return "HomeSelectionBinding";
        } else if (layoutId == R.layout.item_synd_entry) {
            return "ArticleItemBinding";
        } else if (layoutId == R.layout.item_article_thumbnail) {
            return "ThumbnailArticleBinding";
        } else if (layoutId == R.layout.item_article_magazine) {
            return "MagazineArticleBinding";
        } else if (layoutId == R.layout.item_article_comfortable) {
            return "ComfortableArticleBinding";
        } else if (layoutId == R.layout.item_bookmark) {
            return "bookmarkBinding";
        } else if (layoutId == R.layout.item_feedly_feed) {
            return "feedlyFeedBinding";
        } else if (layoutId == R.layout.item_vertical_feed) {
            return "verticalFeedBinding";
        } else if (layoutId == R.layout.item_top_story) {
            return "topStoryBinding";
        } else if (layoutId == R.layout.item_topic) {
            return "topicBinding";
        } else if (layoutId == R.layout.fragment_article_preview) {
            return "ArticlePreviewWebBinding";
        }
        return null;
    }

    /** Creates unnamed.<className> from its (View) constructor. */
    private static ViewDataBinding create(String className, View root) {
        try {
            // The class must live in package unnamed and expose a public constructor taking one
            // View; the root is handed over unchanged.
            return (ViewDataBinding) Class.forName("unnamed." + className).getConstructor(View.class).newInstance(root);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding class unavailable: " + className, e);
        }
    }

    /** Calls the static factory unnamed.<className>.<method>(View, boolean). */
    private static ViewDataBinding create(String className, String method, View root, boolean variant) {
        try {
            // invoke gets null as receiver because the factory is static; the boolean is boxed and
            // matched to the primitive parameter.
            return (ViewDataBinding) Class.forName("unnamed." + className).getMethod(method, View.class, boolean.class).invoke(null, root, variant);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding factory unavailable: " + className + "." + method, e);
        }
    }

    /**
     * Unwraps a reflective call's failure: an unchecked exception is returned for the caller to
     * throw, an Error is thrown at once, and a checked cause is wrapped in IllegalStateException.
     * Callers write throw rethrow(e) so the compiler sees the path end.
     */
    private static RuntimeException rethrow(java.lang.reflect.InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}

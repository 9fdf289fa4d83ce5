package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

/**
 * The five Object slots are cast to whatever type the called method expects, so each method works
 * only on an instance built by the constructor that stored that type; a mismatched slot throws
 * ClassCastException.
 */
public final class PaletteQuantizer implements Supplier2 {
    /**
     * Orders the box queue; the box at the head is the next one split.
     */
    public static final IndexedComparator BOX_COMPARATOR = new IndexedComparator(3);
    // Each constructor stores its own kind of data in these slots.
    public final Object colorIndex;
    public final Object histogram;
    public final Object palettes;
    public final Object filters;
    public final Object workBuffer;

    /**
     * Builds at most 16 swatches from colors by median cut in 15-bit RGB space.
     */
    public PaletteQuantizer(int[] colors, ColorFilter[] filters) {
        this.workBuffer = new float[3];
        this.filters = filters;
        this.histogram = new int[32768];
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            int color = colors[i];
            int red = scaleChannel(Color.red(color), 8, 5);
            int green = scaleChannel(Color.green(color), 8, 5);
            // Keeps the top 5 bits of each channel and packs them as red, green, blue. Example:
            // rgb(200, 100, 50) gives 25, 12, 6, packed as 25<<10 | 12<<5 | 6 = 25990.
            int quantized = scaleChannel(Color.blue(color), 8, 5) | (red << 10 | green << 5);
            // The caller's array is overwritten with the packed values.
            colors[i] = quantized;
            ((int[]) this.histogram)[quantized] = ((int[]) this.histogram)[quantized] + 1;
        }
        int distinctColors = 0;
        // Unwanted colors are zeroed in the histogram before counting, so they never enter
        // colorIndex or any box.
        for (int color = 0; color < 32768; color++) {
            if (((int[]) this.histogram)[color] > 0) {
                // Expands each 5-bit channel back to 8 bits with zero low bits, so 31 becomes 248
                // and pure white is tested as 248, 248, 248.
                int rgb = Color.rgb(scaleChannel(color >> 10 & 0x1f, 5, 8), scaleChannel(color >> 5 & 0x1f, 5, 8), scaleChannel(color & 0x1f, 5, 8));
                float[] hsl = (float[]) this.workBuffer;
                ThreadLocal tempArray = ColorUtils.TEMP_ARRAY;
                ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
                if (isUnwantedColor(hsl)) {
                    ((int[]) this.histogram)[color] = 0;
                }
            }
            if (((int[]) this.histogram)[color] > 0) {
                distinctColors++;
            }
        }
        this.colorIndex = new int[distinctColors];
        int position = 0;
        for (int color = 0; color < 32768; color++) {
            if (((int[]) this.histogram)[color] > 0) {
                ((int[]) this.colorIndex)[position] = color;
                position++;
            }
        }
        // With 16 or fewer surviving colors, each becomes its own swatch; they were already
        // filtered above, so no second check is made.
        if (distinctColors <= 16) {
            palettes = new ArrayList<>();
            for (; index < distinctColors; index++) {
                int color = ((int[]) this.colorIndex)[index];
                ((ArrayList) palettes)
                        .add(new Swatch(Color.rgb(scaleChannel(color >> 10 & 0x1f, 5, 8), scaleChannel(color >> 5 & 0x1f, 5, 8), scaleChannel(color & 0x1f, 5, 8)),
                        ((int[]) this.histogram)[color]));
            }
            return;
        }
        // Median cut: take the head box and split it in two, until there are 16 boxes or the head
        // box holds a single color.
        PriorityQueue queue = new PriorityQueue<>(16, BOX_COMPARATOR);
        queue.offer(new ColorBox(this, 0, ((int[]) this.colorIndex).length - 1));
        while (queue.size() < 16) {
            ColorBox box = (ColorBox) queue.poll();
            if (box == null) {
                break;
            }
            int upperIndex = box.upperIndex;
            int splitPoint = box.lowerIndex;
            // A single-color head box ends all splitting, even if other boxes could still be
            // split.
            if (upperIndex + 1 - splitPoint <= 1) {
                break;
            }
            PaletteQuantizer owner = box.owner;
            if (upperIndex + 1 - splitPoint <= 1) {
                ThrowHelper2.throwIllegalStateWithMessage("Can not split a box with only 1 color");
                throw null;
            }
            // Splits along the channel with the widest range; ties go to red, then green.
            int redLength = box.maxRed - box.minRed;
            int greenLength = box.maxGreen - box.minGreen;
            int blueLength = box.maxBlue - box.minBlue;
            int dimension;
            if (redLength >= greenLength && redLength >= blueLength) {
                dimension = -3;
            } else if (greenLength >= redLength && greenLength >= blueLength) {
                dimension = -2;
            } else {
                dimension = -1;
            }
            int[] boxColors = (int[]) owner.colorIndex;
            int[] boxHistogram = (int[]) owner.histogram;
            // Moves the split channel into the top bits so the sort orders by it; the second call
            // restores the normal layout. Red needs no move.
            swapChannels(boxColors, dimension, splitPoint, upperIndex);
            // The upper bound of Arrays.sort is exclusive, hence upperIndex + 1.
            Arrays.sort(boxColors, splitPoint, box.upperIndex + 1);
            swapChannels(boxColors, dimension, splitPoint, box.upperIndex);
            // The split follows pixel counts, not color counts. It lands on the first color where
            // the running count reaches half the population, capped at upperIndex - 1 so the new
            // box is never empty. Example: counts 1, 1, 8 with population 10 reach 5 only at the
            // last color, so the cap leaves two colors below and one in the new box.
            int midPoint = box.population / 2;
            int count = 0;
            int i = splitPoint;
            while (true) {
                int last = box.upperIndex;
                if (i > last) {
                    break;
                }
                count += boxHistogram[boxColors[i]];
                if (count >= midPoint) {
                    last--;
                    splitPoint = Math.min(last, i);
                    break;
                }
                i++;
            }
            // The new box takes everything above splitPoint. Both boxes are offered again, so the
            // queue orders them by their new bounds.
            ColorBox newBox = new ColorBox(owner, splitPoint + 1, box.upperIndex);
            box.upperIndex = splitPoint;
            box.updateBounds();
            queue.offer(newBox);
            queue.offer(box);
        }
        // Each box becomes one swatch whose color is the population-weighted mean in 5-bit space.
        // Example: red 31 with count 1 and red 0 with count 3 average 31 / 4 = 7.75, which rounds
        // to 8 and widens to 64. The loop follows the queue's iteration order, which is not
        // sorted.
        ArrayList list = new ArrayList<>(queue.size());
        for (ColorBox box : (PriorityQueue<ColorBox>) queue) {
            PaletteQuantizer owner = box.owner;
            int[] boxColors = (int[]) owner.colorIndex;
            int[] boxHistogram = (int[]) owner.histogram;
            int i = box.lowerIndex;
            int redSum = 0;
            int population = 0;
            int greenSum = 0;
            int blueSum = 0;
            for (; i <= box.upperIndex; i++) {
                int color = boxColors[i];
                int colorPopulation = boxHistogram[color];
                population += colorPopulation;
                redSum = (color >> 10 & 0x1f) * colorPopulation + redSum;
                greenSum = (color >> 5 & 0x1f) * colorPopulation + greenSum;
                blueSum += colorPopulation * (color & 0x1f);
            }
            // Every indexed color has a count above zero, so population is never zero here.
            float total = population;
            int red = Math.round(redSum / total);
            int green = Math.round(greenSum / total);
            int blue = Math.round(blueSum / total);
            Swatch swatch = new Swatch(Color.rgb(scaleChannel(red, 5, 8), scaleChannel(green, 5, 8), scaleChannel(blue, 5, 8)), population);
            // The mean of accepted colors can itself be unwanted, so it is tested again and may be
            // dropped, leaving fewer than 16 swatches.
            if (!isUnwantedColor(swatch.getHsl())) {
                list.add(swatch);
            }
        }
        palettes = list;
    }

    // Moves the chosen channel into the most significant bits so that sorting orders by it.
    public static void swapChannels(int[] colors, int dimension, int lower, int upper) {
        // -3 (red) leaves colors unchanged, since red already holds the top bits. Each swap is its
        // own inverse, so a second call with the same arguments restores the layout.
        if (dimension != -2) {
            if (dimension == -1) {
                for (; lower <= upper; lower++) {
                    int color = colors[lower];
                    colors[lower] = color >> 10 & 0x1f | ((color & 0x1f) << 10 | (color >> 5 & 0x1f) << 5);
                }
            }
        } else {
            for (; lower <= upper; lower++) {
                int color = colors[lower];
                colors[lower] = color & 0x1f | ((color >> 5 & 0x1f) << 10 | (color >> 10 & 0x1f) << 5);
            }
        }
    }

    /**
     * Widening shifts left and leaves zero low bits; narrowing drops the low bits; the mask keeps
     * targetWidth bits. Examples: scaleChannel(200, 8, 5) = 25 and scaleChannel(25, 5, 8) = 200.
     */
    public static int scaleChannel(int value, int currentWidth, int targetWidth) {
        return (targetWidth > currentWidth ? value << targetWidth - currentWidth : value >> currentWidth - targetWidth) & (1 << targetWidth) - 1;
    }

    /**
     * Fills each article-id key of arrayMap with its feed, found through ArticleFeedCrossRef. Keys
     * with no matching row keep their current value. An article linked to several feeds ends up
     * with the last row read.
     */
    public void fillFeedMap(Database feedRoom, ArrayMap arrayMap) throws Exception {
        MapKeySetView keys = (MapKeySetView) arrayMap.keySet();
        KeySet keySet = keys.map;
        // An empty map runs no query.
        if (keySet.isEmpty()) {
            return;
        }
        // Over 999 keys the work is split into chunks, which keeps each statement within SQLite's
        // default limit on bound parameters.
        if (arrayMap.size > 999) {
            MapChunks.fillChunked(arrayMap, false, new ArticleQueryFunction(this, 4, feedRoom));
            return;
        }
        StringBuilder builder = StringBuilders.ofString("SELECT `subscriptions`.`id` AS `id`,`subscriptions`.`url` AS `url`,`subscriptions`.`title` AS `title`,`subscriptions`.`desc` AS `desc`,`subscriptions`.`webUrl` AS `webUrl`,`subscriptions`.`image_url` AS `image_url`,`subscriptions`.`cover_url` AS `cover_url`,`subscriptions`.`icon_url` AS `icon_url`,`subscriptions`.`last_updated` AS `last_updated`,`subscriptions`.`unread_count` AS `unread_count`,`subscriptions`.`is_favorite` AS `is_favorite`,`subscriptions`.`disable_notification` AS `disable_notification`,`subscriptions`.`delete_unread_after` AS `delete_unread_after`,`subscriptions`.`delete_read_after` AS `delete_read_after`,`subscriptions`.`filter_enabled` AS `filter_enabled`,`subscriptions`.`topics` AS `topics`,`subscriptions`.`blocked_keywords` AS `blocked_keywords`,`subscriptions`.`allowed_keywords` AS `allowed_keywords`,`subscriptions`.`filter_type` AS `filter_type`,`subscriptions`.`add_to_read_later` AS `add_to_read_later`,`subscriptions`.`article_view_type` AS `article_view_type`,`subscriptions`.`article_sort_order` AS `article_sort_order`,`subscriptions`.`article_filter` AS `article_filter`,`subscriptions`.`sync_error_message` AS `sync_error_message`,`subscriptions`.`sync_error_timestamp` AS `sync_error_timestamp`,`subscriptions`.`sync_error_code` AS `sync_error_code`,_junction.`articleId` FROM `ArticleFeedCrossRef` AS _junction INNER JOIN `subscriptions` ON (_junction.`feedId` = `subscriptions`.`id`) WHERE _junction.`articleId` IN (");
        // Emits one placeholder per key. Binding below is 1-based and follows the key iteration
        // order.
        ArgBinder.bind(keySet.size, builder);
        QueryCursor cursor = feedRoom.compileStatement(builder.append(")").toString());
        Iterator iterator = keys.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A null key binds NULL, which matches no row in an IN list.
            if (key == null) {
                cursor.bindNull(index);
            } else {
                cursor.bindString(index, key);
            }
            index++;
        }
        try {
            while (cursor.moveToNext()) {
                String articleId;
                // Column 26 is the junction's articleId, the last selected column; the indices
                // below follow the SELECT list order.
                if (cursor.isNull(26)) {
                    articleId = null;
                } else {
                    articleId = cursor.getString(26);
                }
                // Rows for ids not in the map are skipped, so put never adds keys.
                if (articleId != null && arrayMap.containsKey(articleId)) {
                    Feed feed = new Feed();
                    if (cursor.isNull(0)) {
                        feed.id = null;
                    } else {
                        feed.id = cursor.getString(0);
                    }
                    if (cursor.isNull(1)) {
                        feed.url = null;
                    } else {
                        feed.url = cursor.getString(1);
                    }
                    if (cursor.isNull(2)) {
                        feed.title = null;
                    } else {
                        feed.title = cursor.getString(2);
                    }
                    if (cursor.isNull(3)) {
                        feed.description = null;
                    } else {
                        feed.description = cursor.getString(3);
                    }
                    if (cursor.isNull(4)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = cursor.getString(4);
                    }
                    if (cursor.isNull(5)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = cursor.getString(5);
                    }
                    if (cursor.isNull(6)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = cursor.getString(6);
                    }
                    if (cursor.isNull(7)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = cursor.getString(7);
                    }
                    feed.lastUpdated = cursor.getLong(8);
                    feed.unreadCount = (int) cursor.getLong(9);
                    feed.isFavorite = (int) cursor.getLong(10) != 0;
                    feed.disableNotification = (int) cursor.getLong(11) != 0;
                    feed.deleteUnreadAfter = (int) cursor.getLong(12);
                    feed.deleteReadAfter = (int) cursor.getLong(13);
                    feed.filterEnabled = (int) cursor.getLong(14) != 0;
                    String topics = cursor.isNull(15) ? null : cursor.getString(15);
                    // Needs the StringConverter stored by the database constructor.
                    feed.topics = ((StringConverter) this.workBuffer).toTopicList(topics);
                    feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(16) ? null : cursor.getString(16));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(17) ? null : cursor.getString(17));
                    feed.filterType = (int) cursor.getLong(18);
                    feed.autoAddToReadLater = (int) cursor.getLong(19) != 0;
                    feed.articleViewType = (int) cursor.getLong(20);
                    feed.articleSortOrder = (int) cursor.getLong(21);
                    feed.articleFilter = (int) cursor.getLong(22);
                    if (cursor.isNull(23)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = cursor.getString(23);
                    }
                    feed.syncErrorTimestamp = cursor.getLong(24);
                    feed.syncErrorCode = (int) cursor.getLong(25);
                    arrayMap.put(articleId, feed);
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    public void countItems() {
        ((Integer) BaseDao.execute((PlumaDb_Impl) colorIndex, false, true, new DatabaseQueryTask2(9))).intValue();
    }

    public void countByUrl(String countByUrl) {
        ((Integer) BaseDao.execute((PlumaDb_Impl) colorIndex, false, true, new ArticleQueryTask(countByUrl, 8))).intValue();
    }

    /**
     * In the ORDER BY, 0 sorts newest first, 1 oldest first, 4 by title descending and 5 by title
     * ascending. Any other value matches no CASE and leaves the order unspecified.
     */
    public ObservableQuery getCategoryArticles(int sortOrder, String categoryId, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new CategoryArgBinder(sortOrder, 1, timestamp, categoryId));
        return new ObservableQuery(this, query, (PlumaDb_Impl) colorIndex,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "categoryfeedcrossref", "headline_sources"}, 7);
    }

    /**
     * Same ordering rule as the category query, but limited to feeds listed in headline_sources.
     */
    public ObservableQuery getHeadlineArticles(int sortOrder, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new HeadlineArgBinder(sortOrder, timestamp, 3));
        return new ObservableQuery(this, query, (PlumaDb_Impl) colorIndex,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "headline_sources"}, 6);
    }

    /**
     * Like getCategoryArticles, but only unread articles.
     */
    public ObservableQuery getUnreadCategoryArticles(int sortOrder, String categoryId, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new CategoryArgBinder(sortOrder, 0, timestamp, categoryId));
        return new ObservableQuery(this, query, (PlumaDb_Impl) colorIndex,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "categoryfeedcrossref", "headline_sources"}, 4);
    }

    /**
     * Like getHeadlineArticles, but only unread articles.
     */
    public ObservableQuery getUnreadHeadlineArticles(int sortOrder, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new HeadlineArgBinder(sortOrder, timestamp, 2));
        return new ObservableQuery(this, query, (PlumaDb_Impl) colorIndex,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "headline_sources"}, 5);
    }

    /**
     * Builds a new SchedulerRuntime on every call, asking each of the five suppliers in turn.
     * Needs the five-supplier constructor.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((Supplier2) colorIndex).get();
        EventStore eventStore = (EventStore) ((Supplier2) histogram).get();
        IncludedLayouts layouts = (IncludedLayouts) ((FeedMapper) palettes).get();
        EventDatabase database = (EventDatabase) ((Supplier2) filters).get();
        EventDatabase secondDatabase = (EventDatabase) ((Supplier2) workBuffer).get();
        return new SchedulerRuntime(executor, eventStore, layouts, database, secondDatabase);
    }

    /**
     * Returns the manifest meta-data flag. A missing key, missing metaData, null PackageManager or
     * unknown package all give false.
     */
    public boolean isInstallationIdEnabled() {
        TokenStore tokenStore = (TokenStore) this.histogram;
        tokenStore.load();
        Context context = tokenStore.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Records the value in colorIndex, then pushes it to any slot registered under the same key in
     * palettes and filters. Slots receive GmsCompat.nullToken in place of null.
     */
    public void putValue(String key, Object value) {
        Object nullToken = GmsCompat.nullToken;
        ((LinkedHashMap) colorIndex).put(key, value);
        ValueSlot slot = (ValueSlot) ((LinkedHashMap) palettes).get(key);
        if (slot != null) {
            slot.setValue(null, value == null ? nullToken : value);
        }
        ValueSlot otherSlot = (ValueSlot) ((LinkedHashMap) filters).get(key);
        if (otherSlot != null) {
            otherSlot.setValue(null, value == null ? nullToken : value);
        }
    }

    /**
     * Nothing is rejected when filters is null or empty. hsl holds hue in degrees, then saturation
     * and lightness from 0 to 1.
     */
    public boolean isUnwantedColor(float[] hsl) {
        ColorFilter[] filters = (ColorFilter[]) this.filters;
        if (filters != null && filters.length > 0) {
            for (ColorFilter filter : filters) {
                // Rejects near-black, near-white and muted orange hues.
                float lightness = hsl[2];
                if (lightness >= 0.95F || lightness <= 0.05F) {
                    return true;
                }
                float hue = hsl[0];
                if (hue >= 10.0F && hue <= 37.0F && hsl[1] <= 0.82F) {
                    return true;
                }
            }
        }
        return false;
    }

    public void insertArticle(ArticleEntity article) {
        ((Integer) BaseDao.execute((PlumaDb_Impl) colorIndex, false, true, new ArticleMapperFunction(this, article, 1))).intValue();
    }

    public PaletteQuantizer(Map map) {
        // The map is copied, so putValue writes never reach the caller's map; insertion order is
        // kept.
        colorIndex = new LinkedHashMap<>(map);
        histogram = new LinkedHashMap<>();
        palettes = new LinkedHashMap<>();
        filters = new LinkedHashMap<>();
        workBuffer = new FieldObserver(this, 3);
    }

    /**
     * Every tracker gets the application context; requireNonNull throws if it is null.
     */
    public PaletteQuantizer(Context context, TaskRunner taskRunner) {
        SystemStateTracker firstTracker = new SystemStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 0);
        SystemStateTracker secondTracker = new SystemStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 1);
        LegacyStateTracker legacyTracker;
        // Below API 28 a legacy tracker fills the filters slot; otherwise the slot is null.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            String tag = LegacyStateTrackers.TAG;
            legacyTracker = new LegacyStateTracker(applicationContext, taskRunner);
        } else {
            legacyTracker = null;
        }
        SystemStateTracker thirdTracker = new SystemStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 2);
        this.colorIndex = context;
        histogram = firstTracker;
        palettes = secondTracker;
        filters = legacyTracker;
        workBuffer = thirdTracker;
    }

    public PaletteQuantizer(Supplier2 first, Supplier2 second, FeedMapper third, Supplier2 fourth, Supplier2 fifth) {
        this.colorIndex = first;
        this.histogram = second;
        this.palettes = third;
        this.filters = fourth;
        this.workBuffer = fifth;
    }

    /**
     * fillFeedMap uses the StringConverter in workBuffer to parse topics.
     */
    public PaletteQuantizer(PlumaDb_Impl database) {
        workBuffer = new StringConverter();
        this.colorIndex = database;
        histogram = new EntityAdapter(2);
        palettes = new EntityAdapter(3);
        filters = new EntityStatementAdapter(2);
    }

    /**
     * isInstallationIdEnabled reads the TokenStore kept in histogram.
     */
    public PaletteQuantizer(Context context, TokenStore tokenStore, Dispatcher dispatcher, CategoryDao categoryDao, AppConfig appConfig) {
        int capacity = SharedRuntime.capacity;
        RuntimePresenter presenter = SharedRuntime.presenter;
        SystemClock clock = SystemClock.INSTANCE;
        MainHandler mainHandler = MainHandlerHolder.MAIN;
        SharedRuntime runtime = new SharedRuntime(context, null, presenter, mainHandler, clock);
        colorIndex = runtime;
        this.histogram = tokenStore;
        this.palettes = dispatcher;
        this.filters = categoryDao;
        this.workBuffer = appConfig;
    }
}

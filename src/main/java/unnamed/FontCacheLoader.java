/*
 * Resolves a Typeface for a request id, first from a shared cache and otherwise by fetching font
 * info from a provider and building the typeface. getFontSync turns the fetch status and the
 * per-font result codes into one code. It returns a FontResult holding either that failure code or
 * the typeface, and stores each success in typefaceCache under the id. buildCacheKey derives such
 * ids from a font list. The cache, executor, lock and request store are static, so every caller
 * shares them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class FontCacheLoader {

    // Keyed by request id only; the style argument of getFontSync plays no part in lookups.
    public static final ArticleMeta typefaceCache = new ArticleMeta(16);

    public static final ThreadPoolExecutor executor;

    static {
        NamedThreadFactory factory = new NamedThreadFactory(2);
        // Core size 0 with an unbounded queue means tasks wait in the queue and at most one worker
        // runs them in order; that worker exits after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public static final Object lock = new Object();

    public static final KeySet fontRequestStore = new KeySet(0);

    // Builds "<identifier>-<cacheId>" entries joined by ';'
    public static String buildCacheKey(int cacheId, List<FontInfo> fonts) {
        StringBuilder sb = new StringBuilder();
        // Example: identifiers a and b with cacheId 3 give "a-3;b-3"; an empty list gives an empty
        // key.
        for (int i = 0; i < fonts.size(); i++) {
            sb.append(fonts.get(i).identifier);
            sb.append("-");
            sb.append(cacheId);
            if (i < fonts.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static FontResult getFontSync(final String id, final Context context,
                                         final List<FontInfo> fonts, final int style) {
        // Closed by the outer finally, so every return path, including the cache hit and each
        // failure code, ends the section.
        Trace.beginSection(TraceHelper.sectionName("getFontSync"));
        try {
            Typeface cached = (Typeface) typefaceCache.get(id);
            if (cached != null) {
                return new FontResult(cached);
            }

            FetcherContract fetchResult = null;
            try {
                fetchResult = FontProvider.fetchFonts(
                        context, fonts);
            } catch (PackageManager.NameNotFoundException e) {
                // Unable to find provider
                return new FontResult(-1);
            }

            List<FontFetchResult[]> fetchedFonts = (List<FontFetchResult[]>) fetchResult.fonts;
            int resultCode;

            int fetchCode = fetchResult.statusCode;
            // Status 0 goes on to check the per-font codes, 1 becomes -2, and anything else
            // becomes -3.
            if (fetchCode == 0) {
                // Only the first font family's results are checked, even when several families
                // were fetched.
                FontFetchResult[] values = fetchedFonts.get(0);
                if (values == null || values.length == 0) {

                    // No fonts were returned
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    // The first non-zero code wins: codes 0, 2, -5 yield 2, while codes 0, -5
                    // yield -3.
                    for (FontFetchResult result : values) {
                        if (result.resultCode != 0) {
                            resultCode = result.resultCode;
                            // A negative code is reported as a general failure
                            if (resultCode < 0) {
                                resultCode = -3;
                            }
                            break;
                        }
                    }
                }
            } else if (fetchCode == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }

            // Any non-zero result code is returned as the failure
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }

            Typeface typeface;
            // On API 29+ several font families are combined with fallback
            if (fetchedFonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                Trace.beginSection(TraceHelper.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceProvider.impl.createFromFontInfoWithFallback(context,
                            fetchedFonts, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                // Below API 29, or with a single family, only the first family builds the
                // typeface.
                FontFetchResult[] first = fetchedFonts.get(0);
                Trace.beginSection(TraceHelper.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceProvider.impl.createFromFontInfo(context,
                            first, style);
                } finally {
                    Trace.endSection();
                }
            }

            if (typeface == null) {
                // Request failed, return FAIL
                return new FontResult(-3);
            }
            // Only successes are cached, so a failed id is fetched again on the next call.
            typefaceCache.put(id, typeface);
            return new FontResult(typeface);
        } finally {
            Trace.endSection();
        }
    }

}

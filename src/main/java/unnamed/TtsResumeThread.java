/*
 * Resumes text-to-speech reading of an article from a saved SpeechProgress. speakArticle finds the
 * article in the feed or saved-article tables by progress.source, falling back to the read-later
 * table chosen in ReaderSettings, then splits its plain text into HashedKey utterances, optionally
 * headed by title, author and date, and trims them to start at the saved utterance. The utterances
 * are queued on the service's TextToSpeech, and the media notification and AppContainer's speaking
 * article are updated. resumePlayback looks up the progress for the current article and either
 * hands it to speakArticle or stops playback.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import android.os.Bundle;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.tts.PlumaTTSService;

public final class TtsResumeThread extends HandlerThread {

    /**
     * A weak reference, so this thread does not by itself keep the service from being garbage
     * collected.
     */
    public final WeakReference serviceRef;
    public TtsHandler handler;

    public TtsResumeThread(PlumaTTSService plumaTTSService) {
        super("dz2");
        this.serviceRef = new WeakReference<>(plumaTTSService);
    }

    public static void speakArticle(SpeechProgress progress, PlumaTTSService plumaTTSService, boolean includeHeader) {
        int readLaterMode;
        // Nothing happens without an article id, or when no table holds the article.
        if (progress.articleId != null) {
            ArticleItem local = null;
            // Source 0 reads a feed article and 1 a saved article; any other source goes straight
            // to the read-later fallback.
            if (progress.source == 0) {
                PaletteQuantizer feedDao = new PaletteQuantizer((PlumaDb_Impl) AppContainer.getInstance().database);
                String articleId = progress.articleId;
                local = (FeedArticleItem) DbExecutor.performBlocking(feedDao.database, true, true, new ArticleQuery(feedDao, articleId, 1));
            } else if (progress.source == 1) {
                ArticleRepository articleRepository = ArticleRepository.getInstance();
                String articleId = progress.articleId;
                ArticleDao articleDao = (ArticleDao) articleRepository.database.articleDao();
                local = (ArticleListItem) DbExecutor.performBlocking(articleDao.db, true, true, new ArticleLoader(articleDao, articleId, 1));
            }
            if (local == null) {
                // Fall back to the configured read-later service.
                readLaterMode = ReaderSettings.getPrimaryReadLaterMode();
                // Modes 1 and 2 pick different read-later tables; any other mode leaves the
                // article null, so nothing is spoken.
                if (readLaterMode == 1) {
                    ArticleLoader2 pocketDao = new ArticleLoader2(AppContainer.getInstance().database);
                    local = (PocketArticle) DbExecutor.performBlocking((PlumaDb_Impl) pocketDao.__db, true, true, new PocketArticleLoader(pocketDao, progress.articleId, 1));
                } else if (readLaterMode == 2) {
                    ArticleDaoImpl instapaperDao = AppContainer.getInstance().database.instapaperDao();
                    local = (InstapaperArticleRow) DbExecutor.performBlocking(instapaperDao.db, true, true, new InstapaperArticleQuery(instapaperDao, progress.articleId, 1));
                }
            }
            if (local != null) {
                String stripHtml = HtmlCleaner.stripHtml(local.getFailSafeContent(plumaTTSService));
                String id = local.getId();
                ArrayList sentences = new ArrayList();
                // Splitting on literal periods drops them and any trailing empty pieces: "One.
                // Two." yields "One" and " Two", each tagged with the article id.
                for (String sentence : stripHtml.split("\\.")) {
                    sentences.add(new HashedKey(id, sentence));
                }
                if (includeHeader) {
                    sentences.add(0, new HashedKey(local.getId(), "Article Title: " + local.getTitle()));
                    sentences.add(1, new HashedKey(local.getId(), "By: " + local.getFailSafeSubtitle()));
                    sentences.add(2, new HashedKey(local.getId(), "Published: " + local.getFormattedTimeStamp()));
                }
                List subListAfter = subListAfter(progress.utteranceId, sentences, false);
                // A shorter sublist means reading restarts mid-article: with 10 utterances and the
                // saved one at index 4 the sublist holds 6, so a resume notice goes first, while
                // an unknown or empty id keeps all 10 and adds none.
                if (includeHeader && subListAfter.size() < sentences.size())
                    subListAfter.add(0, new HashedKey(local.getId(), "Resuming Article " + local.getTitle()));

                // If this article is already being spoken nothing is requeued; only the
                // notification and AppContainer's speaking article are refreshed.
                if (plumaTTSService.isSpeaking() && plumaTTSService.currentArticle != null && plumaTTSService.currentArticle.getId().equals(local.getId())) {
                    MediaNotificationHelper mediaNotificationHelper = plumaTTSService.notificationHelper;
                    if (mediaNotificationHelper != null) {
                        if (plumaTTSService.currentArticle != null) {
                            mediaNotificationHelper.showNotification(plumaTTSService.currentArticle, true);
                        } else {
                            // 9870 is the id of the TTS notification.
                            NotificationManagerCompat.from((PlumaTTSService) mediaNotificationHelper.service).cancel(9870);
                            plumaTTSService.stopForeground(true);
                        }
                    }
                    AppContainer.getInstance().setSpeakingArticle(plumaTTSService.currentArticle, true);
                    return;
                }
                // An empty utterance list or a missing engine ends here, before any current speech
                // is stopped.
                if (subListAfter.isEmpty() || plumaTTSService.textToSpeech == null)
                    return;
                if (plumaTTSService.isSpeaking())
                    plumaTTSService.stopSpeaking();
                plumaTTSService.utterances = subListAfter;
                int result = -1;
                for (HashedKey hashedKey : (List<HashedKey>) subListAfter) {
                    Bundle bundle = new Bundle();
                    bundle.putString("utteranceId", hashedKey.key);
                    // Queue mode 1 is TextToSpeech.QUEUE_ADD, so utterances play in list order,
                    // each under its HashedKey key as utterance id.
                    result = plumaTTSService.textToSpeech.speak(hashedKey.rawId, 1, bundle, hashedKey.key);
                }
                // Only the last speak call's result is checked; 0 is TextToSpeech.SUCCESS, and any
                // other value leaves currentArticle and the notification unchanged.
                if (result != 0) {
                    return;
                }
                plumaTTSService.currentArticle = local;
                plumaTTSService.active = true;
                // The notification helper is created once, with the service as both its service
                // and its callback.
                if (plumaTTSService.notificationHelper == null) {
                    MediaNotificationHelper mediaNotificationHelper = new MediaNotificationHelper();
                    mediaNotificationHelper.service = plumaTTSService;
                    mediaNotificationHelper.callback = plumaTTSService;
                    plumaTTSService.notificationHelper = mediaNotificationHelper;
                }
                plumaTTSService.notificationHelper.showNotification(local, true);
                AppContainer.getInstance().setSpeakingArticle(plumaTTSService.currentArticle, true);
            }
        }
    }

    // Returns the part of the list that starts at the utterance with the given id.
    public static List subListAfter(String utteranceId, List list, boolean after) {
        // Without a match the start stays at index 0; the loop keeps the last matching entry,
        // whose position comes from list.indexOf.
        int indexOf = 0;
        if (utteranceId != null && !utteranceId.isEmpty()) {
            for (HashedKey hashedKey : (List<HashedKey>) list) {
                if (hashedKey.key.equals(utteranceId)) {
                    indexOf = list.indexOf(hashedKey);
                }
            }
            // With keys a, b, c and id b, after false gives b, c and after true gives c; the
            // result is a view backed by list, while a null or empty id returns list itself.
            return list.subList(after ? indexOf + 1 : indexOf, list.size());
        } else {
            return list;
        }
    }

    /**
     * With no current article or no saved progress it stops speaking, then shows the notification
     * for the current article with false, or cancels notification 9870 and leaves the foreground
     * when there is none.
     */
    public static void resumePlayback(PlumaTTSService plumaTTSService) {
        try {
            ArticleItem local = plumaTTSService.currentArticle;
            SpeechProgress progress = local == null ? null : AppContainer.getInstance().ttsProgressDao().findByArticleId(local.getId());
            if (progress != null) {
                speakArticle(progress, plumaTTSService, true);
            } else {
                plumaTTSService.stopSpeaking();
                MediaNotificationHelper mediaNotificationHelper = plumaTTSService.notificationHelper;
                if (mediaNotificationHelper != null) {
                    if (plumaTTSService.currentArticle != null) {
                        mediaNotificationHelper.showNotification(plumaTTSService.currentArticle, false);
                    } else {
                        NotificationManagerCompat.from((PlumaTTSService) mediaNotificationHelper.service).cancel(9870);
                        plumaTTSService.stopForeground(true);
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception from the lookup or from speaking is printed and swallowed rather than
            // passed to the caller.
            e.printStackTrace();
        }
    }
}

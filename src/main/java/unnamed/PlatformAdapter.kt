/*
 * One class implements many small interfaces, and kind picks what a few methods do:
 * createModelLoader and toString branch on it, while the rest ignore it. Most overrides are
 * no-ops. The others parse settings JSON with defaults, build a fixed priority configuration, feed
 * a ByteBuffer to media readers, build a SQL driver from a configuration, or clear a list.
 */
package unnamed

import android.app.Application
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.json.JSONException
import org.json.JSONObject
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.FileLock
import java.security.MessageDigest

open class PlatformAdapter : TaskCallback, NameProvider, OpenHelperFactory, SettingsJsonParser, CacheKeyUpdater,
    StateResetter, EventHandler, MediaInitializer, ListResetter, CharPredicate, InstanceFactory, MetricRecorder,
    LoaderFactory, IndexedCallback {

    val kind: Int
    constructor(kind: Int) { this.kind = kind }
    /**
     * Neither argument is kept; this form always sets kind to 8.
     */
    constructor(source: SettingsSource, store: SettingsStore) {
        kind = 8
    }
override fun reset() { }

override fun getDescription(): String? { return null }

override fun recordMetric(s: String, l: Long) { }

override fun handleEvent(event: EventPayload) { }

@Throws(JSONException::class)
override fun parseSettings(timeProvider: TimeProvider, jsonObject: JSONObject): SettingsData {
// Optional fields fall back to defaults: cache_duration 3600, upload rate 10.0, backoff base 1.2,
// step 60 seconds, and 8 custom exception events when session is absent. A missing features object
// throws JSONException. Without expires_at, expiry is now plus cache_duration seconds in
// milliseconds, computed as Long, so 3600 gives now + 3,600,000.
val d=jsonObject;d.optInt("settings_version",0);val expMs=d.optInt("cache_duration",3600);val upProcess=d.optDouble("on_demand_upload_rate_per_minute",10.0);val backOffB=d.optDouble("on_demand_backoff_base",1.2);val backOffC=d.optInt("on_demand_backoff_step_duration_seconds",60);val maxLogs=if(d.has("session")){val sM=d.getJSONObject("session");SessionSettings(sM.optInt("max_custom_exception_events",8))}else{SessionSettings(JSONObject().optInt("max_custom_exception_events",8))};val fM=d.getJSONObject("features");val colReport=fM.optBoolean("collect_reports",true);val cAnr=fM.optBoolean("collect_anrs",false);val cBol=fM.optBoolean("collect_build_ids",false);val flag=Flags(colReport,cAnr,cBol);val exp:Long=if(d.has("expires_at")){d.optLong("expires_at")}else{System.currentTimeMillis()+(expMs*1000L)};return SettingsData(exp,maxLogs,flag,upProcess,backOffB,backOffC)
}

override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) { }

override fun clearState() { }

override fun get(): Any? {
val rO = AppViewModel3(0)
val pC = HashMap<Priority, PriorityConfig>()
// The first value is 30000, 1000 or 86400000 by priority, the second is 86400000 for all, and only
// VERY_LOW requires DEVICE_IDLE.
pC[Priority.DEFAULT] = PriorityConfig(30000L, 86400000L, emptySet())
pC[Priority.HIGHEST] = PriorityConfig(1000L, 86400000L, emptySet())
pC[Priority.VERY_LOW] = PriorityConfig(86400000L, 86400000L, setOf(Flag.DEVICE_IDLE))
if (pC.keys.size >= Priority.values().size) {
    return ConfigHolder(rO, pC)
}
ErrorMessages.fail("Not all priorities have been configured")
return null
}

@Throws(IOException::class)
override fun loadMedia(extractor: MediaExtractor, source: Any?) {
// source must be a ByteBuffer, or the cast throws; loadMetadata below does the same for a
// retriever.
val bb=source as ByteBuffer;extractor.setDataSource(ByteBufferSource(bb))
}

override fun buildStream(configuration: Value): DatabaseDriver {
val d=configuration;return SqlDriver(d.context, d.name, d.callback, d.useNoBackupDirectory, d.allowDataLossOnRecovery)
}

override fun loadMetadata(retriever: MediaMetadataRetriever, source: Any?) {
val bb=source as ByteBuffer;retriever.setDataSource(ByteBufferSource(bb))
}

override fun onItemChanged(i: Int, item: Any?) { }

override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
}

override fun createModelLoader(registry: ModelRegistry): DataFetcher2 { when (kind) {
        // Kind 22 wraps the registry's Uri-to-ParcelFileDescriptor loader; every other kind wraps
        // the GlideUrl-to-InputStream one.
        22 -> return ParcelFetcher(registry.get(Uri::class.java, ParcelFileDescriptor::class.java), 0)
        else -> return StreamLoader(registry.get(GlideUrl::class.java, InputStream::class.java))
    }
}

override fun isWideChar(c: Char): Boolean {
        // True when the high byte of the UTF-16 code unit is set: 'é' (0xE9) gives false, 'Ā'
        // (0x100) gives true.
        val code = c.code;return code.ushr(8) != 0
}

companion object {
    @JvmStatic
    fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {

        val path = Path()
        path.moveTo(startX, startY)
        path.lineTo(endX, endY)
        return path
    }
}

open fun getDefaultScale(f: Float): Float {

    return 1f
    }

override fun toString(): String {

    // Kinds 19 and 29 print a key label with the hash code in hexadecimal, for example hash 255 as
    // ff; other kinds use the default toString.
    when(kind){19 ->{val hash=hashCode().toString(radix=16);return"CreationExtras.Key@$hash<${RegistryOwner::class.simpleName}>"
    }
    29 ->{val hash=hashCode().toString(radix=16);return"CreationExtras.Key@$hash<${Application::class.simpleName}>"
    }

};return super.toString()}

    open fun acceptsSequence(sequence: CharSequence ): Boolean
    { return false }



}

/*
 * Builds one shared logger in a static initializer and wraps it as LOGGER through
 * OptionalConverter mode 2. If DeferredLogger.CONFIG is already set, a LevelLogger is built
 * directly from that configuration. Otherwise a DeferredLogger is created, given an interim
 * delegate chosen by static flags, and queued in PendingLoggers.QUEUE so a later configuration can
 * bind it. A configuration may be set between the first check and the enqueue, so the queue is
 * drained right after offering.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class PhloggerLoggerHolder {

	public static final OptionalConverter LOGGER;

	static {
		((DefaultLoggerProvider) LoggerProviders.provider).getClass();
		AtomicReference configRef = DeferredLogger.CONFIG;
		Object current = configRef.get();
		String name = "Phlogger";
		BaseLogger logger;
		if (current == null) {
			// Nested class names use '.' instead of '$'
			for (int i = 7; i >= 0; i--) {
				char charAt = "Phlogger".charAt(i);
				if (charAt == '$') {
					name = "Phlogger".replace('$', '.');
					break;
				}
				if (charAt == '.') {
					break;
				}
			}
			DeferredLogger deferred = new DeferredLogger(name);
			logger = deferred;
			// Either basic-logger flag gives a BasicLogger. Otherwise silentByDefault picks a
			// LevelLogger at Level.OFF with the default tags and output; when it is false there is
			// no delegate yet.
			if (!DeferredLogger.useBasicLogger && !DeferredLogger.forceBasicLogger) {
				if (DeferredLogger.silentByDefault) {
					LoggerConfig defaults = LevelLogger.DEFAULT_CONFIG;
					Set tags = defaults.tags;
					LogOutput output = defaults.output;
					Level level = Level.OFF;
					deferred.delegate = new LevelLogger(name, level, tags, output);
				} else {
					deferred.delegate = null;
				}
			} else {
				deferred.delegate = new BasicLogger(name);
			}
			ConcurrentLinkedQueue queue = PendingLoggers.QUEUE;
			queue.offer(logger);
			// A configuration may have arrived meanwhile: bind every queued logger to it
			if (configRef.get() != null) {
				while (true) {
					DeferredLogger pending = (DeferredLogger) queue.poll();
					if (pending == null) {
						break;
					}
					LoggerConfig config = (LoggerConfig) configRef.get();
					String pendingName = (String) pending.name;
					Level level = config.level;
					Set tags = config.tags;
					LogOutput output = config.output;
					pending.delegate = new LevelLogger(pendingName, level, tags, output);
				}
				// notifyConfigured is called only after the queue has been emptied, so every
				// logger queued so far is already bound.
				DeferredLogger.notifyConfigured();
			}
		} else {
			LoggerConfig config = (LoggerConfig) configRef.get();
			Level level = config.level;
			Set tags = config.tags;
			LogOutput output = config.output;
			logger = new LevelLogger("Phlogger", level, tags, output);
		}
		LOGGER = new OptionalConverter(logger, 2);
	}
}

/*
 * Lazily builds one of three objects, selected by id, and returns it from get. With id 0 it gives
 * a component's factory a container limited to the dependencies that the component declares. With
 * id 1 it opens a named store over a Context. Any other id reads the default data-collection
 * setting, first from device-protected shared preferences and then from the app manifest's
 * metadata. receiver and argument are untyped, so each id depends on the caller passing the
 * matching pair of types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentFactory implements Provider2 {
   public final int id;
   public final Object receiver;
   public final Object argument;

   /**
    * receiver and argument must match the types the chosen id branch casts to, or get throws
    * ClassCastException.
    */
   public ComponentFactory(Object receiver, int id, Object argument) {
      this.id = id;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object get() {
      int id = this.id;
      boolean enabled = true;
      Object argument = this.argument;
      Object receiver = this.receiver;
      switch (id) {
         case 0: {
            ComponentHost host = (ComponentHost) receiver;
            ComponentSpec spec = (ComponentSpec) argument;
            InstanceFactory factory = spec.factory;
            RestrictedContainer container = new RestrictedContainer();
            HashSet direct = new HashSet<>();
            HashSet providers = new HashSet<>();
            HashSet deferred = new HashSet<>();
            HashSet setDirect = new HashSet<>();
            HashSet setProviders = new HashSet<>();
            Set dependencies = spec.dependencies;
            Set events = spec.events;
            // Sort the dependencies by injection kind and by whether they are sets.
            for (ComponentDependency dependency : (Set<ComponentDependency>) dependencies) {
               int injection = dependency.injection;
               int type = dependency.type;
               boolean isDirect = injection == 0;
               QualifiedType qualified = dependency.qualified;
               if (isDirect) {
                  if (type == 2) {
                     setDirect.add(qualified);
                     continue;
                  }
                  direct.add(qualified);
                  continue;
               }
               if (injection == 2) {
                  deferred.add(qualified);
                  continue;
               }
               if (type == 2) {
                  setProviders.add(qualified);
                  continue;
               }
               providers.add(qualified);
            }
            // A component that publishes events is allowed to request EventPublisher directly,
            // even if it did not list it.
            if (!events.isEmpty()) {
               direct.add(QualifiedType.of(EventPublisher.class));
            }
            // The container gets read-only views, and unlisted types are rejected according to
            // these sets; the host behind them resolves the allowed ones.
            container.allowedDirect = Collections.unmodifiableSet(direct);
            container.allowedProviders = Collections.unmodifiableSet(providers);
            container.allowedDeferred = Collections.unmodifiableSet(deferred);
            container.allowedSetDirect = Collections.unmodifiableSet(setDirect);
            container.allowedSetProviders = Collections.unmodifiableSet(setProviders);
            container.delegate = host;
            return factory.create(container);
         }
         case 1: {
            Context context = (Context) receiver;
            String name = (String) argument;
            return new NamedContextStore(context, name);
         }
         default: {
            AppInstance app = (AppInstance) receiver;
            Context context = (Context) argument;
            String key = app.getPrefsKey();
            EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
            CollectionSettings settings = new CollectionSettings();
            // Reads from the device-protected storage context, so the lookup works before the user
            // unlocks the device.
            Context storageContext = context.createDeviceProtectedStorageContext();
            SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:"
                  .concat(key), 0);
            // A stored preference takes precedence over the manifest, and the manifest value is
            // consulted only when no preference exists. With neither present, enabled stays true.
            if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
               enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            } else {
               try {
                  PackageManager packageManager = storageContext.getPackageManager();
                  if (packageManager != null) {
                     // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be
                     // populated.
                     ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                     if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                           enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                     }
                  }
               } catch (PackageManager.NameNotFoundException e) {
                  // Keep the default when the package cannot be found.
               }
            }
            settings.enabled = enabled;
            return settings;
         }
      }
   }
}

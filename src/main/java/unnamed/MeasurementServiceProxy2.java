/*
 * A binder proxy for a measurement service. Each method obtains a parcel from BinderStub and
 * writes its arguments in a fixed order. It then calls transact with a fixed code for that method.
 * The receiving side must read the fields in the same order and by the same code. Reordering a
 * write or changing a code breaks the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class MeasurementServiceProxy2 extends BinderStub implements MeasurementService {

   @Override
   public final void beginAdUnitExposure(String adUnitId, long timestamp) {
      // Code 23 begins ad unit exposure; endAdUnitExposure sends the same two fields under code
      // 24.
      Parcel parcel = this.obtainParcel();
      parcel.writeString(adUnitId);
      parcel.writeLong(timestamp);
      transact(parcel, 23);
   }

   @Override
   public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(name);
      parcel.writeString(origin);
      // Name, then origin, then the params bundle, under code 9.
      ParcelUtil.writeParcelable(parcel, params);
      transact(parcel, 9);
   }

   @Override
   public final void endAdUnitExposure(String adUnitId, long timestamp) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(adUnitId);
      parcel.writeLong(timestamp);
      transact(parcel, 24);
   }

   @Override
   public final void generateEventId(EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      // The callback goes as a binder interface; the answer is delivered back through it, not
      // returned. Codes are 22 here, 19 for the cached instance id, 17 and 16 for screen class and
      // name, and 21 for the app id.
      ParcelUtil.writeStrongInterface(parcel, callback);
      transact(parcel, 22);
   }

   @Override
   public final void getCachedAppInstanceId(EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, callback);
      transact(parcel, 19);
   }

   @Override
   public final void getConditionalUserProperties(String origin, String namePrefix, EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(origin);
      parcel.writeString(namePrefix);
      ParcelUtil.writeStrongInterface(parcel, callback);
      // Two strings followed by the callback, code 10.
      transact(parcel, 10);
   }

   @Override
   public final void getCurrentScreenClass(EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, callback);
      transact(parcel, 17);
   }

   @Override
   public final void getCurrentScreenName(EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, callback);
      transact(parcel, 16);
   }

   @Override
   public final void getGmpAppId(EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, callback);
      transact(parcel, 21);
   }

   @Override
   public final void getMaxUserProperties(String origin, EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(origin);
      ParcelUtil.writeStrongInterface(parcel, callback);
      // Origin then callback, code 6.
      transact(parcel, 6);
   }

   @Override
   public final void getUserProperties(String origin, String namePrefix, boolean includeInternal, EventCallback callback) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(origin);
      parcel.writeString(namePrefix);
      ClassLoader loader = ParcelUtil.classLoader;
      byte flag;
      // The boolean goes as an int, 1 for true and 0 for false, since the write order fixes how
      // the receiver reads it.
      if(includeInternal) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeInt(flag);
      ParcelUtil.writeStrongInterface(parcel, callback);
      // Code 5.
      transact(parcel, 5);
   }

   @Override
   public final void initialize(ObjectWrapper context, TimedBundleParcel params, long timestamp) {
      Parcel parcel = this.obtainParcel();
      // Context wrapper, params and timestamp under code 1; the elapsed-time variant adds a second
      // long and uses code 60.
      ParcelUtil.writeStrongInterface(parcel, context);
      ParcelUtil.writeParcelable(parcel, params);
      parcel.writeLong(timestamp);
      transact(parcel, 1);
   }

   @Override
   public final void initializeWithElapsedTime(ObjectWrapper context, TimedBundleParcel params, long timestamp, long elapsedTime) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, context);
      ParcelUtil.writeParcelable(parcel, params);
      parcel.writeLong(timestamp);
      parcel.writeLong(elapsedTime);
      transact(parcel, 60);
   }

   @Override
   public final void logEventWithElapsedTime(String origin, String name, Bundle params, boolean autoLogging, boolean requireForeground, long timestamp, long elapsedTime) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(origin);
      parcel.writeString(name);
      ParcelUtil.writeParcelable(parcel, params);
      byte flag;
      // autoLogging goes as 1 or 0; the following int is written as 1 on every call, whatever
      // requireForeground holds.
      if(autoLogging) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeInt(flag);
      flag = 1;
      parcel.writeInt(flag);
      parcel.writeLong(timestamp);
      parcel.writeLong(elapsedTime);
      // Two strings, the bundle, two ints and two longs, in that order, under code 59.
      transact(parcel, 59);
   }

   @Override
   public final void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
      Parcel parcel = this.obtainParcel();
      // The level and message arguments are not written; each call sends 5 and this fixed text,
      // then the three wrappers, under code 33.
      parcel.writeInt(5);
      parcel.writeString("Error with data collection. Data lost.");
      ParcelUtil.writeStrongInterface(parcel, first);
      ParcelUtil.writeStrongInterface(parcel, second);
      ParcelUtil.writeStrongInterface(parcel, third);
      transact(parcel, 33);
   }

   @Override
   public final void onActivityCreatedByScionActivityInfo(ScreenInfo activityInfo, Bundle savedState, long timestamp) {
      Parcel parcel = this.obtainParcel();
      // The lifecycle calls all write the activity info first and the timestamp last, with codes
      // 53 created, 54 destroyed, 55 paused, 56 resumed, 51 started and 52 stopped.
      ParcelUtil.writeParcelable(parcel, activityInfo);
      ParcelUtil.writeParcelable(parcel, savedState);
      parcel.writeLong(timestamp);
      // The saved-state bundle sits between the activity info and the timestamp.
      transact(parcel, 53);
   }

   @Override
   public final void onActivityDestroyedByScionActivityInfo(ScreenInfo activityInfo, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      parcel.writeLong(timestamp);
      transact(parcel, 54);
   }

   @Override
   public final void onActivityPausedByScionActivityInfo(ScreenInfo activityInfo, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      parcel.writeLong(timestamp);
      transact(parcel, 55);
   }

   @Override
   public final void onActivityResumedByScionActivityInfo(ScreenInfo activityInfo, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      parcel.writeLong(timestamp);
      transact(parcel, 56);
   }

   @Override
   public final void onActivitySaveInstanceStateByScionActivityInfo(ScreenInfo activityInfo, EventCallback callback, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      // Save-instance-state also passes a callback between the activity info and the timestamp,
      // code 57.
      ParcelUtil.writeStrongInterface(parcel, callback);
      parcel.writeLong(timestamp);
      transact(parcel, 57);
   }

   @Override
   public final void onActivityStartedByScionActivityInfo(ScreenInfo activityInfo, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      parcel.writeLong(timestamp);
      transact(parcel, 51);
   }

   @Override
   public final void onActivityStoppedByScionActivityInfo(ScreenInfo activityInfo, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      parcel.writeLong(timestamp);
      transact(parcel, 52);
   }

   @Override
   public final void registerOnMeasurementEventListener(EventListener listener) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, listener);
      // The listener is sent as a binder so later events can reach it, code 35.
      transact(parcel, 35);
   }

   @Override
   public final void retrieveAndUploadBatches(BatchUploader uploader) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeStrongInterface(parcel, uploader);
      // Code 58.
      transact(parcel, 58);
   }

   @Override
   public final void setConditionalUserProperty(Bundle property, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, property);
      parcel.writeLong(timestamp);
      // Property bundle then timestamp, code 8.
      transact(parcel, 8);
   }

   @Override
   public final void setCurrentScreenByScionActivityInfo(ScreenInfo activityInfo, String screenName, String screenClass, long timestamp) {
      Parcel parcel = this.obtainParcel();
      ParcelUtil.writeParcelable(parcel, activityInfo);
      parcel.writeString(screenName);
      parcel.writeString(screenClass);
      parcel.writeLong(timestamp);
      // Activity info, screen name and class, then timestamp, code 50.
      transact(parcel, 50);
   }

   @Override
   public final void setDataCollectionEnabled(boolean enabled) {
      throw null;
   }

   @Override
   public final void setUserProperty(String origin, String name, ObjectWrapper value, boolean setTimestamp, long timestamp) {
      Parcel parcel = this.obtainParcel();
      // origin, name and setTimestamp are not read: the two strings shown, the wrapper, an int of
      // 1 and the timestamp are sent under code 4.
      parcel.writeString("fcm");
      parcel.writeString("_ln");
      ParcelUtil.writeStrongInterface(parcel, value);
      parcel.writeInt(1);
      parcel.writeLong(timestamp);
      transact(parcel, 4);
   }

   public MeasurementServiceProxy2(IBinder remote, String descriptor, int code) {
      // The remote binder, interface descriptor and code are handed to BinderStub, which owns the
      // parcels and transactions.
      super(remote, descriptor, code);
   }
}

/*
 * Binder proxy for the measurement service. Each method fills a parcel from obtainData with its
 * arguments in a fixed order and sends it under a fixed transaction code through the BinderStub
 * base. Methods with no result use call. Methods with a result use callWithReply, read a string,
 * byte array, typed list or parcelable from the reply, and recycle the reply before returning. The
 * write order and the code of each method must match what the service side reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderStub implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 4);
    }

    @Override
    public final void beginSession(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 18);
    }

    @Override
    public final void clearSessionData(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 26);
    }

    @Override
    public final byte[] computeSignature(String str, RequestSpec request) {
        Parcel data = obtainData();
        // The request is written before the string, which is the reverse of the parameter order.
        ParcelUtil.writeParcelable(data, request);
        data.writeString(str);
        Parcel reply = callWithReply(data, 9);
        // createByteArray copies the bytes into a new array, so the result stays valid after the
        // reply is recycled below.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void endSession(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 20);
    }

    @Override
    public final List fetchConditionalProperties(String str, String str2, AppInfoParcel appInfo) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelUtil.writeParcelable(data, appInfo);
        Parcel reply = callWithReply(data, 16);
        // Each element is built with UserEventParcel.CREATOR. The whole list is read before the
        // reply parcel is recycled.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserEventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List fetchUserProperties(String str, String str2, boolean z, AppInfoParcel appInfo) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = ParcelUtil.classLoader;
        // The boolean travels as an int: 1 for true, 0 for false. It sits between the two strings
        // and the app info.
        data.writeInt(z ? 1 : 0);
        ParcelUtil.writeParcelable(data, appInfo);
        Parcel reply = callWithReply(data, 14);
        // The elements here are built with UserPropertyParcel.CREATOR, unlike the
        // conditional-property lists.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, String str3) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = callWithReply(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserEventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final String getAppInstanceId(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        Parcel reply = callWithReply(data, 11);
        // The string is read out before recycle, because a recycled parcel must not be read again.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final SessionConfigParcel getSessionConfig(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        Parcel reply = callWithReply(data, 21);
        // The parcelable is built through ParcelUtil with SessionConfigParcel.CREATOR before the
        // reply is released.
        SessionConfigParcel result = (SessionConfigParcel) ParcelUtil.readParcelable(reply, SessionConfigParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserProperties(String str, String str2, String str3, boolean z) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = ParcelUtil.classLoader;
        // Same int encoding of the flag as in fetchUserProperties, but no app info follows it.
        data.writeInt(z ? 1 : 0);
        Parcel reply = callWithReply(data, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 4);
    }

    @Override
    public final void logEventRaw(RequestSpec request, AppInfoParcel appInfo) {
        Parcel data = obtainData();
        // The request comes first and the app info second. Several methods below keep that
        // payload-then-app-info order.
        ParcelUtil.writeParcelable(data, request);
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 1);
    }

    @Override
    public final void recordScreenView(long j, String str, String str2, String str3) {
        Parcel data = obtainData();
        // The long comes first, then three strings. This is the only method shown that sends no
        // AppInfoParcel.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        call(data, 10);
    }

    @Override
    public final void registerEventCallback(AppInfoParcel appInfo, Bundle bundle, ItemsCallback callback) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        ParcelUtil.writeParcelable(data, bundle);
        // The callback is written as an interface binder after the app info and bundle, so the
        // service can call back into this process.
        ParcelUtil.writeInterface(data, callback);
        call(data, 31);
    }

    @Override
    public final void registerListener(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 27);
    }

    @Override
    public final void resetAnalyticsData(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 25);
    }

    @Override
    public final void sendEventBundle(Bundle bundle, AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, bundle);
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 19);
    }

    @Override
    public final void setConditionalUserProperty(UserEventParcel eventParcel, AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, eventParcel);
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 12);
    }

    @Override
    public final void setConsentSettings(AppInfoParcel appInfo, ConsentParcel consent) {
        Parcel data = obtainData();
        // The app info comes first here, before the consent, which is the reverse of the
        // payload-first methods.
        ParcelUtil.writeParcelable(data, appInfo);
        ParcelUtil.writeParcelable(data, consent);
        call(data, 30);
    }

    @Override
    public final void setEventFilter(AppInfoParcel appInfo, IntegerListParcelable integerListParcelable, ServiceCallback callback) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        ParcelUtil.writeParcelable(data, integerListParcelable);
        // The callback is written last, after the integer list, as in registerEventCallback.
        ParcelUtil.writeInterface(data, callback);
        call(data, 29);
    }

    @Override
    public final void storeUserProperty(UserPropertyParcel property, AppInfoParcel appInfo) {
        Parcel data = obtainData();
        // The property comes before the app info, matching logEventRaw and
        // setConditionalUserProperty.
        ParcelUtil.writeParcelable(data, property);
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 2);
    }

    @Override
    public final void unregisterListener(AppInfoParcel appInfo) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, appInfo);
        call(data, 6);
    }
}

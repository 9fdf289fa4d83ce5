/*
 * Holds session details, an optional background time and an optional process-data map as an
 * immutable value compared field by field. copy$default builds a new instance, taking each field
 * from the source or from the arguments by bit mask. The four-argument constructor rebuilds an
 * instance from serialized fields.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    public static SessionData copy$default(SessionData source, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap, int mask) {
        // A set bit keeps the source's field: bit 1 for details, bit 2 for background time, bit 4
        // for the map. For example, mask 5 keeps details and map and takes the passed
        // backgroundTime.
        SessionDetails details = (mask & 1) != 0 ? source.sessionDetails : sessionDetails;
        BackgroundTime time = (mask & 2) != 0 ? source.backgroundTime : backgroundTime;
        Map map = (mask & 4) != 0 ? source.processDataMap : processDataMap;
        return new SessionData(details, time, map);
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }

    @Override
    public final int hashCode() {
        // sessionDetails is dereferenced here, so hashing an instance with null details throws
        // NullPointerException; the other two fields hash to 0 when null.
        int result = this.sessionDetails.hashCode();
        result = result * 31 + (this.backgroundTime == null ? 0 : Long.hashCode(this.backgroundTime.time));
        result = result * 31 + (this.processDataMap == null ? 0 : this.processDataMap.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionData)) {
            return false;
        } else {
            SessionData that = (SessionData) other;
            if (!Intrinsics.areEqual(this.sessionDetails, that.sessionDetails)) {
                return false;
            } else if (!Intrinsics.areEqual(this.backgroundTime, that.backgroundTime)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.processDataMap, that.processDataMap);
            }
        }
    }

    /**
     * Only the map slot has a serializer entry; the first two slots are null.
     */
    public static final SerializerHolder[] $childSerializers = {null, null, SerializerHolders.of(new ValueFactory(9))};
    public static final SessionDataCompanion Companion = new SessionDataCompanion();

    public SessionData(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        super();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }

    // Used when deserializing; the bits of seen tell which fields were present.
    public SessionData(int seen, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        // Only bit 1 is required: a missing sessionDetails raises the missing-field error, while
        // absent bits 2 and 4 leave their fields null, so seen = 1 yields a null time and a null
        // map.
        if ((seen & 1) == 0) {
            BaseUtils.throwMissingFieldException(seen, 1, SessionData$$serializer.INSTANCE.getDescriptor());
        }
        this.sessionDetails = sessionDetails;
        if ((seen & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }

        if ((seen & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = processDataMap;
        }
    }
}

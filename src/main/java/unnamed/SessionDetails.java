/*
 * Immutable record of one session: its id, the first session's id, an index and a start timestamp.
 * Equality is field by field, the hash matches it, and toString is readable. A second constructor
 * serves deserialization and rejects input that lacks any field.
 */
package unnamed;

public final class SessionDetails {
    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) other;

        return TaskUtils.equalsNullable(this.sessionId, sessionDetails.sessionId) &&
                TaskUtils.equalsNullable(this.firstSessionId, sessionDetails.firstSessionId) &&
                this.sessionIndex == sessionDetails.sessionIndex &&
                this.sessionStartTimestampUs == sessionDetails.sessionStartTimestampUs;
    }

    @Override
    public int hashCode() {
        // sessionId must be non-null here because hashCode is called on it directly, although
        // equals accepts nulls. The other fields are folded in with multiplier 31, and the
        // timestamp's hash is added last.
        int hashCodeObj = this.sessionId.hashCode() * 31;
        String hashCodeObj2 = this.firstSessionId;
        return Long.hashCode(this.sessionStartTimestampUs) +
                PreferenceWriter.mixInt(this.sessionIndex,
                        PreferenceWriter.mixString(hashCodeObj, hashCodeObj2, 31), 31);
    }

    @Override
    public String toString() {
        String str = this.sessionId;
        String str2 = this.firstSessionId;
        int i = this.sessionIndex;
        long j = this.sessionStartTimestampUs;
        return "SessionDetails(sessionId=" + str + ", firstSessionId=" + str2 + ", sessionIndex=" + i + ", sessionStartTimestampUs=" + j + ")";
    }

    // Deserialization constructor; all four fields must be present.
    public SessionDetails(int seenFields, String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        // The low four bits of seenFields flag the four fields. For example, 7 leaves the fourth
        // bit clear, so 7 & 15 differs from 15 and the missing-field helper is called before
        // anything is assigned.
        if (15 != (seenFields & 15)) {
            CommonUtils.throwMissingField(seenFields, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }


}

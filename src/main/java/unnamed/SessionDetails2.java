/*
 * Wraps one session id, with equality, hash and text form all derived from that id alone.
 */
package unnamed;

public final class SessionDetails2 {

    public final String sessionId;

    public SessionDetails2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails2)) {
            return false;
        }
        SessionDetails2 other = (SessionDetails2) obj;
        return Equality.areEqual(this.sessionId, other.sessionId);
    }

    @Override
    public final int hashCode() {
        // Uses the id's own hash, so any two instances that equals accepts give the same hash.
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}

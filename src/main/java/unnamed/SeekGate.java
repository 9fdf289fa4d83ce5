package unnamed;

/**
 * Claims the source's current index once; draining hands the claimed index back to the source.
 */
public final class SeekGate extends GateBase {

    public long pendingPosition = -1;
    public Completion listener;

    @Override
    public final boolean accept(SeekSource source) {
        RingBuffer pipe = (RingBuffer) source;
        // A non-negative pending position means a claim is still outstanding, so accept refuses.
        if (pendingPosition >= 0) {
            return false;
        }

        // keep the source's minimum index at or below the claimed one
        if (pipe.currentIndex < pipe.minIndex) {
            pipe.minIndex = pipe.currentIndex;
        }
        pendingPosition = pipe.currentIndex;

        return true;
    }

    @Override
    public final ResumeHandle[] drain(SeekSource source) {
        RingBuffer pipe = (RingBuffer) source;
        long locator = pendingPosition;
        // Reset to -1 before releasing so the next accept can claim again; the listener is dropped
        // as well.
        pendingPosition = -1;
        listener = null;
        return pipe.releaseIndex(locator);
    }
}

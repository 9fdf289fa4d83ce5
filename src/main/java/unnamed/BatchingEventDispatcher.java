/*
 * Batches list-update notifications into one pending event and replays it on the shared ListState,
 * adding headOffset to turn list positions into holder positions. The lastEvent fields hold that
 * event: type 0 means none, 1 an insertion, 2 a removal and 3 a change. When addChange cannot
 * extend the pending event, it flushes it first, and dispatchRangeChanged always flushes it first,
 * so the holder sees notifications in call order. Edge insertions and removals turn placeholders
 * into items or back, moving headOffset or trailingOffset, and both kinds update total.
 */
package unnamed;

public final class BatchingEventDispatcher {
    public final ListState state;

    public int lastEventType = 0;
    public int lastEventPosition = -1;
    public int lastEventCount = -1;
    public Object lastEventPayload = null;

    public BatchingEventDispatcher(ListState state) {
        this.state = state;
    }

    public final void dispatchLastEvent() {
        int type = lastEventType;
        // Nothing is pending, so repeated calls do nothing.
        if (type == 0) return;

        ListState state = this.state;
        if (type != 1) {
            if (type == 2) {
                int position = lastEventPosition;
                int count = lastEventCount;
                ListCounts counts = state.counts;
                MultiTypeHolder holder = state.holder;
                int total = state.total;
                PlaceholderMoveType movementType = PlaceholderMoveType.ITEM_TO_PLACEHOLDER;
                // End removal, where the range reaches total. Example: total 10, position 7, count
                // 3, trailingCount 5, trailingOffset 1, headOffset 2 gives 3 changed at holder
                // position 9, trailingOffset 4, nothing removed and total 7.
                if (position + count >= total && state.trailingState != 3) {
                    // removed at the end: trailing items become placeholders
                    int placeholdersRemovedFromTrailing = Math.min(counts.trailingCount - state.trailingOffset, count);
                    // Clamp so a negative difference counts as zero and the whole range is removed
                    // instead.
                    if (placeholdersRemovedFromTrailing < 0) placeholdersRemovedFromTrailing = 0;
                    int placeholdersRemovedElsewhere = count - placeholdersRemovedFromTrailing;
                    if (placeholdersRemovedFromTrailing > 0) {
                        // A later end insertion requires trailingState other than 2, so it will
                        // not turn these placeholders back into items.
                        state.trailingState = 2;
                        holder.notifyChanged(position + state.headOffset, placeholdersRemovedFromTrailing, movementType);
                        state.trailingOffset += placeholdersRemovedFromTrailing;
                    }
                    if (placeholdersRemovedElsewhere > 0) {
                        holder.notifyRangeRemoved(position + placeholdersRemovedFromTrailing + state.headOffset, placeholdersRemovedElsewhere);
                    }
                } else if (position > 0 || state.leadingState == 3) {
                    // removed within the list
                    holder.notifyRangeRemoved(position + state.headOffset, count);
                } else {
                    // removed at the start: leading items become placeholders
                    int placeholdersRemovedFromLeading = Math.min(counts.leadingCount - state.headOffset, count);
                    // Same clamp as the end case. For example, leadingCount 5, headOffset 2 and
                    // count 4 remove 1 at position 2, then change 3 at position 2, and headOffset
                    // becomes 5.
                    if (placeholdersRemovedFromLeading < 0) placeholdersRemovedFromLeading = 0;
                    int placeholdersRemovedElsewhere = count - placeholdersRemovedFromLeading;
                    if (placeholdersRemovedElsewhere > 0) {
                        holder.notifyRangeRemoved(state.headOffset, placeholdersRemovedElsewhere);
                    }
                    if (placeholdersRemovedFromLeading > 0) {
                        state.leadingState = 2;
                        holder.notifyChanged(state.headOffset, placeholdersRemovedFromLeading, movementType);
                        state.headOffset += placeholdersRemovedFromLeading;
                    }
                }
                state.total -= count;
            } else if (type == 3) {
                int position = lastEventPosition;
                int count = lastEventCount;
                Object payload = lastEventPayload;
                state.holder.notifyChanged(position + state.headOffset, count, payload);
            }
        } else {
            int position = lastEventPosition;
            int count = lastEventCount;
            MultiTypeHolder holder = state.holder;
            int total = state.total;
            PlaceholderMoveType movementType = PlaceholderMoveType.PLACEHOLDER_TO_ITEM;
            // End insertion, at or past total unless an end removal left trailingState at 2;
            // existing trailing placeholders are reused first.
            if (position >= total && state.trailingState != 2) {
                // placeholders appended after end of data
                int placeholdersInsertedInTrailing = Math.min(count, state.trailingOffset);
                // Example: trailingOffset 2 and count 5 change 2 placeholders to items, set
                // trailingOffset to 0, and insert the other 3 right after them.
                if (placeholdersInsertedInTrailing > 0) {
                    state.trailingState = 3;
                    holder.notifyChanged(position + state.headOffset, placeholdersInsertedInTrailing, movementType);
                    state.trailingOffset -= placeholdersInsertedInTrailing;
                }
                int placeholdersInsertedElsewhere = count - placeholdersInsertedInTrailing;
                if (placeholdersInsertedElsewhere > 0) {
                    holder.notifyRangeInserted(position + placeholdersInsertedInTrailing + state.headOffset, placeholdersInsertedElsewhere);

                }
            } else if (position > 0 || state.leadingState == 2) {
                // placeholders inserted within list. 'data' expansion
                holder.notifyRangeInserted(position + state.headOffset, count);
            } else {
                // Start insertion at position 0, where up to headOffset leading placeholders turn
                // back into items, ending at headOffset. Example: headOffset 4 and count 6 change
                // holder positions 0 to 3, set headOffset to 0, then insert 2 at 0.
                int placeholdersInsertedInLeading = Math.min(count, state.headOffset);

                if (placeholdersInsertedInLeading > 0) {
                    state.leadingState = 3;
                    holder.notifyChanged(0/*position*/ - placeholdersInsertedInLeading + state.headOffset, placeholdersInsertedInLeading, movementType);
                    state.headOffset -= placeholdersInsertedInLeading;
                }

                int placeholdersInsertedElsewhere = count - placeholdersInsertedInLeading;
                if (placeholdersInsertedElsewhere > 0) {
                    // prepend placeholders before start of list. leading counted dropped
                    holder.notifyRangeInserted(state.headOffset, placeholdersInsertedElsewhere);
                }
            }
            state.total += count;
        }
        // Clearing type and payload empties the batch; position and count are left in place but
        // ignored while type is 0.
        lastEventPayload = null;
        lastEventType = 0;
    }


    /**
     * Extends the pending change when both ranges overlap or touch and the payload is the same
     * object. Example: pending 5 count 3, plus 7 count 4, gives 5 count 6; plus 8 count 2 gives 5
     * count 5; plus 9 count 1 flushes instead.
     */
    public final void addChange(int position, int count, Object payload) {
        if ((lastEventType == 3) // the last event is a change event
                && (position <= lastEventPosition + lastEventCount) // the start of the current change is less than the end of the last change.
                && ((position + count >= lastEventPosition)
                /*position+count lte lastEventPosition -> no overlapping between two events*/ && (lastEventPayload == payload))
                /*payload change => don't merge*/) {
            // append change to the last event. can merge here since payloads are equal
            int previousRangeEnd = lastEventPosition + lastEventCount;
            lastEventPosition = Math.min(position, lastEventPosition);
            lastEventCount = Math.max(previousRangeEnd, position + count) - lastEventPosition;
        } else {
            // cannot merge: dispatch the pending event first
            dispatchLastEvent();
            lastEventPosition = position;
            lastEventCount = count;
            lastEventPayload = payload;
            lastEventType = 3;
        }
    }

    /**
     * Flushes the pending event first, then reports a move with both ends shifted by headOffset.
     * holder.callback must be an AdapterCallback for the cast.
     */
    public final void dispatchRangeChanged(int start, int end) {
        dispatchLastEvent();

        ((AdapterCallback) state.holder.callback).adapter.notifyMoved(start + state.headOffset, end + state.headOffset);
    }
}

/*
 * Walks a list of TextBlock items as an iterator, replacing each run of consecutive structural
 * blocks with a buffer of entries that is read back from pieceNames and pieceValues after emit, a
 * subclass hook given the run length, and flushRemaining have run. The constructor reads the first
 * item and buffers a leading run at once. next() then hands out buffered entries first, tracked by
 * cursor and bufferedCount, and otherwise the upstream block held in current, looking one item
 * ahead to set hasMore. Between two upstream items, never before the first, next() also queues a
 * buffer built from the level's prefix text. reset() clears the shared buffer state before each
 * new buffer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class TextWalker implements EntryCursor {

    public static final TextToken EMPTY_TEXT = new TextToken("");
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator(0);

    /**
     * One holder is reused as the target of every buffer: collectPieces always returns it, and
     * next() casts its value back to a TextWalker.
     */
    public final MultiTypeHolder2 textTarget;

    public final Iterator items;
    public final FieldSchema schema;
    public final Scope ownerScope;
    public final String prefix;
    public final String suffix;
    /**
     * Final, so each constructor branch assigns it exactly once: true for an empty list or when
     * the leading structural run reaches the end of the list, false otherwise; isChecked reports
     * it.
     */
    public final boolean done;

    /**
     * One-item lookahead: the next upstream block not yet returned, or null once the iterator is
     * exhausted.
     */
    public TextBlock current = null;
    public boolean hasMore = true;

    /**
     * activeTarget is the buffer next() is reading from; pendingTarget is a buffer waiting to be
     * promoted on the following call.
     */
    public MultiTypeHolder2 activeTarget = null;
    public MultiTypeHolder2 pendingTarget = null;

    public final StringBuilder textBuffer = new StringBuilder();
    public boolean textPending = false;
    public boolean hasPendingText;
    /**
     * The schema condition recorded when the run was collected; next() rebuilds a pending buffer
     * when the condition has changed since.
     */
    public Boolean lastCondition;

    /**
     * Raw blocks of the current structural run, pieceCount long; collectPieces doubles the array
     * when it is full, 8 to 16 to 32.
     */
    public TextBlock[] pieces = new TextBlock[8];
    public int pieceCount = 0;

    /**
     * Buffered entries: next() returns index i while i < bufferedCount, giving pieceValues[i] only
     * when pieceNames[i] is null. No method in this class writes these arrays.
     */
    public TextBlock[] pieceValues = new TextBlock[8];
    public String[] pieceNames = new String[8];
    public int bufferedCount = 0;
    /**
     * Starts at -1 so the first increment in next() reads index 0.
     */
    public int cursor = -1;

    public TextWalker(FieldSchema schema, List items, boolean scoped) {
        this.textTarget = new MultiTypeHolder2(this, 2);
        this.schema = schema;
        this.items = items.isEmpty() ? EMPTY_ITERATOR : items.iterator();
        this.ownerScope = scoped ? schema.scope : null;
        this.prefix = schema.prefixes[schema.level];
        this.suffix = schema.suffixes[schema.level];

        // First check
        if (!this.items.hasNext()) {
            this.done = true;
        } else {

            current = (TextBlock) this.items.next();
            // A leading structural run is buffered now, with skipPrefix true, so no prefix text is
            // written before the first item.
            if (isStructural(current)) {
                pendingTarget = collectPieces(true);
                emit(pendingTarget, pieceCount);
                pendingTarget.flushRemaining();

                // current is null here only when the run consumed every remaining item.
                boolean finished = current == null;

                // Empty
                if (bufferedCount == 0)
                    pendingTarget = null;

                this.done = finished;
            } else {
                this.done = false;
            }
        }

        hasMore = pendingTarget != null || current != null;
    }

    public abstract void emit(MultiTypeHolder2 target, int count);

    // Blocks of types 3, 4 and 5 are collected together into one run of pieces.
    public static boolean isStructural(TextBlock TextToken) {
        switch (StringUtils.ordinalOf(TextToken.type)) {
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Precondition: current holds the first block of the run. Afterwards pieces[0..pieceCount)
     * holds the run and current is the first non-structural block or null; blocks with type
     * ordinals 3, 4, 1 leave pieceCount at 2 and current at the type-1 block.
     */
    public final MultiTypeHolder2 collectPieces(boolean skipPrefix) {
        if (!skipPrefix && prefix != null) textBuffer.append(prefix);

        pieceCount = 0;
        do {
            if (pieceCount >= pieces.length) {
                int newCapacity = pieces.length * 2;
                pieces = (TextBlock[]) ArrayUtils2.copyOf(newCapacity, pieces);
            }
            pieces[pieceCount++] = current;
            TextBlock TextToken = items.hasNext() ? (TextBlock) items.next() : null;
            current = TextToken;
            if (TextToken == null) break;

        } while (isStructural(TextToken));

        hasPendingText = current != null;
        lastCondition = schema.getCondition();

        return textTarget;
    }

    @Override
    public final boolean isEnabled() {
        // True only for a named entry whose value is the EMPTY_TEXT instance itself; the == test
        // means another TextToken with empty text does not count.
        if (activeTarget != null && cursor < bufferedCount) {
            String name = pieceNames[cursor];
            if (name == null) return false;
            TextBlock val = pieceValues[cursor];
            return val == EMPTY_TEXT;
        }
        return false;
    }

    @Override
    public final boolean isChecked() {
        return done;
    }

    @Override
    public final String getLabel() {
        return activeTarget != null && cursor < bufferedCount ? pieceNames[cursor] : null;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final TextBlock next() {
        // The prefix writes below go through the walker held in textTarget.
        TextWalker self = (TextWalker) textTarget.value;

        if (!hasMore) {
            TypeAdapterDispatcher.throwNoSuchElement("Cannot walk off end of Content");
            return null;
        }

        // Reset
        if (activeTarget != null && cursor + 1 >= bufferedCount) {
            // The entry just returned was the last one in the buffer, so the buffer state is
            // cleared before a new buffer or upstream item is used.
            activeTarget = null;
            reset();
        }

        // Case condition change
        if (pendingTarget != null) {
            // If the condition differs from the one recorded at collection, the buffer is emptied
            // and emit runs again, so the entries match the current condition before the buffer
            // becomes active.
            if (lastCondition != null && schema.getCondition() != lastCondition) {
                bufferedCount = 0;
                lastCondition = schema.getCondition();
                emit(pendingTarget, pieceCount);
                pendingTarget.flushRemaining();
            }
            activeTarget = pendingTarget;
            pendingTarget = null;
        }

        // Return the next piece from the active buffer
        if (activeTarget != null) {
            // Named entries yield null; only unnamed ones return their value. hasMore stays true
            // while buffered entries or an upstream item remain.
            cursor = cursor + 1;
            String name = pieceNames[cursor];
            TextBlock val = name == null ? pieceValues[cursor] : null;
            hasMore = cursor + 1 < bufferedCount || current != null;
            return val;
        }

        // Next item from upstream
        final TextBlock result = current;
        // Advances the lookahead; result is returned by whichever branch runs below.
        current = items.hasNext() ? (TextBlock) items.next() : null;
        if (current == null) {
            hasMore = false;
            return result;
        }

        if (isStructural(current)) {
            // skipPrefix false writes the prefix to textBuffer before the run is buffered.
            pendingTarget = collectPieces(false);
            emit(pendingTarget, pieceCount);
            pendingTarget.flushRemaining();

            if (bufferedCount > 0) {
                hasMore = true;
            } else if (current == null || prefix == null) {
                pendingTarget = null;
                hasMore = current != null;
            } else {
                reset();
                pendingTarget = textTarget;
                self.textPending = true;
                self.textBuffer.append(prefix);
                pendingTarget.flushRemaining();

                hasMore = true;
            }

        } else {
            // For a plain next block the prefix buffer is queued, so for items A and B with a
            // prefix, the calls return A, then whatever the prefix buffer holds, then B.
            if (prefix != null) {
                reset();
                pendingTarget = textTarget;
                self.textPending = true;
                self.textBuffer.append(prefix);
                pendingTarget.flushRemaining();
            }

            hasMore = true;
        }

        return result;
    }

    /**
     * Clears only the buffer bookkeeping and text; current, activeTarget and pendingTarget are
     * left for the caller to set.
     */
    public final void reset() {
        pieceCount = 0;
        cursor = -1;
        bufferedCount = 0;
        textPending = false;
        hasPendingText = false;
        lastCondition = null;
        textBuffer.setLength(0);
    }


}

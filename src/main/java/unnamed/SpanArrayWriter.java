/*
 * Emits a run of pieces into a text builder after trimming whitespace markers from both ends. Each
 * remaining piece is written as a plain block, a span or text according to its type ordinal. Spans
 * and text also get a position code saying whether the piece is first, middle, last or alone in
 * the run.
 */
package unnamed;

import java.util.List;

public final class SpanArrayWriter extends TextWalker {
    @Override
    public final void emit(MultiTypeHolder2 textBuilder, int size) {
        int index = 0;
        // sameIndex counts the leading whitespace pieces skipped and offsets every later read into
        // pieces.
        int sameIndex = 0;
        // skip leading whitespace pieces
        for (; size > 0; size--) {
            CorePosition span = this.pieces[sameIndex];
            if (!(span instanceof FieldMarker) || !CharClassifier.isWhitespace(((FieldMarker) span).character)) {
                break;
            }
            sameIndex++;
        }
        // skip trailing whitespace pieces
        for (; size > 0; size--) {
            CorePosition currentBlock = this.pieces[sameIndex + size - 1];
            if (!(currentBlock instanceof FieldMarker) || !CharClassifier.isWhitespace(((FieldMarker) currentBlock).character)) {
                break;
            }
        }
        int next;
        for (; index < size; index = next) {
            next = index + 1;
            int spanPart;
            // Position codes are 1 for first, 5 for middle, 2 for last and 3 for single, and later
            // checks override earlier ones. Example: size 3 gives 1, 5, 2.
            if (next == size) {
                spanPart = 2;
            } else {
                spanPart = 5;
            }
            if (index == 0) {
                spanPart = 1;
            }
            if (size == 1) {
                spanPart = 3;
            }
            CorePosition currentBlock = this.pieces[index + sameIndex];
            int kind = TypeCodes.ordinalOf(currentBlock.type);
            if (kind != 4) {
                if (kind != 5) {
                    textBuilder.appendBlock(currentBlock);
                } else {
                    textBuilder.appendSpan(spanPart, currentBlock.getValue());
                }
            } else {
                textBuilder.appendText(spanPart, currentBlock.getValue());
            }
        }
    }

    public SpanArrayWriter(FieldSchema schema, List adaptationSets, boolean isLastPeriod) {
        super(schema, adaptationSets, isLastPeriod);
    }
}

/*
 * Writes a text walker's pieces into a data holder. The whole set is skipped when it holds only
 * blank field markers; otherwise each piece is routed by its type's ordinal to a span, text or
 * block append.
 */
package unnamed;

import java.util.List;

public final class FieldSetWriter extends TextWalker {
    @Override
    public final void emit(MultiTypeHolder2 dataHolder, int capacity) {
        TextBlock[] textBlocks = this.pieces;

        // Nothing is written when every piece is a blank field marker
        int index;
        // Scans back from the last of capacity pieces for one that is not a blank field marker; a
        // capacity of 0 leaves index at -1, so nothing is written.
        for (index = capacity - 1; index >= 0; index -= 1) {
            TextBlock line = textBlocks[index];
            if (!(line instanceof FieldMarker)
                    || !CharUtils.isBlank(((FieldMarker) line).content)) {
                break;
            }
        }
        if (index >= 0) {
            for (index = 0; index < capacity; index += 1) {
                TextBlock line = textBlocks[index];
                // Ordinal 4 goes to appendText and ordinal 5 to appendSpan, both called with 5;
                // any other ordinal is appended as a whole block.
                int lineType = StringUtils.ordinal(line.type);
                if (lineType != 4) {
                    if (lineType != 5) {
                        dataHolder.appendBlock(line);
                    } else {
                        dataHolder.appendSpan(5, line.getValue());
                    }
                } else {
                    dataHolder.appendText(5, line.getValue());
                }
            }
        }
    }

    public FieldSetWriter(FieldSchema fieldSchema, List pieces, boolean trimEnd) {
        super(fieldSchema, pieces, trimEnd);
    }
}

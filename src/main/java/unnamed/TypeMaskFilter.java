/*
 * Mapper that keeps a FieldEntry only when the bit for its node kind is set in typeMask.
 * Everything else, including null and non-FieldEntry objects, maps to null. The bits are 1 for
 * Paragraph, 2 TextToken, 4 FieldMarker, 8 Heading, 16 Quote, 32 CodeBlock and 128 DocTypeNode;
 * bit 64 matches nothing. equals and hashCode depend only on typeMask, so filters with the same
 * mask act as equal keys.
 */
package unnamed;

public final class TypeMaskFilter extends Mapper {

    public int typeMask;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TypeMaskFilter)) return false;
        return this.typeMask == ((TypeMaskFilter) obj).typeMask;
    }

    @Override
    public final int hashCode() {
        return this.typeMask;
    }

    @Override
    public final Object transform(Object obj) {
        FieldEntry field = (obj instanceof FieldEntry) ? (FieldEntry) obj : null;
        if (field == null) {
            return null;
        }
        // The type checks run in this order, and an object is judged only by the first type it
        // matches. For example, typeMask 9 (1 | 8) keeps paragraphs and headings but drops quotes.
        if (field instanceof Paragraph) {
            if ((this.typeMask & 1) != 0) {
                return field;
            }
        } else if (field instanceof TextToken) {
            if ((this.typeMask & 2) != 0) {
                return field;
            }
        } else if (field instanceof FieldMarker) {
            if ((this.typeMask & 4) != 0) {
                return field;
            }
        } else if (field instanceof Heading) {
            if ((this.typeMask & 8) != 0) {
                return field;
            }
        } else if (field instanceof Quote) {
            if ((this.typeMask & 16) != 0) {
                return field;
            }
        } else if (field instanceof CodeBlock) {
            if ((this.typeMask & 32) != 0) {
                return field;
            }
        } else {
            if (!(field instanceof DocTypeNode)) {
                return null;
            }
            if ((this.typeMask & 128) != 0) {
                return field;
            }
        }
        return null;
    }
}

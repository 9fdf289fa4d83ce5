/*
 * Backs a sequence in one of three modes set by the constructor. Kind 0 works over a CharSequence
 * with a two-argument function, kind 1 starts from a seed and a next function, and kind 2 maps
 * another sequence. Each iterator() call returns a new iterator of the matching type, built from
 * this object.
 */
package unnamed;

import java.util.Iterator;

public final class TransformIterable implements ItemSequence {
    public final Object source;
    public final Marker transform;

    public final int kind;

    public TransformIterable(NoArgFunction seed, QueryFunction next) {
        this.kind = 1;
        this.source = seed;
        this.transform = next;
    }

    public TransformIterable(CharSequence input, TwoArgFunction next) {
        this.kind = 0;
        input.getClass();
        this.source = input;
        this.transform = next;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new RangesIterator(this);
            case 1:
                return new GeneratorIterator(this);
            default:
                return new MappingIterator(this);
        }
    }

    public TransformIterable(ItemSequence sequence, QueryFunction mapper) {
        this.kind = 2;
        sequence.getClass();
        this.source = sequence;
        this.transform = mapper;
    }

}

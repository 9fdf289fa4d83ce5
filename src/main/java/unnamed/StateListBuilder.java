/*
 * Collects state specs and ShapeAppearanceModel targets in parallel arrays, then wraps them in a
 * StateListState. The one-argument constructor seeds a wildcard entry. The no-argument constructor
 * leaves the arrays null, so initBuilder must run before addState.
 */
package unnamed;

import android.util.StateSet;

public final class StateListBuilder {


    public ShapeAppearanceModel[] stateTargets;
    public int[][] stateSpecs;
    public int size;
    public StateEntry2 pressedState;
    public StateEntry2 focusedState;
    public StateEntry2 checkedState;
    public StateEntry2 hoveredState;
    public ShapeAppearanceModel defaultTarget;

    public final void initBuilder() {
        this.defaultTarget = new ShapeAppearanceModel();
        int defaultCapacity = 10;
        this.stateSpecs = new int[defaultCapacity][];
        this.stateTargets = new ShapeAppearanceModel[defaultCapacity];
    }

    public final void addState(int[] stateSpec, ShapeAppearanceModel target) {
        int i = 0;


        // The first entry sets the default, as does any empty spec, which matches every state; a
        // later empty spec replaces an earlier one.
        if (this.size == 0 || stateSpec.length == 0) {
            this.defaultTarget = target;
        }
        // Growth adds ten slots: with 10 entries stored, both arrays become length 20 and the
        // first 10 are copied over.
        if (this.size >= this.stateSpecs.length) {
            int N = this.size + 10;
            int[][] newSpecs = new int[N][];
            System.arraycopy(this.stateSpecs, 0, newSpecs, 0, this.size);
            this.stateSpecs = newSpecs;
            ShapeAppearanceModel[] newTargets = new ShapeAppearanceModel[N];
            System.arraycopy(this.stateTargets, i, newTargets, i, this.size);
            this.stateTargets = newTargets;
        }
        this.stateSpecs[this.size] = stateSpec;
        this.stateTargets[this.size] = target;

        this.size++;
    }


    public StateListBuilder(ShapeAppearanceModel defaultTargetText) {
        initBuilder();

        addState(StateSet.WILD_CARD, defaultTargetText);
    }

    public StateListBuilder() {
    }

    public final StateListState build() {
        // Returns null until at least one state has been added.
        return this.size == 0 ? null : new StateListState(this);
    }
}

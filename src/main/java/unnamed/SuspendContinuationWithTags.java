/*
 * Stores a suspended load's progress: two flows, two states and two counts, a tag list, a count,
 * an index and a flag. Each resume records the result, sets the sign bit of label and calls
 * owner.load with null, 0 and false arguments plus this object.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuationWithTags extends ContinuationBase {
  public int label;
  public final ArticleQueryFactory owner;
  public SlotSnapshot firstFlow;
  public SlotSnapshot secondFlow;
  public Object result;
  public ListCounts firstResult;
  public List tags;
  public StateHolder secondState;
  public ListCounts secondResult;
  public StateHolder firstState;
  public int count;
  public int index;
  public boolean enabled;

  public SuspendContinuationWithTags(ArticleQueryFactory owner, ContinuationBase continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.load(null, 0, 0, false, null, null, null, this);
  }
}

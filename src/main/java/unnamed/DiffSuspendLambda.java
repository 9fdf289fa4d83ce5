/*
 * Holds several suspend bodies, picked by label. These diff two lists (0), test an emitted key
 * against a bound (1), run a database task tied to the current job (2), attach a lifecycle
 * observer or cancel (3), run a function in a new coroutine and wait for it (5), and check
 * preference keys (6). invoke calls create to get a copy with the same label and captured object,
 * with invoke's first argument as receiver (label 0 keeps its DiffInput). It then runs
 * invokeSuspend on that copy with Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

/** Suspend lambda shared by several call sites; {@link #label} selects the body. */
public final class DiffSuspendLambda extends ArityLambda implements BinaryFunction {
    /**
     * Fixed per instance and carried over by create, so a copy always runs the same body. In
     * create, labels outside 0 to 5 take the default branch and come out as 6.
     */
    public final int label;
    /**
     * The per-call argument, set by create from invoke's first argument, except under label 0,
     * where it is the DiffInput given at construction.
     */
    public Object receiver;
    /**
     * Constructor-time data read by the body: the DiffConfig, IntKey bound, DbTask,
     * LifecycleScope, function or key Set, depending on label.
     */
    public final Object captured;

    /**
     * Label 0 form: the DiffInput goes straight into receiver, and create reuses it instead of the
     * call argument.
     */
    public DiffSuspendLambda(DiffInput input, DiffConfig config, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.receiver = input;
        this.captured = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int id = this.label;
        final Object captured = this.captured;
        switch (id) {
            case 0:
                return new DiffSuspendLambda((DiffInput) this.receiver, (DiffConfig) captured, continuation);
            case 1: {
                final DiffSuspendLambda diffSuspendLambda = new DiffSuspendLambda((IntKey) captured, continuation, 1);
                diffSuspendLambda.receiver = value;
                return diffSuspendLambda;
            }
            case 2: {
                final DiffSuspendLambda diffSuspendLambda = new DiffSuspendLambda((DbTask) captured, continuation, 2);
                diffSuspendLambda.receiver = value;
                return diffSuspendLambda;
            }
            case 3: {
                final DiffSuspendLambda diffSuspendLambda = new DiffSuspendLambda((LifecycleScope) captured, continuation, 3);
                diffSuspendLambda.receiver = value;
                return diffSuspendLambda;
            }
            case 4: {
                final DiffSuspendLambda diffSuspendLambda = new DiffSuspendLambda((StateSource) captured, continuation, 4);
                diffSuspendLambda.receiver = value;
                return diffSuspendLambda;
            }
            case 5: {
                final DiffSuspendLambda diffSuspendLambda = new DiffSuspendLambda((BinaryFunction) captured, continuation, 5);
                diffSuspendLambda.receiver = value;
                return diffSuspendLambda;
            }
            default: {
                final DiffSuspendLambda diffSuspendLambda = new DiffSuspendLambda((Set) captured, continuation, 6);
                diffSuspendLambda.receiver = value;
                return diffSuspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(final Object create, final Object o) {
        int id = this.label;
        final Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                return ((DiffSuspendLambda) this.create((CoroutineScopeHandle) create, (Continuation) o)).invokeSuspend(unit);
            case 1:
                return ((DiffSuspendLambda) this.create((IntKey) create, (Continuation) o)).invokeSuspend(unit);
            case 2: {
                ((DiffSuspendLambda) this.create((CoroutineScopeHandle) create, (Continuation) o)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((DiffSuspendLambda) this.create((CoroutineScopeHandle) create, (Continuation) o)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((DiffSuspendLambda) this.create((CoroutineScopeHandle) create, (Continuation) o)).invokeSuspend(unit);
                throw null;
            }
            case 5:
                return ((DiffSuspendLambda) this.create((CoroutineScopeHandle) create, (Continuation) o)).invokeSuspend(unit);
            default:
                return ((DiffSuspendLambda) this.create((MutablePreferences) create, (Continuation) o)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final int label = this.label;
        final Unit unit = Unit.INSTANCE;
        boolean flag = false;
        final Object captured = this.captured;
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                final DiffInput input = (DiffInput) this.receiver;
                final ListCounts oldList = input.oldList;
                final ListCounts newList = input.newList;
                final ItemDiffCallback diffCallback = ((DiffConfig) captured).diffCallback;
                // Forces a NullPointerException here if oldList is null.
                oldList.getClass();
                final int oldSize = oldList.count;
                final int newSize = newList.count;
                final ListDiffCallback callback = new ListDiffCallback(oldList, newList, diffCallback, oldSize, newSize);
                final ArrayList diagonals = new ArrayList<>();
                final ArrayList ranges = new ArrayList<>();
                final DiffRange initialRange = new DiffRange();
                initialRange.oldListStart = 0;
                initialRange.oldListEnd = oldSize;
                initialRange.newListStart = 0;
                initialRange.newListEnd = newSize;
                ranges.add(initialRange);
                // Leaves room for every diagonal k from -mid to mid once mid is added. For 3 old
                // and 4 new items, (3+4+1)/2*2+1 gives 9 slots and mid 4, covering k from -4 to 4.
                final int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
                final int[] forward = new int[arraySize];
                final int mid = arraySize / 2;
                final int[] backward = new int[arraySize];
                // Ranges that yield no snake are parked here and reused as the left halves of
                // later splits, saving allocations.
                final ArrayList recycledRanges = new ArrayList<>();
                // Myers diff: search each pending range for the middle snake from both ends
                while (!ranges.isEmpty()) {
                    // Taken from the end, so the list acts as a stack, and the part after each
                    // snake is searched before the part before it.
                    final DiffRange range = (DiffRange) ranges.remove(ranges.size() - 1);
                    DiffSnake snake;
                    search: {
                        // A range with an empty side has no items to match, so it yields no snake
                        // and is recycled.
                        if (range.oldSize() >= 1 && range.newSize() >= 1) {
                            final int oldRangeSize = range.oldSize();
                            // Each round d extends both the forward and the backward path, so half
                            // the combined size, rounded up, bounds the rounds; 3 old and 4 new
                            // give 4.
                            final int maxD = (range.newSize() + oldRangeSize + 1) / 2;
                            final int oldStart = range.oldListStart;
                            // Seeding slot k = 1 lets round 0, where k = -d takes the else branch,
                            // start the forward path at oldListStart and the backward path at
                            // oldListEnd.
                            final int firstIndex = 1 + mid;
                            forward[firstIndex] = oldStart;
                            backward[firstIndex] = range.oldListEnd;
                            for (int d = 0; d < maxD; d++) {
                                // The forward sweep can meet the backward one only when the size
                                // difference is odd; the backward sweep can meet the forward one
                                // only when it is even.
                                final boolean checkForSnake = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                                final int delta = range.oldSize() - range.newSize();
                                final int negD = -d;
                                int k = negD;
                                while (true) {
                                    if (k > d) {
                                        snake = null;
                                        break;
                                    }
                                    int startX;
                                    int x;
                                    // At k = -d the path must come down from k+1 (x unchanged, an
                                    // insertion), and at k = d it must come from k-1 (x+1, a
                                    // removal). In between, it continues from k-1 when that
                                    // neighbour reached at least as far in x.
                                    if (k != negD && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                        startX = forward[k - 1 + mid];
                                        x = startX + 1;
                                    } else {
                                        startX = forward[k + 1 + mid];
                                        x = startX;
                                    }
                                    final int newStart = range.newListStart;
                                    // Diagonal k holds the points where (x - oldListStart) - (y -
                                    // newListStart) = k; with both starts at 0, x = 2 on k = 1
                                    // gives y = 1.
                                    int startY = x - range.oldListStart + newStart - k;
                                    int y;
                                    // After a vertical step the snake really starts one row above
                                    // the point reached, so startY is moved back by one.
                                    if (d != 0 && x == startX) {
                                        y = startY;
                                        startY--;
                                    } else {
                                        y = startY;
                                    }
                                    // Slides along the diagonal while items match; this run is the
                                    // snake.
                                    for (; x < range.oldListEnd && y < range.newListEnd && callback.areItemsTheSame(x, y); x++, y++) {}
                                    forward[k + mid] = x;
                                    if (checkForSnake) {
                                        final int backwardK = delta - k;
                                        // Backward round d-1 covered diagonals -(d-1) to d-1. If
                                        // the backward path on the mirrored diagonal has reached x
                                        // or less, the paths overlap and this forward snake is the
                                        // middle one.
                                        if (backwardK >= negD + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                            snake = new DiffSnake();
                                            snake.startX = startX;
                                            snake.startY = startY;
                                            snake.endX = x;
                                            snake.endY = y;
                                            snake.reverse = false;
                                            break;
                                        }
                                    }
                                    k += 2;
                                }
                                if (snake != null) {
                                    break search;
                                }
                                final boolean checkBackward = (range.oldSize() - range.newSize()) % 2 == 0;
                                final int backwardDelta = range.oldSize() - range.newSize();
                                int backK = negD;
                                while (true) {
                                    if (backK > d) {
                                        snake = null;
                                        break;
                                    }
                                    int startX;
                                    int x;
                                    if (backK != negD && (backK == d || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                        startX = backward[backK - 1 + mid];
                                        x = startX - 1;
                                    } else {
                                        startX = backward[backK + 1 + mid];
                                        x = startX;
                                    }
                                    // Backward diagonals are measured from the range ends, so
                                    // (oldListEnd - x) - (newListEnd - y) = backK.
                                    int y = range.newListEnd - (range.oldListEnd - x - backK);
                                    final int startY = d != 0 && x == startX ? y + 1 : y;
                                    for (; x > range.oldListStart && y > range.newListStart && callback.areItemsTheSame(x - 1, y - 1); x--, y--) {}
                                    backward[backK + mid] = x;
                                    if (checkBackward) {
                                        final int forwardK = backwardDelta - backK;
                                        // This round's forward sweep already covers -d to d, so
                                        // the whole span is checked. A forward x at or beyond the
                                        // backward x means the paths have met.
                                        if (forwardK >= negD && forwardK <= d && forward[forwardK + mid] >= x) {
                                            snake = new DiffSnake();
                                            snake.startX = x;
                                            snake.startY = y;
                                            snake.endX = startX;
                                            snake.endY = startY;
                                            snake.reverse = true;
                                            break;
                                        }
                                    }
                                    backK += 2;
                                }
                                if (snake != null) {
                                    break search;
                                }
                            }
                        }
                        // Reached when every round passes without overlap, or for a range with an
                        // empty side.
                        snake = null;
                    }
                    if (snake != null) {
                        // Only snakes with matching items become diagonals. When the x and y spans
                        // differ, the snake holds one extra step. For a reverse snake that step
                        // lies at the end, so the start stands; otherwise the start moves past it.
                        // A forward snake from (2,1) to (4,4) has yDiff 3 and xDiff 2, so its
                        // diagonal starts at (2,2).
                        if (snake.diagonalSize() > 0) {
                            final int endY = snake.endY;
                            int startY = snake.startY;
                            final int yDiff = endY - startY;
                            final int endX = snake.endX;
                            int startX = snake.startX;
                            final int xDiff = endX - startX;
                            diagonals.add(yDiff != xDiff
                                    ? snake.reverse ? new DiffDiagonal(startX, startY, snake.diagonalSize())
                                    : yDiff > xDiff ? new DiffDiagonal(startX, ++startY, snake.diagonalSize())
                                    : new DiffDiagonal(++startX, startY, snake.diagonalSize())
                                    : new DiffDiagonal(startX, startY, xDiff));
                        }
                        // The part before the snake gets a recycled or new DiffRange, while the
                        // popped range object is reused for the part after it; both go back on the
                        // stack.
                        final DiffRange left;
                        if (recycledRanges.isEmpty()) {
                            left = new DiffRange();
                        } else {
                            left = (DiffRange) recycledRanges.remove(recycledRanges.size() - 1);
                        }
                        left.oldListStart = range.oldListStart;
                        left.newListStart = range.newListStart;
                        left.oldListEnd = snake.startX;
                        left.newListEnd = snake.startY;
                        ranges.add(left);
                        range.oldListEnd = range.oldListEnd;
                        range.newListEnd = range.newListEnd;
                        range.oldListStart = snake.endX;
                        range.newListStart = snake.endY;
                        ranges.add(range);
                    } else {
                        recycledRanges.add(range);
                    }
                }
                // Diagonals come out in stack order, so they are sorted with POSITION_ORDER before
                // the result is built; the forward and backward arrays are passed along as well.
                Collections.sort(diagonals, DiagonalComparators.POSITION_ORDER);
                final ListDiffResult diffResult = new ListDiffResult(callback, diagonals, forward, backward);
                final int count = oldList.count;
                boolean hasOverlap = false;
                // hasOverlap stays false when the old list is empty or every position converts to
                // -1. It becomes true at the first old position that converts to anything else,
                // and the scan stops there.
                final IntegerRange indices = RangeUtils.until(0, count);
                // Overlap exists when any old position still maps to a new one
                overlap: {
                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                        final Iterator iterator = indices.iterator();
                        IntegerRangeIterator rangeIterator;
                        do {
                            rangeIterator = (IntegerRangeIterator) iterator;
                            if (!rangeIterator.hasMore) {
                                break overlap;
                            }
                        } while (diffResult.convertOldPositionToNew(rangeIterator.nextInt()) == -1);
                        hasOverlap = true;
                    }
                }
                return new PaddedDiffResult(diffResult, hasOverlap);
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                final IntKey intKey = (IntKey) this.receiver;
                // True only for an EmitEvent whose value is at most the captured bound. An
                // EmitEvent of 3 against a bound of 5 gives true; any other IntKey gives false.
                return intKey instanceof EmitEvent && intKey.value <= ((IntKey) captured).value ? true : flag;
            }
            case 2: {
                final CoroutineScopeHandle scope = (CoroutineScopeHandle) this.receiver;
                ResultUtils.throwOnFailure(obj);
                final CoroutineContext coroutineContext = scope.getContext();
                final DbTask task = (DbTask) captured;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    final InterruptibleState threadState = new InterruptibleState();
                    // The current Job is required; a context without one fails with
                    // IllegalStateException before the task runs.
                    final Job job = (Job) coroutineContext.get(MultiAdapter.bufferAdapter);
                    if (job == null) {
                        throw new IllegalStateException(("Current context doesn't contain Job in it: " + coroutineContext)
                                .toString());
                    }
                    // threadState is registered as a completion handler on the job, so the job's
                    // completion reaches it while the task runs.
                    threadState.cancelHandle = JobHandlers.invokeOnCompletion(job, true, threadState);
                    Unsafe unsafe;
                    long offset;
                    int state;
                    // Loops until the state is settled: 0 is kept by the swap, 2 or 3 are accepted
                    // without swapping, and any other value goes to invalidState.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = InterruptibleState.STATE_OFFSET;
                        state = unsafe.getIntVolatile(threadState, offset);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleState.invalidState(state);
                                throw null;
                            }
                            break;
                        }
                    } while (!unsafe.compareAndSwapInt(threadState, offset, state, 0));
                    try {
                        task.invoke();
                    } finally {
                        // Runs even when the task throws, so the thread state is cleared before
                        // the method leaves.
                        threadState.clearInterrupt();
                    }
                    return unit;
                } catch (InterruptedException interrupted) {
                    // An interruption during the task is reported as cancellation, with the
                    // InterruptedException kept as its cause.
                    final CancellationException cancellation =
                            new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellation.initCause(interrupted);
                    throw cancellation;
                }
            }
            case 3: {
                ResultUtils.throwOnFailure(obj);
                final CoroutineScopeHandle scope = (CoroutineScopeHandle) this.receiver;
                final LifecycleScope lifecycleScope = (LifecycleScope) captured;
                final EventTraversalState lifecycle = lifecycleScope.lifecycle;
                // A lifecycle at INITIALIZED or later gets lifecycleScope as an observer. One
                // ordered before INITIALIZED instead has the scope's job cancelled, if the context
                // holds one.
                if (lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                } else {
                    final Job job = (Job) scope.getContext().get(MultiAdapter.bufferAdapter);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return unit;
            }
            case 4: {
                ResultUtils.throwOnFailure(obj);
                final CoroutineScopeHandle scope = (CoroutineScopeHandle) this.receiver;
                throw null;
            }
            case 5: {
                ResultUtils.throwOnFailure(obj);
                final CoroutineContext coroutineContext = ((CoroutineScopeHandle) this.receiver).getContext();
                final JsonBodyConverter interceptorKey = JsonBodyConverter.KEY;
                final ContextHolder element = coroutineContext.get(interceptorKey);
                // Fails with NullPointerException when the context has no element under this key.
                element.getClass();
                final ContextKey ctx = (ContextKey) element;
                Object value = ctx;
                final DeferredResult deferred = TaskUtils.newDeferred();
                final CompletingLambda block = new CompletingLambda(deferred, (BinaryFunction) captured, null, 19);
                final CoroutineContext newContext = AccessibilityUtils.newContext(EmptyContext.INSTANCE, ctx, true);
                final DefaultDispatcher defaultDispatcher = Defaults2.DEFAULT;
                // Fall back to the default dispatcher when the context has no interceptor
                final CoroutineContext startContext = newContext != defaultDispatcher && newContext.get(interceptorKey) == null
                        ? newContext.plus(defaultDispatcher) : newContext;
                final AbstractCoroutine coroutine = new StandaloneTask(startContext, true);
                coroutine.start(StartMode.UNDISPATCHED, coroutine, block);
                // If deferred is already done once the coroutine has started, the loop is skipped
                // and the completed value is returned without blocking. Otherwise runBlocking
                // awaits it under the captured context element. A normal return ends the method
                // with that value, while an InterruptedException sends the loop back to re-check
                // isDone.
                while (!deferred.isDone()) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        value = Navigator.runBlocking(ctx, new AwaitLambda(deferred, null, 6));
                    } catch (InterruptedException interrupted) {
                        continue;
                    }
                    return value;
                }
                value = deferred.getCompletedValue();
                return value;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                // Collects the names of all stored preference keys so they can be matched against
                // the captured Set.
                final Iterable keySet = ((MutablePreferences) this.receiver).asMap().keySet();
                final ArrayList list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(keySet, 10));
                for (final PrefKey prefKey : (Iterable<PrefKey>) keySet) {
                    list.add(prefKey.name);
                }
                final Set set = (Set) captured;
                // The ALL set always yields true, and an empty set yields false. Otherwise the
                // result is true as soon as one requested name is missing, so {a, b} against
                // stored keys {a} gives true, and against {a, b, c} gives false.
                if (set != KeySets.ALL) {
                    if (!set.isEmpty()) {
                        final Iterator iterator = set.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return flag;
                            }
                        } while (list.contains((String) iterator.next()));
                        flag = true;
                    }
                } else {
                    flag = true;
                }
                return flag;
            }
        }
    }

    /**
     * create builds labels 1 to 6 through this constructor; receiver stays null until create sets
     * it.
     */
    public DiffSuspendLambda(final Object captured, final Continuation continuation, final int label) {
        super(2, continuation);
        this.label = label;
        this.captured = captured;
    }
}

/*
 * Two-argument function whose behavior is chosen by an operation code fixed at construction,
 * shaped for folding an accumulator over ContextHolder elements. Depending on the code, it joins
 * element names into a string, merges context chains, counts elements, finds a ThreadLocalValue,
 * or installs thread-local values while recording the previous ones.
 */
package unnamed;

public final class SwitchBiFunction implements BinaryFunction {
    public final int operation;

    public SwitchBiFunction(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object obj, Object element) {
        int operation = this.operation;
        Object sumResult;
        ContextChain combined;
        switch (operation) {
            case 0: {
                String obj1 = (String) obj;
                ContextHolder element1 = (ContextHolder) element;

                // Joins with ", ": "" and A give "A", then "A" and B give "A, B".
                if (obj1.length() == 0) {
                    sumResult = element1.toString();
                } else {
                    sumResult = obj1 + ", " + element1;
                }

                return sumResult;
            }
            case 1: {
                ContextChain context = (ContextChain) obj;
                ContextHolder element1 = (ContextHolder) element;

                // Any element with the same key is removed from the accumulator, so the new
                // element replaces it. If an element under JsonBodyConverter.KEY remains, it is
                // pulled out and placed first. For example, a chain of C and X plus E, where C
                // holds that key, becomes ContextPair(C, ContextPair(E, X)).
                ContextChain left = context.minusKey(element1.getKey());
                if (left == EmptyContext.INSTANCE) {
                    return element1;
                }
                JsonBodyConverter jsonBodyConverter = JsonBodyConverter.KEY;
                ContextKey removedContext = (ContextKey) left.get(jsonBodyConverter);
                if (removedContext == null) {
                    combined = new ContextPair(element1, left);
                } else {
                    ContextChain leftWithoutConverter = left.minusKey(jsonBodyConverter);
                    if (leftWithoutConverter == EmptyContext.INSTANCE) {
                        combined = new ContextPair(removedContext, element1);
                    } else {
                        combined = new ContextPair(removedContext, new ContextPair(element1, leftWithoutConverter));
                    }
                }

                return combined;
            }
            case 2: {
                boolean obj1 = (Boolean) obj;
                ContextHolder element1 = (ContextHolder) element;

                // Returns the accumulator unchanged and ignores the element.
                return obj1;
            }
            case 3: {
                ContextChain left = (ContextChain) obj;
                ContextHolder right = (ContextHolder) element;
                return left.plus(right);
            }
            case 4: {
                ContextChain left = (ContextChain) obj;
                ContextHolder right = (ContextHolder) element;
                return left.plus(right);
            }
            case 5:
                return ObjectUtils.areEqual(obj, element);
            case 6: {
                int index = (Integer) obj;
                ContextHolder element1 = (ContextHolder) element;

                // Counts elements, adding 1 to the running integer for each one.
                sumResult = index + 1;
                return sumResult;
            }
            case 7: {
                ContextHolder findOne = (ContextHolder) element;

                // Only ThreadLocalValue elements count. An Integer accumulator of 0 yields the
                // element itself, 2 yields 3, and a non-Integer accumulator is read as 1 and
                // yields 2. Other elements leave the accumulator as it is.
                if (findOne instanceof ThreadLocalValue) {
                    Integer objInt = obj instanceof Integer ? (Integer) obj : null;
                    int count = objInt != null ? objInt : 1;
                    if (count == 0) {
                        return findOne;
                    } else {
                        return count + 1;
                    }
                }

                return obj;
            }
            case 8: {
                ThreadLocalValue firstMatch = (ThreadLocalValue) obj;
                ContextHolder findOne = (ContextHolder) element;

                // Keeps the first ThreadLocalValue seen; once one is found, later elements are
                // ignored.
                if (firstMatch != null) {
                    return firstMatch;
                } else if (findOne instanceof ThreadLocalValue) {
                    return (ThreadLocalValue) findOne;
                } else return null;
            }
            default: {
                ThreadLocalState state = (ThreadLocalState) obj;
                ContextHolder findOne = (ContextHolder) element;

                // Installs the element's value into its ThreadLocal, stores the replaced value and
                // the element in the slots at state.index, then advances the index. The arrays
                // must have room for every ThreadLocalValue in the fold.
                if (findOne instanceof ThreadLocalValue) {
                    ThreadLocalValue threadLocalElement = (ThreadLocalValue) findOne;
                    ContextChain context = state.context;
                    ThreadLocal threadLocal = threadLocalElement.threadLocal;
                    Object value = threadLocal.get();
                    Object newValue = threadLocalElement.value;
                    threadLocal.set(newValue);
                    Object[] objects = state.values;
                    int index = state.index;
                    objects[index] = value;
                    ThreadLocalValue[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = threadLocalElement;
                }
                return state;
            }
        }
    }
}

/*
 * Static helpers for arrays: a linear membership test, structural equality that descends into
 * nested and primitive arrays, ranged copies and fills, null filtering, bounds-tolerant lookup,
 * single-element extraction, and conversion to lists and sets. The helpers are independent, except
 * that fill delegates to fillRange and copyObjectsRange delegates to copyObjects. The copy helpers
 * take a destination offset plus a start and an end in the source, and copy end minus start
 * elements. The getClass calls on array arguments make a null array throw NullPointerException
 * before any work is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ArrayUtils extends AppHelpers {
    /**
     * Scans from index 0 and returns true at the first match, or false when the scan ends, so an
     * empty array always gives false.
     */
    public static boolean contains(int[] iArr, int i) {
        boolean z;
        int length = iArr.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                if (i == iArr[i2]) {
                    z = true;
                    break;
                }
                i2++;
            } else {
                z = false;
                break;
            }
        }
        return z;
    }

    /**
     * Matches element by element. The same reference or two nulls match, and a single null fails.
     * Nested Object[] pairs recurse, and each primitive or unsigned-wrapper pair compares its
     * contents with Arrays.equals. Anything else, including a pair of different array kinds, falls
     * back to equals. If either top-level array is null and the two are not the same reference,
     * reading length throws.
     */
    public static boolean deepEquals(Object[] objArr, Object[] objArr2) {
        boolean z;
        if (objArr == objArr2) {
            return true;
        }
        if (objArr.length != objArr2.length) {
            return false;
        }
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            Object obj2 = objArr2[i];
            if (obj != obj2) {
                if (obj != null && obj2 != null) {
                    if ((obj instanceof Object[]) && (obj2 instanceof Object[])) {
                        z = deepEquals((Object[]) obj, (Object[]) obj2);
                    } else if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
                        z = Arrays.equals((byte[]) obj, (byte[]) obj2);
                    } else if ((obj instanceof short[]) && (obj2 instanceof short[])) {
                        z = Arrays.equals((short[]) obj, (short[]) obj2);
                    } else if ((obj instanceof int[]) && (obj2 instanceof int[])) {
                        z = Arrays.equals((int[]) obj, (int[]) obj2);
                    } else if ((obj instanceof long[]) && (obj2 instanceof long[])) {
                        z = Arrays.equals((long[]) obj, (long[]) obj2);
                    } else if ((obj instanceof float[]) && (obj2 instanceof float[])) {
                        z = Arrays.equals((float[]) obj, (float[]) obj2);
                    } else if ((obj instanceof double[]) && (obj2 instanceof double[])) {
                        z = Arrays.equals((double[]) obj, (double[]) obj2);
                    } else if ((obj instanceof char[]) && (obj2 instanceof char[])) {
                        z = Arrays.equals((char[]) obj, (char[]) obj2);
                    } else if ((obj instanceof boolean[]) && (obj2 instanceof boolean[])) {
                        z = Arrays.equals((boolean[]) obj, (boolean[]) obj2);
                    } else if ((obj instanceof UnsignedByteArray) && (obj2 instanceof UnsignedByteArray)) {
                        z = Arrays.equals(((UnsignedByteArray) obj).storage, ((UnsignedByteArray) obj2).storage);
                    } else if ((obj instanceof UnsignedShortArray) && (obj2 instanceof UnsignedShortArray)) {
                        z = Arrays.equals(((UnsignedShortArray) obj).storage, ((UnsignedShortArray) obj2).storage);
                    } else if ((obj instanceof UnsignedIntArray) && (obj2 instanceof UnsignedIntArray)) {
                        z = Arrays.equals(((UnsignedIntArray) obj).storage, ((UnsignedIntArray) obj2).storage);
                    } else if ((obj instanceof UnsignedLongArray) && (obj2 instanceof UnsignedLongArray)) {
                        z = Arrays.equals(((UnsignedLongArray) obj).storage, ((UnsignedLongArray) obj2).storage);
                    } else {
                        z = obj.equals(obj2);
                    }
                    if (!z) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies iArr[i2 .. i3-1] into iArr2 starting at index i. For example, i=2, i2=1, i3=4 moves
     * three ints: source 1..3 into destination 2..4.
     */
    public static void copyInts(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        iArr.getClass();
        iArr2.getClass();
        System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
    }

    public static void copyObjects(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        objArr.getClass();
        objArr2.getClass();
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    /**
     * Unlike copyInts, the arrays come first here. bArr is the source, bArr2 the destination, i
     * the destination offset, and i2..i3 the source range.
     */
    public static void copyBytes(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        bArr.getClass();
        bArr2.getClass();
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    /**
     * The destination offset is always 0. For example, a mask of 12 ignores i and i2 and copies
     * the whole source to the start of the destination.
     */
    public static void copyObjectsRange(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        // bit 4 of the mask selects the default start index, bit 8 the default end index
        copyObjects(0, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? objArr.length : i2, objArr, objArr2);
    }

    /**
     * Arrays.copyOfRange alone would accept an end past the array and pad the copy with zeros.
     * Here the end is first passed to checkToIndex together with the array length.
     */
    public static byte[] copyOfRangeBytes(byte[] bArr, int i, int i2) {
        bArr.getClass();
        AppHelpers.checkToIndex(i2, bArr.length);
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, i, i2);
        bArrCopyOfRange.getClass();
        return bArrCopyOfRange;
    }

    /**
     * Same steps as copyOfRangeBytes, except that Arrays.copyOfRange pads with nulls rather than
     * zeros for an end past the array.
     */
    public static Object[] copyOfRangeObjects(Object[] objArr, int i, int i2) {
        objArr.getClass();
        AppHelpers.checkToIndex(i2, objArr.length);
        Object[] objArrCopyOfRange = Arrays.copyOfRange(objArr, i, i2);
        objArrCopyOfRange.getClass();
        return objArrCopyOfRange;
    }

    /**
     * Arrays.fill throws if i is greater than i2 or if either lies outside the array; an empty
     * range changes nothing.
     */
    public static void fillRange(int i, int i2, Object obj, Object[] objArr) {
        objArr.getClass();
        Arrays.fill(objArr, i, i2, obj);
    }

    public static void fill(Object[] objArr, Object obj) {
        fillRange(0, objArr.length, obj, objArr);
    }

    /**
     * Returns a new list of the non-null elements in their original order. An empty or all-null
     * array gives an empty list.
     */
    public static ArrayList filterNotNull(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Returns null both for an index outside 0..length-1 and for a null element, so a caller
     * cannot tell the two apart.
     */
    public static Object getOrNull(int i, Object[] objArr) {
        objArr.getClass();
        return (i < 0 || i >= objArr.length) ? null : objArr[i];
    }

    /**
     * Returns the only element of a one-element array. An empty array goes to the no-such-element
     * helper and a longer one to the illegal-argument helper, each with its own message.
     */
    public static char single(char[] cArr) {
        int length = cArr.length;
        if (length != 0) {
            if (length == 1) {
                return cArr[0];
            }
            Assertions.throwIllegalArgument("Array has more than one element.");
            return (char) 0;
        }
        TypeAdapterDispatcher.throwNoSuchElement("Array is empty.");
        return (char) 0;
    }

    /**
     * Zero elements give the shared empty-list instance and one element gives a single-element
     * list. Longer arrays are copied first, so the fixed-size list does not see later writes to
     * the input array.
     */
    public static List asList(Object[] objArr) {
        List listK;
        objArr.getClass();
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                listK = Arrays.asList(Arrays.copyOf(objArr, objArr.length));
                listK.getClass();
            } else {
                listK = Collections2.listOf(objArr[0]);
            }
        } else {
            listK = EmptyListObject.INSTANCE;
        }
        return listK;
    }

    /**
     * Keeps first-seen order and drops duplicates, so {a, b, a} gives [a, b], with the set
     * pre-sized from mapCapacity. One element gives an immutable singleton set, and none gives the
     * shared empty-set instance.
     */
    public static Set toSet(Object[] objArr) {
        Set setSingleton;
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionMapsKt.mapCapacity(objArr.length));
                for (Object obj : objArr) {
                    linkedHashSet.add(obj);
                }
                setSingleton = linkedHashSet;
            } else {
                setSingleton = Collections.singleton(objArr[0]);
                setSingleton.getClass();
            }
        } else {
            setSingleton = EmptySetObject.INSTANCE;
        }
        return setSingleton;
    }
}

/*
 * Packs a time span into one long and gives arithmetic, comparison and text output over that
 * packed form. Nanoseconds are used while the amount fits that scale and milliseconds once it does
 * not, so add and addNormalized choose the unit of each result, and compareRaw relies on that
 * split. The raw statics are the working core, and the Duration object only wraps one raw value
 * for compareTo, equals, hashCode and toString. toString splits the value into days, hours,
 * minutes, seconds and a sub-second part through toUnit, then uses appendFraction to print the
 * fraction.
 */
package unnamed;

/**
 * A time span packed into one long: the amount shifted left by one bit, with the low bit set when the amount is in
 * milliseconds and clear when it is in nanoseconds.
 */
public final class Duration implements Comparable {
    public static final Converters Companion = new Converters();
    /**
     * The two infinities are millisecond values at the very ends of the range, and toUnit and
     * toString test for them by exact raw equality.
     */
    public static final long INFINITE = DurationUtils.fromMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationUtils.fromMillis(-4611686018427387903L);
    public final long rawValue;

    public Duration(long l) {
        this.rawValue = l;
    }

    /**
     * Adds a millisecond amount l and a nanosecond amount l2: the whole milliseconds of l2 join l,
     * and the leftover nanoseconds come back if the total fits in nanoseconds. Example: l=5,
     * l2=2_500_000 gives j2=2, a=7, then 7_000_000 + 500_000 = 7_500_000 ns.
     */
    public static final long addNormalized(long l, long l2) {
        long j2 = l2 / 1000000L;
        long a = DurationUtils.addClamped(l, j2);
        if (-4611686018426L <= a && a < 4611686018427L) {
            return DurationUtils.fromNanos(a * 1000000L + (l2 - j2 * 1000000L));
        }
        return DurationUtils.fromMillis(a);
    }

    /**
     * Appends the whole part i, then the fraction i2 left-padded to i3 digits with its trailing
     * zeros cut, then the unit str. Example: (1, 500000, 6, "ms") pads to "500000", the last
     * non-zero digit is at index 0, so "1.5ms".
     */
    public static final void appendFraction(StringBuilder sb, int i, int i2, int i3, String str, boolean z) {
        sb.append(i);
        if (i2 != 0) {
            sb.append('.');
            String padded = PadUtils.padStart(i3, String.valueOf(i2));
            int length = padded.length();
            // index of the last non-zero digit, or -1
            int lastNonZero = -1;
            int index = length - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    if (padded.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (next < 0) {
                        break;
                    }
                    index = next;
                }
            }
            int i5 = lastNonZero + 1;
            // With z false, one or two significant digits print as they are; otherwise the digit
            // count is rounded up to a multiple of three, so 123400 prints "123400".
            if (!z && i5 < 3) {
                sb.append(padded, 0, i5);
            } else {
                sb.append(padded, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        sb.append(str);
    }

    /**
     * Same sign but different units: a millisecond value is taken to lie beyond any nanosecond
     * value, so for non-negative values the one with the low bit set is larger, and for negatives
     * the order flips.
     */
    public static int compareRaw(long l, long l2) {
        long j3 = l ^ l2;
        if (j3 >= 0L && ((int) j3 & 1) != 0) {
            int i = ((int) l & 1) - ((int) l2 & 1);
            if (l < 0L) {
                return -i;
            }
            return i;
        }
        // Same unit or opposite signs: comparing the raw longs keeps the order of the amounts.
        return Numbers.compare(l, l2);
    }

    public static final boolean isInfiniteRaw(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }

    /**
     * Adds two raw durations and returns a raw result, with nanoseconds kept while the sum fits
     * and milliseconds used beyond that.
     */
    public static final long add(long l, long l2) {
        int unitBit = (int) l & 1;
        if (unitBit == ((int) l2 & 1)) {
            if (unitBit == 0) {
                // Both nanoseconds: a sum outside the nanosecond range is truncated to whole
                // milliseconds.
                long sum = (l >> 1) + (l2 >> 1);
                if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                    return DurationUtils.fromNanos(sum);
                }
                return DurationUtils.fromMillis(sum / 1000000L);
            }
            long a = DurationUtils.addClamped(l >> 1, l2 >> 1);
            if (a != 9223372036854759646L) {
                if (a != 4611686018427387903L && a != -4611686018427387903L) {
                    // Both milliseconds: a finite sum small enough for nanoseconds is rescaled so
                    // that it stays comparable with nanosecond values, and larger sums are clamped
                    // to the infinite bounds.
                    if (-4611686018426L <= a && a < 4611686018427L) {
                        return DurationUtils.fromNanos(a * 1000000L);
                    }
                    return DurationUtils.fromMillis(RangeUtils.clamp(a, -4611686018427387903L, 4611686018427387903L));
                }
                return DurationUtils.fromMillis(a);
            }
            Checks.failArgument("Summing infinite durations of different signs yields an undefined result.");
            return 0L;
        }
        // Mixed units: the millisecond operand always goes first to addNormalized, whatever order
        // the arguments came in.
        if (unitBit == 1) {
            return addNormalized(l >> 1, l2 >> 1);
        }
        return addNormalized(l2 >> 1, l >> 1);
    }

    /**
     * The infinities saturate to the long limits, and any other value converts from its storage
     * unit, which is read from the low bit.
     */
    public static final long toUnit(long l, TimeScale unit) {
        if (l == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (l == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long value = l >> 1;
        TimeScale storageUnit = ((int) l & 1) == 0 ? TimeScale.NANOSECONDS : TimeScale.MILLISECONDS;
        return unit.timeUnit.convert(value, storageUnit.timeUnit);
    }

    /**
     * Negates the amount and keeps the unit bit. Example: 3 ns is raw 6, and -(3)<<1 + 0 gives -6.
     */
    public static final long negateRaw(long l) {
        int flags = DurationConfig.flags;
        return (-(l >> 1) << 1) + ((int) l & 1);
    }

    @Override
    public final int compareTo(Object obj) {
        long other = ((Duration) obj).rawValue;
        return compareRaw(this.rawValue, other);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when the raw longs match, unit bit included.
        if (obj instanceof Duration) {
            long other = ((Duration) obj).rawValue;
            if (this.rawValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long j = this.rawValue;
        if (j == 0L) {
            return "0s";
        }
        if (j == INFINITE) {
            return "Infinity";
        }
        if (j == NEG_INFINITE) {
            return "-Infinity";
        }
        int i = 0;
        boolean negative = j < 0L;
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append('-');
        }
        // Negative values are printed as a '-' followed by the parts of the positive value.
        if (j < 0L) {
            j = negateRaw(j);
        }
        long n = toUnit(j, TimeScale.DAYS);
        int i2;
        if (isInfiniteRaw(j)) {
            i2 = 0;
        } else {
            i2 = (int) (toUnit(j, TimeScale.HOURS) % 24L);
        }
        int i3;
        if (isInfiniteRaw(j)) {
            i3 = 0;
        } else {
            i3 = (int) (toUnit(j, TimeScale.MINUTES) % 60L);
        }
        int i4;
        if (isInfiniteRaw(j)) {
            i4 = 0;
        } else {
            i4 = (int) (toUnit(j, TimeScale.SECONDS) % 60L);
        }
        int i5;
        if (isInfiniteRaw(j)) {
            i5 = 0;
        } else {
            // The nanoseconds inside the current second: a millisecond amount gives (amount %
            // 1000) * 1_000_000.
            i5 = (int) (((int) j & 1) == 1 ? (j >> 1) % 1000L * 1000000L : (j >> 1) % 1000000000L);
        }
        boolean z = n != 0L;
        boolean z2 = i2 != 0;
        boolean z3 = i3 != 0;
        boolean z4 = i4 != 0 || i5 != 0;
        if (z) {
            sb.append(n);
            sb.append('d');
            i = 1;
        }
        // A zero hour still prints between days and a lower part, so days with minutes gives "1d
        // 0h 5m".
        if (z2 || (z && (z3 || z4))) {
            int i7 = i + 1;
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(i2);
            sb.append('h');
            i = i7;
        }
        if (z3 || (z4 && (z2 || z))) {
            int i8 = i + 1;
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(i3);
            sb.append('m');
            i = i8;
        }
        if (z4) {
            int i9 = i + 1;
            if (i > 0) {
                sb.append(' ');
            }
            // With only a sub-second part, the largest fitting unit is used, so 1_500_000 ns
            // prints "1.5ms".
            if (i4 == 0 && !z && !z2 && !z3) {
                if (i5 >= 1000000) {
                    appendFraction(sb, i5 / 1000000, i5 % 1000000, 6, "ms", false);
                } else if (i5 >= 1000) {
                    appendFraction(sb, i5 / 1000, i5 % 1000, 3, "us", false);
                } else {
                    sb.append(i5);
                    sb.append("ns");
                }
            } else {
                // Otherwise seconds carry a nine-digit fraction, so 1h 30m 0.5s prints "1h 30m
                // 0.5s".
                appendFraction(sb, i4, i5, 9, "s", false);
            }
            i = i9;
        }
        // A negative value made of several parts is wrapped, as in "-(1h 30m)".
        if (negative && i > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }
}

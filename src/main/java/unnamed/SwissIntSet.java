/*
 * Read-only core of an open-addressing int set in the SwissTable style. control packs one metadata
 * byte per slot, eight to a long, and slots holds each slot's element. contains turns an element's
 * hash into a home position and a 7-bit fingerprint, then scans eight control bytes at a time and
 * compares stored elements only where the fingerprint matches. joinToString, equals and hashCode
 * walk control word by word, skip words with no element, and visit only bytes whose top bit is
 * clear.
 */
package unnamed;

public abstract class SwissIntSet {
    /**
     * A byte with its top bit clear marks an occupied slot; contains also reads control[index +
     * 1], so a word must follow every word a probe can start in.
     */
    public long[] control;

    /**
     * Byte i of control word w belongs to slots[w * 8 + i].
     */
    public int[] slots;

    public int bucketMask;

    /**
     * Element count; equals compares it first, which lets it skip checking the other set's extra
     * elements.
     */
    public int size;

    public final int getBucketMask() {
        return this.bucketMask;
    }

    /**
     * Starts from the shared empty control group and an empty element array, with bucketMask and
     * size left at 0.
     */
    public SwissIntSet() {
        this.control = ScatterDefaults.emptyGroup;
        slots = IntSetDefaults.emptyElements();
    }

    public final boolean contains(int element) {
        int hash = Integer.hashCode(element);

        // scramble the hash before splitting it into group position and fingerprint
        hash *= 0xcc9e2d51;
        hash ^= hash << 16;

        // The upper 25 bits pick the starting position and the low 7 bits form the fingerprint
        // kept in the control byte.
        int h1 = hash >>> 7;
        int h2 = hash & 0x7F;
        long h2x8 = h2 * 72340172838076673L;
        int bucketMask = getBucketMask();
        int position = h1 & bucketMask;
        int probeStride = 0; // increases by the size of the group with each iteration

        while (true) {
            // position counts control bytes: the word is position / 8 and the bit offset is
            // (position % 8) * 8, so position 13 reads word 1 at offset 40.
            int index = position >> 3;
            int offset = (position & 7) << 3;
            long slot = control[index];
            long slotPlus = control[index + 1];
            // Joins the tail of one word to the head of the next to get the eight bytes starting
            // at position; when offset is 0 the mask term is 0, because a Java shift by 64 shifts
            // by 0 and would otherwise OR in the whole next word.
            long group = slot >>> offset | (slotPlus << (64 - offset)) & -(long)offset >> 63;

            // these are the positions in `group` where we found a partial hash match
            long found = h2x8 ^ group;
            // Each flagged byte is a candidate, confirmed below by comparing the stored element.
            long foundMask = ((found - 72340172838076673L) & ~found) & -9187201950435737472L;

            while (foundMask != 0L) {
                // numberOfTrailingZeros / 8 gives the byte within the group; it is added to
                // position and masked to index slots.
                index = position + (Long.numberOfTrailingZeros(foundMask) >> 3);
                int candidate = slots[index & bucketMask];
                if (candidate == element) return true;
                // Clears the lowest flagged byte so the next candidate is tried.
                foundMask &= foundMask - 1L;
            }

            // Flags bytes with the top bit set and bit 1 clear; meeting such a byte ends the probe
            // chain, so the element is absent.
            long availableMask = (group & (~group << 6) & -9187201950435737472L);
            if (availableMask != 0L) return false;
            // no empty slot in this group, so advance to the next group
            probeStride += 8;
            // The strides 8, 16, 24 put successive groups 8, 24 and 48 bytes past the home
            // position, wrapping around the table.
            position += probeStride;
            position &= bucketMask;
        }
    }

    /**
     * Appends the prefix, then each element in slot order joined by the separator, then the
     * postfix. When an element beyond limit turns up, truncated is appended instead and the
     * postfix is left off. A negative limit never equals count, so nothing is cut.
     */
    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {
        RuntimeChecks.checkParameterNotNull(separator, "separator");
        RuntimeChecks.checkParameterNotNull(prefix, "prefix");
        RuntimeChecks.checkParameterNotNull(postfix, "postfix");
        RuntimeChecks.checkParameterNotNull(truncated, "truncated");
        StringBuilder buffer = new StringBuilder();
        buffer.append(prefix);
        int count = 0;
        int[] items = slots;
        long[] metas = control;
        // The final control word is never scanned; last is the index of the word before it.
        int last = metas.length - 2;

        if (last >= 0) {
            int index = 0;
            while (true) {
                long meta = metas[index];

                // A word in which every byte has its top bit set and its lowest bit clear holds no
                // element and is skipped whole.
                if (((~meta << 7) & meta & -9187201950435737472L /*0x8080808080808080UL*/)
                        != -9187201950435737472L) {
                    // Gives 8 for each word before last and 7 for the word at last (index 3 with
                    // last 3 gives 8 - 1 = 7); the scan stops after that word.
                    int limit2 = 8 - (~(index - last) >>> 31);
                    for (int i = 0; i < limit2; i++) {
                        // meta shifts down one byte per iteration, so its low byte always belongs
                        // to slot i.
                        if ((meta & 0xFF) < 128) {
                            int slot = items[(index << 3) + i];
                            if (count == limit) {
                                buffer.append(truncated);
                                String truncatedResult = buffer.toString();
                                RuntimeChecks.checkExpressionNotNull(truncatedResult, "StringBuilder().apply(builderAction).toString()");
                                return truncatedResult;
                            } else {
                                if (count != 0) {
                                    buffer.append(separator);
                                }

                                buffer.append(slot);
                            }

                            ++count;
                        }

                        meta >>= 8;
                    }

                    if (limit2 != 8) break;
                }

                if (index == last) {
                    break;
                } else ++index;
            }
        }

        buffer.append(postfix);
        String result = buffer.toString();
        RuntimeChecks.checkExpressionNotNull(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Uses the default for each argument whose bit is set in dummy: 1 separator, 2 prefix, 4
     * postfix, 8 limit, 16 truncated; a non-null holder is rejected.
     */
    public static String joinToString$default(SwissIntSet set, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int dummy, Object holder) {
        if(holder != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");

        return set.joinToString(
                (dummy & 1) != 0 ? ", "  : separator,
                (dummy & 2) != 0 ? ""    : prefix,
                (dummy & 4) != 0 ? ""    : postfix,
                (dummy & 8) != 0 ? -1    : limit,
                (dummy & 16) != 0 ? "..." :  truncated
        );
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof SwissIntSet) {
            SwissIntSet set = (SwissIntSet)other;

            if (set.size != this.size) return false;
            int[] items = this.slots;
            long[] metas = control;
            int last = metas.length - 2;

            if (last >= 0) {
                int index = 0;
                while (true) {
                    long meta = metas[index];

                    if (((~meta << 7) & meta
                            & -9187201950435737472L /*0x8080808080808080UL*/)
                            != -9187201950435737472L
                    ) {
                        int limit = 8 - (~(index - last) >>> 31);

                        for (int i = 0; i < limit; i++) {
                            if ((meta & 0xFF) < 128) {
                                int slot = items[(index << 3) + i];
                                // With equal sizes, finding every element of this set in the other
                                // is enough, so no reverse check is made.
                                if (!set.contains(slot)) return false;
                            }

                            meta >>= 8;
                        }

                        if (limit != 8) return true;
                    }

                    if (index == last) return true;

                    index += 1;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sums Integer.hashCode of each element, which is the element itself, so slot order does
        // not matter and the sum wraps on overflow; {1, 2} gives 3.
        int hashCode = 0;
        int[] items = slots;
        long[] metas = control;
        int last = metas.length - 2;

        if (last >= 0) {
            int index = 0;

            while (true) {
                long meta = metas[index];

                if (((~meta << 7) & meta
                        & -9187201950435737472L /*0x8080808080808080UL*/)
                        != -9187201950435737472L
                ) {
                    int limit = 8 - (~(index - last) >>> 31);

                    for (int i = 0; i < limit; i++) {
                        if ((meta & 0xFF) < 128) hashCode += Integer.hashCode(items[(index << 3) + i]);

                        meta >>= 8;
                    }

                    if (limit != 8) return hashCode;
                }

                if (index == last) return hashCode;

                index += 1;
            }
        } else {
            return hashCode;
        }
    }

    @Override
    public String toString() {
        // 25 sets bits 1, 8 and 16, giving the separator ", ", limit -1 and truncated "...", while
        // "[" and "]" pass through; {3, 7} prints in slot order.
        return joinToString$default(this, null, "[", "]", 0, null, 25, null);
    }

    /**
     * Delegates to the no-argument constructor and ignores the marker.
     */
    public SwissIntSet(ConstructorMarker marker) {
        this();
    }
}

/*
 * Read side of an open-addressing hash set of longs. Each slot has one metadata byte, packed eight
 * to a long. A byte below 128 marks a full slot and holds seven hash bits, while bytes with the
 * high bit set are not full. contains hashes the element, scans groups of eight metadata bytes for
 * matching hash bits and then compares the stored long. hashCode, equals and joinToString walk the
 * metadata word by word and visit only full slots, in slot order.
 */
package unnamed;

import androidx.collection.LongSetKt;
import androidx.collection.ScatterMapKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScatterSet {
    /**
     * Applied as a bit mask when wrapping probe indices, so probing assumes values of the form 2^k
     * - 1, such as 7 or 15.
     */
    public int capacity;
    /**
     * Metadata is read one word past the current group when a group is spliced from two words. The
     * walks below stop at length - 2, one word short of the end.
     */
    public long[] metadata;
    public int size;
    /**
     * Slot i holds a value only while metadata byte i is below 128.
     */
    public long[] elements;



    public ScatterSet(DefaultConstructorMarker marker) {
        this();
    }

    public ScatterSet() {
        // Starts from shared empty tables, so an empty set allocates no arrays of its own.
        this.metadata = ScatterMapKt.EmptyGroup;
        this.elements = LongSetKt.getEmptyLongArray();
    }

    /**
     * Emulates Kotlin default arguments: each set mask bit replaces its argument with a default.
     * Bit 1 gives separator ", ", bit 2 prefix "", bit 4 postfix "", bit 8 limit -1 and bit 16
     * truncated "...". A non-null last argument marks a super call, which is refused.
     */
    public static String joinToStringDefault$default(ScatterSet set, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int mask, Object unused) {
        if (unused != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");
        }
        return set.joinToString((mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) == 0 ? postfix : "",
                (mask & 8) != 0 ? -1 : limit, (mask & 0x10) != 0 ? "..." : truncated);
    }


    public final boolean contains(long element) {
        // Spreads the hash by multiplying by a fixed odd constant and XOR-ing the low half into
        // the high half. The low seven bits become h2, the per-slot tag, and the remaining bits,
        // masked by capacity, choose the first slot to probe.
        int m2hash = Long.hashCode(element) * -862048943;
        int hash = m2hash ^ (m2hash << 16);
        int h2 = hash & 0x7F;
        int index = (hash >>> 7) & capacity;

        int probeOffset = 0;
        // Probe groups of eight slots until a group holding an empty slot ends the chain
        while(true) {
            int slotIndex = index >> 3;
            // index need not be a multiple of eight, so the group is spliced from the high bytes
            // of this word and the low bytes of the next. When bitOffset is 0 the mask term is
            // zero, which avoids a 64-bit shift that Java would treat as a shift by 0.
            int bitOffset = (index & 7) << 3;
            long group = ((metadata[slotIndex + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63)) | (metadata[slotIndex] >>> bitOffset);
            // XOR with h2 repeated in every byte zeroes each byte whose tag matches. Bytes that
            // are not full keep their high bit and never become zero. The next line's zero-byte
            // test marks candidates, and a false candidate is rejected by the element comparison.
            long matchBits = h2 * 0x0101010101010101L ^ group;
            for (long matches = ~matchBits & (matchBits - 0x0101010101010101L) & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                // Trailing zeros divided by eight give the byte's position in the group. Adding
                // the start index and masking by capacity gives the slot.
                int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & capacity;
                if(elements[slot] == element) {
                    return true;
                }
            }

            if ((group & (~group << 6) & 0x8080808080808080L) != 0L) {
                return false;
            }

            // The step grows by eight each round, so successive groups start 8, 16, 24 and so on
            // slots further on.
            probeOffset += 8;
            index = index + probeOffset & capacity;
        }
    }














    public final int getCapacity() {
        return capacity;
    }



    @Override
    public String toString() {
        // Mask 25 is bits 1, 8 and 16, so the separator is ", ", there is no limit and truncation
        // uses "...". The "[" and "]" given here are kept.
        String text = joinToStringDefault$default(this, (CharSequence)null, "[", "]", 0, (CharSequence)null, 25, (Object)null);
        return text;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            int index = 0;

            while(true) {
                long slot = metadata[index];

                // Skips a word whose eight bytes all have the high bit set and the lowest bit
                // clear, meaning it holds no full slot.
                if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every word before last. On the last word index - last is 0, the
                    // expression gives 7, and only seven bytes are read.
                    int bitCount = 8 - (~(index - last) >>> 31);

                    for (int i = 0; i < bitCount; i++) {
                        // A sum of element hashes does not depend on slot order, so equal sets
                        // hash equally.
                        if ((slot & 0xFFL) < 128L) {
                            hash += Long.hashCode(elements[(index << 3) + i]);
                        }

                        slot >>= 8;
                    }

                    // Fewer than eight bytes means the last word has just been read.
                    if (bitCount != 8) {
                        return hash;
                    }
                }

                if (index == last) {
                    return hash;
                }

                ++index;
            }
        } else {
            return hash;
        }
    }

    /**
     * Appends full elements in slot order until limit are written. A further element then triggers
     * truncated in place of the postfix. A negative limit never equals count, so everything is
     * printed. Example: the elements 1, 2, 3 with limit 2 and the defaults give "[1, 2...".
     */
    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {

        int count = 0;

        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int last = metadata.length - 2;




        if (last >= 0) {
            int index = 0;
            while (true) {
                long current = metadata[index];
                if ((~current << 7 & current & 0x8080808080808080L) != 0x8080808080808080L) {
                    int i;
                    int bits = 8;
                    int slice = 8 - (~(index - last) >>> 31);
                    for (i = 0; i < slice; i++) {
                        if ((current & 0xFFL) < 128L) {
                            int realIndex = (index << 3) + i;
                            long element = elements[realIndex];
                            if (count == limit) {
                                builder.append(truncated);
                                return builder.toString();
                            }
                            if (count != 0) {

                                builder.append(separator);
                            }
                            builder.append(element);
                            count += 1;
                        }
                        current >>= 8;
                    }
                    if (slice != bits) {
                        break;
                    }
                }
                if (index == last) {
                    break;
                }
                index += 1;
            }
        }
        builder.append(postfix);
        return builder.toString();

    }

    @Override
    public boolean equals(Object other) {
        int index = 0;
        if (other == this) {
            return true;
        } else {
            if (other instanceof ScatterSet) {
                ScatterSet set = (ScatterSet)other;
                // With equal sizes, finding each full element of this set in the other is enough
                // for equality. Any ScatterSet subtype is accepted.
                if (set.size != this.size) {
                    return false;
                }

                long[] elements = this.elements;
                long[] metadata = this.metadata;
                int last = metadata.length - 2;
                if (last >= 0) {

                    while(true) {
                        long slot = metadata[index];
                        if (((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                            int bitCount = 8 - (~(index - last) >>> 31);

                            for(int i = 0; i < bitCount; ++i) {
                                if ((slot & 0xFFL) < 128L) {
                                    long element = elements[(index << 3) + i];
                                    if (!set.contains(element)) {
                                        return false;
                                    }
                                }

                                slot >>= 8;
                            }

                            if (bitCount != 8) {
                                break;
                            }
                        }

                        if (index == last) {
                            break;
                        }

                        ++index;
                    }
                }


                return true;
            }

            return false;
        }
    }
}

/*
 * Computes caret x-positions in an Android Layout whose text mixes left-to-right and right-to-left
 * runs. The constructor splits the text into paragraphs at each '\n' and records where each ends.
 * bidiForLine lazily builds one java.text.Bidi per paragraph and caches it. getCursorX uses those
 * objects only for an upstream caret sitting exactly on a layout line boundary: it sorts the
 * line's runs into visual order to pick which edge the caret belongs to. Every other case uses the
 * Layout's own primary or secondary horizontal position.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

public final class BidiLineHelper {

    /**
     * A directional run in text offsets [start, end). getCursorX builds these from a line Bidi and
     * then sorts them into visual order.
     */
    public static final class BidiRun {
        public final int end;
        public final boolean isRtl;
        public final int start;

        public BidiRun(int start, int end, boolean isRtl) {
            this.start = start;
            this.end = end;
            this.isRtl = isRtl;
        }

        public final int getEnd() {
            return this.end;
        }

        public final int getStart() {
            return this.start;
        }

        public final boolean isRtl() {
            return this.isRtl;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BidiRun)) {
                return false;
            }
            BidiRun bidiRun = (BidiRun) obj;
            return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
        }

        public int hashCode() {
            return (((Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end)) * 31) + Boolean.hashCode(this.isRtl);
        }

        @Override
        public String toString() {
            return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ')';
        }
    }

    /**
     * One slot per paragraph, null both before computation and when a paragraph needs no
     * reordering; bidiComputed tells those two nulls apart.
     */
    public final List bidiCache;
    public final boolean[] bidiComputed;
    /**
     * Scratch array shared by bidiForLine calls and reused when it is large enough.
     */
    public char[] charBuffer;
    /**
     * Counts '\n'-separated paragraphs, not the Layout's wrapped lines.
     */
    public final int lineCount;
    /**
     * Exclusive end offset of each paragraph in ascending order, with the text length as the last
     * entry; for "ab\ncd" it holds [3, 5].
     */
    public final List lineEnds;
    public final Layout layout;

    public BidiLineHelper(Layout layout) {
        this.layout = layout;
        ArrayList arrayList = new ArrayList();
        int lineEnd = 0;
        do {
            lineEnd = StringSearch.indexOf(this.layout.getText(), '\n', lineEnd, false, 4, null);
            // A newline at index 2 gives end 3, so the '\n' stays with its paragraph. When no
            // newline is left the end is the text length, which stops the loop; "ab\n" yields only
            // [3].
            lineEnd = lineEnd < 0 ? this.layout.getText().length() : lineEnd + 1;
            arrayList.add(lineEnd);
        } while (lineEnd < this.layout.getText().length());
        this.lineEnds = arrayList;
        List list = this.lineEnds;
        // Pre-filled with nulls so that bidiForLine can set any index directly.
        ArrayList arrayList2 = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add((Bidi) null);
        }
        this.bidiCache = arrayList2;
        this.bidiComputed = new boolean[this.lineEnds.size()];
        this.lineCount = this.lineEnds.size();
    }

    /**
     * Builds the Bidi for paragraph lineIndex on the first call from its characters, using the
     * direction the Layout reports for it. Returns null when no character needs bidi analysis or
     * the analysis finds a single run, so callers read null as one uniform direction.
     */
    public final Bidi bidiForLine(int lineIndex) {
        int lineStart;
        Bidi bidi;
        if (this.bidiComputed[lineIndex]) {
            return (Bidi) this.bidiCache.get(lineIndex);
        }
        if (lineIndex == 0) {
            lineStart = 0;
        } else {
            lineStart = ((Number) this.lineEnds.get(lineIndex - 1)).intValue();
        }
        int lineEnd = ((Number) this.lineEnds.get(lineIndex)).intValue();
        int length = lineEnd - lineStart;
        char[] chars = this.charBuffer;
        // The array grows only when too small; a larger leftover buffer is reused, and only its
        // first length chars are meaningful.
        if (chars == null || chars.length < length) {
            chars = new char[length];
        }
        TextUtils.getChars(this.layout.getText(), lineStart, lineEnd, chars, 0);
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 forces a right-to-left base direction and 0 a left-to-right one, matching the
            // paragraph's direction.
            bidi = new Bidi(chars, 0, null, 0, length, isRtlLine(lineIndex) ? 1 : 0);
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        this.bidiCache.set(lineIndex, bidi);
        this.bidiComputed[lineIndex] = true;
        // the buffer is kept for reuse only while no Bidi was built from it
        this.charBuffer = bidi != null ? (chars == this.charBuffer ? null : this.charBuffer) : chars;
        return bidi;
    }

    public final float getHorizontalPosition(int offset, boolean primary) {
        int lineForOffset = this.layout.getLineForOffset(offset);
        // Clamps to the end of the layout line holding the offset before asking for a horizontal
        // position.
        int clampedOffset = MathUtils.coerceAtMost(offset, this.layout.getLineEnd(lineForOffset));
        return primary ? this.layout.getPrimaryHorizontal(clampedOffset) : this.layout.getSecondaryHorizontal(clampedOffset);
    }

    // At a line boundary the caret may belong to either edge of a bidi run, so its position is taken from the visual run order.
    public final float getCursorX(int offset, boolean primary, boolean upstream) {
        if (!upstream) {
            return getHorizontalPosition(offset, primary);
        }
        int line = LayoutLines.getLineForOffset(this.layout, offset, upstream);
        int lineStart = this.layout.getLineStart(line);
        int lineEnd = this.layout.getLineEnd(line);
        // An offset strictly inside the layout line has a single visual position, and so do the
        // two ends of the whole text.
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalPosition(offset, primary);
        }
        if (offset == 0 || offset == this.layout.getText().length()) {
            return getHorizontalPosition(offset, primary);
        }
        int lineIndex = getLineIndexForOffset(offset, upstream);
        boolean isRtl = isRtlLine(lineIndex);
        // Trailing whitespace is left out so that spaces at the line end don't form runs of their
        // own.
        int trimmedLineEnd = trimTrailingWhitespace(lineEnd, lineStart);
        int lineStartOffset = getLineStartOffset(lineIndex);
        // Rebases onto the paragraph because the cached Bidi spans the whole paragraph; a
        // paragraph at 10 with a layout line at 15 gives bidiStart 5.
        int bidiStart = lineStart - lineStartOffset;
        int bidiEnd = trimmedLineEnd - lineStartOffset;
        Bidi paragraphBidi = bidiForLine(lineIndex);
        Bidi lineBidi = paragraphBidi != null ? paragraphBidi.createLineBidi(bidiStart, bidiEnd) : null;
        // Single-direction line: isRtl flips when primary is set or when the line's first char
        // already has the paragraph direction. After that, a start offset takes the left edge if
        // isRtl is true, and an end offset takes the left edge if isRtl is false.
        if (lineBidi == null || lineBidi.getRunCount() == 1) {
            boolean rtlCharAt = this.layout.isRtlCharAt(lineStart);
            if (primary || isRtl == rtlCharAt) {
                isRtl = !isRtl;
            }
            boolean useLineLeft = offset == lineStart ? isRtl : !isRtl;
            return useLineLeft ? this.layout.getLineLeft(line) : this.layout.getLineRight(line);
        }
        int runCount = lineBidi.getRunCount();
        BidiRun[] runs = new BidiRun[runCount];
        for (int run = 0; run < runCount; run++) {
            // Run positions from createLineBidi are relative to bidiStart, so adding lineStart
            // turns them into text offsets; odd embedding levels are RTL.
            runs[run] = new BidiRun(lineBidi.getRunStart(run) + lineStart, lineBidi.getRunLimit(run) + lineStart, lineBidi.getRunLevel(run) % 2 == 1);
        }
        int levelCount = lineBidi.getRunCount();
        byte[] levels = new byte[levelCount];
        for (int run = 0; run < levelCount; run++) {
            levels[run] = (byte) lineBidi.getRunLevel(run);
        }
        // Sorts runs into left-to-right visual order by level, so neighbours in the array are
        // visual neighbours.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount);
        int runIndex = -1;
        // Caret at line start: find the run that begins here, then use the start of the visually
        // previous run (RTL) or next run (LTR), or the line edge when there is no neighbour on
        // that side.
        if (offset == lineStart) {
            for (int run = 0; run < runCount; run++) {
                if (runs[run].getStart() == offset) {
                    runIndex = run;
                    break;
                }
            }
            BidiRun bidiRun = runs[runIndex];
            if (primary || isRtl == bidiRun.isRtl()) {
                isRtl = !isRtl;
            }
            if (runIndex == 0 && isRtl) {
                return this.layout.getLineLeft(line);
            }
            if (runIndex == ArrayUtils.lastIndex(runs) && !isRtl) {
                return this.layout.getLineRight(line);
            }
            if (isRtl) {
                return this.layout.getPrimaryHorizontal(runs[runIndex - 1].getStart());
            }
            return this.layout.getPrimaryHorizontal(runs[runIndex + 1].getStart());
        }
        // At line end, an offset inside the trailing whitespace moves back to the trimmed end so
        // that it can equal a run end.
        if (offset > trimmedLineEnd) {
            offset = trimTrailingWhitespace(offset, lineStart);
        }
        for (int run = 0; run < runCount; run++) {
            if (runs[run].getEnd() == offset) {
                runIndex = run;
                break;
            }
        }
        BidiRun bidiRun = runs[runIndex];
        // Unlike the line-start case, primary never flips the direction here; only a secondary
        // caret in a run of the other direction does.
        if (!primary && isRtl != bidiRun.isRtl()) {
            isRtl = !isRtl;
        }
        if (runIndex == 0 && isRtl) {
            return this.layout.getLineLeft(line);
        }
        if (runIndex == ArrayUtils.lastIndex(runs) && !isRtl) {
            return this.layout.getLineRight(line);
        }
        if (isRtl) {
            return this.layout.getPrimaryHorizontal(runs[runIndex - 1].getEnd());
        }
        return this.layout.getPrimaryHorizontal(runs[runIndex + 1].getEnd());
    }

    public final int getTrimmedLineEnd(int line) {
        return trimTrailingWhitespace(this.layout.getLineEnd(line), this.layout.getLineStart(line));
    }

    public final int getLineIndexForOffset(int offset, boolean upstream) {
        // The result is read as found index or -(insertion point)-1. With ends [3, 5], offset 4
        // gives paragraph 1, and offset 3, an exact end, also gives paragraph 1, the one that
        // starts there.
        int searchResult = ListSearch.binarySearch(this.lineEnds, offset, 0, 0, 6, null);
        int lineIndex = searchResult < 0 ? -(searchResult + 1) : searchResult + 1;
        // Upstream, an offset exactly on a paragraph end stays with the earlier paragraph, so
        // offset 3 gives 0.
        if (upstream && lineIndex > 0 && offset == ((Number) this.lineEnds.get(lineIndex - 1)).intValue()) {
            return lineIndex - 1;
        }
        return lineIndex;
    }

    public final int getLineStartOffset(int lineIndex) {
        return lineIndex == 0 ? 0 : ((Number) this.lineEnds.get(lineIndex - 1)).intValue();
    }

    public final boolean isWhitespace(char c) {
        // Space, newline, U+1680, the range 8192–8202 except U+2007, U+205F and U+3000.
        return c == ' ' || c == '\n' || c == '\u1680' || Intrinsics.compare(c, 8192) >= 0 && Intrinsics.compare(c, 8202) <= 0 && c != '\u2007' || c == '\u205f' || c == '\u3000';
    }

    public final boolean isRtlLine(int lineIndex) {
        // Reads the direction of the Layout line holding the paragraph's first char; -1 is
        // Layout.DIR_RIGHT_TO_LEFT.
        return this.layout.getParagraphDirection(this.layout.getLineForOffset(getLineStartOffset(lineIndex))) == -1;
    }

    public final int trimTrailingWhitespace(int end, int start) {
        int offset = end;
        // Walks back while the char before offset is whitespace and never goes below start; "ab  "
        // with start 0 and end 4 gives 2.
        while (offset > start && isWhitespace(this.layout.getText().charAt(offset - 1))) {
            offset--;
        }
        return offset;
    }
}

/*
 * Binary searches over ParagraphRange lists sorted ascending, each returning the index of the
 * range whose half-open span holds a value, plus a visitor over the ranges meeting a packed index
 * span. A miss returns minus the insertion point minus one.
 */
package unnamed;

import java.util.List;

public abstract class BinarySearchUtils {
  /**
   * Matches on start index inclusive and end index exclusive; with ranges [0,5) and [5,9), i = 7
   * returns 1 and i = 9 returns -3.
   */
  public static final int findIndexByStart(List<? extends ParagraphRange> list, int i) {
    int comparison;
    int size = list.size() - 1;
    int i2 = 0;
    while (i2 <= size) {
      // The unsigned shift halves the sum correctly even when the int addition overflows.
      int i3 = (i2 + size) >>> 1;
      ParagraphRange range = (ParagraphRange) list.get(i3);
      if (range.getStartIndex() > i) {
        comparison = 1;
      } else {
        comparison = range.getEndIndex() > i ? 0 : -1;
      }
      if (comparison < 0) {
        i2 = i3 + 1;
      } else {
        if (comparison <= 0) {
          return i3;
        }
        size = i3 - 1;
      }
    }
    return -(i2 + 1);
  }

  /**
   * Same search, keyed on start line inclusive and end line exclusive.
   */
  public static final int findIndexByEnd(List<? extends ParagraphRange> list, int i) {
    int comparison;
    int size = list.size() - 1;
    int i2 = 0;
    while (i2 <= size) {
      int i3 = (i2 + size) >>> 1;
      ParagraphRange range = (ParagraphRange) list.get(i3);
      if (range.getStartLine() > i) {
        comparison = 1;
      } else {
        comparison = range.getEndLine() > i ? 0 : -1;
      }
      if (comparison < 0) {
        i2 = i3 + 1;
      } else {
        if (comparison <= 0) {
          return i3;
        }
        size = i3 - 1;
      }
    }
    return -(i2 + 1);
  }

  /**
   * Starts at the range holding the span's start, stops at the first range starting at or past the
   * span's end, and skips empty ranges whose start equals their end.
   */
  public static final void forEachInRange(List<? extends ParagraphRange> list, long j, Function1 function1) {
    int startIndex = findIndexByStart(list, PackedRange.getStart(j));
    int size = list.size();
    for (int i = startIndex; i < size; i++) {
      ParagraphRange range = list.get(i);
      if (range.getStartIndex() >= PackedRange.getEnd(j)) {
        return;
      }
      if (range.getStartIndex() != range.getEndIndex()) {
        function1.invoke(range);
      }
    }
  }

  /**
   * Keyed on top inclusive and bottom exclusive, for a vertical float position.
   */
  public static final int findIndexByPosition(List<? extends ParagraphRange> list, float f) {
    int comparison;
    int size = list.size() - 1;
    int i = 0;
    while (i <= size) {
      int i2 = (i + size) >>> 1;
      ParagraphRange range = (ParagraphRange) list.get(i2);
      if (range.getTop() > f) {
        comparison = 1;
      } else {
        comparison = range.getBottom() > f ? 0 : -1;
      }
      if (comparison < 0) {
        i = i2 + 1;
      } else {
        if (comparison <= 0) {
          return i2;
        }
        size = i2 - 1;
      }
    }
    return -(i + 1);
  }
}

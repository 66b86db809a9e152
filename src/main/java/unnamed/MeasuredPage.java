/*
 * Holds the measured state of a scrollable list. It wraps an underlying MeasureResult, to which
 * width, height, h and c are delegated, and adds the first visible item, its scroll offset, the
 * visible items and the viewport bounds. firstVisibleItemScrollOffset, canScrollForward and
 * consumedScroll stay mutable, so tryApplyScroll can shift an existing layout by a small delta in
 * place instead of forcing a new measure. canScrollBackward derives its answer from the first
 * item's index and offset.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MeasuredPage implements ListLayoutInfo, MeasureResult {

   /**
    * First visible item. It may be null, which canScrollBackward treats as index 0.
    */
   public final MeasuredItem span;
   /**
    * Left non-final so tryApplyScroll can adjust it after measuring.
    */
   public int firstVisibleItemScrollOffset;
   public boolean canScrollForward;
   public float consumedScroll;
   public final MeasureResult measureResult;
   public final boolean remeasureNeeded;
   public final List visibleItemsInfo;
   public final int viewportStartOffset;
   public final int viewportEndOffset;
   public final int totalItemsCount;
   public final boolean reverseLayout;
   public final Orientation orientation;
   public final int afterContentPadding;
   public final int mainAxisItemSpacing;

   public MeasuredPage(MeasuredItem span, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll, MeasureResult measureResult, boolean remeasureNeeded, List visibleItemsInfo, int viewportStartOffset, int viewportEndOffset, int totalItemsCount, boolean reverseLayout, Orientation orientation,
                       int afterContentPadding, int mainAxisItemSpacing) {
      super();
      this.span = span;
      this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
      this.canScrollForward = canScrollForward;
      this.consumedScroll = consumedScroll;
      this.remeasureNeeded = remeasureNeeded;
      this.visibleItemsInfo = visibleItemsInfo;
      this.viewportStartOffset = viewportStartOffset;
      this.viewportEndOffset = viewportEndOffset;
      this.totalItemsCount = totalItemsCount;
      this.reverseLayout = reverseLayout;
      this.orientation = orientation;
      this.afterContentPadding = afterContentPadding;
      this.mainAxisItemSpacing = mainAxisItemSpacing;
      this.measureResult = measureResult;
   }

   @Override
   public int getTotalItemsCount() {
      return this.totalItemsCount;
   }

   @Override
   public List getVisibleItemsInfo() {
      return this.visibleItemsInfo;
   }

   @Override
   public void c() {
      this.measureResult.c();
   }

   /**
    * Backward scrolling is reported unless the list sits exactly at index 0 with offset 0. For
    * example, index 0 with offset 12 returns true.
    */
   public final boolean canScrollBackward() {
      int index;
      if (this.span != null) {
         index = this.span.getIndex();
      } else {
         index = 0;
      }

      return index != 0 || this.firstVisibleItemScrollOffset != 0;
   }

   public final boolean getCanScrollForward() {
      return this.canScrollForward;
   }

   public final float getConsumedScroll() {
      return this.consumedScroll;
   }

   public final MeasuredItem getSpan() {
      return this.span;
   }

   @Override
   public int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   public int getWidth() {
      return this.measureResult.getWidth();
   }

   @Override
   public Map h() {
      return this.measureResult.h();
   }

   public final int getFirstVisibleItemScrollOffset() {
      return this.firstVisibleItemScrollOffset;
   }

   public Orientation getOrientation() {
      return this.orientation;
   }

   public int getViewportEndOffset() {
      return this.viewportEndOffset;
   }

   public int getViewportStartOffset() {
      return this.viewportStartOffset;
   }

   // Shifts the visible items by the given delta when it fits within the first item and the viewport;
   // returns false when a full remeasure is needed instead.
   public final boolean tryApplyScroll(int scrolledBy) {
      // Any failed guard returns false, which tells the caller to remeasure instead.
      if (!this.remeasureNeeded && !this.getVisibleItemsInfo().isEmpty()) {
         if (this.span != null) {
            int pageSize = this.span.getMainAxisSize();
            // The new offset must stay inside the first item. With offset 30 and a size of 100, a
            // scrolledBy of 20 gives 10 and is accepted, but 40 gives -10 and is rejected.
            int newMainAxisOffset = this.firstVisibleItemScrollOffset - scrolledBy;
            if (newMainAxisOffset >= 0 && newMainAxisOffset < pageSize) {
               VisibleItem first = (VisibleItem) ListHelpers.first(this.getVisibleItemsInfo());
               VisibleItem last = (VisibleItem) ListHelpers.last(this.getVisibleItemsInfo());
               // Non-scrollable items at either end reject the delta. A negative delta needs the
               // smaller overhang of the first item's end past the viewport start and the last
               // item's end past the viewport end to exceed its magnitude. A non-negative delta
               // instead uses the viewport start minus the first item's offset and the viewport
               // end minus the last item's offset. For example, with delta 10, start 0, first at
               // -30, end 500 and last at 480, min(30, 20) = 20 > 10, so the delta is accepted.
               if (!first.isNonScrollable() && !last.isNonScrollable() && (scrolledBy < 0 ? Math.min(ItemOffsets.mainAxisOffset(first, this.getOrientation()) +
                     first.getSize() - this.getViewportStartOffset(),
                  ItemOffsets.mainAxisOffset(last, this.getOrientation()) +
                     last.getSize() - this.getViewportEndOffset()
               ) > -scrolledBy : Math.min(this.getViewportStartOffset() - ItemOffsets.mainAxisOffset(first, this.getOrientation()), this.getViewportEndOffset() - ItemOffsets.mainAxisOffset(last, this.getOrientation())) > scrolledBy)) {
                  // The offset, every visible item's position and the consumed scroll are updated
                  // together with the same delta, so they stay consistent.
                  this.firstVisibleItemScrollOffset -= scrolledBy;
                  List items = this.getVisibleItemsInfo();
                  int size = items.size();

                  for (int index = 0; index < size; ++index) {
                     Object item = items.get(index);
                     VisibleItem visibleItem = (VisibleItem)item;
                     visibleItem.applyScrollDelta(scrolledBy);
                  }

                  // Overwritten rather than accumulated, so it reflects only the latest accepted
                  // delta.
                  this.consumedScroll = scrolledBy;
                  // A positive delta can only set this flag; a negative delta never clears it.
                  if (!this.canScrollForward && scrolledBy > 0) {
                     this.canScrollForward = true;
                  }

                  return true;
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}

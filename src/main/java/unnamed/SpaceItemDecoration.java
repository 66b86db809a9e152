/*
 * Adds the same spacing on all four sides of every item.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
   public int spacing;

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Each neighbouring item adds its own offset, so the gap between two items is twice spacing:
      // 8 becomes 16.
      outRect.left = this.spacing;
      outRect.right = this.spacing;
      outRect.top = this.spacing;
      outRect.bottom = this.spacing;
   }

   public SpaceItemDecoration(int spacing) {
      super();
      this.spacing = spacing;
   }
}

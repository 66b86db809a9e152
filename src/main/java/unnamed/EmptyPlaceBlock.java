/*
 * Shared no-op placement lambda: invoke ignores the placement scope and returns Unit, so a layout
 * using it places no children.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyPlaceBlock extends Lambda implements Function1 {
  public static final EmptyPlaceBlock INSTANCE = new EmptyPlaceBlock();

  public EmptyPlaceBlock() {
    super(1);
  }

  public final void onPlace(Placeable.PlacementScope placementScope) {
  }

  @Override
  public Object invoke(Object obj) {
    onPlace((Placeable.PlacementScope) obj);
    return UnitObject.INSTANCE;
  }
}

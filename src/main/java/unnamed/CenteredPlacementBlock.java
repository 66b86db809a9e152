/*
 * Placement lambda that puts the placeable at the center of a width by height box.
 */
package unnamed;

public final class CenteredPlacementBlock extends Lambda implements Function1 {
  public final int width;
  public final Placeable placeable;
  public final int height;

  public CenteredPlacementBlock(int i, Placeable placeable, int i2) {
    super(1);
    this.width = i;
    this.placeable = placeable;
    this.height = i2;
  }

  public final void place(Placeable.PlacementScope placementScope) {
    // Half the leftover space on each axis; a 48 px box around a 30 px child gives an offset of 9.
    int x = RoundingUtils.roundToInt((this.width - this.placeable.getWidth()) / 2.0f);
    int y = RoundingUtils.roundToInt((this.height - this.placeable.getHeight()) / 2.0f);
    Placeable.PlacementScope.place(placementScope, this.placeable, x, y, 0.0f, 4, null);
  }

  @Override
  public Object invoke(Object obj) {
    place((Placeable.PlacementScope) obj);
    // Function1 needs a return value, so Unit is returned.
    return UnitObject.INSTANCE;
  }
}

/*
 * Layout modifier node that measures its child with the incoming constraints. When the node is
 * attached and the minimum-size composition local is true, it enlarges each side to the minimum
 * size in pixels, then centers the child in the result.
 */
package unnamed;

public final class CenteredMeasureNode extends ModifierNodeBase.Node implements CompositionLocalConsumerNode, LayoutMeasureNode {
  @Override
  public MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
    long minimumSize = MinimumSizeDefaults.size();
    final Placeable placeable = measurable.measure(j);
    // isAttached is checked first, so the composition local is only read from an attached node.
    boolean enforce = isAttached() && ((Boolean) CompositionLocalAccess.currentValueOf(this, MinimumSizeDefaults.enabledLocal())).booleanValue();
    final int width = enforce ? Math.max(placeable.getWidth(), measureScope.roundToPx(DpSize.getWidth(minimumSize))) : placeable.getWidth();
    final int height = enforce ? Math.max(placeable.getHeight(), measureScope.roundToPx(DpSize.getHeight(minimumSize))) : placeable.getHeight();
    return MeasureScope.layout(measureScope, width, height, null, new CenteredPlacementBlock(width, placeable, height), 4, null);
  }
}

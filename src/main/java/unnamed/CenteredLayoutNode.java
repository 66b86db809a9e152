/*
 * Layout modifier node that measures its content with the incoming constraints. When enforcement
 * is on, it enlarges the layout to a minimum size and centers the content in it.
 */
package unnamed;

public final class CenteredLayoutNode extends Modifier.Node implements CompositionLocalConsumerModifierNode, LayoutModifierNode {
   @Override
   public MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
      // The composition local is read only while the node is attached; a detached node keeps the
      // content's own size.
      boolean centerContent = this.isAttached();
      boolean useMaxConstraints = centerContent && ((Boolean) CompositionLocals.currentValueOf(this, MinimumSizeDefaults.getEnforcementLocal()));
      long minimumSize = MinimumSizeDefaults.getMinimumSize();
      final Placeable placeable = measurable.measure(constraints);
      final int layoutWidth = useMaxConstraints ? Math.max(placeable.getWidth(), measureScope.roundToPx(DpSize.getWidth(minimumSize))) : placeable.getWidth();
      final int layoutHeight = useMaxConstraints ? Math.max(placeable.getHeight(), measureScope.roundToPx(DpSize.getHeight(minimumSize))) : placeable.getHeight();
      // Places the measured content in the middle of the (possibly enlarged) layout.
      return MeasureScope.layoutDefault(measureScope, layoutWidth, layoutHeight, null, new Function1() {
         @Override
         public Object invoke(Object scope) {
            Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
            // Example: content of 30x40 px in a 48x48 layout gives x = round(18/2) = 9 and y =
            // round(8/2) = 4; without enlargement both offsets are 0.
            int x = RoundingUtils.roundToInt((float)(layoutWidth - placeable.getWidth()) / 2.0F);
            int y = RoundingUtils.roundToInt((float)(layoutHeight - placeable.getHeight()) / 2.0F);
            Placeable.PlacementScope.placeDefault(placementScope, placeable, x, y, 0.0F, 4, null);
            return Unit.INSTANCE;
         }
      }, 4, null);
   }
}

/*
 * Base for one axis of a widget's layout graph. The start, end and center nodes hold the resolved
 * edge positions and the size. Subclasses supply the constraint, size, update and reset steps.
 * Shared helpers link nodes both ways, map anchors to the connected widget's nodes, size the axis
 * by matchMode, then place start and end between two resolved targets.
 */
package unnamed;

public abstract class ConstraintWidgetRun implements Dependency {
    /**
     * Carries this axis's size; resolveDimension resolves it and resolveCentered reads its value
     * to place start and end.
     */
    public CenterHelper center = new CenterHelper(this);
    public ConstraintWidget.DimensionBehaviour dimensionBehavior;
    public DependencyNode end = new DependencyNode(this);
    /**
     * Selects the rule in resolveDimension: 0 fills the distance, 1 caps the wrap size by it, 2
     * takes a fraction of the parent, 3 follows the dimension ratio; other values resolve nothing.
     */
    public int matchMode;
    public int resolvedOffset = 0;
    public boolean resolved = false;
    public DependencyNode start = new DependencyNode(this);
    public Side side = Side.NONE;
    public ConstraintWidget widget;
    public ResolverNode resolver;

    public abstract void applyConstraints();

    public abstract boolean canResolve();

    public abstract void computeSize();

    public abstract void reset();

    public enum Side {
        NONE,
        START,
        END,
        CENTER
    }

    @Override
    public abstract void update(Dependency dependency);

    public ConstraintWidgetRun(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    /**
     * Both lists are updated together: the dependents entry on target is what lets target's
     * resolution reach node.
     */
    public final void connect(DependencyNode node, DependencyNode target, int offset) {
        node.targets.add(target);
        node.offset = offset;
        target.dependents.add(node);
    }

    /**
     * The node waits on target and this run's center, and is registered with target and the given
     * helper so either can trigger a recompute.
     */
    public final void connectWithCenter(DependencyNode node, DependencyNode target, int centerOffset, CenterHelper centerHelper) {
        node.targets.add(target);
        node.targets.add(this.center);
        node.centerOffset = centerOffset;
        node.centerHelper = centerHelper;
        target.dependents.add(node);
        centerHelper.dependents.add(node);
    }

    /**
     * Orientation 0 uses width limits, anything else height. A positive maximum gives min(maximum,
     * dimension) without consulting the minimum; otherwise the result is max(minimum, dimension).
     * E.g. minimum 10, no maximum, dimension 4 gives 10; maximum 50, dimension 80 gives 50.
     */
    public final int getLimitedDimension(int dimension, int orientation) {
        int limited;
        if (orientation == 0) {
            int maxWidth = this.widget.mMaxWidth;
            int widthValue = Math.max(this.widget.mMinWidth, dimension);
            return maxWidth > 0 ? Math.min(maxWidth, dimension) : widthValue;
        }
        int maxHeight = this.widget.mMaxHeight;
        int heightValue = Math.max(this.widget.mMinHeight, dimension);
        if (maxHeight > 0) {
            limited = Math.min(maxHeight, dimension);
        } else {
            limited = heightValue;
        }
        return limited;
    }

    /**
     * Left and right map to the owner's horizontal start and end, top and bottom to vertical start
     * and end, baseline to the vertical baseline; null if unconnected or of any other type.
     */
    public final DependencyNode getTargetNode(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget constraintWidget = target.owner;
        switch (target.type) {
            case LEFT:
                return constraintWidget.horizontalRun.start;
            case TOP:
                return constraintWidget.verticalRun.start;
            case RIGHT:
                return constraintWidget.horizontalRun.end;
            case BASELINE:
                return constraintWidget.verticalRun.baseline;
            case BOTTOM:
                return constraintWidget.verticalRun.end;
            default:
                return null;
        }
    }

    /**
     * The run comes from orientation, not from the target type, so left or top yield start and
     * right or bottom yield end; baseline gives null.
     */
    public final DependencyNode getTargetNodeForOrientation(ConstraintAnchor constraintAnchor, int orientation) {
        if (constraintAnchor.target == null) {
            return null;
        }
        ConstraintAnchor target = constraintAnchor.target;
        ConstraintWidget constraintWidget = target.owner;
        ConstraintWidgetRun constraintWidgetRun = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        switch (target.type) {
            case LEFT:
                return constraintWidgetRun.start;
            case TOP:
                return constraintWidgetRun.start;
            case RIGHT:
                return constraintWidgetRun.end;
            case BOTTOM:
                return constraintWidgetRun.end;
            default:
                return null;
        }
    }

    public long getResolvedValue() {
        return this.center.resolved ? (long) this.center.value : 0;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    public void onResolved(Dependency dependency) {
    }

    public final void resolveDimension(int orientation, int distance) {
        DependencyNode node;
        DependencyNode otherCenter;
        DependencyNode parentCenter;
        switch (this.matchMode) {
            case 0:
                this.center.resolve(getLimitedDimension(distance, orientation));
                return;
            case 1:
                int limitedDimension = getLimitedDimension(this.center.wrapDimension, orientation);
                // Wrap 120 with distance 90 resolves to 90.
                this.center.resolve(Math.min(limitedDimension, distance));
                return;
            case 2:
                ConstraintWidget parent = this.widget.getParent();
                if (parent != null) {
                    if (orientation == 0) {
                        parentCenter = parent.horizontalRun.center;
                    } else {
                        parentCenter = parent.verticalRun.center;
                    }
                    if (parentCenter.resolved) {
                        // A parent of 300 with bias 0.5 gives (int)(150 + 0.5) = 150 before size
                        // limits; with no parent or an unresolved parent size nothing resolves.
                        this.center.resolve(getLimitedDimension(orientation == 0 ? (int) ((((float) parentCenter.value) * this.widget.horizontalBias) + 0.5f) : (int) ((((float) parentCenter.value) * this.widget.verticalBias) + 0.5f), orientation));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // size follows the other axis through the dimension ratio, unless both axes depend on it
                if (this.widget.horizontalRun.dimensionBehavior != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.horizontalRun.matchMode != 3 || this.widget.verticalRun.dimensionBehavior != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.verticalRun.matchMode != 3) {
                    if (orientation == 0) {
                        otherCenter = this.widget.verticalRun.center;
                    } else {
                        otherCenter = this.widget.horizontalRun.center;
                    }
                    if (otherCenter.resolved) {
                        float dimensionRatio = this.widget.getDimensionRatio();
                        // A width of 200 with ratio 2 gives height (int)(100 + 0.5) = 100; the
                        // width case multiplies instead.
                        if (orientation == 1) {
                            node = this.center;
                            distance = (int) ((((float) otherCenter.value) / dimensionRatio) + 0.5f);
                        } else {
                            node = this.center;
                            distance = (int) ((((float) otherCenter.value) * dimensionRatio) + 0.5f);
                        }
                        node.resolve(distance);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onDependencyUpdated(Dependency dependency) {
    }

    /**
     * Both anchors must map to nodes, as the targets are dereferenced unchecked. Nothing happens
     * until both targets resolve, and an unresolved size also stops placement.
     */
    public void resolveCentered(Dependency dependency, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        DependencyNode startTarget = getTargetNode(startAnchor);
        DependencyNode endTarget = getTargetNode(endAnchor);
        if (startTarget.resolved && endTarget.resolved) {
            // Targets at 0 and 100 with margins 8 give 8 and 92, a distance of 84.
            int startPosition = startTarget.value + startAnchor.getMargin();
            int endPosition = endTarget.value - endAnchor.getMargin();
            int distance = endPosition - startPosition;
            if (!this.center.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                resolveDimension(orientation, distance);
            }
            if (!this.center.resolved) {
                return;
            }
            if (this.center.value == distance) {
                this.start.resolve(startPosition);
                this.end.resolve(endPosition);
                return;
            }
            float bias = orientation == 0 ? this.widget.getHorizontalCenterBias() : this.widget.getVerticalCenterBias();
            if (startTarget == endTarget) {
                // both sides attach to the same node: center on it, ignoring margins
                startPosition = startTarget.value;
                endPosition = endTarget.value;
                bias = 0.5f;
            }
            // May go negative when the size exceeds the span. Size 40 in 8..92 leaves 44; bias 0.5
            // gives start (int)(8.5 + 22) = 30 and end 70.
            int freeSpace = endPosition - startPosition - this.center.value;
            this.start.resolve((int) ((startPosition + 0.5f) + (((float) freeSpace) * bias)));
            this.end.resolve(this.start.value + this.center.value);
        }
    }
}

/*
 * Walks a chain of constraint widgets along one orientation, starting from startWidget, and
 * records measurements: widget counts, summed lengths and margins, total weight, and the first and
 * last visible and match-constraint widgets. Callers use ensureBuilt, which runs buildChain once.
 * During the walk, each widget's nextChainWidget and nextMatchConstraintsWidget slots for this
 * orientation are rewritten, linking consecutive chain widgets and consecutive match-constraint
 * widgets. isMatchConstraintChainable decides which match-constraint widgets enter
 * matchConstraintWidgets.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChain {
   
   /**
    * Sum of non-match-constraint lengths and all margins of visible widgets, minus the start
    * margin of the first visible widget and the end margin of the last.
    */
   public int chainSize;
   /**
    * totalSize counts visible widgets only. widgetCount counts every widget walked, including
    * those with visibility 8.
    */
   public int totalSize;
   public int widgetCount;
   /**
    * Counts match-constraint widgets whose resolved default is 0, 2 or 3. totalWeight sums only
    * their weights above zero.
    */
   public int matchConstraintCount;
   public int chainSizeSum;
   public boolean hasPositiveWeight;
   public boolean hasNegativeWeight;
   public boolean hasRatio;
   public boolean hasBothWeights;
   /**
    * Starts true and is cleared by any match-constraint widget with a non-zero default, min, max
    * or ratio in this orientation.
    */
   public boolean isFixedSize;
   public float totalWeight = 0.0F;
   public int orientation;
   public ConstraintWidget startWidget;
   public ConstraintWidget firstMatchConstraintWidget;
   public ConstraintWidget firstMatchWidget;
   public ConstraintWidget lastWidget;
   public ConstraintWidget lastMatchConstraintWidget;
   public ConstraintWidget headWidget;
   public ConstraintWidget tailWidget;
   public boolean isRtl;
   public ArrayList<ConstraintWidget> matchConstraintWidgets;
   public boolean built;


   public ConstraintChain(ConstraintWidget constraintWidget, int direction, boolean isRtl) {
      this.startWidget = constraintWidget;
      this.orientation = direction;
      this.isRtl = isRtl;
   }

   /**
    * Builds at most once. Later calls keep the values from the first walk, even if the widgets
    * have changed since.
    */
   public void ensureBuilt() {
      if(!this.built) {
         this.buildChain();
      }

      this.built = true;
   }

   public final void buildChain() {
      // Anchors are stored in pairs per orientation: start at offset, end at offset + 1
      int offset = this.orientation * 2;
      ConstraintWidget widget = this.startWidget;
      this.isFixedSize = true;
      ConstraintWidget previous = widget;
      boolean done = false;

      // Each pass handles one widget and then follows its end anchor. Widgets with visibility 8
      // are counted and linked but add no size.
      while(!done) {
         ++this.widgetCount;
         ConstraintWidget next = null;
         widget.nextChainWidget[this.orientation] = null;
         widget.nextMatchConstraintsWidget[this.orientation] = null;
         if(widget.getVisibility() != 8) {
            ++this.totalSize;
            ConstraintWidget.DimensionBehaviour dimFlag = widget.getDimensionBehaviour(this.orientation);
            ConstraintWidget.DimensionBehaviour dimBehaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if(dimFlag != dimBehaviour) {
               this.chainSize += widget.getLength(this.orientation);
            }

            // Margins are added for every visible widget, and the two outer ones are removed after
            // the loop. Example: two visible fixed widgets of length 100 with margin 8 on both
            // sides give 100+8+8+100+8+8 = 232, then 216 after subtracting the first start and
            // last end margin. chainSizeSum keeps all four margins, 32.
            this.chainSize += widget.listAnchors[offset].getMargin();
            int endOffset = offset + 1;
            this.chainSize += widget.listAnchors[endOffset].getMargin();
            this.chainSizeSum += widget.listAnchors[offset].getMargin() + widget.listAnchors[endOffset].getMargin();
            if(this.firstMatchWidget == null) {
               this.firstMatchWidget = widget;
            }

            this.lastWidget = widget;
            // Lengths were added only for widgets that are not match-constraint. Match-constraint
            // widgets feed the weight, list and fixed-size bookkeeping below instead.
            if(widget.listDimensionBehaviors[this.orientation] == dimBehaviour) {
               int type = widget.resolvedMatchConstraintDefault[this.orientation];
               if(type == 0 || type == 3 || type == 2) {
                  ++this.matchConstraintCount;
                  float weight = widget.weight[this.orientation];
                  if(weight > 0.0F) {
                     this.totalWeight += weight;
                  }

                  if(isMatchConstraintChainable(widget, this.orientation)) {
                     // A weight below zero sets hasNegativeWeight; any other weight, zero
                     // included, sets hasPositiveWeight. Both set together yields hasBothWeights.
                     if(weight < 0.0F) {
                        this.hasNegativeWeight = true;
                     } else {
                        this.hasPositiveWeight = true;
                     }

                     if(this.matchConstraintWidgets == null) {
                        this.matchConstraintWidgets = new ArrayList<>();
                     }

                     this.matchConstraintWidgets.add(widget);
                  }

                  if(this.firstMatchConstraintWidget == null) {
                     this.firstMatchConstraintWidget = widget;
                  }

                  // Links this widget after the previous match-constraint widget, building the
                  // nextMatchConstraintsWidget list in chain order.
                  ConstraintWidget constraintWidget = this.lastMatchConstraintWidget;
                  if(constraintWidget != null) {
                     constraintWidget.nextMatchConstraintsWidget[this.orientation] = widget;
                  }

                  this.lastMatchConstraintWidget = widget;
               }

               if(this.orientation == 0) {
                  if(widget.matchConstraintDefaultWidth != 0) {
                     this.isFixedSize = false;
                  } else if(widget.matchConstraintMinWidth != 0 || widget.matchConstraintMaxWidth != 0) {
                     this.isFixedSize = false;
                  }
               } else if(widget.matchConstraintDefaultHeight != 0) {
                  this.isFixedSize = false;
               } else if(widget.matchConstraintMinHeight != 0 || widget.matchConstraintMaxHeight != 0) {
                  this.isFixedSize = false;
               }

               if(widget.dimensionRatio != 0.0F) {
                  this.isFixedSize = false;
                  this.hasRatio = true;
               }
            }
         }

         if(previous != widget) {
            previous.nextChainWidget[this.orientation] = widget;
         }

         // The chain continues only if the next widget's start anchor points back at this one
         ConstraintAnchor target = widget.listAnchors[offset + 1].target;
         if(target != null) {
            ConstraintWidget candidate = target.owner;
            ConstraintAnchor candidateTarget = candidate.listAnchors[offset].target;
            if(candidateTarget != null && candidateTarget.owner == widget) {
               next = candidate;
            }
         }

         // Without a mutual link the walk ends, leaving widget as the last chain member.
         if(next == null) {
            next = widget;
            done = true;
         }

         previous = widget;
         widget = next;
      }

      ConstraintWidget first = this.firstMatchWidget;
      if(first != null) {
         this.chainSize -= first.listAnchors[offset].getMargin();
      }

      ConstraintWidget last = this.lastWidget;
      if(last != null) {
         this.chainSize -= last.listAnchors[offset + 1].getMargin();
      }

      // headWidget is the last widget reached. tailWidget is that same widget for a horizontal RTL
      // chain and startWidget otherwise.
      this.headWidget = widget;
      if(this.orientation == 0 && this.isRtl) {
         this.tailWidget = widget;
      } else {
         this.tailWidget = this.startWidget;
      }

      this.hasBothWeights = this.hasPositiveWeight && this.hasNegativeWeight;
   }

   /**
    * Only visible match-constraint widgets whose resolved default is 0 or 3 qualify. Default 2
    * counts in matchConstraintCount but stays out of matchConstraintWidgets.
    */
   public static boolean isMatchConstraintChainable(ConstraintWidget constraintWidget, int orientation) {
      boolean chainable = false;
      if (constraintWidget.getVisibility() != 8
              && constraintWidget.listDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
         int type = constraintWidget.resolvedMatchConstraintDefault[orientation];
         if (type == 0 || type == 3) {
            chainable = true;
         }
      }

      return chainable;
   }

}

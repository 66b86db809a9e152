/*
 * Converts the widget chains of a constraint layout into equations in a LinearSystem, one
 * orientation at a time. applyChains picks the chains and anchor offset for the orientation and
 * passes each chain to applyChain. applyChain links each widget's start to its predecessor, bounds
 * the chain end and divides space among weighted match-constraint widgets. It then places the
 * widgets according to the tail widget's chain style. Throughout, the anchor at offset is a
 * widget's start side and the one at offset + 1 is its end side.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ConstraintChainSolver {
   /**
    * Needs the chain's start, head, firstMatch, last and tail widgets and its weight totals
    * already computed; applyChains does this by calling ensureBuilt. wrapContent holds when the
    * container's own behaviour in this orientation is WRAP_CONTENT, and it adds the extra
    * container bounds further down.
    */
   public static void applyChain(ConstraintWidgetContainer container, LinearSystem system, int orientation, int offset, ConstraintChain chain) {
      ConstraintWidget first = chain.startWidget;
      ConstraintWidget head = chain.headWidget;
      ConstraintWidget firstMatch = chain.firstMatchWidget;
      ConstraintWidget last = chain.lastWidget;
      ConstraintWidget tail = chain.tailWidget;
      float totalWeight = chain.totalWeight;
      boolean wrapContent = container.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

      boolean isChainSpread;
      boolean isChainSpreadInside;
      boolean isChainPacked;
      // The tail widget's style selects the layout: 0 is spread, 1 packed and 2 spread-inside. Any
      // other value clears all three flags, which leaves only the weight and end-bound steps plus
      // the centering branch taken when firstMatch equals last.
      if (orientation == 0) {
         isChainSpread = tail.mHorizontalChainStyle == 0;
         isChainPacked = tail.mHorizontalChainStyle == 1;
         isChainSpreadInside = tail.mHorizontalChainStyle == 2;
      } else {
         isChainSpread = tail.mVerticalChainStyle == 0;
         isChainPacked = tail.mVerticalChainStyle == 1;
         isChainSpreadInside = tail.mVerticalChainStyle == 2;
      }

      ConstraintWidget widget = first;
      boolean done = false;

      // Walks forward from the start widget through mutual links only: the owner of the end
      // anchor's target becomes the next widget only if that owner's start anchor targets the
      // current widget, so a one-way link ends the walk.
      while(!done) {
         ConstraintWidget nextTarget = null;
         ConstraintAnchor begin = widget.mListAnchors[offset];
         // Start strength is 4 by default and 1 in spread-inside. Middle spread-inside widgets,
         // neither first nor firstMatch, get 8, and the checks below can set it to 5.
         int strength = isChainSpreadInside ? 1 : 4;
         int startMargin = begin.getMargin();
         boolean dimensionBehaves = widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.mResolvedMatchConstraintDefault[orientation] == 0;
         // After the first widget the gap sums both margins; for example, a start margin of 8 and
         // a target margin of 4 give 12.
         if (begin.mTarget != null && widget != first) {
            startMargin += begin.mTarget.getMargin();
         }

         if (isChainSpreadInside && widget != first && widget != firstMatch) {
            strength = 8;
         }

         // A start anchor with a target first gets a minimum distance (strength 6 for firstMatch,
         // 8 otherwise) and then an equality at the chosen strength.
         if (begin.mTarget != null) {
            if (widget == firstMatch) {
               system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, startMargin, 6);
            } else {
               system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, startMargin, 8);
            }

            // Match-constraint widgets whose resolved default is 0 use strength 5 outside
            // spread-inside. firstMatch in a spread-inside chain also gets 5 when isInChain holds.
            if (dimensionBehaves && !isChainSpreadInside) {
               strength = 5;
            }

            if (widget == firstMatch && isChainSpreadInside && widget.isInChain(orientation)) {
               strength = 5;
            }

            system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, startMargin, strength);
         }

         // When the container wraps, each widget starts at or after the container start, and
         // match-constraint widgets whose visibility is not 8 keep their end at or after their
         // start.
         if (wrapContent) {
            if (widget.getVisibility() != 8 && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
               system.addGreaterThan(widget.mListAnchors[offset + 1].mSolverVariable, widget.mListAnchors[offset].mSolverVariable, 0, 5);
            }

            system.addGreaterThan(widget.mListAnchors[offset].mSolverVariable, container.mListAnchors[offset].mSolverVariable, 0, 8);
         }

         ConstraintAnchor next = widget.mListAnchors[offset + 1].mTarget;
         ConstraintWidget parent;
         if (next != null) {
            parent = next.mOwner;
            if (parent.mListAnchors[offset].mTarget != null && parent.mListAnchors[offset].mTarget.mOwner == widget) {
               nextTarget = parent;
            } else {
               nextTarget = null;
            }
         }

         if (nextTarget != null) {
            widget = nextTarget;
         } else {
            done = true;
         }
      }

      // The chain end is bounded only when a last widget exists and the head's end anchor has a
      // target. Last's end stays at or before that target less its margin (strength 6). When
      // last's own end target belongs to the container, an equality to it is added as well:
      // strength 5 for a default-0 match-constraint widget outside spread-inside, or 4 in
      // spread-inside.
      if (last != null && head.mListAnchors[offset + 1].mTarget != null) {
         ConstraintAnchor tailEnd = last.mListAnchors[offset + 1];
         ConstraintAnchor headEnd = head.mListAnchors[offset + 1].mTarget;
         ConstraintAnchor lastBegin;
         if (last.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && last.mResolvedMatchConstraintDefault[orientation] == 0 && !isChainSpreadInside) {
            lastBegin = tailEnd.mTarget;
            if (lastBegin.mOwner == container) {
               system.addEquality(tailEnd.mSolverVariable, lastBegin.mSolverVariable, -tailEnd.getMargin(), 5);
            }
         } else if (isChainSpreadInside) {
            lastBegin = tailEnd.mTarget;
            if (lastBegin.mOwner == container) {
               system.addEquality(tailEnd.mSolverVariable, lastBegin.mSolverVariable, -tailEnd.getMargin(), 4);
            }
         }

         system.addLowerThan(tailEnd.mSolverVariable, headEnd.mSolverVariable, -tailEnd.getMargin(), 6);
      }

      // With wrapping, the container end must cover the head's end plus its margin.
      if (wrapContent) {
         system.addGreaterThan(container.mListAnchors[offset + 1].mSolverVariable, head.mListAnchors[offset + 1].mSolverVariable, head.mListAnchors[offset + 1].getMargin(), 8);
      }

      // Weighted sharing runs only with two or more match-constraint widgets. total is
      // matchConstraintCount when negative weights occur without both kinds of weight, and
      // totalWeight otherwise.
      ArrayList widgets = chain.matchConstraintWidgets;
      if (widgets != null) {
         int count = widgets.size();
         if (count > 1) {
            ConstraintWidget firstVisibleWidget = null;
            float total = chain.hasNegativeWeight && !chain.hasBothWeights ? (float)chain.matchConstraintCount : totalWeight;
            float currentWeight = 0.0F;

            for(int i = 0; i < count; ++i) {
               ConstraintWidget widget2;
               float weight;
               widget2 = (ConstraintWidget)widgets.get(i);
               weight = widget2.mWeight[orientation];
               // A negative weight pins the widget to zero size at strength 4 when the chain has
               // both kinds of weight; otherwise it counts as weight 1.
               if (weight < 0.0F) {
                  if (chain.hasBothWeights) {
                     system.addEquality(widget2.mListAnchors[offset + 1].mSolverVariable, widget2.mListAnchors[offset].mSolverVariable, 0, 4);
                     continue;
                  }

                  weight = 1.0F;
               }

               // Zero weight fixes the size at zero (strength 8) and never becomes the reference
               // widget. Each other widget is tied to the previous weighted one by
               // createRowEqualMatchDimensions; for example, weights 2, 0, 3 give one row relating
               // the first (2) and third (3) widgets over total.
               if (weight == 0.0F) {
                  system.addEquality(widget2.mListAnchors[offset + 1].mSolverVariable, widget2.mListAnchors[offset].mSolverVariable, 0, 8);
               } else {
                  if (firstVisibleWidget != null) {
                     SolverVariable begin = firstVisibleWidget.mListAnchors[offset].mSolverVariable;
                     SolverVariable end = firstVisibleWidget.mListAnchors[offset + 1].mSolverVariable;
                     SolverVariable nextBegin = widget2.mListAnchors[offset].mSolverVariable;
                     SolverVariable nextEnd = widget2.mListAnchors[offset + 1].mSolverVariable;
                     ArrayRow row = system.createRow();
                     row.createRowEqualMatchDimensions(currentWeight, total, weight, begin, end, nextBegin, nextEnd);
                     system.addConstraint(row);
                  }

                  firstVisibleWidget = widget2;
                  currentWeight = weight;
               }
            }
         }
      }

      SolverVariable begin;
      SolverVariable end;
      ConstraintAnchor beginAnchor;
      // A single match-constraint widget (firstMatch equals last), or any spread-inside chain, is
      // centered as one block. The block runs from firstMatch's start to last's end (head's end
      // when last is null) and sits between the first widget's start target and head's end target.
      // It uses the tail's bias at strength 7 and is added only when both targets exist.
      if (firstMatch != null && (firstMatch == last || isChainSpreadInside)) {
         ConstraintAnchor begin1 = first.mListAnchors[offset];
         ConstraintAnchor end1 = head.mListAnchors[offset + 1];
         begin = begin1.mTarget != null ? begin1.mTarget.mSolverVariable : null;
         end = end1.mTarget != null ? end1.mTarget.mSolverVariable : null;
         beginAnchor = firstMatch.mListAnchors[offset];
         ConstraintAnchor endAnchor = last != null ? last.mListAnchors[offset + 1] : end1;
         if (begin != null && end != null) {
            float horizontalBias = orientation == 0 ? tail.mHorizontalBiasPercent : tail.mVerticalBiasPercent;
            int beginMargin = beginAnchor.getMargin();
            int endMargin = endAnchor.getMargin();
            system.addCentering(beginAnchor.mSolverVariable, begin, beginMargin, horizontalBias, end, endAnchor.mSolverVariable, endMargin, 7);
         }
      } else if (isChainSpread && firstMatch != null) {
         boolean chainWrap = chain.matchConstraintCount > 0 && chain.widgetCount == chain.matchConstraintCount;
         ConstraintWidget previous = firstMatch;

         ConstraintWidget next;
         for(ConstraintWidget current = firstMatch; current != null; current = next) {
            next = current.mNextChainWidget[orientation];

            // next skips widgets whose visibility is 8, so the loop never visits them after
            // firstMatch.
            while(next != null && next.getVisibility() == 8) {
               next = next.mNextChainWidget[orientation];
            }

            // A widget with no visible successor is constrained only if it is last.
            if (next != null || current == last) {
               beginAnchor = current.mListAnchors[offset];
               begin = beginAnchor.mSolverVariable;
               end = beginAnchor.mTarget != null ? beginAnchor.mTarget.mSolverVariable : null;
               if (previous != current) {
                  end = previous.mListAnchors[offset + 1].mSolverVariable;
               } else if (current == firstMatch) {
                  ConstraintAnchor first1 = first.mListAnchors[offset].mTarget;
                  end = first1 != null ? first1.mSolverVariable : null;
               }

               // Inner gaps sum both widgets' margins, but firstMatch keeps only its own start
               // margin and last only its own end margin.
               int beginMargin = beginAnchor.getMargin();
               ConstraintAnchor endAnchor = current.mListAnchors[offset + 1];
               int endMargin = endAnchor.getMargin();
               SolverVariable beginNext = null;
               ConstraintAnchor beginNextAnchor;
               if (next != null) {
                  beginNextAnchor = next.mListAnchors[offset];
                  beginNext = beginNextAnchor.mSolverVariable;
               } else {
                  beginNextAnchor = head.mListAnchors[offset + 1].mTarget;
                  if (beginNextAnchor != null) {
                     beginNext = beginNextAnchor.mSolverVariable;
                  }
               }

               SolverVariable endNext = current.mListAnchors[offset + 1].mSolverVariable;
               if (beginNextAnchor != null) {
                  endMargin += beginNextAnchor.getMargin();
               }

               int nextOrtho = previous.mListAnchors[offset + 1].getMargin();
               beginMargin += nextOrtho;
               if (begin != null && end != null && beginNext != null && endNext != null) {
                  if (current == firstMatch) {
                     beginMargin = firstMatch.mListAnchors[offset].getMargin();
                  }

                  if (current == last) {
                     endMargin = last.mListAnchors[offset + 1].getMargin();
                  }

                  system.addCentering(begin, end, beginMargin, 0.5F, beginNext, endNext, endMargin, chainWrap ? 8 : 5);
               }
            }

            if (current.getVisibility() != 8) {
               previous = current;
            }
         }
      } else if (isChainPacked && firstMatch != null) {
         boolean chainWrap = chain.matchConstraintCount > 0 && chain.widgetCount == chain.matchConstraintCount;
         ConstraintWidget previous = firstMatch;

         ConstraintWidget next;
         for(ConstraintWidget current = firstMatch; current != null; current = next) {
            next = current.mNextChainWidget[orientation];

            while(next != null && next.getVisibility() == 8) {
               next = next.mNextChainWidget[orientation];
            }

            if (current != firstMatch && current != last && next != null) {
               // When the successor is last, next becomes null and the widget is centered against
               // last's start and its own end. Because the for update assigns current = next, this
               // also ends the loop, so last is never visited.
               if (next == last) {
                  next = null;
               }

               beginAnchor = current.mListAnchors[offset];
               SolverVariable beginVariable = beginAnchor.mSolverVariable;
               SolverVariable beginTarget = beginAnchor.mTarget != null ? beginAnchor.mTarget.mSolverVariable : null;
               beginTarget = previous.mListAnchors[offset + 1].mSolverVariable;
               int beginMargin = beginAnchor.getMargin();
               int endMargin = current.mListAnchors[offset + 1].getMargin();
               ConstraintAnchor nextAnchor;
               SolverVariable nextBegin;
               SolverVariable nextEnd;
               if (next != null) {
                  nextAnchor = next.mListAnchors[offset];
                  nextBegin = nextAnchor.mSolverVariable;
                  nextEnd = nextAnchor.mTarget != null ? nextAnchor.mTarget.mSolverVariable : null;
               } else {
                  nextAnchor = last.mListAnchors[offset];
                  nextBegin = nextAnchor != null ? nextAnchor.mSolverVariable : null;
                  nextEnd = current.mListAnchors[offset + 1].mSolverVariable;
               }

               if (nextAnchor != null) {
                  endMargin += nextAnchor.getMargin();
               }

               beginMargin += previous.mListAnchors[offset + 1].getMargin();
               int strength = chainWrap ? 8 : 4;
               if (beginVariable != null && beginTarget != null && nextBegin != null && nextEnd != null) {
                  system.addCentering(beginVariable, beginTarget, beginMargin, 0.5F, nextBegin, nextEnd, endMargin, strength);
               }
            }

            if (current.getVisibility() != 8) {
               previous = current;
            }
         }

         // The packed block is then anchored. firstMatch's start equals the first widget's start
         // target plus margin, and last's end equals the head's end target less margin, both at
         // strength 5. When firstMatch is last, that single widget is centered between the two
         // targets instead.
         beginAnchor = firstMatch.mListAnchors[offset];
         ConstraintAnchor first2 = first.mListAnchors[offset].mTarget;
         ConstraintAnchor lastBegin2 = last.mListAnchors[offset + 1];
         ConstraintAnchor headEnd2 = head.mListAnchors[offset + 1].mTarget;
         if (first2 != null) {
            if (firstMatch != last) {
               system.addEquality(beginAnchor.mSolverVariable, first2.mSolverVariable, beginAnchor.getMargin(), 5);
            } else if (headEnd2 != null) {
               system.addCentering(beginAnchor.mSolverVariable, first2.mSolverVariable, beginAnchor.getMargin(), 0.5F, lastBegin2.mSolverVariable, headEnd2.mSolverVariable, lastBegin2.getMargin(), 5);
            }
         }

         if (headEnd2 != null && firstMatch != last) {
            system.addEquality(lastBegin2.mSolverVariable, headEnd2.mSolverVariable, -lastBegin2.getMargin(), 5);
         }
      }

      // For spread and packed chains where firstMatch differs from last, the span from
      // firstMatch's start to the end of last (or firstMatch) is also centered with bias 0.5, at
      // strength 5. It sits between the start target and the end target, which is taken from head
      // when head differs from that widget.
      if (isChainSpread || isChainPacked) {
         if (firstMatch != null && firstMatch != last) {
            ConstraintAnchor begin2 = firstMatch.mListAnchors[offset];
            ConstraintWidget secondTarget = last != null ? last : firstMatch;
            ConstraintAnchor secondBegin = secondTarget.mListAnchors[offset + 1];
            SolverVariable firstResolved = begin2.mTarget != null ? begin2.mTarget.mSolverVariable : null;
            SolverVariable secondResolved = secondBegin.mTarget != null ? secondBegin.mTarget.mSolverVariable : null;
            if (head != secondTarget) {
               ConstraintAnchor secondHeadEnd = head.mListAnchors[offset + 1];
               secondResolved = secondHeadEnd.mTarget != null ? secondHeadEnd.mTarget.mSolverVariable : null;
            }

            if (firstMatch == secondTarget) {
               begin2 = firstMatch.mListAnchors[offset];
               secondBegin = firstMatch.mListAnchors[offset + 1];
            }

            if (firstResolved != null && secondResolved != null) {
               int startMargin = begin2.getMargin();
               int endMargin = last == null ? firstMatch.mListAnchors[offset + 1].getMargin() : last.mListAnchors[offset + 1].getMargin();
               system.addCentering(begin2.mSolverVariable, firstResolved, startMargin, 0.5F, secondResolved, secondBegin.mSolverVariable, endMargin, 5);
            }
         }

      }
   }

   /**
    * Offset 0 selects the horizontal anchors and 2 the vertical ones. ensureBuilt runs on every
    * chain, including chains the filter then skips, and a null widgets list applies every chain.
    */
   public static void applyChains(ConstraintWidgetContainer layout, LinearSystem system, ArrayList widgets, int orientation) {
      int offset = 0;
      int count;
      ConstraintChain[] chains;
      if (orientation == 0) {
         count = layout.mHorizontalChainsSize;
         chains = layout.mHorizontalChainsArray;
         offset = 0;
      } else {
         count = layout.mVerticalChainsSize;
         chains = layout.mVerticalChainsArray;
         offset = 2;
      }

      for(int i = 0; i < count; ++i) {
         ConstraintChain chain = chains[i];
         chain.ensureBuilt();
         if (widgets == null || widgets.contains(chain.startWidget)) {
            applyChain(layout, system, orientation, offset, chain);
         }
      }

   }
}

/*
 * Mutable holder for one entry of a range slider. It keeps a fixed index and item list, plus a
 * current minimum, maximum, start thumb and end thumb that setters can replace. Selection means
 * membership in the held list.
 */
package unnamed;

import java.util.List;

public final class RangeSliderState implements Selectable {
    public final int index;
    public final List items;
    public Float minValue;
    public Float maxValue;
    public SliderThumb endThumb;
    public SliderThumb startThumb;

    public RangeSliderState(int index, List items, Float minValue, Float maxValue, SliderThumb startThumb, SliderThumb endThumb) {
        this.index = index;
        this.items = items;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.startThumb = startThumb;
        this.endThumb = endThumb;
    }

    public final int getIndex() {
        return index;
    }

    public final Float getMinValue() {
        return minValue;
    }

    public final void setMinValue(Float value) {
        minValue = value;
    }

    public final Float getMaxValue() {
        return maxValue;
    }

    public final void setMaxValue(Float value) {
        maxValue = value;
    }

    public final SliderThumb getEndThumb() {
        return endThumb;
    }

    public final void setEndThumb(SliderThumb thumb) {
        endThumb = thumb;
    }

    public final SliderThumb getStartThumb() {
        return startThumb;
    }

    public final void setStartThumb(SliderThumb thumb) {
        startThumb = thumb;
    }

    @Override
    public boolean isSelected() {
        // Uses the list's contains, so the result follows this object's equals; since equals is
        // not overridden here, it is true only when this exact instance is in items.
        return items.contains(this);
    }
}

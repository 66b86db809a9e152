/*
 * Holds one price bucket's bounds and offer count, fixed at construction, plus five separate
 * boolean tick flags that callers set through setters or straight on the public fields. No method
 * here keeps the flags in step with one another, so the caller decides how checked, selected,
 * pendingSelected and applied relate.
 */
package unnamed;

/**
 * A price bucket of the device list filter, with the number of offers it holds and its tick
 * states (applied, ticked in the open sheet, ticked by default).
 */
public class PriceRange {
    /**
     * Bucket bounds as given; nothing here checks that min is at most max.
     */
    public final int min;
    public final int max;
    public final int count;
    public boolean checked;
    public boolean selected;
    public boolean pendingSelected;
    public boolean applied;
    public boolean defaultChecked;

    public PriceRange(int min, int max, int count) {
        this.min = min;
        this.max = max;
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPendingSelected() {
        return pendingSelected;
    }

    public boolean isApplied() {
        return applied;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPendingSelected(boolean pendingSelected) {
        this.pendingSelected = pendingSelected;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    /** Applies the tick: it becomes the state the row is restored to when the sheet reopens. */
    public void commitChecked(boolean checked) {
        // Only defaultChecked is written and checked and the other flags are left as they are, so
        // a caller that wants the row ticked now must also call setChecked.
        this.defaultChecked = checked;
    }
}

/*
 * Cleans up an array of cells for the left or right side and derives a LayoutKey from them.
 * buildLayoutKey sorts values from each cell into tallies by column mod 3, builds a key from them,
 * and nulls cells that disagree with it. getCellCounts then runs pruneDuplicates and counts the
 * remaining cells per column. pruneCells filters with a given key, then walks the index range
 * between the side's start and end points, nulling cells whose column sequence jumps in a way the
 * walk rejects. Removal is done by setting array entries to null, never by shrinking the array.
 */
package unnamed;

public final class PhaseLayout extends BaseLayout {

    /**
     * Selects the left or right start and end points. When false, it also shifts each column by 2
     * before the mod-3 case choice, so right-side column 0 falls into case 2 and column 1 into
     * case 0.
     */
    public final boolean isLeft;

    public PhaseLayout(LayoutState layoutState, boolean isLeft) {
        super(layoutState);
        this.isLeft = isLeft;
    }

    /**
     * Runs validate on every cell and drops cells that disagree with layoutKey. It then scans
     * indexes from the start point's x up to, but not including, the end point's x. Columns may
     * repeat or rise by one freely; larger forward jumps survive only under the look-back test
     * below.
     */
    public void pruneCells(LayoutKey layoutKey) {
        final Cell[] cells = this.getCells();
        this.validateCells();
        this.filterByLayout(cells, layoutKey);
        final LayoutState layoutState = this.getLayoutState();
        final ResultPoint start = this.isLeft ? layoutState.getLeftStart() : layoutState.getRightStart();
        final ResultPoint end = this.isLeft ? layoutState.getLeftEnd() : layoutState.getRightEnd();
        int i = this.toIndex((int)start.getX());
        final int length = this.toIndex((int)end.getX());
        // currentColumn starts at -1 so a first cell in column 0 gives colDiff 1. groupSize is
        // raised only when the walk steps to the next column, so it holds the longest completed
        // run of same-column cells.
        int currentColumn = -1;
        int currentGroup = 0;
        int groupSize = 1;
        while (i < length) {
            final Cell cell = cells[i];
            if (cell != null) {
                final int colDiff = cell.getColumn() - currentColumn;
                if (colDiff == 0) {
                    ++currentGroup;
                }
                else if (colDiff == 1) {
                    groupSize = Math.max(groupSize, currentGroup);
                    currentColumn = cell.getColumn();
                    currentGroup = 1;
                }
                else if (colDiff < 0 || cell.getColumn() >= layoutKey.getColumnCount() || colDiff > i) {
                    cells[i] = null;
                }
                else {
                    // A column jump is kept only when the cells just before it are all empty
                    final int rangeLookBack = (groupSize > 2) ? (colDiff * (groupSize - 2)) : colDiff;
                    // A look-back reaching index 0 or earlier drops the cell outright, which also
                    // keeps i-j from going negative.
                    boolean cellRemoved = rangeLookBack >= i;
                    for (int j = 1; j <= rangeLookBack && !cellRemoved; ++j) {
                        cellRemoved = (cells[i - j] != null);
                    }
                    if (cellRemoved) {
                        cells[i] = null;
                    }
                    else {
                        currentColumn = cell.getColumn();
                        currentGroup = 1;
                    }
                }
            }
            ++i;
        }
    }

    /**
     * Same walk as pruneCells, but the only cells dropped are those whose column is at or beyond
     * the key's column count. Any other jump, including a step back to a lower column, is accepted
     * and resets currentColumn.
     */
    public final void pruneDuplicates(LayoutKey layoutKey) {
        final LayoutState layoutState = this.getLayoutState();
        final ResultPoint start = this.isLeft ? layoutState.getLeftStart() : layoutState.getRightStart();
        final ResultPoint end = this.isLeft ? layoutState.getLeftEnd() : layoutState.getRightEnd();
        int i = this.toIndex((int)start.getX());
        final int length = this.toIndex((int)end.getX());
        final Cell[] cells = this.getCells();
        int currentColumn = -1;
        int currentGroup = 0;
        int groupSize = 1;
        while (i < length) {
            final Cell cell = cells[i];
            if (cell != null) {
                cell.validate();
                final int colDiff = cell.getColumn() - currentColumn;
                if (colDiff == 0) {
                    ++currentGroup;
                }
                else if (colDiff == 1) {
                    groupSize = Math.max(groupSize, currentGroup);
                    currentColumn = cell.getColumn();
                    currentGroup = 1;
                }
                else if (cell.getColumn() >= layoutKey.getColumnCount()) {
                    cells[i] = null;
                }
                else {
                    currentColumn = cell.getColumn();
                    currentGroup = 1;
                }
            }
            ++i;
        }
    }

    /**
     * Builds a LayoutKey from the cells and returns null when no usable key can be built. Each
     * cell's index is reduced mod 30. The cell is then sorted by shifted column mod 3: case 1
     * feeds the group index and offset, case 0 feeds the base, and case 2 feeds the row limit.
     */
    public LayoutKey buildLayoutKey() {
        final Cell[] cells = this.getCells();
        final IntCollector rowLimitTally = new IntCollector();
        final IntCollector baseTally = new IntCollector();
        final IntCollector offsetTally = new IntCollector();
        final IntCollector groupIndexTally = new IntCollector();
        for (final Cell cell : cells) {
            if (cell != null) {
                cell.validate();
                // Example on the left side: a cell with index 35 becomes 5. In column 1 it adds
                // group index 1 and offset 2, in column 0 it adds base 16, and in column 2 it adds
                // row limit 6.
                int index = cell.getIndex() % 30;
                int column = cell.getColumn();
                if (!this.isLeft) {
                    column += 2;
                }
                final int colMod = column % 3;
                switch (colMod) {
                    case 1: {
                        groupIndexTally.add(index / 3);
                        offsetTally.add(index % 3);
                        break;
                    }
                    case 0: {
                        baseTally.add(index * 3 + 1);
                        break;
                    }
                    case 2: {
                        ++index;
                        rowLimitTally.add(index);
                        break;
                    }
                }
            }
        }
        // A key needs all four tallies, so a side whose cells never cover all three column classes
        // yields null.
        if (rowLimitTally.toArray().length == 0 || baseTally.toArray().length == 0 || offsetTally.toArray().length == 0 || groupIndexTally.toArray().length == 0) {
            return null;
        }
        // A row limit of zero or less, or a base plus offset below 3 or above 90, is rejected.
        if (rowLimitTally.toArray()[0] <= 0 || (baseTally.toArray()[0] + offsetTally.toArray()[0] < 3 || baseTally.toArray()[0] + offsetTally.toArray()[0] > 90)) {
            return null;
        }
        // Each key field takes element 0 of its tally's array.
        final LayoutKey layoutKey = new LayoutKey(rowLimitTally.toArray()[0], baseTally.toArray()[0], offsetTally.toArray()[0], groupIndexTally.toArray()[0]);
        // Cells that disagree with the chosen key are nulled before it is returned.
        this.filterByLayout(cells, layoutKey);
        return layoutKey;
    }

    /**
     * Returns null when buildLayoutKey finds no key. Otherwise it returns one count per key column
     * after pruneDuplicates has run.
     */
    public int[] getCellCounts() {
        final LayoutKey layoutKey = this.buildLayoutKey();
        if (layoutKey == null) {
            return null;
        }
        this.pruneDuplicates(layoutKey);
        final int[] cellCounts = new int[layoutKey.getColumnCount()];
        for (final Cell cell : this.getCells()) {
            if (cell != null) {
                final int col = cell.getColumn();
                // Columns at or beyond the key's column count have no slot and are not counted.
                if (col >= cellCounts.length) {
                    continue;
                }
                final int[] counts = cellCounts;
                ++counts[col];
            }
        }
        return cellCounts;
    }

    public boolean isLeft() {
        return this.isLeft;
    }

    // Removes cells whose value disagrees with the layout key
    public final void filterByLayout(final Cell[] cells, final LayoutKey layoutKey) {
        for (int i = 0; i < cells.length; ++i) {
            final Cell cell = cells[i];
            if (cell != null) {
                final int index = cell.getIndex() % 30;
                int column = cell.getColumn();
                // Only columns strictly greater than the key's column count are dropped here; the
                // rest go on to the mod-3 comparison, which mirrors the tallies in buildLayoutKey.
                if (column > layoutKey.getColumnCount()) {
                    cells[i] = null;
                }
                else {
                    if (!this.isLeft) {
                        column += 2;
                    }
                    switch (column % 3) {
                        case 1: {
                            if (index / 3 != layoutKey.getGroupIndex() || index % 3 != layoutKey.getOffsetIndex()) {
                                cells[i] = null;
                                break;
                            }
                            break;
                        }
                        case 0: {
                            if (index * 3 + 1 != layoutKey.getBaseIndex()) {
                                cells[i] = null;
                                break;
                            }
                            break;
                        }
                        case 2: {
                            if ((index + 1) != layoutKey.getRowLimit()) {
                                cells[i] = null;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public final void validateCells() {
        for (final Cell cell : this.getCells()) {
            if (cell != null) {
                cell.validate();
            }
        }
    }

    @Override
    public String toString() {
        return "IsLeft: " + this.isLeft + "\n" + super.toString();
    }
}

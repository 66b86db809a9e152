/*
 * Computes a Myers-style edit script between an old and a new list of given sizes and replays it
 * as listener callbacks. A work stack splits the ranges recursively: findMiddleSnake alternates a
 * pass that grows diagonals from the range start with one that grows them from the range end until
 * they meet. Each matching run found is stored as a triple, and the two sub-ranges left on either
 * side are queued. The listener's canMove decides whether an old and a new position match.
 */
package unnamed;

public abstract class MyersDiff {
    /**
     * Swaps two slots in place; equal indexes leave the array unchanged.
     */
    public static final void swapEntries(int[] entries, int oneIndex, int theOtherIndex) {
        int temp = entries[oneIndex];
        entries[oneIndex] = entries[theOtherIndex];
        entries[theOtherIndex] = temp;
    }

    public static final void applyEdits(TripleSortBuffer buffer, ItemMoveListener listener) {
        int oldPos = 0;
        int newPos = 0;
        int index = 0;
        // Each triple is read as x, y and a run length. x and y minus that length give where the
        // matching run starts in the old and new lists.
        while (index < buffer.getSize()) {
            int loopOldStart = buffer.get(index);
            int loopNewStart = buffer.get(index + 1);
            int snakeStart = buffer.get(index + 2);
            int loopOldStartInGap = loopOldStart - snakeStart;
            int loopNewStartInGap = loopNewStart - snakeStart;
            int loopSnakeSize = snakeStart;
            index += 3;
            // Old positions before the run go to onItemMoved(newPos, oldPos), new positions before
            // it go to onItemRemoved(newPos), and matched pairs go to onItemInserted. With old
            // size 3, new size 2 and no match, only the sentinel (3, 2, 0) exists. That gives
            // onItemMoved for old positions 0 to 2 at newPos 0, then onItemRemoved(0) and
            // onItemRemoved(1).
            for (; oldPos < loopOldStartInGap; ++oldPos) {
                // delete
                listener.onItemMoved(newPos, oldPos);
            }
            for (; newPos < loopNewStartInGap; ++newPos) {
                // insert
                listener.onItemRemoved(newPos);
            }
            for (int i = 0; i < loopSnakeSize; i++) {
                // common
                listener.onItemInserted(oldPos, newPos);
                ++oldPos;
                ++newPos;
            }
        }
    }

    /**
     * End-side pass: it reads and writes the backward array and moves x and y down while canMove(x
     * − 1, y − 1) holds. For an even size difference it stops once the forward array's x on
     * diagonal delta − k is at or past its own x. It then stores a snake from the point reached
     * back to previousX and startY, with the reverse flag set.
     */
    public static final boolean forwardSnake(int oldStart, int oldEnd, int newStart, int newEnd, ItemMoveListener listener, int[] forward, int[] backward, int gap, int[] snakeSize) {
        int x;
        int y;
        int previousX;
        int delta = (oldEnd - oldStart) - (newEnd - newStart);
        boolean deltaIsEven = delta % 2 == 0;
        int l = -gap;
        for (int k = l; k <= gap; k += 2) {
            // decide to <b>insert</b> from newList or <b>delete</b> from oldList
            if (k == l || (k != gap && CenteredIntArray.getCenteredElement(backward, k + 1) < CenteredIntArray.getCenteredElement(backward, k - 1))) {
                previousX = CenteredIntArray.getCenteredElement(backward, k + 1);
                x = previousX; // insert

            } else {
                previousX = CenteredIntArray.getCenteredElement(backward, k - 1);
                x = previousX - 1; // delete
            }
            // y follows from x and the diagonal counted from the range end; oldEnd 5, newEnd 4, x
            // 5 and k 0 give y 4.
            y = newEnd - (oldEnd - x - k);
            int startY = y;
            if (gap != 0 && x == previousX) {
                startY++;
            }
            // decide where to go in case we go through a snake
            while (x > oldStart && y > newStart && listener.canMove(x - 1, y - 1)) {
                x--;
                y--;
            }
            CenteredIntArray.setCenteredElement(backward, k, x);
            if (deltaIsEven) {
                int backwardK = delta - k;
                if (backwardK >= l && backwardK <= gap && CenteredIntArray.getCenteredElement(forward, backwardK) >= x) {
                    storeSnake(x, y, previousX, startY, true, snakeSize);
                    // returned snake goes end -> start
                    return true;
                }
            }
        }
        return false;
    }

    public static final TripleSortBuffer computeEditScript(int oldListSize, int newListSize, ItemMoveListener listener) {
        // maxGap is half the combined size, rounded up. Sizes 5 and 4 give 5, which means room for
        // 15 triple values and 20 stack values, plus diagonal arrays of 11 slots.
        int maxGap = (oldListSize + newListSize + 1) / 2;
        TripleSortBuffer buffer = new TripleSortBuffer(maxGap * 3);
        TripleSortBuffer workStack = new TripleSortBuffer(maxGap * 4);
        // Ranges go on the stack as oldStart, oldEnd, newStart, newEnd and come off in reverse
        // order.
        workStack.push4(0, oldListSize, 0, newListSize);

        int[] forward = CenteredIntArray.wrapArray(new int[maxGap * 2 + 1]);
        int[] backward = CenteredIntArray.wrapArray(new int[maxGap * 2 + 1]);
        int[] snakeSize = SnakeArray.wrap(new int[5]);
        while (workStack.isNotEmpty()) {
            // end
            int newEnd = workStack.pop();
            // start
            int newStart = workStack.pop();
            // end
            int oldEnd = workStack.pop();
            // start
            int oldStart = workStack.pop();
            // A range with no snake, including any range with an empty side, is dropped.
            if (findMiddleSnake(oldStart, oldEnd, newStart, newEnd, listener, forward, backward, snakeSize)) {
                // if snake has a size, store
                if (SnakeArray.getDiagonalSize(snakeSize) > 0) {
                    SnakeArray.addDiagonalToStack(snakeSize, buffer);
                }
                workStack.push4(oldStart, SnakeArray.getStartX(snakeSize), newStart, SnakeArray.getStartY(snakeSize));
                workStack.push4(SnakeArray.getEndX(snakeSize), oldEnd, SnakeArray.getEndY(snakeSize), newEnd);
            }
        }
        // Runs are found in stack order, not list order, so they are sorted first. The sentinel
        // appended after them makes applyEdits emit the trailing old and new positions.
        buffer.sort();
        buffer.push3(oldListSize, newListSize, 0);
        return buffer;
    }

    public static final void diffAndApply(int oldListSize, int newListSize, ItemMoveListener listener) {
        TripleSortBuffer buffer = computeEditScript(oldListSize, newListSize, listener);
        applyEdits(buffer, listener);
    }

    /**
     * Packs the start point, the end point and a 1/0 reverse flag into the five-slot array, in
     * that order.
     */
    public static final void storeSnake(int startX, int startY, int endX, int endY, boolean reverse, int[] snakeSize) {
        snakeSize[0] = startX;
        snakeSize[1] = startY;
        snakeSize[2] = endX;
        snakeSize[3] = endY;
        snakeSize[4] = reverse ? 1 : 0;
    }

    /**
     * Start-side pass: it reads and writes the forward array and advances x and y while canMove(x,
     * y) holds. For an odd size difference it stops once the backward array's x on diagonal delta
     * − k, within −gap + 1 to gap − 1, is at or before its own x. It then stores a snake from
     * previousX and startY to the point reached.
     */
    public static final boolean backwardSnake(int oldStart, int oldEnd, int newStart, int newEnd, ItemMoveListener listener, int[] forward, int[] backward, int gap, int[] snakeSize) {
        int x;
        int y;
        int previousX;
        int delta = (oldEnd - oldStart) - (newEnd - newStart);
        boolean deltaIsOdd = Math.abs(delta) % 2 == 1;
        int l = -gap;
        for (int k = l; k <= gap; k += 2) {
            // decide to <b>insert</b> from newList or delete from oldList
            if (k == l || (k != gap && CenteredIntArray.getCenteredElement(forward, k + 1) > CenteredIntArray.getCenteredElement(forward, k - 1))) {
                // insert
                previousX = CenteredIntArray.getCenteredElement(forward, k + 1);
                x = previousX;
            } else {
                // delete
                previousX = CenteredIntArray.getCenteredElement(forward, k - 1);
                x = previousX + 1;
            }
            y = newStart + (x - oldStart) - k;
            int startY = y;
            if (gap != 0 && x == previousX) {
                startY--;
            }
            // decide where to go in case we go through a snake
            while (x < oldEnd && y < newEnd && listener.canMove(x, y)) {
                x++;
                y++;
            }
            CenteredIntArray.setCenteredElement(forward, k, x);
            if (deltaIsOdd) {
                int backwardsStart = delta - k;
                if (backwardsStart >= l + 1 && backwardsStart <= gap - 1 && CenteredIntArray.getCenteredElement(backward, backwardsStart) <= x) {
                    storeSnake(previousX, startY, x, y, false, snakeSize);
                    // returned snake goes start -> end
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean findMiddleSnake(int oldStart, int oldEnd, int newStart, int newEnd, ItemMoveListener listener, int[] forward, int[] backward, int[] snakeSize) {
        int oldSize = oldEnd - oldStart;
        int newSize = newEnd - newStart;
        if (oldSize < 1 || newSize < 1) {
            return false;
        }
        // Both passes are seeded on diagonal 1 with the range's two ends. If they do not meet
        // within half the combined size, rounded up, the range yields no snake.
        int gap = (oldSize + newSize + 1) / 2;
        CenteredIntArray.setCenteredElement(forward, 1, oldStart);
        CenteredIntArray.setCenteredElement(backward, 1, oldEnd);
        for (int d = 0; d < gap; d++) {
            if (backwardSnake(oldStart, oldEnd, newStart, newEnd, listener, forward, backward, d, snakeSize)) {
                return true;
            }
            if (forwardSnake(oldStart, oldEnd, newStart, newEnd, listener, forward, backward, d, snakeSize)) {
                return true;
            }
        }
        return false;
    }

    // Swaps the values at index and index2 of t.
    public static final void swap(int[] t, int index, int index2) {
        int tmp = t[index];
        t[index] = t[index2];
        t[index2] = tmp;
    }

}

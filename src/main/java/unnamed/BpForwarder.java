/*
 * Static pass-throughs to an IntTable; put always passes 0 as its middle argument.
 */
package unnamed;

public abstract class BpForwarder {
    public static int get(IntTable table, int index) {
        return table.get(index);
    }

    public static void put(IntTable table, int index, int value) {
        table.put(index, 0, value);
    }
    public static boolean contains(IntTable table, int index) {
        return table.contains(index);
    }
}

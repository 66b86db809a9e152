/*
 * Collects integer-keyed float points. build sorts them by key, keeps one point per key, scales
 * each key by 0.01 and fits a SplineCurve of the given type. evaluate and derivative query that
 * curve in its first dimension. build must run before either query, since curve is null until
 * then, and points added later count only after build runs again.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class CurveModel {
    public SplineCurve curve;

    public abstract static class KeyValueSorter {
        /**
         * Sorts keys ascending with an explicit stack of ranges, moving each value along with its key.
         */
        public static void sort(int[] keys, float[] values, int low, int hi) {
            // Each range is pushed as hi then low and popped as low then hi.
            int[] pivotStack = new int[keys.length + 10];
            int sp = 0;
            pivotStack[sp++] = hi;
            pivotStack[sp++] = low;

            while (sp > 0) {
                low = pivotStack[--sp];
                hi = pivotStack[--sp];
                if (low < hi) {
                    int p = partition(keys, values, low, hi);
                    // The left range is pushed first and the right range last, so the right range
                    // is popped and sorted first.
                    pivotStack[sp++] = p - 1;
                    pivotStack[sp++] = low;
                    pivotStack[sp++] = hi;
                    pivotStack[sp++] = p + 1;
                }
            }
        }

        /**
         * Lomuto partition with the last key as pivot: keys [3,1,2] with pivot 2 become [1,2,3],
         * and 1 is returned as the pivot's final index.
         */
        public static int partition(int[] keys, float[] values, int low, int hi) {
            int pivot = keys[hi];

            int i = low;
            for (int j = low; j < hi; j++) {
                if (keys[j] <= pivot) {
                    swap(keys, values, i, j);
                    i++;
                }
            }
            swap(keys, values, i, hi);
            return i;
        }

        /**
         * Keys and values are swapped together, so each value stays paired with its key.
         */
        public static void swap(int[] keys, float[] values, int i, int j) {
            int k = keys[j];
            keys[j] = keys[i];
            keys[i] = k;

            float t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }

    public int[] keys = new int[10];
    public float[] values = new float[10];

    public int size;
    public String label;

    public float evaluate(float progress) {
        return (float) (curve.interpolate(progress, 0));
    }

    public float derivative(float progress) {
        return (float) (curve.derivativeAt(progress, 0));
    }

    /**
     * Both arrays double when full, so the 11th point grows them from 10 to 20 slots.
     */
    public void addPoint(int pos, float y) {
        if (keys.length < size + 1) {
            keys = Arrays.copyOf(keys, 2 * keys.length);
            values = Arrays.copyOf(values, 2 * values.length);
        }
        keys[size] = pos;
        values[size] = y;
        size++;

    }

    public void setLabel(String label) {
        this.label = label;

    }

    public void build(int type) {
        if (size == 0) {
            return;
        }
        // Sorting puts equal keys next to each other, which the counting loop below relies on.
        KeyValueSorter.sort(keys, values, 0, size - 1);
        int unique = 1;
        for (int i = 1; i < size; i++) {
            if (keys[i - 1] != keys[i]) {
                unique++;
            }
        }
        double[] periods = new double[unique];
        // This local array shadows the field, so the field is read through this.values below.
        double[][] values = new double[unique][1];
        int p = 0;
        for (int i = 0; i < size; i++) {
            if (i > 0 && keys[i] == keys[(i - 1)]) {
                // repeated
            } else {
                // A key of 50 becomes period 0.5; of several points sharing a key, only the first
                // in sorted order is kept.
                periods[p] = (keys[i] * 0.01);
                values[p][0] = (this.values[i]);
                p++;
            }
        }

        curve = SplineCurve.create(type, periods, values);

    }

    @Override
    public String toString() {
        String print = "" + label;
        DecimalFormat format = new DecimalFormat("##.##");
        for (int i = 0; i < size; i++) {
            print += "[" + keys[i] + " , " + format.format(values[i]) + "] ";
        }
        return print;
    }
}

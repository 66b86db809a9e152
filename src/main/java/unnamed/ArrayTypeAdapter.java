/*
 * Declares how to measure, size, tag and allocate one kind of array.
 */
package unnamed;

public interface ArrayTypeAdapter<T> {

	int getArrayLength(T value);

	int getElementSize();

	String getTag();

	Object newArray(int length);
}

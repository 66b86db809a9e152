/*
 * Callback that decides whether a start-to-end range of a character sequence is accepted.
 */
package unnamed;

public interface CharSequenceFilter {
   boolean accept(CharSequence s, int start, int end);
}

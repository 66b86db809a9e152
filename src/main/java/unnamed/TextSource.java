/*
 * Supplies text by index. defaultSource is a single shared instance built once.
 */
package unnamed;

public interface TextSource {
    TextSource defaultSource = new DefaultTextSource(TextSources.createDefault());

    CharSequence getText(int index);
}

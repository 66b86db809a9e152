/*
 * Output sink for characters, strings, raw text and long values.
 */
package unnamed;

public interface DataWriter {
    public void writeChar(char ch);
    public void writeString(String str);

    public void writeRaw(String str);
    public void writeLong(long value);
}

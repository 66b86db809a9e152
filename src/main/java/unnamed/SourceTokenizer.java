/*
 * Tokenizer that reads a source string through the shared position cursor, where -1 marks a spent
 * or failed read. Every peek or read first advances past whitespace and comments. peekType leaves
 * the cursor on the next significant character, while nextType and expect step past it.
 */
package unnamed;

public final class SourceTokenizer extends BaseTokenizer {
  public SourceTokenizer(String source) {
    super(source);
  }

  @Override // unnamed.BaseTokenizer
  public byte peekType() {
    String text = getSource();
    int index = skipWhitespaceAndComments();
    if (index < text.length() && index != -1) {
      position = index;
      return CharTypes.typeOf(text.charAt(index));
    }
    // Returned at end of input or when the cursor is -1.
    return (byte) 10;
  }

  @Override // unnamed.BaseTokenizer
  public int skipWhitespaceAndComments() {
    // A cursor of -1 is returned as is, without scanning.
    int i = position;
    if (i == -1) {
      return i;
    }
    String text = getSource();
    while (i < text.length()) {
      char ch = text.charAt(i);
      if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
        // A slash that does not open a comment, or that ends the text, counts as a significant
        // character.
        if (ch != '/') {
          break;
        }
        int nextIndex = i + 1;
        if (nextIndex >= text.length()) {
          break;
        }
        char next = text.charAt(nextIndex);
        if (next == '*') {
          i = StringSearch.indexOfString(text, "*/", i + 2, false, 4, null);
          if (i == -1) {
            position = text.length();
            ParserBase.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6, null);
            throw new UnreachableException();
          }
          i += 2;
          continue;
        } else {
          if (next != '/') {
            break;
          }
          // Jumps to the newline ending the line comment, which the i++ below then skips; with no
          // newline, scanning ends at the text length.
          i = StringSearch.indexOfChar(text, '\n', i + 2, false, 4, null);
          if (i == -1) {
            i = text.length();
            continue;
          }
        }
      }
      i++;
    }
    position = i;
    return i;
  }

  @Override // unnamed.BaseTokenizer
  public boolean peekMatches() {
    int index = skipWhitespaceAndComments();
    if (index < getSource().length() && index != -1) {
      return canStartValue(getSource().charAt(index));
    }
    return false;
  }

  @Override // unnamed.BaseTokenizer
  public byte nextType() {
    String text = getSource();
    int index = skipWhitespaceAndComments();
    if (index < text.length() && index != -1) {
      position = index + 1;
      return CharTypes.typeOf(text.charAt(index));
    }
    return (byte) 10;
  }

  @Override // unnamed.BaseTokenizer
  public void expect(char c) {
    String text = getSource();
    int index = skipWhitespaceAndComments();
    if (index >= text.length() || index == -1) {
      position = -1;
      failExpectedChar(c);
    }
    char ch = text.charAt(index);
    // The cursor moves past the character before the comparison, so on a mismatch it already sits
    // after the wrong character.
    position = index + 1;
    if (ch != c) {
      failExpectedChar(c);
    }
  }
}

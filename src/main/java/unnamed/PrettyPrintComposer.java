/*
 * Output composer that pretty-prints: beginObject raises an indent depth and dedent lowers it, and
 * newline prints a line break plus one configured indent string per level. close adds a newline
 * only if something was written since beginObject, so empty objects stay on one line.
 */
package unnamed;

public final class PrettyPrintComposer extends OutputComposer {

    public final JsonFormat json;
    public int indentLevel;

    public PrettyPrintComposer(DataWriter dataWriter, JsonFormat jsonFormat) {
        super(dataWriter);
        this.json = jsonFormat;

    }

    @Override // unnamed.OutputComposer
    public void beginObject() {
        setWritingFirst(true);
        this.indentLevel++;
    }

    @Override // unnamed.OutputComposer
    public void newline() {
        setWritingFirst(false);
        print("\n");
        for (int i = 0; i < this.indentLevel; i++) {
            print(this.json.getConfiguration().getPrettyPrintIndent());
        }
    }

    @Override // unnamed.OutputComposer
    public void close() {
        if (isWritingFirst()) {
            setWritingFirst(false);
        } else {
            newline();
        }
    }

    @Override // unnamed.OutputComposer
    public void writeSeparator() {
        printChar(' ');
    }

    @Override // unnamed.OutputComposer
    public void dedent() {
        this.indentLevel--;
    }
}

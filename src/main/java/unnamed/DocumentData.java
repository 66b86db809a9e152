/*
 * Abstract value holding a description, a label, a source and lists of files and hashes. builder()
 * returns a DocumentDataImpl.Builder, whose setters each return the builder so calls can chain
 * before build().
 */
package unnamed;

import java.util.ArrayList;

public abstract class DocumentData {
    public abstract String getDescription();
    public abstract ArrayList getFiles();
    public abstract ArrayList getHashes();
    public abstract String getLabel();
    public abstract String getSource();
    public static Builder builder() {
        return new DocumentDataImpl.Builder();
    }
    
    public interface Builder {
        DocumentData build();
        Builder setDescription(String description);
        Builder setFiles(ArrayList files);
        Builder setHashes(ArrayList hashes);
        Builder setLabel(String label);
        Builder setSource(String source);
    }
}

/*
 * Holds the five document values given at construction and returns them unchanged. The nested
 * Builder collects them one setter at a time, and build passes them to the constructor. The lists
 * are stored by reference, not copied, so changes made by whoever holds them show through the
 * getters. A second build from the same builder shares them too.
 */
package unnamed;

import java.util.ArrayList;

/** Value implementation of DocumentData, filled by its builder. */
final class DocumentDataImpl extends DocumentData {
    private final String description;
    /**
     * Raw lists; no element type is fixed here.
     */
    private final ArrayList files;
    private final ArrayList hashes;
    private final String label;
    private final String source;

    DocumentDataImpl(String description, ArrayList files, ArrayList hashes, String label, String source) {
        this.description = description;
        this.files = files;
        this.hashes = hashes;
        this.label = label;
        this.source = source;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public ArrayList getFiles() {
        return files;
    }

    @Override
    public ArrayList getHashes() {
        return hashes;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getSource() {
        return source;
    }

    /**
     * Each setter returns this so calls chain. A value never set stays null in the built object,
     * and the builder can be reused.
     */
    static final class Builder implements DocumentData.Builder {
        private String description;
        private ArrayList files;
        private ArrayList hashes;
        private String label;
        private String source;

        @Override
        public DocumentData.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public DocumentData.Builder setFiles(ArrayList files) {
            this.files = files;
            return this;
        }

        @Override
        public DocumentData.Builder setHashes(ArrayList hashes) {
            this.hashes = hashes;
            return this;
        }

        @Override
        public DocumentData.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public DocumentData.Builder setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public DocumentData build() {
            return new DocumentDataImpl(description, files, hashes, label, source);
        }
    }
}

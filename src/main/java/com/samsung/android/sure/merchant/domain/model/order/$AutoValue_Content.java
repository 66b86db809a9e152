/*
 * Value object made of four optional strings (name, data, content type and url), none of them
 * checked for null. equals compares all four null-safely against any Content, hashCode folds them
 * in a fixed order, and toString prints every field. The builder allows any subset to be set, and
 * the unset ones reach AutoValue_Content as null.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_Content extends Content {

    private final String name;
    private final String data;
    private final String contentType;
    private final String url;

    public $AutoValue_Content(
            String name,
            String data,
            String contentType,
            String url) {
        this.name = name;
        this.data = data;
        this.contentType = contentType;
        this.url = url;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String data() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Content) {
            Content that = (Content) o;
            // All four fields must match. A single differing field, or a null against a non-null
            // value, makes the result false.
            return (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentType == null ? that.contentType() == null : this.contentType.equals(that.contentType()))
                    && (this.url == null ? that.url() == null : this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in the order name, data, contentType, url, the running value is
        // multiplied by 1000003 and then XORed with that field's hash. With all four null the
        // result is 1000003 to the fourth power wrapped to 32 bits. Swapping two fields' values
        // between instances usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : contentType.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        return h;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        // Prints data in full, so a long data string yields an equally long line.
        return "Content{"
                + "name=" + name + ", "
                + "data=" + data + ", "
                + "contentType=" + contentType + ", "
                + "url=" + url
                + "}";
    }

    @Override
    public String url() {
        return url;
    }

    public static class Builder implements Content.Builder {
        private String name;
        private String data;
        private String contentType;
        private String url;
        @Override
        public Content.Builder name(String name) {
            this.name = name;
            return this;
        }
        @Override
        public Content.Builder data(String data) {
            this.data = data;
            return this;
        }
        @Override
        public Content.Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }
        @Override
        public Content.Builder url(String url) {
            this.url = url;
            return this;
        }
        @Override
        public Content build() {
            // Arguments go in constructor order (name, data, contentType, url). Since all four are
            // Strings, a reordering here would compile without error.
            return new AutoValue_Content(
                    this.name,
                    this.data,
                    this.contentType,
                    this.url);
        }
    }

}

/*
 * Each build call creates a new immutable ErrorInfoImpl from the builder's current title and
 * message. A value never set stays null, and setting one twice keeps the last.
 */
package unnamed;

/** Value implementation of ErrorInfo2, filled by its builder. */
final class ErrorInfoImpl extends ErrorInfo2 {
    private final String title;
    private final String message;

    ErrorInfoImpl(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Setters return the same builder, so calls chain. The builder can be reused after build, and
     * later changes do not touch values already built.
     */
    static final class Builder implements ErrorInfo2.Builder {
        private String title;
        private String message;

        @Override
        public ErrorInfo2.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ErrorInfo2.Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ErrorInfo2 build() {
            return new ErrorInfoImpl(title, message);
        }
    }
}

/*
 * Immutable snapshot of the loan-agreement requests, built through Builder, that a view model
 * publishes and a screen reads. It carries a status, which of the two requests it reports, and
 * either the fetched documents, the converted page paths or the error. Any field the builder was
 * not given stays null, so a reader should use only the field that matches the action and status.
 */
package unnamed;

import java.util.ArrayList;

/**
 * State of the loan agreement requests. The action tells a fetched agreement (result) from its
 * pages converted to image files (documents).
 */
public class LoanAgreementUiState {
    public enum LoanAgreementAction {
        FETCH_LOAN_AGREEMENT,
        CONVERT_LOAN_AGREEMENT
    }

    public final ResourceStatusHolder.ResourceStatus status;
    public final LoanAgreementAction action;
    public final LoanDocResult result;
    public final ArrayList<String> documents;
    public final Throwable error;

    /**
     * Keeps the references as passed, so the documents list is shared with whoever built the
     * state, not copied.
     */
    public LoanAgreementUiState(ResourceStatusHolder.ResourceStatus status, LoanAgreementAction action, LoanDocResult result,
                                ArrayList<String> documents, Throwable error) {
        this.status = status;
        this.action = action;
        this.result = result;
        this.documents = documents;
        this.error = error;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public LoanAgreementAction getAction() {
        return action;
    }

    public LoanDocResult getLoanDocResult() {
        return result;
    }

    /** The agreement's page image files, once converted. */
    public ArrayList<String> getData() {
        return documents;
    }

    /**
     * getData, getDocPaths and getFilePaths all return the same documents list. It is null when
     * the builder was not given one, for example in an IN_PROGRESS or ERROR state.
     */
    public ArrayList<String> getDocPaths() {
        return documents;
    }

    public ArrayList<String> getFilePaths() {
        return documents;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * A mutable builder whose fields can be set in any order. build can be called more than once,
     * and the states it returns then share the same documents list and result object.
     */
    public static class Builder {
        public ResourceStatusHolder.ResourceStatus status;
        public LoanAgreementAction action;
        public LoanDocResult result;
        public ArrayList<String> documents;
        public Throwable error;

        public Builder status(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        public Builder action(LoanAgreementAction action) {
            this.action = action;
            return this;
        }

        public Builder result(LoanDocResult result) {
            this.result = result;
            return this;
        }

        public Builder documents(ArrayList<String> documents) {
            this.documents = documents;
            return this;
        }

        public Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        public LoanAgreementUiState build() {
            return new LoanAgreementUiState(status, action, result, documents, error);
        }
    }
}

/*
 * Abstract view state that holds a list of agreements, their details and the action that produced
 * them. builder() returns the implementation's Builder, whose setters return the builder so calls
 * can be chained before build().
 */
package unnamed;

import java.util.ArrayList;

public abstract class AgreementViewState extends ViewState {
    public abstract ArrayList getAgreements();
    public abstract AgreementDetails getDetails();
    public enum Action{
        FETCH_LOAN_AGREEMENT,
        CONVERT_LOAN_AGREEMENT,
        FETCH_LOAN_APPLICATION,
        CONVERT_LOAN_APPLICATION,
    }
    public static Builder builder(){
        return new AgreementViewStateImpl.Builder();
    }

    public abstract Action getAction();

    public interface Builder extends ViewState.Builder{
        Builder setAgreements(ArrayList agreements);
        AgreementViewState build();
        Builder setDetails(AgreementDetails details);
        Builder setAction(AgreementViewState.Action action);
    }
}

package unnamed;

import java.util.HashMap;

/**
 * Demographic answers collected over the question screens (question id to answer), then sent in
 * one request (PUT purchases/{pid}/answers).
 */
public class QuestionAnswersViewModel extends BaseViewModel {
    /** Questions of the employment subset, asked only while the customer is employed. */
    private static final QuestionKey[] EMPLOYMENT_QUESTIONS = {
            QuestionKey.EMPLOYMENT_TYPE,
            QuestionKey.EMPLOYMENT_TYPE_GSTIN_NUMBER,
            QuestionKey.EMPLOYMENT_TYPE_EPFUAN_NUMBER,
            QuestionKey.EMPLOYMENT_TITLE,
            QuestionKey.COMPANY_TYPE,
            QuestionKey.INDUSTRY_TYPE
    };

    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> uiState;
    public HashMap<String, String> answers = new HashMap<>();

    public QuestionAnswersViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> uiState) {
        this.repository = repository;
        this.uiState = uiState;
    }

    public void putAnswer(String key, String value) {
        answers.put(key, value);
    }

    public void setAnswer(String key, String value) {
        putAnswer(key, value);
    }

    public void saveAnswer(String key, String value) {
        putAnswer(key, value);
    }

    public String getAnswer(String key) {
        return answers.get(key);
    }

    public HashMap<String, String> getAnswerData() {
        return answers;
    }

    /** Drops the answers of the employment subset when the customer is not employed. */
    public void clearEmploymentAnswers() {
        for (QuestionKey key : EMPLOYMENT_QUESTIONS) {
            answers.remove(String.valueOf(key.getId()));
        }
    }

    public void uploadAnswers() {
        ResourceRequests.track(this, uiState, repository.updateDemographics(answers, null));
    }

    public ResourceLiveData<ResourceState> getUiState() {
        return uiState;
    }

    public void reset() {
        ResourceRequests.idle(uiState);
    }
}

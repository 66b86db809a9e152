package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Demographic answers collected over the question screens, then sent in one request
 * (PUT purchases/{pid}/answers).
 */
public class QuestionAnswersViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> uiState;
    public HashMap<Integer, String> answers = new HashMap<>();

    public QuestionAnswersViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> uiState) {
        this.repository = repository;
        this.uiState = uiState;
    }

    public void putAnswer(String key, String value) {
        answers.put(Integer.valueOf(key), value);
    }

    public void setAnswer(String key, String value) {
        putAnswer(key, value);
    }

    public void saveAnswer(String key, String value) {
        putAnswer(key, value);
    }

    public String getAnswer(String key) {
        return answers.get(Integer.valueOf(key));
    }

    public Map<Integer, String> getAnswerData() {
        return answers;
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

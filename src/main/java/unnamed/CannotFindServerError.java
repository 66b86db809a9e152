/*
 * An ApiError that stores an API name and puts it in front of the parent's message.
 */
package unnamed;

public class CannotFindServerError extends ApiError {

    public String apiName;

    public CannotFindServerError(final String apiName) {
        this.apiName = apiName;
    }

    @Override
    public String getMessage(){
        return "CannotFindServerError for API : "+ this.apiName +". " + super.getMessage();
    }
}

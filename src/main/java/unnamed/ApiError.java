package unnamed;

/**
 * A server error raised before any response arrived (for example an unreachable host).
 */
public class ApiError extends ApiException2 {
}

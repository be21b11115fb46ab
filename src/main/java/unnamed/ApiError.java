package unnamed;

/** The error a failed API call hands to its callback. */
public class ApiError extends Exception {
}

/*
 * Immutable holder of an error's reason, line and stack trace, set once in the constructor; it has
 * no accessors.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.model;

public class ErrorRequestBody {
    private final String reason;
    private final String line;
    private final String stacktrace;

    public ErrorRequestBody(String reason, String line, String stacktrace) {
        this.reason = reason;
        this.line = line;
        this.stacktrace = stacktrace;
    }

}

package fenteza.magil.webloyalty.com.wlsbannerlib.model;

public class ErrorRequestBody {
    public ErrorRequestBody(String reason, String line, String stacktrace) {
    }

}

/*
 * Result holder whose success starts false and message starts empty; setSuccess takes a primitive,
 * so success never becomes null through it.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.model;

public class ErrorResponse {
    private Boolean success = false;
    private String message = "";

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

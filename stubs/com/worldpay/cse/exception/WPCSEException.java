// Stand-in for Worldpay's client-side encryption library (not served): a failure to encrypt.
package com.worldpay.cse.exception;

public class WPCSEException extends Exception {
  public WPCSEException(String message) {
    super(message);
  }

  public WPCSEException(String message, Throwable cause) {
    super(message, cause);
  }
}

// Stand-in for the Bazaarvoice SDK (not served): a request that failed.
package com.bazaarvoice.bvandroidsdk;

public class BazaarException extends Exception {
  public BazaarException(String message, Throwable cause) {
    super(message, cause);
  }
}

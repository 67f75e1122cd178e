// Stand-in for the Bazaarvoice SDK (not served): the answer to a request, on the main thread.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsCallback<T> {
  void onSuccess(T response);

  void onFailure(BazaarException exception);
}

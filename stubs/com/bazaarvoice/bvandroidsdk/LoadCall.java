// Stand-in for the Bazaarvoice SDK (not served): a prepared request. loadAsync does the work in the
// background and calls back on the main thread.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

public class LoadCall<T> {
  interface Work<T> {
    T load() throws BazaarException;
  }

  private final Work<T> work;

  LoadCall(Work<T> work) {
    this.work = work;
  }

  public void loadAsync(ConversationsCallback<T> callback) {
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      try {
        T response = work.load();
        main.post(() -> callback.onSuccess(response));
      } catch (BazaarException e) {
        main.post(() -> callback.onFailure(e));
      }
    }).start();
  }
}

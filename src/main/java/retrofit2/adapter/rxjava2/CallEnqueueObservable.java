/*
 * Turns a Retrofit Call into an Observable that emits one Response and then completes, running the
 * request through enqueue. Each subscriber gets its own cloned call and a CallCallback that is
 * both its Disposable and the call's Callback. Disposing cancels the call and silences later
 * callbacks. Errors the observer can no longer take, because it has finished or its onError threw,
 * go to RxJavaPlugins.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CallEnqueueObservable<T> extends Observable<Response<T>> {
  private final Call<T> call;

  CallEnqueueObservable(Call<T> call) {
    this.call = call;
  }

  @Override protected void subscribeActual(Observer<? super Response<T>> observer) {

    // Since Call is a one-shot type, clone it for each new observer.
    Call<T> call = this.call.clone();
    CallCallback<T> callback = new CallCallback<>(call, observer);
    // onSubscribe comes before enqueue so the observer can dispose at once, before any request
    // goes out.
    observer.onSubscribe(callback);
    // Stop notifying when we don't want to any more.
    if (!callback.isDisposed()) {
      call.enqueue(callback);
    }
  }

  private static final class CallCallback<T> implements Disposable, Callback<T> {
    private final Call<?> call;
    private final Observer<? super Response<T>> observer;
    private volatile boolean disposed;
    /*
     * Set once onComplete is about to be delivered, so a later failure
     * is routed to RxJavaPlugins instead of the observer.
     */
    boolean hasEmitted = false;

    CallCallback(Call<?> call, Observer<? super Response<T>> observer) {
      this.call = call;
      this.observer = observer;
    }

    @Override public void dispose() {
      disposed = true;
      // After cancel the call reports itself as cancelled, so a later onFailure is dropped by its
      // isCanceled check.
      call.cancel();
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void onFailure(Call<T> call, Throwable t) {
      if (call.isCanceled()) return;

      try {
        observer.onError(t);
      } catch (Throwable inner) {
        // throwIfFatal rethrows errors such as VirtualMachineError instead of routing them.
        Exceptions.throwIfFatal(inner);
        RxJavaPlugins.onError(new CompositeException(t, inner));
      }
    }

    @Override public void onResponse(Call<T> call, Response<T> response) {
      if (disposed) return;
      try {
        observer.onNext(response);
        // The observer may dispose inside onNext, and then no onComplete is sent.
        if (!disposed) {
          hasEmitted = true;
          observer.onComplete();
        }
      } catch (Throwable t) {
        Exceptions.throwIfFatal(t);
        // Once onComplete was attempted the observer is terminated, so the error goes to the
        // global handler.
        if (hasEmitted) {
          RxJavaPlugins.onError(t);
          return;
        }
        if (disposed) {
          return;
        }
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }
  }
}

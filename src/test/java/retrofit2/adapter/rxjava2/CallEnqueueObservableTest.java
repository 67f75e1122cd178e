/*
 * Drives CallEnqueueObservable with HeldCall, which keeps the Callback given to enqueue so each
 * test can answer it by hand. The tests check that a response is emitted and then completes, that
 * a failure reaches onError with no value, and that disposing cancels the call and hides a later
 * answer.
 */
package retrofit2.adapter.rxjava2;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import io.reactivex.observers.TestObserver;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.junit.Test;

public class CallEnqueueObservableTest {
  /** A call that answers when told to; clone() hands back itself, so the test sees what CallEnqueueObservable does with it. */
  static final class HeldCall implements Call<String> {
    /**
     * Filled in by enqueue; the tests invoke it to play the network's answer.
     */
    Callback<String> callback;
    boolean canceled;

    @Override public void enqueue(Callback<String> callback) { this.callback = callback; }
    @Override public void cancel() { canceled = true; }
    @Override public boolean isCanceled() { return canceled; }
    @Override public Call<String> clone() { return this; }
    /**
     * A call run through execute would throw, so these tests only pass if the observable uses
     * enqueue.
     */
    @Override public Response<String> execute() { throw new UnsupportedOperationException(); }
    @Override public boolean isExecuted() { return callback != null; }
    @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
    @Override public Timeout timeout() { return Timeout.NONE; }
  }

  @Test
  public void aResponseIsEmittedThenCompletes() {
    HeldCall call = new HeldCall();
    // The next line uses call.callback directly, so subscribing through test() must already have
    // reached enqueue.
    TestObserver<Response<String>> observer = new CallEnqueueObservable<>(call).test();
    call.callback.onResponse(call, Response.success("ok"));
    // The predicate checks the body that reached the observer, not just that some value arrived.
    observer.assertValue(response -> "ok".equals(response.body())).assertComplete();
  }

  @Test
  public void aFailureReachesOnError() {
    HeldCall call = new HeldCall();
    TestObserver<Response<String>> observer = new CallEnqueueObservable<>(call).test();
    call.callback.onFailure(call, new IOException("offline"));
    observer.assertNoValues().assertError(IOException.class);
  }

  @Test
  public void disposingCancelsTheCallAndDropsItsAnswer() {
    HeldCall call = new HeldCall();
    TestObserver<Response<String>> observer = new CallEnqueueObservable<>(call).test();
    observer.dispose();
    // The flag is read on the same object the observable cancelled, because clone returns this.
    assertTrue(call.canceled);
    // The answer arrives after dispose, and the observer must see neither a value nor completion.
    call.callback.onResponse(call, Response.success("late"));
    observer.assertNoValues().assertNotComplete();
  }
}

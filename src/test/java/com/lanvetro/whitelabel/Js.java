package com.lanvetro.whitelabel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Promise;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the JavaScript side's promise; the main looper run, 20 ms at a time, until a condition holds. */
public final class Js {
  private Js() {
  }

  /** The JavaScript caller's promise: keeps how it was settled first. */
  public static final class JsPromise implements Promise {
    public boolean settled;
    public Object value;
    public String code;
    public String message;

    @Override
    public void resolve(Object value) {
      if (!settled) this.value = value;
      settled = true;
    }

    @Override
    public void reject(String code, String message) {
      if (!settled) {
        this.code = code;
        this.message = message;
      }
      settled = true;
    }

    @Override
    public void reject(Throwable throwable) {
      reject(null, throwable.getMessage());
    }
  }

  public static void idleUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}

package com.raltetia.marketing.api;

/**
 * An easy way to access XML resources.
 */
public final class R {
  private R() {
  }
}

package com.raltetia.feature.marketing;

/**
 * An easy way to access XML resources.
 */
public final class R {
  private R() {
  }
}

package com.raltetia.core.model;

public final class R {
  private R() {}
}

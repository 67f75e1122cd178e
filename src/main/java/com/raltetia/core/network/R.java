package com.raltetia.core.network;

public final class R {

  private R() {}
}

package com.raltetia.core.uimodel;

public final class R {

  private R() {}
}

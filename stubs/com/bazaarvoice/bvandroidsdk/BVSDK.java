// Stand-in for the Bazaarvoice SDK (not served): the SDK's settings, built once by the app. In place of
// Bazaarvoice's API, the stand-in answers from a content file that the app's settings name.
package com.bazaarvoice.bvandroidsdk;

import android.app.Application;

public class BVSDK {
  private static BVSDK instance;
  final String clientId;
  final String apiKeyConversations;
  final String contentFile;

  private BVSDK(Builder builder) {
    clientId = builder.clientId;
    apiKeyConversations = builder.apiKeyConversations;
    contentFile = builder.contentFile;
  }

  public static BVSDK getInstance() {
    if (instance == null) throw new IllegalStateException("BVSDK has not been built");
    return instance;
  }

  public static Builder builder(Application application, String clientId) {
    return new Builder(clientId);
  }

  public static class Builder {
    private final String clientId;
    private String apiKeyConversations;
    private String contentFile;

    Builder(String clientId) {
      this.clientId = clientId;
    }

    public Builder apiKeyConversations(String apiKey) {
      apiKeyConversations = apiKey;
      return this;
    }

    /** The content the stand-in answers from, in place of Bazaarvoice's API. */
    public Builder contentFile(String path) {
      contentFile = path;
      return this;
    }

    public BVSDK build() {
      instance = new BVSDK(this);
      return instance;
    }
  }
}

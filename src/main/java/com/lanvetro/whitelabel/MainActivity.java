package com.lanvetro.whitelabel;

import com.facebook.react.ReactActivity;

/**
 * The app's one screen: React Native renders the JavaScript app registered as "whitelabel".
 */
public class MainActivity extends ReactActivity {
  @Override
  protected String getMainComponentName() {
    return "whitelabel";
  }
}

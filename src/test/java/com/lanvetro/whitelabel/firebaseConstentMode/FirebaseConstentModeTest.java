package com.lanvetro.whitelabel.firebaseConstentMode;

import static com.lanvetro.whitelabel.Js.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvetro.whitelabel.AppTest;
import com.lanvetro.whitelabel.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FirebaseAnalytics keeps its first application in a static field; this class's own instrumented
 *  package gives it a sandbox of its own, so that the instance is made for this test's application. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lanvetro.whitelabel.firebaseConstentMode")
public class FirebaseConstentModeTest {
  /** Firebase Analytics keeps consent in its own preferences: ad and analytics storage as "G1" and a
   *  digit each, ad user data after the colon of dma_consent_settings. */
  @Test
  public void grantFirebaseConsentGrantsTheConsentTypes() {
    MainActivity activity = AppTest.start();
    ((FirebaseConstentMode) activity.getNativeModules().get("FirebaseConstentMode")).grantFirebaseConsent();
    SharedPreferences kept = activity.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    idleUntil(() -> kept.contains("dma_consent_settings"));
    assertEquals("G111", kept.getString("consent_settings", null));
    assertTrue(kept.getString("dma_consent_settings", null).endsWith(":1"));
  }
}

/*
 * Exposes to JavaScript a single call that grants all four Firebase Analytics consent types, using
 * the analytics instance handed in at construction.
 */
package com.lanvetro.whitelabel.firebaseConstentMode;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

public class FirebaseConstentMode extends ReactContextBaseJavaModule {
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The analytics instance stored here must be non-null before grantFirebaseConsent runs, since
     * that method uses it without a check.
     */
    public FirebaseConstentMode(FirebaseAnalytics analytics) {
        super.initialize();
        mFirebaseAnalytics = analytics;
    }

        @NonNull
        @Override
        public String getName() {
            return "FirebaseConstentMode";
        }

        @ReactMethod
        public void grantFirebaseConsent() {
            // An EnumMap keyed by consent type, filled below and applied in one setConsent call.
            // Consent types not put in the map keep their current status.
            Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);

            consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
            consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
            consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
            consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
            mFirebaseAnalytics.setConsent(consentSettings);
        }

}

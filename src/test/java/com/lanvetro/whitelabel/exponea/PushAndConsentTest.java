/*
 * Covers the push and in-app message handling around Exponea. Robolectric creates
 * MyFirebaseMessagingService, and the tests feed it a data message or a new token. A PUSH_CLICKED
 * broadcast is sent to the app. The in-app action callback held by Exponea is invoked directly
 * after ReactNativeEventEmitter.configure has run. Shadows record posted notifications and started
 * activities, and a JS listener records device events, so each test asserts on what would have
 * reached the system or JavaScript.
 */
package com.lanvetro.whitelabel.exponea;

import static com.lanvetro.whitelabel.Js.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.exponea.sdk.Exponea;
import com.exponea.sdk.models.InAppMessage;
import com.exponea.sdk.models.InAppMessageButton;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvetro.whitelabel.AppTest;
import com.lanvetro.whitelabel.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushAndConsentTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void aPushMessageIsShownAsANotification() {
    // setupService creates the service and runs onCreate, so it has a context to post through.
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    Bundle data = new Bundle();
    data.putString("title", "Sale today");
    data.putString("message", "Everything half price");
    // The title and message travel as data keys, not as a notification payload.
    service.onMessageReceived(new RemoteMessage(data));
    // The shadow keeps every posted notification, so a count of exactly one shows the message was
    // shown once.
    List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Sale today", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Everything half price", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void aNewTokenIsHandedToExponea() {
    Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
    assertEquals("token-1", Exponea.INSTANCE.getPushToken());
  }

  @Test
  public void thePushClickBroadcastOpensMainActivity() {
    // setPackage limits delivery to this app's receivers.
    app.sendBroadcast(new Intent("com.exponea.sdk.action.PUSH_CLICKED").setPackage(app.getPackageName()));
    // The broadcast is delivered through the main looper, so the test idles until an activity
    // start has been recorded.
    idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    // An activity started from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, since there is
    // no calling task to join.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void inAppButtonsSendTheDeeplinkAndCloseIsTracked() {
    MainActivity activity = AppTest.start();
    List<Object[]> events = new ArrayList<>();
    activity.getReactContext().addJSListener((module, method, args) -> {
      // Only device events are kept; for those, args[0] is the event name and args[1] its payload.
      if (module == DeviceEventManagerModule.RCTDeviceEventEmitter.class) events.add(args);
    });
    ((ReactNativeEventEmitter) activity.getNativeModules().get("ReactNativeEventEmitter")).configure();
    InAppMessage message = new InAppMessage("m-1", "Welcome");
    // A button press with a link emits one exponeaDeeplink event carrying that link. Exponea
    // tracks the click with the link as the third value of the recorded triple.
    Exponea.INSTANCE.getInAppMessageActionCallback().inAppMessageAction(message, new InAppMessageButton("Shop", "whitelabel://sale"), true, activity);
    assertEquals(1, events.size());
    assertEquals("exponeaDeeplink", events.get(0)[0]);
    assertEquals("whitelabel://sale", events.get(0)[1]);
    assertEquals("whitelabel://sale", Exponea.INSTANCE.getTrackedClicks().get(0).getThird());
    // A null button with false is a close: no further JS event is sent, and the message is tracked
    // among closes.
    Exponea.INSTANCE.getInAppMessageActionCallback().inAppMessageAction(message, null, false, activity);
    assertEquals(1, events.size());
    assertEquals(message, Exponea.INSTANCE.getTrackedCloses().get(0));
  }
}

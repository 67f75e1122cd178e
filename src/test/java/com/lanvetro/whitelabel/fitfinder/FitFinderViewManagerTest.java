/*
 * Drives the RNFitFinder view the way its web page does. render creates the view for product "P-1"
 * in country "GB" with a given recommend flag and tag, and subscribes to RCTEventEmitter calls for
 * that tag. page posts a JSON message through the widget's JavaScript bridge and returns the last
 * script the WebView evaluated in reply. Events are kept as the event name, followed by the size
 * when the payload has one.
 */
package com.lanvetro.whitelabel.fitfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.fitanalytics.webwidget.FITAWebWidget;
import com.lanvetro.whitelabel.AppTest;
import com.lanvetro.whitelabel.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FitFinderViewManagerTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own activity and event list.
   */
  private final MainActivity activity = AppTest.start();
  private final List<String> events = new ArrayList<>();

  private WebView render(int tag, boolean isRecommend) {
    activity.getReactContext().addJSListener((module, method, args) -> {
      // Each render adds its own listener, so filtering on args[0], the view tag, keeps a second
      // view's events out.
      if (module == RCTEventEmitter.class && (int) args[0] == tag) {
        WritableMap event = (WritableMap) args[2];
        // A cart message for size M is recorded as "onSizeSelected M".
        events.add(args[1] + (event.hasKey("size") ? " " + event.getString("size") : ""));
      }
    });
    return (WebView) activity.createView("RNFitFinder", tag,
        Arguments.makeNativeMap(Map.of("productId", "P-1", "isRecommend", isRecommend, "country", "GB")));
  }

  /** The widget's page sends a message. */
  private static String page(WebView webView, String message) {
    ((FITAWebWidget.Bridge) shadowOf(webView).getJavascriptInterface(FITAWebWidget.BRIDGE)).postMessage(message);
    // Idling the main looper lets the view handle the message before the script is read.
    ShadowLooper.idleMainLooper();
    // Only the latest evaluated script is kept, so the caller sees the reply to the message just
    // posted when one was evaluated.
    return shadowOf(webView).getLastEvaluatedJavascript();
  }

  @Test
  public void theWidgetIsCreatedForTheCountryAndOpenedOrAskedToRecommend() {
    WebView webView = render(31, false);
    String create = page(webView, "{\"action\":\"ready\"}");
    assertTrue(create, create.startsWith("window.widget.create(") && create.contains("\"shopCountry\":\"GB\""));
    assertEquals("window.widget.reconfigure(\"P-1\");", page(webView, "{\"action\":\"init\"}"));
    assertEquals("window.widget.open(\"P-1\");", page(webView, "{\"action\":\"load\",\"productSerial\":\"P-1\",\"details\":{}}"));
    // The same load message opens the widget when isRecommend is false but asks it to recommend
    // when it is true.
    WebView recommending = render(32, true);
    assertEquals("window.widget.recommend(\"P-1\");", page(recommending, "{\"action\":\"load\",\"productSerial\":\"P-1\",\"details\":{}}"));
  }

  @Test
  public void addToCartSendsTheSizeThenClosesAndLoadErrorsAreReported() {
    WebView webView = render(33, false);
    page(webView, "{\"action\":\"cart\",\"productSerial\":\"P-1\",\"size\":\"M\",\"details\":{}}");
    // The size must arrive before the modal closes.
    assertEquals(List.of("onSizeSelected M", "onCloseModal"), events);
    page(webView, "{\"action\":\"loadError\",\"description\":\"offline\"}");
    // The index is 2 because the cart message already recorded two events.
    assertEquals("onLoadError", events.get(2));
  }
}

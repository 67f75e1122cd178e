// Stand-in for Fit Analytics' web widget library (not served). load() puts the widget's page into the
// WebView; the page's messages (JSON: action, productSerial, size, details) arrive through the
// JavaScript interface "FITANativeBridge" and each becomes the handler's callback on the main thread;
// create, reconfigure, recommend and open send the page its commands.
package com.fitanalytics.webwidget;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class FITAWebWidget {
  public static final String BRIDGE = "FITANativeBridge";
  /**
   * The page answers each command at once and never sends close, cart, error or loadError:
   * reconfigure always reports a loaded product with empty details, and recommend carries no size,
   * whereas Fit Analytics' served widget looks the product up on its servers and reports
   * recommended sizes.
   */
  private static final String PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
      + "<body><div id=\"fita\"></div><script>window.widget = {"
      + "send: function (m) { " + BRIDGE + ".postMessage(JSON.stringify(m)); },"
      + "create: function (p, o) { this.options = o; this.send({action: 'init'}); },"
      + "reconfigure: function (p) { this.product = p; this.send({action: 'load', productSerial: p, details: {}}); },"
      + "open: function (p) { this.send({action: 'open', productSerial: p}); },"
      + "recommend: function (p) { this.send({action: 'recommend', productSerial: p}); }};"
      + "window.widget.send({action: 'ready'});</script></body></html>";

  private final WebView webView;
  private final FITAWebWidgetHandler handler;
  private final Handler main = new Handler(Looper.getMainLooper());

  public FITAWebWidget(WebView webView, FITAWebWidgetHandler handler) {
    this.webView = webView;
    this.handler = handler;
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new Bridge(), BRIDGE);
  }

  public void load() {
    // Unlike the real widget, which is fetched from Fit Analytics' servers, this stub loads the
    // fixed page above; the base URL only sets the page's origin and is never requested.
    webView.loadDataWithBaseURL("https://widget.fitanalytics.invalid/", PAGE, "text/html", "utf-8", null);
  }

  public void create(String productSerial, WidgetOptions options) {
    command("create", JSONObject.quote(productSerial) + ", " + options.toJson());
  }

  public void reconfigure(String productSerial) {
    command("reconfigure", JSONObject.quote(productSerial));
  }

  public void recommend(String productSerial) {
    command("recommend", JSONObject.quote(productSerial));
  }

  public void open(String productSerial) {
    command("open", JSONObject.quote(productSerial));
  }

  private void command(String name, String arguments) {
    webView.evaluateJavascript("window.widget." + name + "(" + arguments + ");", null);
  }

  /** What the page calls. */
  public class Bridge {
    @JavascriptInterface
    public void postMessage(String message) {
      main.post(() -> dispatch(message));
    }
  }

  private void dispatch(String message) {
    try {
      JSONObject json = new JSONObject(message);
      String product = json.optString("productSerial", null);
      String size = json.optString("size", null);
      JSONObject details = json.optJSONObject("details");
      switch (json.getString("action")) {
        case "init": handler.onWebWidgetInit(this); break;
        case "ready": handler.onWebWidgetReady(this); break;
        case "open": handler.onWebWidgetOpen(this, product); break;
        case "load": handler.onWebWidgetProductLoad(this, product, details); break;
        case "error": handler.onWebWidgetProductLoadError(this, product, details); break;
        case "loadError": handler.onWebWidgetLoadError(this, json.optString("description", null)); break;
        case "close": handler.onWebWidgetClose(this, product, size, details); break;
        case "recommend": handler.onWebWidgetRecommend(this, product, size, details); break;
        case "cart": handler.onWebWidgetAddToCart(this, product, size, details); break;
        default: break;
      }
    } catch (JSONException e) {
      handler.onWebWidgetLoadError(this, "Unreadable widget message: " + message);
    }
  }
}

/*
 * Tests the Webloyalty banner behind the RNWSBanner view against a BannerApiServer started at the
 * app's WLS_API_URL setting and stopped after each test. renderBanner builds MainActivity, creates
 * the view and sends it command "1", then waits until a ShowBannerFragment tagged
 * "banner_fragment" is attached. bannerWebView also waits until the fragment's view holds its
 * WebView. The tests then check the loaded page, link handling, closing with auto-remove,
 * restoring from saved state, and the error report posted when the fetch fails.
 */
package com.lanvetro.whitelabel.wslbanner;

import static com.lanvetro.whitelabel.Js.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.lanvetro.whitelabel.MainActivity;
import com.norrefen.UltimateConfigModule;

import fenteza.magil.webloyalty.com.wlsbannerlib.ShowBannerFragment;
import fenteza.magil.webloyalty.com.wlsbannerlib.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import standin.BannerApiServer;

@RunWith(RobolectricTestRunner.class)
public class WSLBannerTest {
  private BannerApiServer server;
  private MainActivity activity;

  private void startServer(File data) throws Exception {
    // Reading the address from the app's own settings puts the server at the URL the banner code
    // is configured to call.
    String url = UltimateConfigModule.readSettings(RuntimeEnvironment.getApplication()).get("WLS_API_URL");
    server = BannerApiServer.start(url, data);
  }

  private ShowBannerFragment renderBanner(File data) throws Exception {
    startServer(data);
    // Frames follow the clock, as a display's vsync does: the view manager's layout callback posts
    // itself again every frame.
    ShadowChoreographer.setPaused(true);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Tag 11 is used for the view and again as the command's argument, so the command acts on this
    // view.
    activity.createView("RNWSBanner", 11, Arguments.makeNativeMap(Map.of("width", 320.0, "height", 200.0)));
    // The fragment is added asynchronously, so the next line waits for it by tag.
    activity.dispatchViewManagerCommand(11, "1", JavaOnlyArray.of(11));
    idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("banner_fragment") != null);
    return (ShowBannerFragment) activity.getSupportFragmentManager().findFragmentByTag("banner_fragment");
  }

  private WebView bannerWebView() throws Exception {
    ShowBannerFragment banner = renderBanner(new File(BannerApiServer.DATA_FILE));
    // The WebView is added to the fragment's view later, so the wait covers both the view and its
    // first child.
    idleUntil(() -> banner.getView() != null && ((ViewGroup) banner.getView()).getChildCount() > 0);
    return (WebView) ((ViewGroup) banner.getView()).getChildAt(0);
  }

  @After
  public void stopServer() {
    // A test that failed before starting the server leaves it null.
    if (server != null) server.stop();
  }

  @Test
  public void theKeysBannerHtmlReachesTheWebView() throws Exception {
    WebView webView = bannerWebView();
    String url = shadowOf(webView).getLastLoadedUrl();
    // The banner page is loaded from a local file, so the test reads that file to see the HTML the
    // WebView got.
    String page = new String(Files.readAllBytes(new File(url.substring("file:///".length())).toPath()));
    // The page itself is the failure message, so a mismatch shows the whole HTML.
    assertTrue(page, page.contains("document.write('<a href=\"https://offers.invalid/welcome\">Your welcome offer</a>');"));
  }

  @Test
  public void aParentLinkOpensWebViewActivityWithItsUrl() throws Exception {
    WebView webView = bannerWebView();
    // Returning true means the client handled the link itself instead of letting the WebView
    // navigate.
    assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://offers.invalid/welcome"));
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("https://offers.invalid/welcome", started.getStringExtra("url"));
  }

  @Test
  public void aClosedAutoRemovedBannerLeavesTheHostsBackStackEntry() throws Exception {
    WebView webView = bannerWebView();
    ShowBannerFragment banner = (ShowBannerFragment) activity.getSupportFragmentManager().findFragmentByTag("banner_fragment");
    banner.setAutoRemove(true);
    // The host's entry is pushed after the banner and committed at once, so it sits on top of the
    // back stack when the banner closes.
    activity.getSupportFragmentManager().beginTransaction().addToBackStack("host").commit();
    activity.getSupportFragmentManager().executePendingTransactions();
    // The link to "#" is the close action this test relies on.
    shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://offers.invalid/#");
    int count = activity.getSupportFragmentManager().getBackStackEntryCount();
    // The top entry is still "host", so removing the banner did not pop the host's entry.
    assertEquals("host", activity.getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
    assertFalse(banner.isAdded());
  }

  @Test
  public void aBannerRestoredAfterTheProcessDiedFetchesItsBannersAgain() throws Exception {
    // This test adds the fragment directly, without the React Native view, so only the server is
    // started here.
    startServer(new File(BannerApiServer.DATA_FILE));
    Bundle state = new Bundle();
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    first.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, ShowBannerFragment.newInstance("YOUR_WEBLOYALTY_KEY", ""), "banner_fragment").commitNow();
    // Saving state and building a new activity from it recreates the fragment from what was saved,
    // as after the process died.
    first.saveInstanceState(state);
    MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
    ShowBannerFragment banner = (ShowBannerFragment) restored.getSupportFragmentManager().findFragmentByTag("banner_fragment");
    // The test passes once the restored fragment's view has a child again.
    idleUntil(() -> banner.getView() != null && ((ViewGroup) banner.getView()).getChildCount() > 0);
  }

  @Test
  public void aFailedFetchSubmitsAnErrorReport() throws Exception {
    File noBanners = File.createTempFile("banners", ".json");
    // An empty JSON object holds no banners, so the fetch fails; the report's reason must mention
    // 404.
    Files.write(noBanners.toPath(), "{}".getBytes());
    renderBanner(noBanners);
    // Reports arrive asynchronously, so the test waits for the first one.
    idleUntil(() -> !server.getErrorReports().isEmpty());
    BannerApiServer.ErrorReport report = server.getErrorReports().get(0);
    // The report carries the same key the banner is configured with, at error level.
    assertEquals("YOUR_WEBLOYALTY_KEY", report.key);
    assertEquals("error", report.level);
    assertTrue(report.body.get("reason").getAsString().contains("404"));
  }
}

/*
 * Fetches a list of banners for the hash id and keywords and shows each active, unclosed one as a
 * WebView, either in this fragment's own RelativeLayout or, when the banner asks for it, in a
 * layout the host passed to setContainerView. The request runs on a new thread and its result is
 * handled on the main thread, where loadBanners clears old files and places each banner after its
 * timeout. Each banner's HTML is wrapped in htmlHead and htmlTail, written to a local file and
 * loaded by file URL. Navigating to a URL ending in "#" or "#0" closes a banner, and with
 * autoRemove set the fragment then removes itself.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fenteza.magil.webloyalty.com.wlsbannerlib.model.Banner;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.BannersListResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.network.ApiClient;
import fenteza.magil.webloyalty.com.wlsbannerlib.utils.BannerUtilities;
import fenteza.magil.webloyalty.com.wlsbannerlib.utils.Config;
import fenteza.magil.webloyalty.com.wlsbannerlib.utils.Log;

/**
 * The instance is retained across configuration changes (see onCreate), so its fields, including
 * the fetched banners and their closed flags, outlive any single view.
 */
public class ShowBannerFragment extends Fragment {

  private static final String TAG = ShowBannerFragment.class.getSimpleName();

  RelativeLayout bannerContainer;
  /**
   * Banner HTML is placed between htmlHead and htmlTail, so the banner's content ends up inside
   * the script element and runs as JavaScript in a page with zero body margin and scaling turned
   * off.
   */
  String htmlHead = "<!DOCTYPE html>\n" +
    "<html><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\">" +
    "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"/>\n" +
    "<title>Webloyalty</title>\n" +
    "</head>\n" +
    "<body style='margin:0'>\n" +
    "<script>\n";
  String htmlTail = "\n" +
    "</script>\n" +
    "</body>\n" +
    "</html>";
  /**
   * Indicator used for saving/restoring the recreation state
   */
  private boolean viewRecreated = false;
  private String hashId;
  private String keywords;
  /**
   * Read only when a banner closes; with the default false the fragment stays attached after its
   * banner closes.
   */
  private boolean autoRemove = false;
  BannerUtilities bannerUtilities;
  private RelativeLayout containerView;

  ApiClient apiClient = new ApiClient();
  /**
   * Filled from the fetch response. Because the instance is retained, the same list and each
   * banner's closed flag are reused when the view is rebuilt, so closed banners stay hidden.
   */
  private List<Banner> banners = new ArrayList<>();
  /**
   * Held so onDestroy can dispose the fetch and keep its result from reaching a destroyed
   * fragment.
   */
  private Disposable bannersRequest;

  public ShowBannerFragment() {
  }

  /**
   * Builds a banner's size and position. A W or H value containing "px" or "pt" is an absolute
   * size converted with dpToPixel. Any other value is a percentage of the screen, and 100 or more
   * means MATCH_PARENT. Example: W "50" on a 1080-pixel-wide screen gives (50 * 1080) / 100 = 540
   * pixels. If either W or H is empty, both dimensions fill the parent.
   */
  @NonNull
  private RelativeLayout.LayoutParams createLayoutParams(Banner banner) {
    int viewWidth = bannerUtilities.getDimensionFromString(banner.getW());
    int viewHeight = bannerUtilities.getDimensionFromString(banner.getH());
    int convertedWidth = (int) bannerUtilities.dpToPixel(viewWidth);
    int convertedHeight = (int) bannerUtilities.dpToPixel(viewHeight);

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int parentWidth = metrics.widthPixels;
    // Height leaves out the status bar, so percentages are taken of the visible area. For example,
    // 2340 minus a 63-pixel bar leaves 2277, and H "10" then gives 227.
    int parentHeight = metrics.heightPixels - bannerUtilities.getStatusBarHeight();
    Log.d(TAG, "Parent --------------------------------------");
    Log.d(TAG, "Parent width = " + parentWidth);
    Log.d(TAG, "Parent height = " + parentHeight);
    if (!TextUtils.isEmpty(banner.getW()) && !TextUtils.isEmpty(banner.getH())) {
      if (banner.getW().contains("px") || banner.getW().contains("pt")) {
        params.width = convertedWidth;
      } else {
        if (viewWidth >= 100) {
          params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
          int percentWidth = (viewWidth * parentWidth) / 100;
          Log.d(TAG, "parent width percent ::" + percentWidth);

          params.width = percentWidth;
        }
      }
      if (banner.getH().contains("px") || banner.getH().contains("pt")) {

        params.height = convertedHeight;
      } else {
        if (viewHeight >= 100) {
          params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
          int percentHeight = (viewHeight * parentHeight) / 100;
          Log.d(TAG, "Parent height and view percent = " + percentHeight);
          params.height = percentHeight;
        }
      }
    } else {
      params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
      params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    }
    // Each side that has a value pins the view to that parent edge.
    if (!TextUtils.isEmpty(banner.getT())) {
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    }
    if (!TextUtils.isEmpty(banner.getR())) {
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    }
    if (!TextUtils.isEmpty(banner.getB())) {
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }
    if (!TextUtils.isEmpty(banner.getL())) {
      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    }
    // Margins are converted from dp in the same way as absolute sizes, for all four sides, whether
    // or not that side pinned the view.
    int marginTop = bannerUtilities.getDimensionFromString(banner.getT());
    int marginRight = bannerUtilities.getDimensionFromString(banner.getR());
    int marginBottom = bannerUtilities.getDimensionFromString(banner.getB());
    int marginLeft = bannerUtilities.getDimensionFromString(banner.getL());

    params.topMargin = (int) bannerUtilities.dpToPixel(marginTop);
    params.rightMargin = (int) bannerUtilities.dpToPixel(marginRight);
    params.bottomMargin = (int) bannerUtilities.dpToPixel(marginBottom);
    params.leftMargin = (int) bannerUtilities.dpToPixel(marginLeft);
    return params;
  }

  /**
   * Create new instance of the ShowBannerFragment
   *
   * @param hashId - the connector's hash id
   * @return - the return value is instance of the ShowBannerFragment
   */
  public static ShowBannerFragment newInstance(String hashId) {
    ShowBannerFragment showBannerFragment = new ShowBannerFragment();
    Bundle args = new Bundle();
    // No keywords are put in the arguments here, so onCreate reads keywords as null.
    args.putString("hashId", hashId);
    showBannerFragment.setArguments(args);
    return showBannerFragment;
  }

  /**
   * Create new instance of the ShowBannerFragment
   *
   * @param hashId   - the connector's hash id
   * @param keywords - the keywords sent along with the banner request
   * @return - the return value is instance of the ShowBannerFragment
   */
  public static ShowBannerFragment newInstance(String hashId, String keywords) {
    ShowBannerFragment showBannerFragment = new ShowBannerFragment();
    Bundle args = new Bundle();
    args.putString("hashId", hashId);
    args.putString("keywords", keywords);
    showBannerFragment.setArguments(args);
    return showBannerFragment;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @NonNull
  private WebView createWebView(Banner banner) {
    final WebView webView = new WebView(getActivity());
    // Both close checks below remove the WebView from the inline and container parents and mark
    // the banner closed, so later loadBanners passes and pending delayed adds skip it.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d(TAG, "WebView finished loading ::" + url);
        // After a load finishes, a URL ending in "base64," also closes the banner, a case that
        // shouldOverrideUrlLoading does not check.
        if (url.endsWith("#") || url.endsWith("base64,") || url.endsWith("#0")) {
          bannerContainer.removeView(webView);
          removeBannerFragment();
          banner.setIsClosed(true);
          if (containerView != null) containerView.removeView(webView);
        }
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "url when the page started ::" + url);
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "url ::" + url);
        // Returning true keeps the WebView from navigating to the close URL.
        if (url.endsWith("#") || url.endsWith("#0")) {
          bannerContainer.removeView(webView);
          removeBannerFragment();
          banner.setIsClosed(true);
          if (containerView != null) containerView.removeView(webView);
          return true;
        } else {
          // Every other URL goes to handleLinkClick, which returns true for any non-null url and
          // banner, so the banner page itself does not follow links.
          return handleLinkClick(view, url, banner);
        }
      }
    });

    final WebSettings webSettings = webView.getSettings();

    // JavaScript is required because the banner markup sits inside a script element, and file
    // access lets the page load from its local file URL.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    return webView;
  }

  /**
   * Opens a clicked link according to the banner's target. "_parent" opens it in WebViewActivity,
   * while "_blank" or an empty target hands it to another app through ACTION_VIEW. Any other
   * target opens nothing, but the method still returns true. It returns false only when url or
   * banner is null.
   */
  private boolean handleLinkClick(WebView view, String url, Banner banner) {
    Log.d(TAG, "link has been clicked ::" + url);
    if (url == null || banner == null) return false;
    String target = banner.getTarget();
    if (!TextUtils.isEmpty(target)) {

      if (target.equals("_parent")) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);

        intent.putExtra("url", url);
        startActivity(intent);

      } else if (target.equals("_blank")) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    } else {
      view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    // With closeOnClick set, the click also closes the banner, the same way a close URL does.
    if (banner.getCloseOnClick()) {
      bannerContainer.removeView(view);
      removeBannerFragment();
      banner.setIsClosed(true);
      if (containerView != null) {
        containerView.removeView(view);
      }
    }
    return true;
  }

  /**
   * With this you can activate or deactivate the library logging capabilities
   * you can disable the logging by using the following - setLoggingEnabled(false);
   */
  public void setLoggingEnabled(boolean loggingEnabled) {
    // Config.LOGGING_ENABLED is static, so this switches logging for every instance, not only this
    // one.
    Config.LOGGING_ENABLED = loggingEnabled;
  }

  /**
   * Deletes the files in the app's app_wlsbanner directory, then places each active,
   * not-yet-closed banner. Timeouts are given in seconds, so 3 becomes 3000 ms. After a view
   * rebuild the timeout is 0, so banners reappear at once.
   */
  private void loadBanners() {
    String path = "/data/data/" + requireActivity().getPackageName() + "/app_wlsbanner/";

    File dir = new File(path);
    File[] files = dir.listFiles();
    // listFiles returns null when the directory does not exist or cannot be read, and in that case
    // there is nothing to clear.
    if (files != null) {

      for (File file : files) {
        if (file.delete()) {
          Log.d(TAG, "file deleted");
        }
      }
    }
    for (int i = 0; i < banners.size(); i++) {
      Banner banner = banners.get(i);
      if (banner.getActive() && !banner.getIsClosed()) {
        long timeout = TimeUnit.SECONDS.toMillis( banner.getTimeout());
        Log.d(TAG, "timeout = " + timeout);
        Log.d(TAG, "zIndex = " + banner.getzIndex());
        if (viewRecreated) {
          timeout = 0;
        }
        // Container banners are skipped, with no message, while no container view has been set.
        if (banner.getShowInContainer()) {
          if (containerView != null) {
            showInContainer(banner, timeout);
          }
        } else {
          showInline(banner, timeout);
        }
      }
    }
  }

  /**
   * Does nothing unless setAutoRemove(true) was called.
   */
  private void removeBannerFragment() {
    if (autoRemove) {
      if (getActivity() != null) {
        Log.d(TAG, "Removing the fragment");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Only the banner's own back stack entry is popped; under a host entry it is removed by tag.
        int top = fragmentManager.getBackStackEntryCount() - 1;
        if (top < 0 || !TAG.equals(fragmentManager.getBackStackEntryAt(top).getName()) || !fragmentManager.popBackStackImmediate()) {
          // This finds the fragment only if the host added it with the tag "banner_fragment".
          // commitNow removes it before returning.
          Fragment initialTagNameFragment = fragmentManager.findFragmentByTag("banner_fragment");
          Log.d(TAG, "Fragment to remove = " + initialTagNameFragment);
          if (initialTagNameFragment != null) {
            fragmentManager.beginTransaction()
              .remove(initialTagNameFragment)
              .commitNow();
          }
        }
      } else {
        Log.d(TAG, "Removing the parent fragment is not possible during the non existence of the parent activity");
      }
    }
  }

  /**
   * Loads the banner into a white-backed WebView right away but attaches it to the host container
   * only after the timeout. It attaches it only if the fragment is still added and the banner was
   * not closed in the meantime.
   */
  private void showInContainer(final Banner banner, long timeout) {
    Log.d(TAG, "show in container view triggered");
    if (containerView != null) {

      final WebView webView = createWebView(banner);
      webView.setWebChromeClient(new WebChromeClient());
      RelativeLayout.LayoutParams params = createLayoutParams(banner);
      RelativeLayout overlay = new RelativeLayout(getActivity());
      RelativeLayout.LayoutParams ovParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      int actionBarHeight = bannerUtilities.getActionBarHeight();
      int statusBarHeight = bannerUtilities.getStatusBarHeight();
      Log.d(TAG, "action bar height ::" + actionBarHeight);
      Log.d(TAG, "status bar height ::" + statusBarHeight);
      ovParam.topMargin = actionBarHeight;
      overlay.setLayoutParams(ovParam);
      webView.setLayoutParams(params);
      String url = banner.getUrl() + bannerUtilities.getParameters();

      Log.d(TAG, "url ::" + url);
      String html = banner.getHtml();
      html = htmlHead + html + htmlTail;
      // The loaded path is built from the app's data directory and the banner id, so it must match
      // where storeHtmlLocally writes the file.
      String fileName = banner.getId() + ".html";
      bannerUtilities.storeHtmlLocally(html, getContext(), fileName);
      File htmlFile = new File(getContext().getApplicationInfo().dataDir + "/" + fileName);
      webView.loadUrl("file:///" + htmlFile);
      webView.setBackgroundColor(Color.WHITE);
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isAdded() && !banner.getIsClosed()) containerView.addView(webView);
        }
      }, timeout);
    }
  }

  /**
   * Unlike showInContainer, the WebView is attached to bannerContainer at once but kept GONE, so
   * it loads in the background and becomes VISIBLE only after the timeout. A banner closed during
   * the delay has already been removed from bannerContainer.
   */
  private void showInline(final Banner banner, long timeout) {

    final WebView webView = createWebView(banner);
    RelativeLayout.LayoutParams params = createLayoutParams(banner);
    webView.setLayoutParams(params);
    String url = banner.getUrl() + bannerUtilities.getParameters();
    Log.d(TAG, "url ::" + url);
    String html = banner.getHtml();
    html = htmlHead + html + htmlTail;
    String fileName = banner.getId() + ".html";
    bannerUtilities.storeHtmlLocally(html, getContext(), fileName);
    File htmlFile = new File(getContext().getApplicationInfo().dataDir + "/" + fileName);
    webView.loadUrl("file:///" + htmlFile);
    // The transparent background lets the host screen show through any area the banner does not
    // paint.
    webView.setBackgroundColor(Color.TRANSPARENT);
    bannerContainer.addView(webView);
    webView.setVisibility(View.GONE);
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        webView.setVisibility(View.VISIBLE);
      }
    }, timeout);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bannerUtilities = new BannerUtilities(getContext(), getActivity());
    Log.d(TAG, "Bundle onCreate = " + savedInstanceState);
    // Keeps this instance across configuration changes. That is what lets onCreateView find a
    // non-null bannerContainer and reuse the fetched banners instead of requesting them again.
    setRetainInstance(true);

    if (getArguments() != null) {
      hashId = getArguments().getString("hashId");
      keywords = getArguments().getString("keywords");
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    Log.d(TAG, "Bundle onCreateView ::" + savedInstanceState);
    // Crude solution in order to avoid recreating the view once it is detached, all the bundle info can be lost
    if (savedInstanceState == null || bannerContainer == null) {
      bannerContainer = new RelativeLayout(getActivity());
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      bannerContainer.setLayoutParams(layoutParams);

      // First creation: the fetch runs on a new thread and the result is handled on the main
      // thread, because loadBanners builds views.
      bannersRequest = apiClient
        .getBanners(hashId, bannerUtilities.getParameters(), keywords)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(
          new DisposableSingleObserver<BannersListResponse>() {
            @Override
            public void onSuccess(@NonNull BannersListResponse response) {
              try {
                // Any exception while adding or placing the banners is caught and reported through
                // apiClient.submitError instead of reaching the host.
                banners.addAll(response.getBanners());
                loadBanners();
              } catch (Throwable t) {
                Log.i("Error ::", t.toString());
                apiClient
                  .submitError(
                    hashId,
                    "error",
                    t.toString(),
                    bannerUtilities.getParameters())
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(
                    new DisposableSingleObserver<ErrorResponse>() {
                      @Override
                      public void onSuccess(@NonNull ErrorResponse response) {
                        Log.i("Error successfully submitted", response.toString());
                      }

                      @Override
                      public void onError(@NonNull Throwable e) {
                        Log.i("Error could not be submitted", e.toString());
                      }
                    });

              }
            }

            @Override
            public void onError(@NonNull Throwable e) {
              // Fetch failures are reported the same way. No banner is shown and no retry is made.
              Log.i("fetching banners error ::", e.toString());
              apiClient
                .submitError(
                  hashId,
                  "error",
                  e.toString(),
                  bannerUtilities.getParameters())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                  new DisposableSingleObserver<ErrorResponse>() {
                    @Override
                    public void onSuccess(@NonNull ErrorResponse response) {
                      Log.i("Error successfully submitted", response.toString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                      Log.i("Error could not be submitted", e.toString());
                    }
                  });

            }
          });
    } else {
      // For a retained instance with an existing container, the old children are cleared from both
      // containers and the banners are rebuilt from the already-fetched list, with no network
      // request. viewRecreated stays true from then on.
      viewRecreated = true;
      if (bannerContainer != null) {
        bannerContainer.removeAllViews();
      }
      if (containerView != null) {
        containerView.removeAllViews();
      }
      loadBanners();
    }
    return bannerContainer;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing stops the fetch result from reaching this fragment. The host container's children
    // are removed here because that layout outlives the fragment.
    if (bannersRequest != null) bannersRequest.dispose();
    if (containerView != null) {
      containerView.removeAllViews();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("hashId", hashId);
    outState.putString("keywords", keywords);
  }

  /**
   * Sets the view into which banners marked to be shown in a container are added
   *
   * @param containerView - the view which will be attached to the main layout of the app
   */
  public void setContainerView(RelativeLayout containerView) {
    // Must be set before banners load, because loadBanners skips container banners while this is
    // null. onDestroy clears every child of this layout, including any the host added itself.
    this.containerView = containerView;
  }

  /**
   * By configuring this it will remove the fragment from the stack once the banner is closed
   */
  public void setAutoRemove(boolean autoRemove) {
    // Read only in removeBannerFragment, so it can be changed at any time before a banner closes.
    this.autoRemove = autoRemove;
  }
}

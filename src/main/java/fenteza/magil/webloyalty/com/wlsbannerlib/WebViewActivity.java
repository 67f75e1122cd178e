/*
 * Shows the URL passed as the "url" extra in a full-screen WebView below a horizontal progress
 * bar. ShowBannerFragment opens it for banner links whose target is "_parent". The layout is built
 * in code: a vertical LinearLayout holding the bar first and then a white RelativeLayout that
 * contains the WebView. Links clicked inside stay in this WebView, and Back walks its history
 * before leaving the activity.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
  String url;
  WebView webView;
  ProgressBar progressBar;
  RelativeLayout rootLayout;
  LinearLayout contentLayout;

  @Override
  public void onBackPressed() {
    // Back steps through the pages visited in the WebView first, and leaves the activity only from
    // the first page.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    progressBar = new ProgressBar(WebViewActivity.this, null, android.R.attr.progressBarStyleHorizontal);
    progressBar.setIndeterminate(true);
    progressBar.setBackgroundColor(Color.TRANSPARENT);
    RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    progressBar.setLayoutParams(progressBarParams);

    rootLayout = new RelativeLayout(WebViewActivity.this);
    rootLayout.setBackgroundColor(Color.WHITE);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.MATCH_PARENT);
    rootLayout.setLayoutParams(layoutParams);

    contentLayout = new LinearLayout(WebViewActivity.this);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);

    contentLayout.setLayoutParams(contentLayoutParams);

    // The index order puts the bar above the page content.
    contentLayout.addView(progressBar, 0);
    contentLayout.addView(rootLayout, 1);
    url = getIntent().getStringExtra("url");

    webView = new WebView(WebViewActivity.this);
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView view, int newProgress) {

        WebViewActivity.this.progressBar.setProgress(newProgress * 100);

        // The bar is hidden once loading completes and is shown again by AppWebViewClients on the
        // next link.
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        }
      }
    });
    webView.setWebViewClient(new AppWebViewClients(progressBar));

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setUseWideViewPort(false);

    settings.setBuiltInZoomControls(false);
    settings.setDisplayZoomControls(false);
    webView.loadUrl(url);
    rootLayout.addView(webView);
    setContentView(contentLayout);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The Up arrow acts like Back, so it also steps through WebView history first.
    if (id == android.R.id.home) {
      onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }


  /**
   * This is a non-static inner class, so progressBar in shouldOverrideUrlLoading is the activity's
   * field, not the constructor argument.
   */
  public class AppWebViewClients extends WebViewClient {

    public AppWebViewClients(ProgressBar progressBar) {

      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

       // Loading every URL in this same WebView keeps links inside the activity, and the bar stays
       // visible over the new load until progress reaches 100.
       progressBar.setVisibility(View.VISIBLE);
       view.loadUrl(url);

      return true; // Returning True means that application wants to leave the current WebView
      // and handle the url itself, otherwise return false.
    }

  }
}

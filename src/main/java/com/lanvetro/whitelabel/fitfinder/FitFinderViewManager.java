/*
 * Provides the "RNFitFinder" native view: a WebView driven by a size-advisor widget, whose
 * callbacks become React Native events. Creating a view loads the widget. When it reports ready,
 * the widget is created with the shop country; when it initialises, it is reconfigured for the
 * product id. When the product loads, it opens or shows a recommendation depending on the
 * isRecommend prop. Load errors, closing and size choices go back to JavaScript as onLoadError,
 * onCloseModal and onSizeSelected on the view's id. Props are stored as fields of the manager
 * rather than per view.
 */
package com.lanvetro.whitelabel.fitfinder;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.fitanalytics.webwidget.FITAWebWidget;
import com.fitanalytics.webwidget.FITAWebWidgetHandler;
import com.fitanalytics.webwidget.WidgetOptions;

import java.util.Map;

import org.json.JSONObject;

public class FitFinderViewManager extends SimpleViewManager<WebView> implements FITAWebWidgetHandler {
    public static final String REACT_CLASS = "RNFitFinder";
    ReactApplicationContext mCallerContext;
    private FITAWebWidget mWidget;
    private WebView webView;
    private String productId;
    private String country;
    /**
     * Defaults to false, so a view given no isRecommend prop opens the widget instead of
     * recommending.
     */
    private Boolean isRecommend = false;

    public FitFinderViewManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    /**
     * Takes the React context from the stored WebView, so this and the other emitters need
     * createViewInstance to have run first. The event payload here is empty.
     */
    private void close() {
        WritableMap event = Arguments.createMap();

        ReactContext reactContext = (ReactContext) webView.getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                webView.getId(),
                "onCloseModal",
                event);
    }

    private void onLoadError() {
        WritableMap event = Arguments.createMap();

        ReactContext reactContext = (ReactContext) webView.getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                webView.getId(),
                "onLoadError",
                event);
    }

    private void sizeSelect(String size) {
        WritableMap event = Arguments.createMap();
        event.putString("size", size);

        ReactContext reactContext = (ReactContext) webView.getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                webView.getId(),
                "onSizeSelected",
                event);
    }

    /**
     * Registers each event under its bubbled name so JavaScript can pass onCloseModal,
     * onSizeSelected and onLoadError as props of the view. These names must match the ones given
     * to receiveEvent above.
     */
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.builder()
                .put(
                        "onCloseModal",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onCloseModal")))
                .put(
                        "onSizeSelected",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onSizeSelected")))
                .put(
                        "onLoadError",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onLoadError")))
                .build();
    }


    @Override
    public void onWebWidgetInit(FITAWebWidget widget) {
        // Uses whatever productId prop is stored at this moment. A productId set afterwards does
        // not trigger another reconfigure.
        mWidget.reconfigure(productId);
    }

    @Override
    public void onWebWidgetReady(FITAWebWidget widget) {
        // APP USE: replace shop country with country currently set in the app
        widget.create(null, new WidgetOptions().setLanguage("en").setShopCountry(country).setCartEnabled(true).setRecommendEnabled(true));
    }

    @Override
    public void onWebWidgetOpen(FITAWebWidget widget, String productKey) {
    }

    @Override
    public void onWebWidgetProductLoad(FITAWebWidget widget, String productKey, JSONObject data) {
        // Boolean.TRUE.equals treats a null isRecommend prop the same as false instead of failing
        // on unboxing.
        if (Boolean.TRUE.equals(isRecommend)) {
            mWidget.recommend(productKey);
        } else {
            mWidget.open(productKey);
        }
    }

    @Override
    public void onWebWidgetProductLoadError(FITAWebWidget widget, String productKey, JSONObject data) {
        onLoadError();
    }

    @Override
    public void onWebWidgetLoadError(FITAWebWidget widget, String productKey) {
        onLoadError();
    }
    @Override
    public void onWebWidgetClose(FITAWebWidget widget, String productKey, String size, JSONObject data) {
        close();
    }

    @Override
    public void onWebWidgetRecommend(FITAWebWidget widget, String productKey, String size, JSONObject data) {
        sizeSelect(size);
    }

    @Override
    public void onWebWidgetAddToCart(FITAWebWidget widget, String productKey, String size, JSONObject data) {
        // size has been selected
        sizeSelect(size);
        // Runs after the size is emitted, so JavaScript receives onSizeSelected before
        // onCloseModal.
        close();
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected WebView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // The manager keeps only the latest WebView and widget, and every callback and emitted
        // event targets that stored pair.
        webView = new WebView(reactContext);
        mWidget = new FITAWebWidget(webView, this);
        mWidget.load();
        return webView;
    }

    @ReactProp(name = "productId")
    public void setProductId(WebView view, String productId) {
        this.productId = productId;
    }

    @ReactProp(name = "isRecommend")
    public void setIsRecommend(WebView view, Boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    @ReactProp(name = "country")
    public void setCountry(WebView view, String country) {
        this.country = country;
    }

}

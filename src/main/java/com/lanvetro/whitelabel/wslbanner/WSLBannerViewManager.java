/*
 * Backs the RNWSBanner component with an empty FrameLayout. JavaScript sends the create command,
 * id 1, with a view id. createFragment then places a WSLBanner fragment into that view through the
 * current activity's fragment manager. It also starts a per-frame callback that measures and lays
 * the view out at propWidth by propHeight. Those sizes come from setStyle and are stored on the
 * manager, so every view it manages shares them.
 */
package com.lanvetro.whitelabel.wslbanner;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactPropGroup;

import java.util.Map;

public class WSLBannerViewManager extends ViewGroupManager<FrameLayout> {

    public static final String REACT_CLASS = "RNWSBanner";
    ReactApplicationContext reactContext;
    public final int COMMAND_CREATE = 1;

    private int propWidth;
    private int propHeight;

    /**
     * Holds the id used in the last createFragment call; -1 lets the first call through.
     */
    private int reactNativeViewId = -1;

    public WSLBannerViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public void createFragment(FrameLayout root, int reactNativeViewId) {

        // A repeated create for the same id does nothing, so the fragment is not added twice.
        if (this.reactNativeViewId == reactNativeViewId) return;

        ViewGroup parentView = (ViewGroup) root.findViewById(reactNativeViewId);
        setupLayout(parentView);

        WSLBanner myFragment = new WSLBanner();
        FragmentActivity activity = (FragmentActivity) reactContext.getCurrentActivity();
        // replace puts the fragment into the container with this id, and commit schedules the
        // transaction rather than running it at once.
        activity.getSupportFragmentManager().beginTransaction().replace(reactNativeViewId, myFragment).commit();
        this.reactNativeViewId = reactNativeViewId;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> map = MapBuilder.of(
                "create", COMMAND_CREATE);

        return map;
    }

    public void manuallyLayoutChildren(View view) {
        // propWidth and propHeight coming from react-native props
        int width = propWidth;
        int height = propHeight;

        // EXACTLY forces the size in pixels; before any style props arrive both values are 0,
        // giving a 0 by 0 view.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        view.layout(0, 0, width, height);
    }

    @ReactPropGroup(names = {"width", "height"}, customType = "Style")
    public void setStyle(FrameLayout view, int index, Integer value) {
        // The index follows the order of names, so 0 is width and 1 is height.
        if (index == 0) {
            propWidth = value;
        }

        if (index == 1) {
            propHeight = value;
        }
    }

    public void setupLayout(View view) {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                manuallyLayoutChildren(view);
                view.getViewTreeObserver().dispatchOnGlobalLayout();
                // Reposting from inside the callback makes it run again on each following frame.
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }

    @Override
    public FrameLayout createViewInstance(ThemedReactContext reactContext) {
        FrameLayout frame = new FrameLayout(reactContext);
        return frame;
    }

    @Override
    public void receiveCommand(@NonNull FrameLayout root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        int reactNativeViewId = args.getInt(0);
        // commandId must be a decimal string such as 1; Integer.parseInt throws
        // NumberFormatException otherwise.
        int commandIdInt = Integer.parseInt(commandId);

        switch (commandIdInt) {
            case COMMAND_CREATE:
                createFragment(root, reactNativeViewId);
                break;
            default: { }
        }
    }
}

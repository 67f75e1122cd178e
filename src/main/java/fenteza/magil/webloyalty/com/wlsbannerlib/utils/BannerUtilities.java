/*
 * Gathers facts about the app, device and display from the stored Context and Activity, and
 * getParameters joins them into one path segment. The rest are layout and storage helpers: they
 * parse dimension strings, measure the action and status bars, convert dp to pixels and write HTML
 * under the app's data directory. currentOrientation casts the Context to Activity, so that call
 * needs an Activity as context. The bar-height methods need a non-null activity.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;

import fenteza.magil.webloyalty.com.wlsbannerlib.R;

public class BannerUtilities {

    private static final String TAG = "BannerUtilities";
    Context context;
    Activity activity;

    public BannerUtilities(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * App data
     */
    public String currentAppName() {
        Resources resources = this.context.getResources();
        return resources.getString(R.string.app_name);
    }

    /**
     * Device data
     */
    public String currentDevice() {
        return Build.MODEL; //getting the exact model name of device
    }

    @SuppressLint("HardwareIds")
    public String currentDeviceID() {
        // ANDROID_ID is read through the context's content resolver.
        return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String currentOS() {
        return Build.VERSION.RELEASE; //returns os version
    }

    public String currentOrientation() {
        // Throws ClassCastException when the context is not an Activity.
        int rotation = ((Activity) this.context).getWindowManager().getDefaultDisplay().getRotation();
        final int orientation = this.context.getResources().getConfiguration().orientation;
        // Rotation 0 or 270 in portrait gives "portrait", and 90 or 180 gives
        // "portraitUpsideDown"; in landscape, 0 or 90 gives "landscapeLeft" and the rest
        // "landscapeRight"; any other orientation falls through to "another".
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (rotation == Surface.ROTATION_0 ||
                    rotation == Surface.ROTATION_270) {
                return "portrait";
            } else {
                return "portraitUpsideDown";
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                return "landscapeLeft";
            } else {
                return "landscapeRight";
            }
        }
        return "another";
    }

    public String currentPreferredLanguage() {
        return Locale.getDefault().toString();
    }

    public String currentScreenSize() {
        // Reads system display metrics rather than the activity's, so 1080 by 2340 pixels yields
        // "1080x2340".
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        return Integer.toString(width) + "x" + Integer.toString(height);
    }

        //--------- Auxiliar methods ------------//

    //Getting ActionBar height
    public int getActionBarHeight() {
        int actionBarHeight = 0;
        // AppCompat activities use the support action bar, others the framework one; with no bar
        // the result stays 0.
        if ((activity) instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBarHeight = actionBar.getHeight();
            }
        } else {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBarHeight = actionBar.getHeight();
            }
        }
        return actionBarHeight;
    }

    public int getDimensionFromString(String dimension) {
        int value = 0;
        String number = null;
        // Null or empty input, and strings with neither unit nor "%", return 0.
        if (!TextUtils.isEmpty(dimension)) {
            if (dimension.contains("px") || dimension.contains("pt")) {
                // Cuts at the first "p", so "100px" gives "100" and "12pt" gives "12"; the unit
                // itself is dropped, so callers must tell px and pt apart.
                number = dimension.substring(0, dimension.indexOf(dimension.substring(dimension.indexOf("p"), dimension.length() - 1)));
                try {
                    // A parse failure, as in "100 px" with its space, is logged and leaves 0.
                    value = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error while parsing width or height");
                }
            } else if (dimension.contains("%")) {
                // "50%" yields 50, the same kind of int as a pixel value, so the caller decides it
                // is a percentage.
                number = dimension.substring(0, dimension.indexOf("%"));
                try {
                    value = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error while parsing width or height");
                }
            }
        }
        return value;
    }

    public String getParameters(){
        String timestamp = ""+System.currentTimeMillis();
        // The timestamp makes each call's path differ. The replacements run over the whole string,
        // values included: "13.1" becomes "13-1", and "Pixel 7" becomes "Pixel_7".
        return ("/"+timestamp+"/type="+ "Android"
                +";os="+ currentOS()
                +";device="+ currentDevice()
                +";app="+ currentAppName()
                +";id="+ currentDeviceID()
                +";lang="+ currentPreferredLanguage()
                +";screen="+ currentScreenSize()
                +";orientation="+ currentOrientation()
        ).replaceAll("\\.", "-").replaceAll(" ", "_").replaceAll(",", "-");
    }

    //Getting StatusBarHeight
    public int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame is taken as the status bar height; the title bar height is
        // computed only for the log.
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;
        Log.i("*** Dimensions :: ", "StatusBar Height= " + statusBarHeight + " , TitleBar Height = " + titleBarHeight);
        return statusBarHeight;
    }

    //Treats the value as dp and returns it in pixels
    public float dpToPixel(int dp){
        // Multiplies by the display density, so 16 dp at density 2.75 gives 44.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    //Stores the html in the app's data directory
    public void storeHtmlLocally(String htmlString, Context context, String path) {
        File file;
        try {
            // The path is resolved against the stored context's data directory, and
            // FileOutputStream truncates any existing file there.
            file = new File(this.context.getApplicationInfo().dataDir + "/" + path);
            // Try-with-resources closes the stream even when the write fails; text is encoded with
            // the platform default charset.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file))) {
                outputStreamWriter.write(htmlString);
            }
        } catch (IOException e) {
            // Write errors are only logged; the caller gets no signal that the file is missing or
            // partial.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}

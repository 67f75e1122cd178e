package fenteza.magil.webloyalty.com.wlsbannerlib.utils;

/**
 * The library's log: written to android.util.Log while Config.LOGGING_ENABLED is on.
 */
public class Log {
  public static void d(String tag, String msg) {
    if (Config.LOGGING_ENABLED) android.util.Log.d(tag, msg);
  }

  public static void i(String tag, String msg) {
    if (Config.LOGGING_ENABLED) android.util.Log.i(tag, msg);
  }
}

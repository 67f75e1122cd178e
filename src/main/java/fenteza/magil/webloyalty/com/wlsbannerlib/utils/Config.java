package fenteza.magil.webloyalty.com.wlsbannerlib.utils;

/**
 * the switch is static and non-final, so it starts false but can be changed at runtime.
 */
public class Config {
    /**
     * a switch for logging.
     */
    public static boolean LOGGING_ENABLED = false;
}

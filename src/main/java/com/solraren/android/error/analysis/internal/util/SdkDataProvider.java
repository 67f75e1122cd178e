/*
 * Declares getters for the app files directory path and for objects of the SDK types ha, ae and
 * n8.
 */
package com.solraren.android.error.analysis.internal.util;

import com.solraren.android.sdk.ae;
import com.solraren.android.sdk.ha;
import com.solraren.android.sdk.n8;

public interface SdkDataProvider {

    public String getFilesDirAbsolutePath();

    public ha getSession();

    public ae getUserIdRestoreHelper();

    public n8 getRawConfiguration();

}

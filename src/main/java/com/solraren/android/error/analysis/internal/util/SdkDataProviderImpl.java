/*
 * Implements the provider by reading static SDK fields on every call, so nothing is cached and
 * each getter returns null while those fields are unset.
 */
package com.solraren.android.error.analysis.internal.util;

import android.content.Context;

import com.solraren.android.sdk.ae;
import com.solraren.android.sdk.g2;
import com.solraren.android.sdk.ha;
import com.solraren.android.sdk.n8;
import com.solraren.android.sdk.s1;
import com.solraren.android.sdk.y1;

import java.io.File;

public final class SdkDataProviderImpl implements SdkDataProvider {

    public String getFilesDirAbsolutePath() {
        g2 repo = g2.v;

        // Any null along the chain of g2.v, its field a, the application context and the files
        // directory falls through to the final null.
        if (repo != null) {
            Context ctx = repo.a;
            if (ctx != null) {
                ctx = ctx.getApplicationContext();
                if (ctx != null) {
                    // Files dir path could be null
                    File filesDir = ctx.getFilesDir();

                    if (filesDir != null) {
                        return filesDir.getAbsolutePath();
                    }
                }
            }
        }

        return null;
    }

    public ha getSession() {
        g2 repo = g2.v;
        return repo != null ? repo.o : null;
    }

    public ae getUserIdRestoreHelper() {
        g2 repo = g2.v;
        return repo != null ? repo.m : null;
    }

    @Override
    public n8 getRawConfiguration() {
        // Returns field b of y1.c only when both y1.b and y1.c are non-null.
        if (y1.b != null) {
            s1 config = y1.c;
            if (config != null) {
                return config.b;
            }
        }
        return null;
    }
}

/*
 * FileProvider subclass whose onCreate just returns true to report successful startup.
 */
package com.lorderen.app.donghu.umeng;

import androidx.core.content.FileProvider;

public class UmengFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return  true;
    }
}

/*
 * Marks the app-level Glide module for Glide's annotation processor.
 */
package com.lorderen.app.donghu.config.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * False skips scanning the manifest for older module declarations.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

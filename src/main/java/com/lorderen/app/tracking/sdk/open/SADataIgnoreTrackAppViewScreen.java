package com.lorderen.app.tracking.sdk.open;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to mark an Activity or Fragment that does not need to be collected
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SADataIgnoreTrackAppViewScreen {
}

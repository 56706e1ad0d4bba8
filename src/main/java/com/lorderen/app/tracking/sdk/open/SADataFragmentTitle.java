package com.lorderen.app.tracking.sdk.open;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the title of a Fragment page
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SADataFragmentTitle {
    /**
     * Read at runtime by reflection on the class; the default empty string means no title was
     * given.
     */
    String title() default "";
}

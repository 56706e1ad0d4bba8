package com.lorderen.app.tracking.sdk.open;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Set the name of the Activity or Fragment
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SADataViewAlias {
    /**
     * Read at runtime on the Activity or Fragment class; empty default means no alias was set.
     */
    String title() default "";
}

/*
 * Annotation kept at runtime that carries one name plus optional alternate names, which default to
 * empty.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNamesAnnotation {
    String value();

    String[] alternate() default {};
}

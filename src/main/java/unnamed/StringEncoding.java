/*
 * Annotation kept at run time that carries a value string and an encoding name, which defaults to
 * "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface StringEncoding {

    String encoding() default "binary";

    String value() default "";
}

/*
 * Source-retained annotation carrying a TypedKey constant for the String entry android_log_tag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTagConfig {
    TypedKey LOG_TAG_ENTRY = new TypedKey("android_log_tag", String.class, false, false);
}

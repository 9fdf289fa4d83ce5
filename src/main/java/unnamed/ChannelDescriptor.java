/*
 * Cloneable, serializable channel description that yields its info, tests queries and configures a
 * text block.
 */
package unnamed;

import java.io.Serializable;

public interface ChannelDescriptor extends Cloneable, Serializable {

    ChannelInfo getInfo();

    boolean matches(ChannelQuery query);

    void applyOptions(TextBlock textView, int maxCount, boolean horizontal);
}

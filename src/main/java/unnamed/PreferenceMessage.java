/*
 * Message holding flags, counters, strings, nested messages and several lists, with presence bits
 * kept in bitField0_. A shared default instance is registered at class load. dynamicMethod uses
 * it, according to a method number, as the source for builders, new instances and a lazily created
 * parser. Lists start as a shared empty list and are copied before their first in-place write.
 */
package unnamed;

import java.util.List;

public final class PreferenceMessage extends ControllerHost {

    /**
     * Created on first request in dynamicMethod. It is volatile so a thread that sees it non-null
     * also sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Declared before the static block so it already exists when it is registered there.
     */
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    private int bitField0_;
    private long timestamp_;
    private int count_;
    private boolean enabled_;
    private ProtoMessageLite header_;
    private ScheduleConfig groupConfig_;
    private OwnerInfo ownerInfo_;
    private StyleConfig styleConfig_;
    private ExtraInfo extra_;
    private String name_ = "";
    /**
     * Declared before the other list fields so they all start as the same shared empty list, since
     * field initializers run in order.
     */
    private ProtoList defaultList_ = ArrayProtoList.EMPTY;
    private ProtoList itemList_ = defaultList_;
    private ProtoList tagList_ = defaultList_;
    private String label_ = "";
    private ProtoList codeList_ = defaultList_;
    private ProtoList codeSetList_ = defaultList_;
    private String identifier_ = "";
    private String titleText_ = "";
    private EnumSource metadataMap_ = EnumSourceList.EMPTY;

    static {
        ControllerHost.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    public static PreferenceMessageBuilder newBuilder() {
        return (PreferenceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PreferenceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method numbers map as follows: 1 gives the byte 1, 3 a ServiceHandle over the default
        // instance, 4 a fresh message, 5 a builder, 6 the default instance and 7 the parser. Any
        // other number, including 2, reaches throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objs = {"", "", "", "", "", SectionItem.class, "", KeywordFilter.class, "", ListItem.class, "",
                        "", "", ValueItem.class, "", ThemeConfigItem.class, "", "", "", "", "", "", "", ""};
                return new ServiceHandle(DEFAULT_INSTANCE, "", objs);
            }
            case 3:
                return new PreferenceMessage();
            case 4:
                return new PreferenceMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the class: the second read inside synchronized stops
                // two threads from each creating a parser.
                MessageParser parser = PreferenceMessage.PARSER;
                if (parser == null) {
                    synchronized (PreferenceMessage.class) {
                        parser = PreferenceMessage.PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PreferenceMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    /**
     * Presence bits are 0x1 for enabled, 0x2 for timestamp, 0x80 for title and 0x200 for owner
     * info.
     */
    public final boolean hasEnabled() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public final String getName() {
        return name_;
    }

    public final ProtoList getDefaultList() {
        return defaultList_;
    }

    public final int getItemCount() {
        return itemList_.size();
    }

    public final KeywordFilter getItem(int i) {
        return (KeywordFilter) itemList_.get(i);
    }

    public final List getTagList() {
        return tagList_;
    }

    public final ProtoList getCodeList() {
        return codeList_;
    }

    public final int getCodeCount() {
        return codeList_.size();
    }

    public final ProtoList getSecondaryList() {
        return codeSetList_;
    }

    public final String getIdentifier() {
        return identifier_;
    }

    public final boolean hasTitle() {
        return (bitField0_ & 0x00000080) != 0;
    }

    /**
     * An unset header reads as the header type's default instance rather than null. getOwnerInfo
     * does the same.
     */
    public final ProtoMessageLite getHeader() {
        return header_ == null ? ProtoMessageLite.getDefaultInstance() : header_;
    }

    public final boolean hasOwnerInfo() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public final OwnerInfo getOwnerInfo() {
        return ownerInfo_ == null ? OwnerInfo.getDefaultInstance() : ownerInfo_;
    }

    public final EnumSource getMetadataMap() {
        return metadataMap_;
    }

    /**
     * Copy-on-write: a list that is not mutable, such as the shared empty list, is replaced by a
     * mutable copy before the write, so the shared list is never changed.
     */
    public final void setItem(int i, KeywordFilter value) {
        ProtoList list = itemList_;
        if (!((BaseProtoList) list).isMutable) {
            list = ExceptionFactory.mutableCopy(list);
            itemList_ = list;
        }
        list.set(i, value);
    }

    /**
     * Resets to the shared empty list rather than emptying the current one. clearCodeList does the
     * same.
     */
    public final void clearTagList() {
        tagList_ = ArrayProtoList.EMPTY;
    }

    public final void clearCodeList() {
        codeList_ = ArrayProtoList.EMPTY;
    }
}

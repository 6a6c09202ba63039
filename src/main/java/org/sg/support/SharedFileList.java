/*
 * Lite message holding a list of SharedFileItem entries, an optional metadata message and a
 * checked flag. Static mutators change a given instance, and instance getters read it back.
 * Presence bits in bitField0_ mark metadata (bit 1) and checked (bit 2). dynamicMethod answers the
 * message runtime's requests for the default instance, new instances, builders, a lazily made
 * parser and schema info.
 */
package org.sg.support;

import java.util.List;

public final class SharedFileList extends LiteMessage implements LiteMessageView {
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private static final SharedFileList DEFAULT_INSTANCE = new SharedFileList();
    private boolean checked_;
    private int bitField0_;
    private UnknownFieldStore unknownFields = UnknownFieldStore.empty();
    private IndexedList items_ = ArrayIndexedList.emptyList();
    private FileListMetadata metadata_;
    private FileListExtension extensions_;

    static {
        LiteMessage.registerDefaultInstance(SharedFileList.class, DEFAULT_INSTANCE);
    }

    public static void setItem(SharedFileList sharedFileList, int index, SharedFileItem item) {
        // Forces a NullPointerException on a null item before items_ is touched.
        item.getClass();
        BaseIndexedList list = (BaseIndexedList) sharedFileList.items_;
        // A non-modifiable list is first replaced by mutableCopyWithCapacity at twice its size, so
        // 4 items ask for capacity 8 and 0 items ask for 0. The set then goes to that copy.
        if (!list.isModifiable()) {
            int size = list.size();
            sharedFileList.items_ = list.mutableCopyWithCapacity(size + size);
        }
        sharedFileList.items_.set(index, item);
    }

    public static void addItem(SharedFileList sharedFileList, SharedFileItem item) {
        item.getClass();
        BaseIndexedList list = (BaseIndexedList) sharedFileList.items_;
        // Same copy step as setItem, so the append lands in the copy whenever the old list was not
        // modifiable.
        if (!list.isModifiable()) {
            int size = list.size();
            sharedFileList.items_ = list.mutableCopyWithCapacity(size + size);
        }
        sharedFileList.items_.add(item);
    }

    public static void markChecked(SharedFileList sharedFileList) {
        sharedFileList.bitField0_ |= 2;
        sharedFileList.checked_ = true;
    }

    public static void clearItems(SharedFileList sharedFileList) {
        // Only the list is reset, and bitField0_, metadata_ and checked_ keep their values.
        sharedFileList.items_ = ArrayIndexedList.emptyList();
    }

    public static void setMetadata(SharedFileList sharedFileList, FileListMetadata metadata) {
        metadata.getClass();
        sharedFileList.metadata_ = metadata;
        // Bit 1 is what hasMetadata tests, and once it is set, getMetadata returns this value
        // instead of the default.
        sharedFileList.bitField0_ |= 1;
    }

    public static SharedFileList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // org.sg.support.LiteMessage
    public final Object dynamicMethod(int operation, LiteMessage message) {
        // Operations are 1-based. Operation 1 lands on case 0 and returns byte 1, 3 gives schema
        // info, 4 a new empty instance, 5 a builder over the default, 6 the default itself, and 7
        // the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SharedFileList();
            case 4:
                return new SharedFileListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // The unlocked read skips the lock once PARSER is set, and the second read inside
                // the lock keeps two threads from each storing their own parser.
                if (parser == null) {
                    synchronized (SharedFileList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SharedFileItem.class, "", "", "", ItemFieldVerifier.INSTANCE});
            default:
                throw null;
        }
    }

    public final SharedFileItem getItem(int index) {
        return (SharedFileItem) this.items_.get(index);
    }

    public final FileListMetadata getMetadata() {
        FileListMetadata metadata = this.metadata_;
        // An unset metadata_ reads as FileListMetadata's default instance, never null; use
        // hasMetadata to tell the two cases apart.
        return metadata == null ? FileListMetadata.getDefaultInstance() : metadata;
    }

    public final List getItemsList() {
        // Returns the live list. A later setItem or addItem that swaps items_ for a copy leaves
        // this returned reference pointing at the old list.
        return this.items_;
    }

    public final boolean getChecked() {
        return this.checked_;
    }

    public final boolean hasMetadata() {
        return (this.bitField0_ & 1) != 0;
    }
}

/*
 * Owns one session's three record stores and the controller built over them. reset empties the
 * stores and re-creates the controller's message objects, and release frees both.
 */
package com.s.gh;

import com.s.gv.Callback2;
import com.contactless.common.Releasable;
import com.billing.session.HeaderSetter;

public final class SessionStores implements Releasable, Callback2
{
    public final SequenceController controller;
    private final RecordStore primaryStore;
    private final RecordStore secondaryStore;
    private final RecordStore tertiaryStore;
    
    public final synchronized RecordStore getTertiaryStore() {
        return this.tertiaryStore;
    }
    
    public final synchronized RecordStore getPrimaryStore() {
        return this.primaryStore;
    }
    
    public final synchronized RecordStore getSecondaryStore() {
        return this.secondaryStore;
    }
    
    public final synchronized void reset() {
        this.tertiaryStore.clear();
        this.primaryStore.clear();
        this.secondaryStore.clear();
        // The controller's fields stay null after construction until this init runs, so reset must
        // be called before the controller builds anything.
        this.controller.init();
    }
    
    @Override
    public final void release() {
        // All three stores are released here.
        this.tertiaryStore.release();
        this.secondaryStore.release();
        this.primaryStore.release();
        this.controller.release();
    }
    
    public SessionStores() {
        super();
        this.primaryStore = new RecordStoreImpl(new HeaderSetter());
        this.secondaryStore = new RecordStoreImpl(new HeaderSetter());
        this.tertiaryStore = new RecordStoreImpl(new HeaderSetter());
        // This argument order puts this class's primary store in the controller's tertiary slot
        // and its tertiary store in the auxiliary slot, so built outcomes land in the primary
        // store, which also gets top priority in collectEntries.
        this.controller = new SequenceController(this.secondaryStore, this.tertiaryStore, this.primaryStore);
    }
}

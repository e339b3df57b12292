/*
 * Fills the five @Inject fields of CardReaderPresenter by asking the given Toothpick Scope for an
 * instance of each field's declared type, one getInstance call per field, in a fixed order.
 */
package com.fenvevo.merchant.presenter;

import com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for class: {@link com.fenvevo.merchant.presenter.CardReaderPresenter}
 */
@SuppressWarnings("unchecked")
public final class CardReaderPresenter$$MemberInjector implements
                                                    MemberInjector<com.fenvevo.merchant.presenter.CardReaderPresenter> {

    /**
     * Writes straight into the presenter's fields, so they must stay visible to this class in the
     * same package; making any of them private would break this assignment.
     */
    @Override
    public final void inject(com.fenvevo.merchant.presenter.CardReaderPresenter target,
                             Scope scope) {
        target.mBluetoothHelper = scope.getInstance(com.fenvevo.merchant.helpers.BluetoothHelper.class);
        target.mEmvCardReaderController = scope
                .getInstance(com.fenvevo.merchant.controllers.EmvCardReaderController.class);
        target.mReaderLibManager = scope.getInstance(com.fenvevo.merchant.cardreader.ReaderLibManager.class);
        target.mTracker = scope.getInstance(com.fenvevo.merchant.tracking.EventTracker.class);
        target.mReaderQualityIndicatorEventHandler = scope
                .getInstance(ReaderQualityIndicatorEventHandler.class);
    }
}

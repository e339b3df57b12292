package com.stripe.discoverreaders

class DefaultEnsureSingleDiscoverOperation : EnsureSingleDiscoverOperation {
    private var _state: DiscoverOperationState = DiscoverOperationState.Idle

    override fun onCompleteDiscoverOperation(cancelableDiscoverReadersOperation: CancelableDiscoverReadersOperation) {
        when (val state = _state) {
            is DiscoverOperationState.Idle -> {
                // No ongoing operation, so there is nothing to clear.
            }
            is DiscoverOperationState.Ongoing -> {
                // Only clears when the completed operation is the stored one; a completion from an
                // already replaced operation leaves the newer one tracked.
                if (state.discoverOperation == cancelableDiscoverReadersOperation) {
                    _state = DiscoverOperationState.Idle
                }
            }
        }
    }

    override fun onQueueDiscoverOperation(cancelableDiscoverReadersOperation: CancelableDiscoverReadersOperation) {
        when (val state = _state) {
            is DiscoverOperationState.Idle -> {
                // This operation is the only current operation, so store the operation.
                _state = DiscoverOperationState.Ongoing(cancelableDiscoverReadersOperation)
            }
            is DiscoverOperationState.Ongoing -> {
                // If there's another operation, cancel it and store new operation instead.
                state.discoverOperation.cancelBecauseMultipleDiscoveryOperations()
                // At most one operation is tracked: the previous one is cancelled before the new
                // one replaces it.
                _state = DiscoverOperationState.Ongoing(cancelableDiscoverReadersOperation)
            }
        }
    }
}

/*
 * Signals that only the account owner reconnecting SumUp can resolve the failure.
 */
package co.galvotor.kiosk.terminal.sumup.service

class SumUpReconnectRequiredException :
    SumUpServiceException("SumUp must be reconnected by the account owner", null)

package com.fenvevo.contract.contracts;

import java.util.List;

/**
 * Interface for tipping
 */
public interface TippingContract {

    /**
     * Returns the available tip rates.
     *
     * @return available tip rates
     */
    List getTipRates();

}

/*
 * Empty Gson TypeToken subclass fixed to Donor, so getType() yields the Donor type at runtime.
 */
package co.galvotor.kiosk.service;

import co.galvotor.kiosk.domain.Donor;

import com.google.gson.reflect.TypeToken;

public final class DonorService$findByTransactionCode$$inlined$responseObject$1$1 extends TypeToken<Donor> {}

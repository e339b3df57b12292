/*
 * Top-level component over KioskApplication, annotated @Singleton, with an empty abstract Builder.
 */
package co.galvotor.kiosk;

import h.b.a;

import javax.inject.Singleton;

@Singleton
public interface KioskApplicationComponent extends a<KioskApplication> {

    abstract class Builder extends a.a_2<KioskApplication> {
    }
}

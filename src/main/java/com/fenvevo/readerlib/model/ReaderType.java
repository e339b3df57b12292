package com.fenvevo.readerlib.model;

/**
 * Reader families, each with a short name string that getName() returns.
 */
public enum ReaderType {
    CHIPSIG("chipsig"),
    PINPLUS_GMX("pin+"),
    PINPLUS_AIR("air"),
    PAX_STONE_READER("pax-stone");

    /**
     * Public and not final, so code could reassign a constant's name at runtime.
     */
    public String mName;

    ReaderType(String name) {
        this.mName = name;
    }

    public final String getName() {
        return mName;
    }
}

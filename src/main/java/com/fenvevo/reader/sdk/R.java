package com.fenvevo.reader.sdk;

public final class R {
    private R() {
    }

    public static final class style {
        public static int SumUpTheme = 2132083552;

        private style() {
        }
    }
}

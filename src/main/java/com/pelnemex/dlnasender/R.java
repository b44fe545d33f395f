package com.pelnemex.dlnasender;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755061;

        private string() {
        }
    }
}

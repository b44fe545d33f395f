package com.pelnemex.wxcastcommonlib;

public final class R {

    private R() {
    }
}

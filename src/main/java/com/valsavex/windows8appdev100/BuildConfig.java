package com.valsavex.windows8appdev100;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

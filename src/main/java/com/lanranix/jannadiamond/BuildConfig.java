package com.lanranix.jannadiamond;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.dormevan.yxbz.guopan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

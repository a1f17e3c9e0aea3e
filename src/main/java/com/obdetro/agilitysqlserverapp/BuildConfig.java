package com.obdetro.agilitysqlserverapp;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.uptivity.app.agilitysqlserverapp";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 31;
    public static final String VERSION_NAME = "3.0.1";
}

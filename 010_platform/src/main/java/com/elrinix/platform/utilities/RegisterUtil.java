package com.elrinix.platform.utilities;

/**
 * 平台注册信息工具类
 */
public class RegisterUtil {

    /**
     * Used when the platform jar's manifest carries no Implementation-Version; the project
     * version of the build.
     */
    private static final String DEFAULT_PLATFORM_VERSION = "1.0";

    private RegisterUtil() {
    }

    /**
     * 平台版本号: the Implementation-Version of the platform jar's manifest, or "1.0" when the
     * manifest has none.
     */
    public static String getPlatformVersion() {
        Package pkg = RegisterUtil.class.getPackage();
        String version = pkg == null ? null : pkg.getImplementationVersion();
        return StringUtils.isEmpty(version) ? DEFAULT_PLATFORM_VERSION : version;
    }
}

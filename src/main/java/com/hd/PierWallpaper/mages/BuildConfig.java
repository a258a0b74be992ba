package com.hd.PierWallpaper.mages;

/**
 * 应用构建配置常量
 *
 * 当前构建信息：
 * - 构建类型：release
 * - 包名：com.hd.PierWallpaper.mages
 * - 版本：1.1 (versionCode: 10)
 */
public final class BuildConfig {
  /** 是否为调试版本 */
  public static final boolean DEBUG = false;
  
  /** 应用包名，即应用的唯一标识符 */
  public static final String APPLICATION_ID = "com.hd.PierWallpaper.mages";
  
  /** 构建类型 */
  public static final String BUILD_TYPE = "release";
  
  /** 版本号（整数） */
  public static final int VERSION_CODE = 10;
  
  /** 版本名称，显示给用户的版本号字符串 */
  public static final String VERSION_NAME = "1.1";
}

/*
 * Data holder with two public fields: a long and an attention value.
 */
package com.hd.PierWallpaper.mages;

public class teresa {
    public long physicians;
    public attention curve;
}

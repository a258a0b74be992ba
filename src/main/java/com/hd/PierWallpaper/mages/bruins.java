/*
 * Parses one comma-separated line into six long fields and two text fields. The constructor either
 * fills all eight fields from items 0 to 7 or resets every field to zero or the empty string.
 * Spaces are stripped from every item before it is checked or stored, and items past index 7 are
 * ignored.
 */
package com.hd.PierWallpaper.mages;

// 由逗号分隔的一行文本解析出的数据项
public class bruins {
    // 第一个数值字段
    long impressionLimit;
    // 第二个数值字段
     long clickLimit;
    // 第三个数值字段
     long findlaw;
    // 第四个数值字段
    long keepAway;
    // 第五个数值字段，最小为 1
     long hold;
    // 第六个数值字段
          long drawLimit;
    // 第七个字段，转为小写的文本
    String adType;
    // 第八个字段，文本
       String adUnitId;

    // 判断字符串能否解析为 long 数值
    public boolean isNumeric(String str) {
        try {
            // Long.parseLong accepts a leading sign, so "-3" and "+5" pass. An empty string, other
            // text, or a value outside the long range throws, and that makes the result false.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 构造函数，将一行文本按逗号分割，去掉空格后存入各字段；格式不符时全部置为默认值
    public bruins(String cbs1) {
        // split drops trailing empty strings. So "1,2,3,4,5,6,banner," yields only seven items and
        // the line is rejected, while "1,2,3,4,5,6,banner,id,extra" is accepted and "extra" is
        // ignored.
        String[] items = cbs1.split(",");
        if (items.length > 7) {
            // Only items 0 to 5 must be numeric; items 6 and 7 may be any text, even empty. The
            // non-short-circuit & runs all six checks even after one fails.
            if (isNumeric(items[0].replace(" ", "")) & isNumeric(items[1].replace(" ", "")) & isNumeric(items[2].replace(" ", "")) & isNumeric(items[3].replace(" ", "")) & isNumeric(items[4].replace(" ", "")) & isNumeric(items[5].replace(" ", ""))) {
                impressionLimit = Long.parseLong(items[0].replace(" ", ""));
                clickLimit = Long.parseLong(items[1].replace(" ", ""));
                findlaw = Long.parseLong(items[2].replace(" ", ""));
                keepAway = Long.parseLong(items[3].replace(" ", ""));
                hold = Long.parseLong(items[4].replace(" ", ""));
                // Only a parsed line is clamped, so "-3" becomes 1. A rejected line leaves hold
                // at 0.
                if (hold < 1) {
                    hold = 1;
                }
                drawLimit = Long.parseLong(items[5].replace(" ", ""));
                // toLowerCase() with no argument uses the device's default locale.
                adType = items[6].replace(" ", "").toLowerCase();
                adUnitId = items[7].replace(" ", "");

            } else {
                impressionLimit = 0;
                clickLimit = 0;
                findlaw = 0;
                keepAway = 0;
                hold = 0;
                drawLimit = 0;
                adType = "";
                adUnitId = "";

            }
        } else {
            impressionLimit = 0;
            clickLimit = 0;
            findlaw = 0;
            keepAway = 0;
            hold = 0;
            drawLimit = 0;
            adType = "";
            adUnitId = "";

        }

    }
}

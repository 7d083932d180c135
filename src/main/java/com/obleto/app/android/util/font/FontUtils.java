/*
 * Maps the font-size level chosen in settings to a text-size multiplier, with level 1 leaving text
 * at its normal size.
 */
package com.obleto.app.android.util.font;

public class FontUtils {

    /**
     * 根据设置中字体大小级别获取到设置的字体大小
     * @param currentIndex   选择的字体大小级别
     * @return 字体缩放比例，未知级别返回 1.0
     */
    public static float getFontScale(int currentIndex) {
        // Starts at 1.0 so text stays unscaled unless a case below replaces it; for example, level
        // 3 returns 1.29, which turns 14sp text into about 18sp.
        float systemScale = 1f;

        switch (currentIndex){
            case 0:     //A：小
                systemScale = 0.94f;
                break;
            case 1:     //A：默认
                systemScale = 1.0f;
                break;
            case 2:
                systemScale = 1.05f;
                break;
            case 3:
                systemScale = 1.29f;
                break;
            case 4:
                systemScale = 1.41f;
                break;
            case 5:
                systemScale = 1.65f;
                break;
            default:systemScale = 1.0f;
                break;

        }

        return systemScale;
    }

}

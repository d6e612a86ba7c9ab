/*
 * Maps the Gender codes to Chinese labels for male and female; any other code shows the not-set
 * label.
 */
package format;

import com.fenlador.lib.account.viewmodel.Gender;

/**
 * Display text of a ProfileData.sex code.
 */
public final class GenderFormatter {

    public static String format(int sex) {
        switch (sex) {
            case Gender.male:
                return "男";
            case Gender.female:
                return "女";
            default:
                return "未设置";
        }
    }
}

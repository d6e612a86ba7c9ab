/*
 * Lists the entries of the speech editor's accessory menu and gives each its label text and an
 * icon drawable through imageRes.
 */
package app.tts;

import com.fenlador.lib.tts.R;

public enum AccessoryMenuItem {
    SHIFT_LEFT("光标左移"),
    SHIFT_RIGHT(""),
    SELECT_LEFT(""),
    SELECTION_RIGHT(""),
    HALT("停顿"),
    HALT_0_5("停顿0.5s"),
    HALT_1_0("停顿1.0s"),
    HALT_2_0("停顿2.0s"),
    PHONEME("发音"),
    ALIAS("别名"),
    SOUND("音效");

    private final String name;

    AccessoryMenuItem(String n) {
        name = n;
    }

    /**
     * Picks the drawable with a switch on the constant. SOUND has no case and falls to the
     * default, so it gets 0 rather than a drawable id. Any constant added later without its own
     * case also gets 0.
     */
    public int imageRes() {
        int resId;
        switch (this) {
            case SHIFT_LEFT:
                resId = R.drawable.tts_input_accessory_menu_cursor_left;
                break;
            case SHIFT_RIGHT:
                resId = R.drawable.tts_input_accessory_menu_cursor_right;
                break;
            case SELECT_LEFT:
                resId = R.drawable.tts_input_accessory_menu_selection_left;
                break;
            case SELECTION_RIGHT:
                resId = R.drawable.tts_input_accessory_menu_selection_right;
                break;
            case HALT:
                resId = R.drawable.tts_input_accesory_menu_break;
                break;
            case HALT_0_5:
                resId = R.drawable.tts_input_accesory_menu_break0_5;
                break;
            case HALT_1_0:
                resId = R.drawable.tts_input_accesory_menu_break1_0;
                break;
            case HALT_2_0:
                resId = R.drawable.tts_input_accesory_menu_break2_0;
                break;
            case PHONEME:
                resId = R.drawable.tts_input_accessory_menu_phoneme;
                break;
            case ALIAS:
                resId = R.drawable.tts_input_accesory_menu_alias;
                break;
            default:
                resId = 0;
                break;
        }
        return resId;
    }
}

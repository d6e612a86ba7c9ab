package app.tts;

import androidx.annotation.DrawableRes;

import com.fenlador.lib.tts.R;

import app.logging.StringUtils;

/**
 * Bottom-menu entries of the TTS editor, each with a base label and an icon resource. Enum
 * constants are single shared instances, so a displayName or imagePath set on one constant is seen
 * by every list that holds it, for the life of the process.
 */
public enum MenuItem2 {

    EMOTION(0x01, "原声"),
    ROLE(0x02, "角色"),
    PITCH(0x03, "语调"),
    BGM(0x08, "背景音乐"),
    DRAFT(0x09, "草稿箱"),
    HELP(0x0A, "帮助"),
    IMPORT(0x0B, "导入文案"),
    TASK(0x0C, "配音作品"),
    SAVE_ANCHOR(0x0D, "保存主播");

    private final int value;
    private final String name;
    private String displayName;
    private String imagePath;

    MenuItem2(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        // A null or empty displayName falls back to the fixed base name.
        if (StringUtils.isNotEmpty(displayName)) {
            return displayName;
        } else {
            return name;
        }
    }

    @DrawableRes
    public int icon() {
        return switch (this) {
            case EMOTION -> R.drawable.tts_editor_menu_emotion_ic;
            case ROLE -> R.drawable.tts_editor_menu_role_ic;
            case PITCH -> R.drawable.tts_editor_menu_pitch_ic;
            case BGM -> R.drawable.tts_editor_menu_bgm_ic;
            case DRAFT -> R.drawable.tts_editor_menu_draft_ic;
            case HELP -> R.drawable.tts_editor_menu_help_ic;
            case IMPORT -> R.drawable.tts_editor_menu_import_ic;
            case SAVE_ANCHOR -> R.drawable.tts_editor_menu_import_ic;
            // A constant without a case, here TASK, gets 0 instead of a drawable id.
            default -> 0x0;
        };
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

}

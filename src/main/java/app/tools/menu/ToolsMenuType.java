/*
 * Lists the tools menu entries, each with a string key, a title and a subtitle. from maps a key
 * back to its constant. badge and getImageRes give each entry's badge text and drawable, and data
 * wraps the constant through ToolsMenuData.from.
 */
package app.tools.menu;

import androidx.annotation.Nullable;

import app.logging.StringUtils;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.home.data.ToolsMenuData;

public enum ToolsMenuType {
    ASR("asr", "文案提取", "语音识别，快速提取音视频文案"),
    OCR_IMAGE("ocr_image", "图片文字识别", "智能提取图片文字"),
    VIDEO_EXTRACT("video_extraction", "视频提取", "一键提取分享视频，支持多平台"),
    MD5("video_md5", "视频MD5", "快速修改视频MD5签名"),
    ZALVALIX("zalvalix", "提词器", "悬浮提词，永久免费"),
    GPT("gpt", "AI写作", "智能创作、智能文案、ChatGpt"),
    TRIPE_COVER("triple_cover", "三联封面", "爆款抖音三联封面")
    ;

    /**
     * This is the key that from() matches. It differs from the constant name for VIDEO_EXTRACT
     * (video_extraction), MD5 (video_md5) and TRIPE_COVER (triple_cover).
     */
    public final String value;
    private final String title, subtitle;
    public String getTitle() {
        return title;
    }
    public String getSubtitle() {
        return subtitle;
    }

    ToolsMenuType(String value, String title, String subtitle) {
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Nullable
    public static ToolsMenuType from(String value) {
        // Null is returned for an empty or unknown key. Matching is exact and case-sensitive, so
        // "gpt" gives GPT but "GPT" gives null.
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        // The cases repeat each constant's value, so a new constant needs a case here as well as
        // in getImageRes and ToolsMenuClickListener.
        switch (value) {
            case "gpt":
                return GPT;
            case "ocr_image":
                return OCR_IMAGE;
            case "asr":
                return ASR;
            case "zalvalix":
                return ZALVALIX;
            case "video_extraction":
                return VIDEO_EXTRACT;
            case "video_md5":
                return MD5;
            case "triple_cover":
                return TRIPE_COVER;
            default:
                return null;
        }
    }

    /**
     * Entries without a badge get an empty string, never null.
     */
    public String badge() {
        switch (this) {
            case ASR:
            case VIDEO_EXTRACT:
            case TRIPE_COVER:
                return "推荐";
            default:
                return "";
        }
    }

    public int getImageRes(){
        switch (this){
            case ASR:
                return R.drawable.tools_home_menu_asr;
            case GPT:
                return R.drawable.tools_menu_gpt;
            case MD5:
                return R.drawable.tools_menu_md5;
            case OCR_IMAGE:
                return R.drawable.tools_menu_ocr_image;
            case VIDEO_EXTRACT:
                return R.drawable.tools_menu_video_rwm;
            case ZALVALIX:
                return R.drawable.tools_menu_zalvalix;
            case TRIPE_COVER:
                return R.drawable.tools_menu_triple_cover;
        }
        // Only a constant with no case above reaches this line, and each of the seven current
        // constants has one.
        return 0;
    }

    public ToolsMenuData data() {
        return ToolsMenuData.from(this);
    }
}

/*
 * Holds the tools home screen configuration: a build number, a version string, an immediately flag
 * and a list of menu entries, each linking to a page described by QXRoutePageDTO. defaults()
 * builds a fallback configuration by handing a fixed JSON literal to QXJson, so the field names
 * here must match that literal's keys for its values to land in them.
 */
package com.fenlador.lib.tools.home.model;

import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.common.model.QXRoutePageDTO;

import java.util.List;

public class ToolsHomeConfigDTO implements ProguardType {
    public int build;
    public String version;
    public boolean immediately;
    public List<ToolsHomeMenuDTO> menus;

    /**
     * Parses the embedded JSON through QXJson.toObject on each call. The JSON gives build 1,
     * version "1.0.0" and immediately true, plus six menu entries, each with pageType "native",
     * needLogin false, requireBuild 1 and requireVersion "1.2.0".
     */
    public static ToolsHomeConfigDTO defaults() {
        return QXJson.toObject("{\"build\":1,\"version\":\"1.0.0\",\"immediately\":true,\"menus\":[{\"key\":\"chatgpt\",\"title\":\"Ai写作\",\"subtitle\":\"智能写作，爆款文案创作\",\"icon\":\"app/images/tools_menu_gpt.png\",\"imageName\":\"tools_menu_gpt\",\"hot\":0,\"page\":{\"pageType\":\"native\",\"pageUrl\":\"/tools/gpt/home\",\"needLogin\":false,\"requireBuild\":1,\"requireVersion\":\"1.2.0\"},\"sort\":0},{\"key\":\"asr\",\"title\":\"文案提取\",\"subtitle\":\"视频文案提取\",\"icon\":\"app/images/tools_home_menu_asr.png\",\"imageName\":\"tools_menu_asr\",\"hot\":0,\"page\":{\"pageType\":\"native\",\"pageUrl\":\"/tools/asr/home\",\"needLogin\":false,\"requireBuild\":1,\"requireVersion\":\"1.2.0\"},\"sort\":0},{\"key\":\"video_extract\",\"title\":\"视频提取\",\"subtitle\":\"免费提取视频分享链接，支持多平台\",\"icon\":\"app/images/tools_menu_video_downloader2.png\",\"imageName\":\"tools_menu_video_download\",\"hot\":0,\"page\":{\"pageType\":\"native\",\"pageUrl\":\"/tools/videoextract/home\",\"needLogin\":false,\"requireBuild\":1,\"requireVersion\":\"1.2.0\"},\"sort\":0},{\"key\":\"ocr\",\"title\":\"图片文字识别\",\"subtitle\":\"智能提取图片文字\",\"icon\":\"app/images/tools_menu_ocr_image.png\",\"imageName\":\"tools_menu_ocr_image\",\"hot\":0,\"page\":{\"pageType\":\"native\",\"pageUrl\":\"/tools/ocr/home\",\"needLogin\":false,\"requireBuild\":1,\"requireVersion\":\"1.2.0\"},\"sort\":0},{\"key\":\"triple_cover\",\"title\":\"三联封面\",\"subtitle\":\"制作影视解说三联封面\",\"icon\":\"app/images/tools_menu_triple_cover.png\",\"imageName\":\"tools_menu_triple_cover\",\"hot\":0,\"page\":{\"pageType\":\"native\",\"pageUrl\":\"/tools/triplecover/home\",\"needLogin\":false,\"requireBuild\":1,\"requireVersion\":\"1.2.0\"},\"sort\":0},{\"key\":\"tele_prompter\",\"title\":\"提词器\",\"subtitle\":\"永久免费的提词器\",\"icon\":\"app/images/tools_menu_teleprompter.png\",\"imageName\":\"tools_menu_teleprompter\",\"hot\":0,\"page\":{\"pageType\":\"native\",\"pageUrl\":\"/tools/tp/home\",\"needLogin\":false,\"requireBuild\":1,\"requireVersion\":\"1.2.0\"},\"sort\":0}]}\n", ToolsHomeConfigDTO.class);
    }

    /**
     * One menu tile on the tools home screen; badge has no key in the defaults JSON, and that
     * JSON's sort key has no matching field here.
     */
    public static class ToolsHomeMenuDTO implements ProguardType {
        public String key;
        public String title;
        public String subtitle;
        public String icon;
        public String imageName;
        /**
         * Every entry in the defaults JSON sets hot to 0.
         */
        public int hot;
        public String badge;
        public QXRoutePageDTO page;
    }
}

/*
 * App-wide string constants: file name prefixes in Chinese and English, and the web addresses for
 * the agreements, privacy lists, help pages, official site, membership terms and invite page.
 */
package com.fenlador.lib.common.data;

public class AppConstants {

    /**
     * Prefixes for generated file names, one per language.
     */
    public static final String FILENAME_PREFIX_CN = "示例";
    public static final String FILENAME_PREFIX_EN = "qx";

    /**
     * Legal and privacy pages follow, then help, membership and invite pages.
     */
    public static final String PRIVACY_AGREEMENT_LINK = "https://www.app.example/static/privacy.html";
    public static final String USER_AGREEMENT_LINK = "https://www.app.example/static/user_agreement.html";

    public static final String PRIVACY_SDK_LINK = "https://www.app.example/static/privacy_sdk_list.html";
    public static final String PRIVACY_SHARE_LINK = "https://www.app.example/static/privacy_share_list.html";

    public static final String TTS_HELP_URL = "https://www.app.example/help/tts/editor-app.html";
    public static final String TTS_HELP_URL_WEB = "https://www.app.example/help/tts/editor-web.html";
    public static final String HELP_CENTER_URL = "https://www.app.example/help/";
    public static final String OFFICIAL_URL = "https://www.app.example";

    public static final String VIP_DETAILS_LINK = "https://www.app.example/help-center/tts_vip.html";
    public static final String VIP_LICENCE_LINK = "https://www.app.example/static/member_agreement.html";

    public static final String INVITER_URL = "https://m.invite.example/native/invite/inviter";
}

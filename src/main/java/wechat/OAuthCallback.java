package wechat;

/**
 * WeChat auth result posted as "wx.auth.response.notification".
 */
public class OAuthCallback {
    public String code;
    public String state;
}

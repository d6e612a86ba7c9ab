package app.account;

/**
 * Phone number and image captcha that an SMS code request needs.
 */
public class PhoneCaptchaRequest {
    public String phone;
    public String captcha;
}

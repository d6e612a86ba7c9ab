/*
 * Audition request whose md5 method hashes all eight fields into a lowercase hex key, so equal
 * settings and text give equal keys.
 */
package com.fenlador.lib.tts.viewmodel;

import app.logging.StringUtils;

import com.fenlador.lib.common.model.ProguardType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TtsAuditionReq implements ProguardType {
    public int templateId;
    public float styleDegree = 1;
    public int pitchRate = 0;
    public int volume = 100;
    public float speechRate = 1;
    public Integer bgmId;
    public String role;
    // 合成文本
    public String text;

    public String md5() {
        // Fields are joined with no separator, and a null bgmId or role becomes the word null. For
        // example, templateId 3, styleDegree 1.0 and pitchRate 0 start the key as 31.00.
        String key = templateId
                + "" + styleDegree
                + "" + pitchRate
                + "" + speechRate
                + "" + volume
                + "" + bgmId
                + "" + role
                + "" + text;

        String result = "";
        if (!StringUtils.isEmpty(key)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so non-ASCII text is hashed in that
                // encoding.
                byte[] byteArray = md.digest(key.getBytes());
                StringBuilder md5StrBuff = new StringBuilder();
                for (byte b : byteArray) {
                    // Masking with 0xFF turns a signed byte into 0 to 255, and a single digit gets
                    // a leading zero. So byte -1 gives ff and byte 10 gives 0a, and each of the 16
                    // bytes adds two characters for 32 in all.
                    String ss = Integer.toHexString(b & 0xFF);
                    if (ss.length() == 1) {
                        ss = "0" + ss;
                    }
                    md5StrBuff.append(ss);
                }
                result = md5StrBuff.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}

/*
 * Supplies a lazily created, shared SecureRandom and a helper that fills a two-byte array from it.
 */
package app.random;

import java.security.SecureRandom;

/**
 * 随机助手
 *
 * 用以获取随机数
 *
 *
 *
 */
public abstract class RandomHelper
{

    public static volatile SecureRandom secureRandom;

    static
    {
        // 十六进制字符表, 结果未被保存
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * 获取随机数获取器
     *
     * @return 随机数获取器
     */
    public static SecureRandom getSecureRandom()
    {
        // This is double-checked locking. The volatile field lets the fast path skip the lock once
        // the instance exists. The second null check inside the lock stops concurrent first calls
        // from creating two instances.
        if (secureRandom != null)
        {
            return secureRandom;
        }

        synchronized (RandomHelper.class)
        {
            if (secureRandom == null)
            {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    /**
     * 随机二字节
     *
     * @return 二字节随机数, 有可能为负回
     */
    public static byte[] randomBytes()
    {
        // Short.BYTES is 2, so each call returns a new two-element array. Java bytes are signed,
        // which is why values can be negative.
        byte[] buffer = new byte[Short.BYTES];
        getSecureRandom().nextBytes(buffer);
        return buffer;
    }
}

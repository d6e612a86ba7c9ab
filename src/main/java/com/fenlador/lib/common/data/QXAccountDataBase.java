/*
 * Account record stored as JSON in the cache; QXAccountCenter reads expiredMillis as seconds.
 */
package com.fenlador.lib.common.data;

import com.fenlador.lib.common.model.ProguardType;

public class QXAccountDataBase implements ProguardType {
    public String nickname;
    public String username;
    public String avatar;
    public String token;
    public String userId;
    public long expiredMillis;
}

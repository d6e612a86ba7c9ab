/*
 * Holds a user's nickname, avatar and display strings, plus a nested VIP record that builds its
 * own expiry line.
 */
package com.fenlador.qingxiu.business.mine.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class MineInfoData implements ProguardType {
    public String nickname;
    public String avatar;
    public MineVipInfo vipInfo;
    public String promotion;
    public String subtitle;

    public static class MineVipInfo implements ProguardType {
        public String vipName;
        public Integer vipLevel;
        public String endTime;
        public boolean expired = true;
        public boolean newUser = false;

        /**
         * Returns an empty string when endTime is null; otherwise it picks the expired or
         * valid-until label from expired, which defaults to true.
         */
        public String mkExpireDesc() {
            String expireDesc = "";
            if (endTime != null) {
                expireDesc = expired ? "已过期：" + endTime : "有效期至：" + endTime;
            }
            return expireDesc;
        }
    }
}

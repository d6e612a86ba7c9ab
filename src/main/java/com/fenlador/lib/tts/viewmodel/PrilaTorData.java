/*
 * Holds a membership status: expiry and renew-popup flags, start and end times as strings, level
 * and name. It also carries a new-user flag and an optional reward bean with three text fields.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class  PrilaTorData implements ProguardType {
    //是否过期
    public boolean expired;
    //是否弹出过期弹窗
    public boolean showRenew;
    //起始时间
    public String startTime;
    //结束时间
    public String endTime;
    //VIP等级
    public int vipLevel;
    //vip名称
    public String vipName;

    public boolean newUser = false;
    /**
     * Stays null unless set; newUser defaults to false.
     */
    public NewUserRewardBean newUserReward;

    public static class NewUserRewardBean implements ProguardType {
        public String rewardContent;
        public String rewardTips;
        public String rewardTitle;
    }

}

/*
 * Plain data holder with public fields for an upgrade check; the three boolean flags start false,
 * and requireBuild is a nullable Integer so it can be absent.
 */
package com.fenlador.lib.common.features.upgrade;

import com.fenlador.lib.common.model.ProguardType;

public class UpgradeData implements ProguardType {
    public boolean needUpgrade = false;

    public boolean forceUpgrade = false;

    public boolean silent = false;

    public String version;

    public int versionCode;

    public String requireVersion;

    public Integer requireBuild;

    public String upgradeUrl;

    public String upgradeTime;

    public String details;
}

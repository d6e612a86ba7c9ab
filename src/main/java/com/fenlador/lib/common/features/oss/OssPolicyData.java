/*
 * Mutable holder of OSS upload target and server callback settings, with no behaviour of its own.
 */
package com.fenlador.lib.common.features.oss;

import com.fenlador.lib.common.model.ProguardType;

public class OssPolicyData implements ProguardType {
    public String endPoint;
    public String bucket;
    public String objectKey;
    public String callbackUrl;
    public String callbackBody;
    public String bucketDir;
}

/*
 * Request body for creating a preset order; payType is fixed at 2 for every request.
 */
package com.fenlador.lib.common.features.payment;

import com.fenlador.lib.common.model.ProguardType;

public class PresetOrderReq implements ProguardType {
    public final int payType = 2;
    public int productId;
    public int productType;
    public int payMethod;
}

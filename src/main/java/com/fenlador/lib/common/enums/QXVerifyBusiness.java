package com.fenlador.lib.common.enums;

/**
 * @desc : 业务校验
 */
public interface QXVerifyBusiness {
}

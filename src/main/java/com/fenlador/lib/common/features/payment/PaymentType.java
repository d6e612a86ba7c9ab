package com.fenlador.lib.common.features.payment;

/**
 * 支付类型
 */
public interface PaymentType {}

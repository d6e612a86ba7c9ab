package com.fenlador.lib.common.features.payment;

/**
 * 产品类型.
 */
public interface PaymentProductType {}

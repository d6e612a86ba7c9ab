package com.fenlador.lib.common.features.payment;

/**
 * 支付平台.
 */
public interface PaymentPlatform {}

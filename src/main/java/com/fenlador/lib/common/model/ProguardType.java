package com.fenlador.lib.common.model;

/**
 * 此接口表示，为了避免Proguard把参数（或返回值）给转名了。
 * 转不转名，不是由此决定的。
 * 此接口只是记录下来，这个类需要在proguard中保持不变的
 */
public interface ProguardType {
}

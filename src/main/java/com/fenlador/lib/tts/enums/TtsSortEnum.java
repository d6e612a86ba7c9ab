package com.fenlador.lib.tts.enums;

// 排序类型
public interface TtsSortEnum {
}

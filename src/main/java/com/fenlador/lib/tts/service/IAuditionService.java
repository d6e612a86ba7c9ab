package com.fenlador.lib.tts.service;

/**
 * Audition Service (试听服务)
 */
public interface IAuditionService {
}

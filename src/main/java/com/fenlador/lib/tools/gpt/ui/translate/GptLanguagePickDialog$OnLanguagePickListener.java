/*
 * Single-method listener that receives the chosen language item from the picker.
 */
package com.fenlador.lib.tools.gpt.ui.translate;

import com.fenlador.lib.tools.gpt.model.GptLanguageItemBean;

public interface GptLanguagePickDialog$OnLanguagePickListener { void onLanguagePick(GptLanguageItemBean language); }

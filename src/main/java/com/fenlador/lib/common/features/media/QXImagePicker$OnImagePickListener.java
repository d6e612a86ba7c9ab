/*
 * Declares an empty listener interface that gives implementers no callback methods.
 */
package com.fenlador.lib.common.features.media;

public interface QXImagePicker$OnImagePickListener {}

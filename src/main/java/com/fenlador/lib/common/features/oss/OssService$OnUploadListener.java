/*
 * Upload lifecycle callbacks: only success carries data, the server's YYResultResponse, while
 * failure reports no cause.
 */
package com.fenlador.lib.common.features.oss;

import oss.upload.YYResultResponse;

public interface OssService$OnUploadListener {
  
  /**
   * 开始上传
   */
  void onUploadStart();
  /**
   * 上传成功
   */
  void onUploadSuccess(YYResultResponse response);

  /**
   * 上传失败
   */
  void onUploadFailure();
}

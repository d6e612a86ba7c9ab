package oss.upload;

import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.model.YYResult;

import app.logging.StringUtils;

/**
 * Outcome of an OSS upload: resultCode 200 when the upload went through, and the app server's
 * callback reply (a YYResult envelope) as resultJson.
 */
public final class YYResultResponse {
    public int resultCode;
    public String resultMessage;
    public String resultJson;

    // The server's envelope, or null when the upload failed or the server sent nothing.
    public YYResult parseResult() {
        if (resultCode != 200 || StringUtils.isEmpty(resultJson)) {
            return null;
        }
        return QXJson.parseResult(resultJson, Object.class);
    }
}

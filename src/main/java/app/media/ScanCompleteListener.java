/*
 * Receives the media scanner's completion callback for a scanned path; kind, fixed at
 * construction, selects the branch that handles the resulting uri.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

/**
 * 媒体扫描完成回调
 *
 *
 *
 */
public final class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener
{

    public final int kind;

    public ScanCompleteListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri)
    {
        // The scanner passes a null uri when a scan fails. Objects.toString accepts that and
        // yields "null" instead of throwing.
        switch (this.kind)
        {

            case 0:
            {
                Objects.toString(uri);
                break;
            }

            case 1:
            {
                Objects.toString(uri);
                break;
            }

            case 2:
            {
                Objects.toString(uri);
                break;
            }

            default:
            {
                Objects.toString(uri);
                break;
            }

        }
    }

}

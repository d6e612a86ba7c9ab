/*
 * Crop engine for the picture selector that opens UCrop with free-form crop bounds and PNG output
 * at quality 100. It is launched from the given fragment so the result comes back under
 * requestCode.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public final class UCropEngine implements CropFileEngine
{

    @Override
    public final void onStartCrop(
            Fragment fragment,
            Uri srcUri,
            Uri destinationUri,
            ArrayList dataSource,
            int requestCode)
    {
        UCrop.Options options = new UCrop.Options();
        // PNG compression is lossless and ignores the quality value, so 100 does not change the
        // output.
        options.setCompressionQuality(100);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        // 是否显示裁剪比例，关闭后拉动图片会放大或缩小
        // 这里设置拖动自由裁剪
        options.setFreeStyleCropEnabled(true);
        // 设置各页签允许的手势
        options.setAllowedGestures(
                1,
                3,
                1
        );

        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);

        uCrop.start(
                fragment.getActivity(),
                fragment,
                requestCode
        );

        destinationUri.getPath();
    }
}

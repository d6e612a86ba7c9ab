/*
 * Crop engine for the picture selector that opens UCrop with a fixed 1:1 frame, hidden bottom
 * controls and no grid. Output is capped at 400 by 400 pixels, and UCrop is started from the given
 * fragment so the result comes back under requestCode.
 */
package app.media;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public final class SquareCropEngine implements CropFileEngine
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
        // 设置裁剪比例
        options.withAspectRatio(1,1);
        // 是否隐藏裁剪底部控制块（包括上面 两个按钮旋转、缩放）
        options.setHideBottomControls(true);
        //是否显示裁剪网格
        options.setShowCropGrid(false);
        // 是否显示裁剪框
        options.setShowCropFrame(true);
        // Larger crops are scaled down to fit within 400x400.
        options.withMaxResultSize(400, 400);
        // 设置各页签允许的手势
        options.setAllowedGestures(
                1,
                3,
                1
        );

        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);

        // The fragment is passed along with its activity so the crop result is delivered to that
        // fragment under requestCode.
        uCrop.start(
                fragment.getActivity(),
                fragment,
                requestCode
        );
    }
}

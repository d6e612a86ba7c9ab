/*
 * Handles the poster dialog's two buttons. Action 0 saves the poster container as an image to the
 * album when the storage permissions are held, and any other action just dismisses the dialog.
 */
package mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.logging.CommonUtils;
import app.logging.LogUtils;
import app.logging.ToastUtils;

public final class SavePosterClickListener implements View.OnClickListener {
    public final int action;
    public final PosterDialog dialog;

    public SavePosterClickListener(PosterDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                PosterDialog dialog = this.dialog;
                Context context = dialog.getContext();
                // Stays false when there is no context, which sends control to the permission
                // branch.
                boolean granted = false;
                if (context != null) {
                    // Saving the poster to the album needs both storage permissions
                    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    ArrayList<String> denied = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        String permission = permissions[i];
                        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission
                        // is held. For example, with only write granted, denied holds the read
                        // permission and the save is skipped.
                        if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                            denied.add(permission);
                        }
                    }
                    if (denied.size() == 0) {
                        granted = true;
                    }
                }
                if (granted) {
                    // The snapshot is sized to the container's last measurement, so it matches
                    // what is on screen.
                    Bitmap bitmap = Bitmap.createBitmap(dialog.container.getMeasuredWidth(), dialog.container.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(bitmap);
                    dialog.container.draw(canvas);
                    canvas.setBitmap(null);
                    // On failure the dialog stays open and no message is shown.
                    if (LogUtils.saveBitmapToAlbum(dialog.getContext(), bitmap, "示例网客服微信")) {
                        dialog.dismiss();
                        ToastUtils.show("已保存到相册");
                    }
                } else {
                    // Without permission the dialog closes first, and PosterPermissionAction runs
                    // 300 ms later with the dialog's context.
                    dialog.dismiss();
                    Context dialogContext = dialog.getContext();
                    CommonUtils.postDelayed(300L, new PosterPermissionAction(dialogContext));
                }
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}

/*
 * Shows up to three cover images whose file paths arrive in the fragment arguments, and wires a
 * save button to a click listener. onCreate reads the path list, onViewCreated collects the three
 * image views in order, and onViewAppeared decodes each path into the view at the same index.
 * onViewAppeared therefore needs onViewCreated to have filled coverViews first. ExportTask reads
 * coverPaths and progressDialog directly from this fragment.
 */
package app.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import app.account.listener.ActionClickListener;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.widget.UIImageView;

import java.util.ArrayList;

public class ExportFragment extends BaseKeyboardFragment {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public QXApiRequestDialog progressDialog;
    public ArrayList<String> coverPaths;
    /**
     * Final and refilled on each onViewCreated, so index i here always pairs with path i in
     * coverPaths.
     */
    public final ArrayList<UIImageView> coverViews = new ArrayList<>();

    @Override
    public final int layoutId() {
        return R.layout.tc_export_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Null when there are no arguments or the key is absent, in which case onViewAppeared
        // shows nothing.
        coverPaths = ((args != null) ? args.getStringArrayList("COVER_PATHS") : null);
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Only a list of exactly three paths is shown, matching the three image views; any other
        // count leaves the views untouched.
        if (coverPaths != null && coverPaths.size() == 3) {
            Bitmap bitmap;
            for (int index = 0; index < coverPaths.size(); ++index) {
                String path = (String)coverPaths.get(index);
                bitmap = BitmapFactory.decodeFile(path);
                ((UIImageView)coverViews.get(index)).setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first stops a recreated view from pushing its new image views past index 2
        // behind stale ones.
        coverViews.clear();
        coverViews.add(view.findViewById(R.id.tc_export_cover_iv1));
        coverViews.add(view.findViewById(R.id.tc_export_cover_iv2));
        coverViews.add(view.findViewById(R.id.tc_export_cover_iv3));
        view.findViewById(R.id.tc_export_save_btn).setOnClickListener(new ActionClickListener(this, 17));
    }
}

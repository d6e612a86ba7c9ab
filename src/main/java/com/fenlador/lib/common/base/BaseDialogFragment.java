/*
 * Base dialog fragment that builds its dialog as a LibDialog, inflates its content once from
 * layoutId() and reuses that view on later calls to onCreateView, and stretches the dialog window
 * to fill the screen on every start. Most lifecycle overrides are final, so subclasses shape the
 * dialog mainly through layoutId() and onViewCreated.
 */
package com.fenlador.lib.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Kept across view re-creations, so a dialog shown again returns the same view and the state
     * it holds.
     */
    public View contentView;

    public abstract int layoutId();

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new LibDialog(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // A view can have only one parent, so a cached view is detached from its old container
        // before it is handed back.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            return contentView;
        }
        int layoutId = layoutId();
        // A layoutId() of 0 skips inflation, and onCreateView then returns null.
        if (layoutId != 0) {
            contentView = inflater.inflate(layoutId, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 构造完成后，针对内容尺寸的调整
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart() so the window already exists; both dimensions are set to
        // MATCH_PARENT.
        Window window = getDialog().getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
    }

    public final void showInFragment(Fragment fragment) {
        // Every subclass is shown under the same tag, the simple name of this base class.
        show(fragment.getChildFragmentManager(), BaseDialogFragment.class.getSimpleName());
    }
}

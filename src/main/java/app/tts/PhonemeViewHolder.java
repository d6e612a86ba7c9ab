package app.tts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

/**
 * Selectable list cell holder for one phoneme option; it caches its text view at construction and
 * leaves selection state to the base holder.
 */
public final class PhonemeViewHolder extends SelectableViewHolder {

    public final TextView phonemeView;

    public PhonemeViewHolder(@NonNull View itemView) {
        super(itemView);

        phonemeView = itemView.findViewById(R.id.tts_phoneme_tv);
    }

    @Override
    public void setSelectedState(boolean isSelected, boolean animated) {
        super.setSelectedState(isSelected, animated);
    }
}

package tts.anchor.sample;

import androidx.lifecycle.MutableLiveData;

import com.fenlador.lib.tts.viewmodel.TtsAnchorSceneList;

/**
 * Scenes of the sample center, filled from /mapi/anchor/sample/scenes.
 */
public final class SampleViewModel {
    public MutableLiveData<TtsAnchorSceneList> sceneList = new MutableLiveData<>();
}

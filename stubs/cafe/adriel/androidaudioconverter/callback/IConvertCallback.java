// Stand-in for AndroidAudioConverter's cafe.adriel.androidaudioconverter.callback.IConvertCallback (no registry serves it).
package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

/**
 * Told of the converted file, or of why the conversion failed.
 */
public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}

// Stand-in for AndroidAudioConverter's cafe.adriel.androidaudioconverter.model.AudioFormat (no registry serves it).
package cafe.adriel.androidaudioconverter.model;

/**
 * Audio formats to convert to, each with its file extension.
 */
public enum AudioFormat {
    MP3;

    /** The file extension of the format, such as "mp3". */
    public String getFormat() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}

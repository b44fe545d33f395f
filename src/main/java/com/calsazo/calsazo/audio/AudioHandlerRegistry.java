/*
 * Keeps one audio player object per audio type, built once when the class loads, and returns the
 * one registered for a given type. Lookups go through findHandler, which falls back to the UNKNOWN
 * entry, so every type gets a player while that entry stays registered.
 */
package com.calsazo.calsazo.audio;

import com.calsazo.calsazo.audio.impl.AudioControllerImpl;
import com.calsazo.calsazo.audio.impl.AudioControllerImpl2;
import com.calsazo.calsazo.audio.impl.AudioPlayerImpl2;
import com.calsazo.calsazo.audio.impl.EmptyAudioController;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class AudioHandlerRegistry {

    /**
     * Filled only by the static block and read only by findHandler; each put creates a new
     * instance, so BOOK_CHILD and BOOK_PARENT hold separate objects of the same class.
     */
    private static Map<AudioTypeEnum, AudioPlayer> handlers;

    static {
        handlers = new HashMap<AudioTypeEnum, AudioPlayer>();
        handlers.put(AudioTypeEnum.BOOK_CHILD, new AudioControllerImpl());
        handlers.put(AudioTypeEnum.BOOK_PARENT, new AudioControllerImpl());
        handlers.put(AudioTypeEnum.NEWPARENT, new AudioPlayerImpl2());
        handlers.put(AudioTypeEnum.GUOXUE_DEFAULT, new AudioPlayerImpl2());
        handlers.put(AudioTypeEnum.GUOXUE_EAR_LIST, new AudioControllerImpl2());
        handlers.put(AudioTypeEnum.HARRYPOTTERLIST, new AudioPlayerImpl2());

        // findHandler depends on this entry as its fallback; without it, unregistered types would
        // get null.
        handlers.put(AudioTypeEnum.UNKNOWN, new EmptyAudioController());
    }

    public static AudioPlayer getHandler(AudioTypeEnum aphe) {
        return findHandler(aphe);
    }

    // falls back to the UNKNOWN handler for unregistered types
    private static AudioPlayer findHandler(AudioTypeEnum ate) {
        // A null aphe also ends in the fallback, since HashMap allows a null key and none is put.
        AudioPlayer ap = handlers.get(ate);
        if(ap == null){
            ap = handlers.get(AudioTypeEnum.UNKNOWN);
        }
        return ap;
    }
}

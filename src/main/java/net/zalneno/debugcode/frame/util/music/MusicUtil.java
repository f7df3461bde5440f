/*
 * Loads short sounds into one SoundPool and plays each one by its position in the latest loadSound
 * call.
 */
package net.zalneno.debugcode.frame.util.music;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * 短音效: 按加载顺序编号播放
 */
public class MusicUtil {
    /**
     * At most 4 streams play at once, on the music stream.
     */
    private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    private int[] soundIds = new int[0];

    public void loadSound(AssetFileDescriptor... files) {
        // Replaces the previous ids; samples loaded earlier stay in the pool.
        soundIds = new int[files.length];
        for (int i = 0; i < files.length; i++) {
            soundIds[i] = soundPool.load(files[i], 1);
        }
    }

    public void playSound(int index) {
        // Indexes past the loaded count are ignored, so playing before any load does nothing.
        if (index < soundIds.length) {
            soundPool.play(soundIds[index], 1, 1, 0, 0, 1);
        }
    }
}

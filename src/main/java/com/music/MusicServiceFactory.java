/*
 * Builds a service or converter for a numeric type, 1 or 2, keeps the last one built in a public
 * field and returns that field.
 */
package com.music;

import android.content.Context;

import com.music.readbook.BookDataConverter;
import com.music.readbook.ReadBookService;
import com.music.special.SpecialDataConverter;
import com.music.special.SpecialMusicService;

public class MusicServiceFactory {
    public MusicServiceCallback musicService = null;
    public ChapterConverter musicPlayer = null;

    /**
     * Any other type leaves the field unchanged, so the previous object comes back, or null if
     * none was built; each call with 1 or 2 replaces it.
     */
    public MusicServiceCallback createService(int type) {
        if (type == 1) {
            this.musicService = new ReadBookService();
        } else if (type == 2) {
            this.musicService = new SpecialMusicService();
        }
        return this.musicService;
    }

    public ChapterConverter createPlayer(int type, Context context) {
        if (type == 1) {
            this.musicPlayer = new BookDataConverter();
        } else if (type == 2) {
            this.musicPlayer = new SpecialDataConverter();
        }
        return this.musicPlayer;
    }
}

/*
 * Holds two lookup tables, indexed by the ordinal of each d_2 player state, that turn a state into
 * a small case number for switch statements over d_2. Both are filled once in the static
 * initializer, and any state never assigned keeps the array default 0, so a switch on it matches
 * none of the numbered cases.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.a.b.e;

import com.pierfrancescosoffritti.androidyoutubeplayer.a.a.d_2;

// Ordinal lookup tables for switches over the player state.
public final class a {
    /**
     * Sized to every d_2 constant so any ordinal is in range; ENDED, PAUSED, PLAYING and UNSTARTED
     * get 1 to 4 in that order, and all other states read 0.
     */
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2 = new int[d_2.values().length];
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$;

    static {
        d_2 ended = d_2.ENDED;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2[ended.ordinal()] = 1;
        d_2 paused = d_2.PAUSED;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2[paused.ordinal()] = 2;
        d_2 playing = d_2.PLAYING;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2[playing.ordinal()] = 3;
        d_2 unstarted = d_2.UNSTARTED;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2[unstarted.ordinal()] = 4;
        // The second table numbers seven states in its own order, so the same state can differ
        // between tables: PLAYING is 1 here but 3 in the first table, and ENDED is 7 here but 1
        // there.
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$ = new int[d_2.values().length];
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[playing.ordinal()] = 1;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[paused.ordinal()] = 2;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[d_2.VIDEO_CUED.ordinal()] = 3;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[d_2.BUFFERING.ordinal()] = 4;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[unstarted.ordinal()] = 5;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[d_2.UNKNOWN.ordinal()] = 6;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$a$a$d_2$[ended.ordinal()] = 7;
    }
}

/*
 * Maps short music codes such as "mode3alt" to the asset paths of the game's music files, and
 * fills that map once in a static initializer. getMusic resolves a code through the map and
 * returns null for a code that was never registered. dispose empties the map, and since nothing
 * refills it, every later lookup also returns null.
 */
package com.selmerel.savethetoys.assets;

import com.badlogic.gdx.utils.ObjectMap;

public class Music {
    /**
     * Background music
     */
    public static final String MscTheme = "music/main_theme.ogg";
    public static final String MscCredits = "music/credits_options.ogg";
    public static final String MscMode1 = "music/game_mode_1.ogg";
    public static final String MscMode2 = "music/game_mode_2.ogg";
    public static final String MscMode3 = "music/game_mode_3.ogg";
    public static final String MscMode3Alt = "music/game_mode_3_alt.ogg";
    public static final String MscMode4 = "music/game_mode_4.ogg";
    public static final String MscMode5 = "music/game_mode_5.ogg";

    /**
     * Boss Music
     */
    public static final String MscBoss = "music/boss.ogg";

    /**
     * Finish Music
     */
    public static final String MscWin = "music/win.ogg";
    public static final String MscGameOver = "music/game_over.ogg";

    /**
     * Save current background music name.
     */
    public static String currentBackgroundMusic;

    /**
     * Keys are typed CharSequence, but every key put in is a String literal, so a String code
     * matches by String equality.
     */
    private static final ObjectMap<CharSequence, String> MUSIC_CODE;
    static {
        MUSIC_CODE = new ObjectMap<CharSequence, String>();

        MUSIC_CODE.put("theme", MscTheme);
        MUSIC_CODE.put("credits", MscCredits);
        MUSIC_CODE.put("mode1", MscMode1);
        MUSIC_CODE.put("mode2", MscMode2);
        MUSIC_CODE.put("mode3", MscMode3);
        MUSIC_CODE.put("mode3alt", MscMode3Alt);
        MUSIC_CODE.put("mode4", MscMode4);
        MUSIC_CODE.put("mode5", MscMode5);

        MUSIC_CODE.put("boss", MscBoss);

        MUSIC_CODE.put("win", MscWin);
        MUSIC_CODE.put("gameover", MscGameOver);
    }


    /**
     * Example: "boss" gives "music/boss.ogg", while "Boss" or "victory" gives null because the
     * keys are case-sensitive.
     */
    public static String getMusic(String musicName) {
        return MUSIC_CODE.get(musicName);
    }

    /**
     * Only the code table is cleared; currentBackgroundMusic and the path constants keep their
     * values.
     */
    public static void dispose() {
        MUSIC_CODE.clear();
    }
}

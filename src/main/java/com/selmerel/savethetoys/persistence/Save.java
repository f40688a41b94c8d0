/*
 * Keeps the game's persisted data in one static FlxSave bound to a fixed name: sound, music and
 * quality preferences, per-mode high-score lists of floats and a three-integer arcade record.
 * open() must run before the other methods. While the save is unset, the getters return true or
 * null and the setters do nothing. A getter that finds no entry writes a default first. The
 * preference and arcade setters flush at once, and new scores go through sortScore, which inserts
 * the entry and reports its one-based rank.
 */
package com.selmerel.savethetoys.persistence;

import com.selmerel.savethetoys.events.ISave;

import org.flixel.FlxSave;

/**
 * Classe utilizada para persistência de dados do jogo em disco.
 */
@SuppressWarnings("boxing")
public class Save {

  public static boolean soundEnabled = true;

  public static boolean musicEnabled = true;

  public static boolean qualityHigh = true;

  public static float musicVolume = 1.0f;

  public static int totalCoins = 0;

  /**
   * Created on the first open(). After dispose() every method behaves as if no save exists until
   * open() runs again.
   */
  private static FlxSave save;

  /**
   * getScores fills a missing list with this many zeros. sortScore keeps this length by dropping
   * the last entry.
   */
  private static final int SCORE_LENGTH = 15;

  private static final String SAVE             = "GimmeGems";

  /**
   * These public keys match the private *_SCORES keys, so setScore sorts HIGHSCORE_TIMEATTACK
   * lists lowest first.
   */
  public static final String HIGHSCORE_CLASSIC = "classicScores";

  public static final String HIGHSCORE_ARCADE  = "arcadeScores";

  public static final String HIGHSCORE_NODROPS = "nodropsScores";

  public static final String HIGHSCORE_INVASION = "invasionScores";

  public static final String HIGHSCORE_TIMEATTACK = "timeattackScores";

  private static final String ARCADE_SAVE      = "arcadeSave";

  private static final String CLASSIC_SCORES   = "classicScores";

  private static final String ARCADE_SCORES    = "arcadeScores";

  private static final String NODROPS_SCORES    = "nodropsScores";

  private static final String INVASION_SCORES    = "invasionScores";

  private static final String TIMEATTACK_SCORES    = "timeattackScores";

  private static final String QUALITY          = "quality";

  private static final String SOUND            = "sound";

  private static final String MUSIC            = "music";

  /**
   * Returns false when binding fails, calling the callback first if one is given. The FlxSave
   * object is reused across calls.
   */
  public static boolean open(ISave callback) {
    boolean returnValue = true;
    if (Save.save == null) {
      Save.save = new FlxSave();
    }
    if (!Save.save.bind(Save.SAVE)) {
      if (callback != null) {
        callback.onOpen();
      }
      returnValue = false;
    }
    return returnValue;
  }

  public static boolean open() {
    return Save.open(null);
  }

  public static void flush() {
    if (Save.save != null) {
      Save.save.flush();
    }
  }

  public static void close() {
    if (Save.save != null) {
      Save.save.close();
    }
  }

  /**
   * Drops the reference without closing or flushing, so the next open() builds a new FlxSave.
   */
  public static void dispose() {
    Save.save = null;
  }

  /**
   * Only the arcade erase flushes here. The nulled score keys are rebuilt as zero lists by the
   * next getScores.
   */
  public static void reset() {
    if (Save.save != null) {
      Save.eraseArcadeSave();
      Save.save.data.put(Save.CLASSIC_SCORES, null);
      Save.save.data.put(Save.ARCADE_SCORES, null);
      Save.save.data.put(Save.NODROPS_SCORES, null);
      Save.save.data.put(Save.INVASION_SCORES, null);
      Save.save.data.put(Save.TIMEATTACK_SCORES, null);
    }
  }

  /**
   * Before open() has run, all three flags come back true.
   */
  public static void loadPreferences() {
    Save.soundEnabled = Save.getSound();
    Save.musicEnabled = Save.getMusic();
    Save.qualityHigh = Save.getQuality();
  }

  public static boolean getSound() {
    if (Save.save != null) {
      // A missing key is written as true first, so the unboxing return below never meets null.
      if (Save.save.data.get(Save.SOUND, boolean.class) == null) {
        Save.setSound(true);
      }
      return Save.save.data.get(Save.SOUND, boolean.class);
    }
    return true;
  }

  public static void setSound(boolean sound) {
    if (Save.save != null) {
      Save.save.data.put(Save.SOUND, sound);
      Save.flush();
    }
  }

  public static boolean getMusic() {
    if (Save.save != null) {
      if (Save.save.data.get(Save.MUSIC, Boolean.class) == null) {
        Save.setMusic(true);
      }
      return Save.save.data.get(Save.MUSIC, Boolean.class);
    }
    return true;
  }

  public static void setMusic(boolean music) {
    if (Save.save != null) {
      Save.save.data.put(Save.MUSIC, music);
      Save.flush();
    }
  }

  public static boolean getQuality() {
    if (Save.save != null) {
      if (Save.save.data.get(Save.QUALITY, Boolean.class) == null) {
        Save.setQuality(true);
      }
      return Save.save.data.get(Save.QUALITY, Boolean.class);
    }
    return true;
  }

  public static void setQuality(boolean quality) {
    if (Save.save != null) {
      Save.save.data.put(Save.QUALITY, quality);
      Save.flush();
    }
  }

  /**
   * Scores are kept in descending order, Time Attack's times in ascending order before the empty
   * zeros. A missing entry becomes SCORE_LENGTH zeros and is saved at once.
   */
  public static Float[] getScores(String gameMode) {
    if (Save.save != null) {
      if (Save.save.data.get(gameMode, Float[].class) == null) {
        Float[] scores = new Float[Save.SCORE_LENGTH];
        for (int i = 0; i < scores.length; i++) {
          scores[i] = 0f;
        }
        Save.save.data.put(gameMode, scores);
        Save.flush();
      }
      return Save.save.data.get(gameMode, Float[].class);
    }
    return null;
  }

  /**
   * Zero marks an empty slot, so a zero score is refused with rank 0. The list is written back
   * only when rank > 0, for example not when all 15 entries already beat the score.
   */
  public static int setScore(String gameMode, float score) {
    if (score == 0) {
      return 0;
    }
    if (Save.save != null) {
      Float[] result = Save.getScores(gameMode);
      int rank = Save.sortScore(result, score, gameMode.equals(Save.TIMEATTACK_SCORES));
      if (rank > 0) {
        Save.save.data.put(gameMode, result);
        Save.flush();
      }
      return rank;
    }
    return 0;
  }

  /** Opens the save, puts the score in the mode's list as setScore does and closes it again. */
  public static void saveScore(String gameMode, float score) {
    if (Save.open()) {
      Save.setScore(gameMode, score);
      Save.close();
    }
  }

  /**
   * The default is stage 1, score 0 and 3 lifes, in the order setArcadeSave writes them.
   */
  public static Integer[] getArcadeSave() {
    if (Save.save != null) {
      if (Save.save.data.get(Save.ARCADE_SAVE, Integer[].class) == null) {
        Integer[] arcadeSave = { 1, 0, 3 };
        Save.save.data.put(Save.ARCADE_SAVE, arcadeSave);
        Save.flush();
      }
      return Save.save.data.get(Save.ARCADE_SAVE, Integer[].class);
    }
    return null;
  }

  public static void setArcadeSave(int stage, int score, int lifes) {
    if (Save.save != null) {
      Integer[] result = new Integer[] { stage, score, lifes };
      Save.save.data.put(Save.ARCADE_SAVE, result);
      Save.flush();
    }
  }

  /**
   * With the entry nulled, the next getArcadeSave recreates the {1, 0, 3} default.
   */
  public static void eraseArcadeSave() {
    if (Save.save != null) {
      Save.save.data.put(Save.ARCADE_SAVE, null);
      Save.flush();
    }
  }

  /**
   * Inserts at the first slot whose value is <= score (for times, the first slot that is empty or
   * >= score) and shifts the rest down, dropping the last. Ties go above equal entries. Example:
   * [9,5,3] with 5 becomes [9,5,5] and returns 2; times [3,5,0] with 4 become [3,4,5].
   */
  private static int sortScore(Float[] result, float score, boolean lowFirst) {
    int rank = 0;
    for (int i = 0; i < result.length; i++) {
      // In a high-first list an empty zero slot passes the <= test for any positive score, so new
      // scores fill the first free slot.
      if (lowFirst ? result[i] == 0 || result[i] >= score : result[i] <= score) {
        // The copy is taken before the overwrite, so the shift reads the old values. Each entry
        // from i moves down one place and the old last entry is lost.
        Float[] temp = new Float[result.length];
        System.arraycopy(result, 0, temp, 0, result.length);
        rank = i + 1;
        result[i] = score;
        for (int j = i; j < result.length - 1; j++) {
          result[j + 1] = temp[j];
        }
        break;
      }
    }
    return rank;
  }
}

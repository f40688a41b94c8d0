/*
 * Declares what a game-mode state must provide: door and wall control, starting, resetting and
 * ending a game, working out the result, unlocking achievements and showing popup text.
 */
package com.selmerel.savethetoys.states;

/**
 * Game state interface.
 */
public interface IGameState {
    void openRightDoor();

    void openLeftDoor();

    void closeRightDoor();

    void closeLeftDoor();

    void openDoors();

    void closeDoors();

    void stopWalls();

    void stopLeftWall();

    void stopRightWall();

    void moveWalls();

    void startGame();

    void resetGame();

    void calculateResult();

    void gameOver();

    void unlockAchievements();

    void showPopupText(float x, float y, final CharSequence msg,
                       final int color, final int size);
}

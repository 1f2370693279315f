/*
 * Six ordered game levels, ZERO through FIVE, with no fields or behaviour.
 */
package com.fenvanor.gamification;

enum GameLevel {
    ZERO,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}

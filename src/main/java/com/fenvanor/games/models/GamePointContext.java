/*
 * Enumerates the contexts in which game points are awarded, each carrying a fixed integer code
 * from 0 to 6.
 */
package com.fenvanor.games.models;

public enum GamePointContext {
        LOGIN(0),
        JOURNAL(1),
        EDUCATION(2),
        FATIGUE(3),
        SYNC(4),
        TREATMENT(5),
        TYPES(6);

        private int value;

        GamePointContext(int value){
                this.value = value;
        }

        public int getValue(){
                return value;
        }

}

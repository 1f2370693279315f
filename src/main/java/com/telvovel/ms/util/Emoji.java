/*
 * Converts mood and activity labels into display strings with an emoji in front, and back again.
 * Each label maps to one code point, turned into text by getEmojiByUnicode, which runs it through
 * EmojiCompat when that is ready and otherwise returns the bare characters. The WithEmoji methods
 * join the emoji, a space and the label; the WithOutEmoji methods recover the label by searching
 * for a known name inside the string, so they accept either form. For an unknown label the mood
 * methods that add an emoji return an empty string, while getActivityWithEmoji returns it
 * unchanged.
 */
package com.telvovel.ms.util;

import androidx.emoji.text.EmojiCompat;

import timber.log.Timber;

public class Emoji {

    /**
     * Returns only the emoji for a mood, matched by exact, case-sensitive name, so "happy" or any
     * unlisted name gives an empty string.
     */
    public static String getMoodEmoji (String mood) {
        // A switch on a null String throws NullPointerException, so this check has to come before
        // the switch.
        if (mood == null) return "";
        String emoji;

        switch (mood) {
            case "Happy":
                emoji = getEmojiByUnicode (0x1F603);
                break;
            case "Sad":
                emoji = getEmojiByUnicode (0x2639);
                break;
            case "Worried":
                emoji = getEmojiByUnicode (0x1F61F);
                break;
            case "Angry":
                emoji = getEmojiByUnicode (0x1F620);
                break;
            case "Content":
                emoji = getEmojiByUnicode (0x1F642);
                break;
            case "Tired":
                emoji = getEmojiByUnicode (0x1F634);
                break;
            case "Nervous":
                emoji = getEmojiByUnicode (0x1F630);
                break;
            case "Sleepy":
                emoji = getEmojiByUnicode (0x1F4A4);
                break;
            case "Depressed":
                emoji = getEmojiByUnicode (0x1F614);
                break;
            case "Stressed":
                emoji = getEmojiByUnicode (0x1F623);
                break;
            case "Calm":
                emoji = getEmojiByUnicode (0x1F610);
                break;
            case "Anxious":
                emoji = getEmojiByUnicode (0x1F62C);
                break;
            case "Irritated":
                emoji = getEmojiByUnicode (0x1F612);
                break;
            case "Edgy":
                emoji = getEmojiByUnicode (0x1f914);
                break;
            default:
                emoji = "";
        }

        return emoji;
    }

    /**
     * Returns the emoji, one space and the mood, e.g. "Sad" becomes its emoji followed by " Sad";
     * this is the form that getMoodWithOutEmoji reads back.
     */
    public static String getMoodWithEmoji (String mood) {
        if (mood == null) return "";
        String string;

        // The code points here have to match those in getMoodEmoji, since both methods describe
        // the same moods.
        switch (mood) {
            case "Happy":
                string = getEmojiByUnicode (0x1F603) + " " + mood;
                break;
            case "Sad":
                string = getEmojiByUnicode (0x2639) + " " + mood;
                break;
            case "Worried":
                string = getEmojiByUnicode (0x1F61F) + " " + mood;
                break;
            case "Angry":
                string = getEmojiByUnicode (0x1F620) + " " + mood;
                break;
            case "Content":
                string = getEmojiByUnicode (0x1F642) + " " + mood;
                break;
            case "Tired":
                string = getEmojiByUnicode (0x1F634) + " " + mood;
                break;
            case "Nervous":
                string = getEmojiByUnicode (0x1F630) + " " + mood;
                break;
            case "Sleepy":
                string = getEmojiByUnicode (0x1F4A4) + " " + mood;
                break;
            case "Depressed":
                string = getEmojiByUnicode (0x1F614) + " " + mood;
                break;
            case "Stressed":
                string = getEmojiByUnicode (0x1F623) + " " + mood;
                break;
            case "Calm":
                string = getEmojiByUnicode (0x1F610) + " " + mood;
                break;
            case "Anxious":
                string = getEmojiByUnicode (0x1F62C) + " " + mood;
                break;
            case "Irritated":
                string = getEmojiByUnicode (0x1F612) + " " + mood;
                break;
            case "Edgy":
                string = getEmojiByUnicode (0x1f914) + " " + mood;
                break;
            default:
                string = "";
        }

        return string;
    }

    /**
     * Returns the first known mood name found inside the string, checked in the order listed, so
     * any emoji prefix is ignored and "x Stressed" gives "Stressed". Because the first hit wins, a
     * string holding two names returns the earlier one in this list, e.g. "Sad and Angry" gives
     * "Angry". A string with no known name, including one with nothing to strip, comes back as is.
     */
    public static String getMoodWithOutEmoji (String mood) {
        if (mood == null) return "";
        if (mood.contains ("Angry")) return "Angry";
        if (mood.contains ("Anxious")) return "Anxious";
        if (mood.contains ("Calm")) return "Calm";
        if (mood.contains ("Content")) return "Content";
        if (mood.contains ("Depressed")) return "Depressed";
        if (mood.contains ("Edgy")) return "Edgy";
        if (mood.contains ("Happy")) return "Happy";
        if (mood.contains ("Happy")) return "Happy";
        if (mood.contains ("Irritated")) return "Irritated";
        if (mood.contains ("Nervous")) return "Nervous";
        if (mood.contains ("Sad")) return "Sad";
        if (mood.contains ("Sleepy")) return "Sleepy";
        if (mood.contains ("Stressed")) return "Stressed";
        if (mood.contains ("Tired")) return "Tired";
        if (mood.contains ("Worried")) return "Worried";
        return mood;
    }

    /**
     * An unknown activity is returned unchanged rather than as an empty string, because string
     * starts as the input and the switch has no default.
     */
    public static String getActivityWithEmoji (String activity) {
        if (activity == null) return "";
        String string = activity;

        switch (activity) {
            case "Bicycling":
                string = getEmojiByUnicode (0x1F6B4) + " " + activity;
                break;
            case "Running":
                string = getEmojiByUnicode (0x1F3C3) + " " + activity;
                break;
            case "Swimming":
                string = getEmojiByUnicode (0x1F3CA) + " " + activity;
                break;
            case "Walking":
                string = getEmojiByUnicode (0x1F6B6) + " " + activity;
                break;
            case "Yoga":
                string = getEmojiByUnicode (0x1F64F) + " " + activity;
                break;
            case "Other":
                string = getEmojiByUnicode (0x2754) + " " + activity;
                break;
            case "None":
                string = getEmojiByUnicode (0x1F6B7) + " " + activity;
                break;
        }

        return string;
    }

    /**
     * Uses the same contains search as getMoodWithOutEmoji, in the order listed, so "x Walking"
     * gives "Walking" and an unknown label comes back as is.
     */
    public static String getActivityWithOutEmoji (String activity) {
        if (activity == null) return "";
        if (activity.contains ("Bicycling")) return "Bicycling";
        if (activity.contains ("Running")) return "Running";
        if (activity.contains ("Swimming")) return "Swimming";
        if (activity.contains ("Walking")) return "Walking";
        if (activity.contains ("Yoga")) return "Yoga";
        if (activity.contains ("Other")) return "Other";
        if (activity.contains ("None")) return "None";
        return activity;
    }

    /**
     * Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair above it,
     * e.g. 0x2639 becomes one char and 0x1F603 two.
     */
    private static String getEmojiByUnicode (int unicode) {
        char[] emoji;
        emoji = Character.toChars (unicode);
        String s = new String (emoji);

        try {
            // EmojiCompat.get() throws IllegalStateException until EmojiCompat has been
            // initialised, and process throws it while loading is unfinished; the catch then falls
            // back to the raw characters, which appear as an emoji only if the device font has
            // one.
            return EmojiCompat.get ().process (s).toString ();
        } catch (IllegalStateException e) {
            Timber.e (e, "Failed to get EmojiCompat, try initializing");
            emoji = Character.toChars (unicode);
            if (emoji == null) return "";
            String emoj;
            try {
                emoj = new String (Character.toChars (unicode));
            } catch (NullPointerException error) {
                Timber.e (error, "older device, failed to get unicode");
                emoj = "";
            }
            return emoj;
        }
    }

}

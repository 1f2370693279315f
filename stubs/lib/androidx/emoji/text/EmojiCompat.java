// Stand-in for androidx.emoji (text.EmojiCompat): the old emoji API the app calls, handing on to
// the served androidx.emoji2 EmojiCompat, which does the loading and the emoji processing.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;

    private final androidx.emoji2.text.EmojiCompat mEmoji2;

    private EmojiCompat(androidx.emoji2.text.EmojiCompat emoji2) {
        mEmoji2 = emoji2;
    }

    /**
     * Initialises emoji2 with the config on the first call; later calls keep the first instance.
     */
    public static EmojiCompat init(Config config) {
        androidx.emoji2.text.EmojiCompat emoji2 =
                androidx.emoji2.text.EmojiCompat.init(config.mEmoji2Config);
        synchronized (EmojiCompat.class) {
            if (sInstance == null || sInstance.mEmoji2 != emoji2) {
                sInstance = new EmojiCompat(emoji2);
            }
            return sInstance;
        }
    }

    /**
     * @throws IllegalStateException before init
     */
    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return instance;
    }

    /**
     * @throws IllegalStateException while the emoji data is not loaded (still loading or failed)
     */
    public CharSequence process(CharSequence charSequence) {
        return mEmoji2.process(charSequence);
    }

    /**
     * The callback hears on the main thread when loading succeeds or fails, at once if it
     * already has.
     */
    public void registerInitCallback(InitCallback initCallback) {
        mEmoji2.registerInitCallback(initCallback.mEmoji2Callback);
    }

    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config mEmoji2Config;

        protected Config(androidx.emoji2.text.EmojiCompat.Config emoji2Config) {
            mEmoji2Config = emoji2Config;
        }
    }

    public abstract static class InitCallback {
        final androidx.emoji2.text.EmojiCompat.InitCallback mEmoji2Callback =
                new androidx.emoji2.text.EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        InitCallback.this.onInitialized();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        InitCallback.this.onFailed(throwable);
                    }
                };

        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}

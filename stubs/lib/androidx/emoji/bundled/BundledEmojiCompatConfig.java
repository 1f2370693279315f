// Stand-in for androidx.emoji (bundled.BundledEmojiCompatConfig): an emoji2 config that loads the
// emoji metadata font the app ships in its assets. Without that asset, loading fails and the
// init callbacks hear onFailed.
package androidx.emoji.bundled;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.emoji.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    /**
     * The emoji font with EmojiCompat metadata, as an asset of the app.
     */
    private static final String FONT_NAME = "NotoColorEmojiCompat.ttf";

    public BundledEmojiCompatConfig(Context context) {
        super(new Emoji2Config(new AssetMetadataLoader(context.getAssets())));
    }

    private static class Emoji2Config extends androidx.emoji2.text.EmojiCompat.Config {
        Emoji2Config(androidx.emoji2.text.EmojiCompat.MetadataRepoLoader loader) {
            super(loader);
        }
    }

    private static class AssetMetadataLoader
            implements androidx.emoji2.text.EmojiCompat.MetadataRepoLoader {
        private final AssetManager mAssetManager;

        AssetMetadataLoader(AssetManager assetManager) {
            mAssetManager = assetManager;
        }

        @Override
        public void load(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback) {
            MetadataRepo repo;
            try {
                repo = MetadataRepo.create(mAssetManager, FONT_NAME);
            } catch (Throwable t) {
                callback.onFailed(t);
                return;
            }
            callback.onLoaded(repo);
        }
    }
}

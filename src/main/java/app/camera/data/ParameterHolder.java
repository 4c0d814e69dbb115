/*
 * Holds three untyped slots whose meaning depends on the method called. That method may transcode
 * a drawable, build an AES-CMAC or AES-EAX key, delete rows through Room, create an object for
 * Gson or set key names. Each method casts the slots to the types it expects, so whoever fills
 * them must match the method used later, or a ClassCastException follows. The constructors and
 * setKeyNames decide which role the slots start in.
 */
package app.camera.data;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.aead.AeadVariant;
import app.aead.AesEaxKey;
import app.aead.AesEaxParameters;
import app.image.ImageOptions;
import app.mac.AesCmacKey;
import app.mac.AesCmacParameters;
import app.mac.MacVariant;
import app.transcode.Transcoder;
import app.util.ByteSequence;
import app.version.DataHolder;

import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement;
import com.bumptech.glide.load.engine.G_2;
import com.bumptech.glide.load.engine.t_2;
import com.bumptech.glide.load.engine.x_2;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public class ParameterHolder implements Transcoder, com.google.gson.internal.n_2 {

    public Object secondary;
    public Object primary;
    public Object tertiary;

    /**
     * Fills all three slots with "direct", the same fallback that setKeyNames uses.
     */
    public ParameterHolder() {
        secondary = "direct";
        primary = "direct";
        tertiary = "direct";
    }

    @Override
    public G_2 transformDrawable(
            G_2 toTranscode, ImageOptions options) {
        // A bitmap drawable is wrapped as a bitmap resource using the object in secondary and sent
        // to the transcoder in primary. A GIF drawable goes unchanged to the transcoder in
        // tertiary. Any other drawable yields null.
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            com.bumptech.glide.load.resource.bitmap.d bitmapResource = com.bumptech.glide.load.resource.bitmap.d.b(
                    ((BitmapDrawable) drawable).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.d) this.secondary);
            return ((Transcoder) this.primary).transformDrawable(bitmapResource, options);
        }
        if (drawable instanceof com.bumptech.glide.load.resource.gif.c_2) {
            return ((Transcoder) this.tertiary).transformDrawable(toTranscode, options);
        }
        return null;
    }

    /**
     * Reads the parameters from secondary, the key material (a DataHolder wrapping a ByteSequence)
     * from primary and an optional Integer ID from tertiary. Missing parameters or missing
     * material end in a GeneralSecurityException.
     */
    public AesCmacKey buildAesCmacKey() throws GeneralSecurityException {
        AesCmacParameters parameters = (AesCmacParameters) secondary;
        if (parameters != null) {
            DataHolder keyMaterial = (DataHolder) primary;
            if (keyMaterial != null) {
                int expectedKeySize = ((ByteSequence) keyMaterial.data).bytes.length;
                // The declared size must equal the material's byte length; for example, parameters
                // for 32 bytes with 16 bytes of material fail here.
                if (parameters.keySizeBytes != expectedKeySize) {
                    throw new GeneralSecurityException("Key size mismatch");
                }

                MacVariant noPrefix = MacVariant.CMAC_NO_PREFIX;
                MacVariant variant = parameters.variant;
                // The ID must be present exactly when the variant adds a prefix, and absent for
                // the no-prefix variant.
                if (variant != noPrefix && (Integer) tertiary == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (variant == noPrefix && (Integer) tertiary != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }

                ByteSequence outputPrefix;

                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(new byte[0]);
                } else {
                    // The prefix is five bytes: a marker (0 for both byte-0 variants, 1 for the
                    // byte-1 variant) followed by the ID in big-endian order. For example, ID 258
                    // with marker 0 gives 00 00 00 01 02.
                    if (variant != MacVariant.CMAC_PREFIX_BYTE_0 && variant != MacVariant.CMAC_PREFIX_BYTE_0_ALT) {
                        if (variant != MacVariant.CMAC_PREFIX_BYTE_1) {
                            throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((AesCmacParameters) secondary).variant);
                        }
                        outputPrefix =
                                ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) tertiary).intValue()).array());
                    } else {
                        outputPrefix =
                                ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) tertiary).intValue()).array());
                    }
                }

                // The key is built from the parameters and the prefix; the material is read only
                // for the size check above.
                return new AesCmacKey((AesCmacParameters) secondary, outputPrefix);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Runs the DeleteOrUpdateStatement in tertiary against the RoomDatabase in secondary inside a
     * transaction. Room's assertNotSuspendingTransaction rejects the call if it is made inside a
     * coroutine transaction.
     */
    public void deleteAll() {
        final RoomDatabase __db = (RoomDatabase) this.secondary;
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = ((DeleteOrUpdateStatement) tertiary).acquire();
        try {
            // If the delete or the commit throws, endTransaction runs without
            // setTransactionSuccessful and rolls back. The outer finally still releases the
            // statement.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            ((DeleteOrUpdateStatement) tertiary).release(_stmt);
        }
    }

    // Empty or missing values fall back to "direct".
    public void setKeyNames(String key, String name, String condition) {
        // The key goes to primary, the name to secondary and the condition to tertiary.
        primary = key == null || key.length() == 0 ? "direct" : key;
        secondary = name == null || name.length() == 0 ? "direct" : name;
        tertiary = condition == null || condition.length() == 0 ? "direct" : condition;
    }

    @Override
    public Object i() {
        try {
            return ((com.google.gson.internal.a_2) secondary).k(((Class<?>) primary));
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) tertiary) + ". " + "Registering an InstanceCreator with Gson for this type may fix this problem.",
                    e);
        }
    }

    /**
     * Places the engine in tertiary, memoryCache in primary and the disk cache provider in
     * secondary.
     */
    public ParameterHolder(t_2 engine, com.bumptech.glide.request.g memoryCache, x_2 diskCacheProvider) {
        this.tertiary = engine;
        this.primary = memoryCache;
        this.secondary = diskCacheProvider;
    }

    /**
     * Runs the same slot layout and checks as buildAesCmacKey with AES-EAX parameters. Only
     * EAX_PREFIX_BYTE_0 gets marker 0 and EAX_PREFIX_BYTE_1 marker 1; any other prefixed variant
     * throws IllegalStateException.
     */
    public AesEaxKey buildAesEaxKey() throws GeneralSecurityException {
        AesEaxParameters parameters = (AesEaxParameters) secondary;
        if (parameters != null) {
            DataHolder keyMaterial = (DataHolder) primary;
            if (keyMaterial != null) {
                int expectedKeySize = ((ByteSequence) keyMaterial.data).bytes.length;
                if (parameters.keySizeBytes != expectedKeySize) {
                    throw new GeneralSecurityException("Key size mismatch");
                }

                AeadVariant noPrefix = AeadVariant.EAX_NO_PREFIX;
                AeadVariant variant = parameters.variant;
                if (variant != noPrefix && (Integer) tertiary == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (variant == noPrefix && (Integer) tertiary != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }

                ByteSequence outputPrefix;

                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(new byte[0]);
                } else {
                    if (variant != AeadVariant.EAX_PREFIX_BYTE_0) {
                        if (variant != AeadVariant.EAX_PREFIX_BYTE_1) {
                            throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((AesEaxParameters) secondary).variant);
                        }
                        outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) tertiary).intValue()).array());
                    } else {
                        outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) tertiary).intValue()).array());
                    }
                }

                return new AesEaxKey((AesEaxParameters) secondary, outputPrefix);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Leaves all three slots null, unlike the no-argument constructor.
     */
    public ParameterHolder(int value) {}
}

/*
 * Holds three untyped slots whose meaning depends on which constructor filled them and which
 * method is called. The type field records the role, and only toString reads it. Type 3 wraps a
 * SourceStream with a pool and a parser list for reading the image type, an int header and decoded
 * bitmaps. Type 1 forms a chain of nodes, each with a ChildKey, a parent ResourceHolder and a
 * TreeNode, used by getPath, subTree and updateParents. Type 0 wraps a RoomDatabase, and type 5
 * keeps a map of entries looked up by byte prefix. The key builders, nextChild and getRoot cast
 * the slots to still other types, so callers must fill them to match.
 */
package app.camera.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;

import app.aead.AeadVariant;
import app.aead.AesGcmSivKey;
import app.aead.AesGcmSivParameters;
import app.crypto.BytesKey;
import app.crypto.KeyEntry;
import app.image.HeaderParsers;
import app.keys.KeyAnnotations;
import app.mac.HmacKey;
import app.mac.HmacParameters;
import app.mac.MacVariant;
import app.snapshot.ChildKey;
import app.snapshot.NamedNode;
import app.snapshot.Node;
import app.snapshot.NodeIndex;
import app.source.ChildSource;
import app.support.ArgumentChecks;
import app.support.SourceStream;
import app.tree.Checks;
import app.tree.TreeNode;
import app.util.ByteSequence;
import app.version.DataHolder;

import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement;
import com.zalmevex.database.dataBase.model.videos.EntityInserter;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.v_2;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.google.firebase.database.core.C_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ResourceHolder implements v_2, ChildSource, ViewBinding {
    // Selects the role this holder plays; the other fields are read according to it.
    public final int type;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public ResourceHolder(int type) {
        this.type = type;
    }

    /**
     * reset returns the stream to its mark, so each decode starts at the same position whatever
     * earlier reads consumed.
     */
    @Override
    public Bitmap a(BitmapFactory.Options options) {
        x_2 stream = ((com.bumptech.glide.load.data.m_2) primary).a;
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    /**
     * The stream's lock is held so this field update is not interleaved with other synchronized
     * users of the same stream.
     */
    @Override
    public void b() {
        x_2 stream = ((com.bumptech.glide.load.data.m_2) primary).a;
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    /**
     * Tries the parser list in tertiary on the rewound stream, using the pool in secondary.
     */
    @Override
    public int c() throws IOException {
        x_2 stream = ((com.bumptech.glide.load.data.m_2) primary).a;
        stream.reset();
        return HeaderParsers.readIntHeader((ArrayList) (List) tertiary, stream,
                (com.bumptech.glide.load.engine.bitmap_recycle.b) secondary);
    }

    /**
     * Returns the neighbour of child in the order given by index: the candidate just after child,
     * or just before it when reverse is true. Candidates come from the lookup on the object in
     * primary. When that lookup yields null, candidates come from the node in tertiary, or from
     * the one fetched through secondary. With no node at all the result is null.
     */
    @Override
    public NamedNode nextChild(NodeIndex index, NamedNode child, boolean reverse) {
        Node node = (Node) this.tertiary;
        if (node == null) {
            node = ((io.sentry.internal.debugmeta.c_2) secondary).t();
        }
        io.sentry.internal.debugmeta.c_2 source = (io.sentry.internal.debugmeta.c_2) primary;
        com.google.firebase.database.core.a_2 children = ((com.google.firebase.database.core.a_2) ((C_2) source.c).a)
                .f((com.google.firebase.database.core.f) source.b_2);
        Iterable iterable = children.i(com.google.firebase.database.core.f.d);
        NamedNode next = null;
        if (iterable == null) {
            if (node == null) {
                return next;
            }
            iterable = children.d(node);
        }
        // Picks the closest candidate that sorts after the given child in the requested direction.
        for (NamedNode candidate : (Iterable<NamedNode>) iterable) {
            // For example, with reverse false and the order a < child < b < c: a fails the first
            // test, b is taken, and c is rejected because it sorts after b, so b is returned.
            if ((reverse ? index.compare(child, candidate) : index.compare(candidate, child)) > 0
                    && (next == null || (reverse ? index.compare(next, candidate) : index.compare(candidate, next)) < 0)) {
                next = candidate;
            }
        }
        return next;
    }

    /**
     * Detects the image type with the parser list in tertiary after rewinding the stream to its
     * mark.
     */
    @Override
    public ImageHeaderParser$ImageType e() throws IOException {
        x_2 stream = ((com.bumptech.glide.load.data.m_2) primary).a;
        stream.reset();
        com.bumptech.glide.load.engine.bitmap_recycle.b pool = (com.bumptech.glide.load.engine.bitmap_recycle.b) this.secondary;
        return HeaderParsers.readImageType((List) tertiary, stream, pool);
    }

    /**
     * Here the parameters sit in primary and the material in secondary, the reverse of
     * ParameterHolder's layout, with the ID in tertiary. The size must match, the ID must be
     * present only for prefixed variants, and the prefix is either empty or a 0 or 1 marker
     * followed by the big-endian ID.
     */
    public AesGcmSivKey buildAesGcmSivKey() throws GeneralSecurityException {
        AesGcmSivParameters parameters = (AesGcmSivParameters) primary;
        if (parameters != null) {
            DataHolder keyMaterial = (DataHolder) this.secondary;
            if (keyMaterial != null) {
                int expectedKeySize = ((ByteSequence) keyMaterial.data).bytes.length;
                if (parameters.keySizeBytes != expectedKeySize) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                AeadVariant noPrefix = AeadVariant.SIV_NO_PREFIX;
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
                } else if (variant == AeadVariant.SIV_PREFIX_BYTE_0) {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) tertiary).intValue()).array());
                } else {
                    if (variant != AeadVariant.SIV_PREFIX_BYTE_1) {
                        throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + ((AesGcmSivParameters) primary).variant);
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) tertiary).intValue()).array());
                }
                return new AesGcmSivKey((AesGcmSivParameters) primary, outputPrefix);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Same rules as the AES-GCM-SIV builder.
     */
    public HmacKey buildHmacKey() throws GeneralSecurityException {
        HmacParameters parameters = (HmacParameters) primary;
        if (parameters != null) {
            DataHolder keyMaterial = (DataHolder) this.secondary;
            if (keyMaterial != null) {
                int expectedKeySize = ((ByteSequence) keyMaterial.data).bytes.length;
                if (parameters.keySizeBytes != expectedKeySize) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                MacVariant noPrefix = MacVariant.HMAC_NO_PREFIX;
                MacVariant variant = parameters.variant;
                if (variant != noPrefix && (Integer) tertiary == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (variant == noPrefix && (Integer) tertiary != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                ByteSequence outputPrefix;
                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(new byte[0]);
                } else if (variant != MacVariant.HMAC_PREFIX_BYTE_0 && variant != MacVariant.HMAC_PREFIX_BYTE_0_ALT) {
                    if (variant != MacVariant.HMAC_PREFIX_BYTE_1) {
                        throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((HmacParameters) primary).variant);
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) tertiary).intValue()).array());
                } else {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) tertiary).intValue()).array());
                }
                return new HmacKey((HmacParameters) primary, outputPrefix);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Valid only when primary holds the ConstraintLayout root; otherwise the cast throws.
     */
    @Override
    public View getRoot() {
        return (ConstraintLayout) primary;
    }

    /**
     * The same transactional delete as ParameterHolder.deleteAll, but with the database in primary
     * and the statement the RoomDatabase constructor puts in tertiary.
     */
    public void deleteAll() {
        final RoomDatabase __db = (RoomDatabase) primary;
        __db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement statement = (DeleteOrUpdateStatement) this.tertiary;
        final SupportSQLiteStatement _stmt = statement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }

    /**
     * Builds the result recursively from the root, with each level adding its ChildKey through b
     * on the parent's result. A node without a parent yields a value built from its key, or the
     * static d when it has no key. A node with a parent must have a key, which Checks enforces.
     */
    public com.google.firebase.database.core.f getPath() {
        ChildKey key = (ChildKey) primary;
        ResourceHolder parent = (ResourceHolder) this.secondary;
        if (parent != null) {
            Checks.check(key != null);
            return parent.getPath().b(key);
        }
        return key != null ? new com.google.firebase.database.core.f(key) : com.google.firebase.database.core.f.d;
    }

    /**
     * Wraps the prefix in a BytesKey for the map lookup; an unknown prefix returns an immutable
     * empty list rather than null.
     */
    public List getEntries(byte[] prefix) {
        BytesKey key = new BytesKey(prefix);
        List list = (List) ((ConcurrentMap) primary).get(key);
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Loops while the path yields a ChildKey, creating one type-1 node per key whose parent is the
     * previous node. An existing child TreeNode is reused; a missing one is created but not
     * attached to its parent until updateParents links it once it holds data.
     */
    public ResourceHolder subTree(com.google.firebase.database.core.f path) {
        ChildKey front = path.i();
        ResourceHolder node = this;
        for (; front != null; front = path.i()) {
            TreeNode tree = (TreeNode) node.tertiary;
            TreeNode child = tree.children.containsKey(front) ? (TreeNode) tree.children.get(front) : new TreeNode();
            node = new ResourceHolder(front, node, 1, child);
            path = path.p();
        }
        return node;
    }

    // Adds this node to its parent when it holds data and removes it when empty, then walks upwards.
    public void updateParents() {
        ResourceHolder parent = (ResourceHolder) this.secondary;
        if (parent != null) {
            TreeNode tree = (TreeNode) this.tertiary;
            // A node is empty when it has no value and no children. Removing the last child of a
            // parent with no value makes that parent empty too, so the recursion removes it in
            // turn. Recursion goes on only while a parent map changes.
            boolean isEmpty = tree.value == null && tree.children.isEmpty();
            TreeNode parentTree = (TreeNode) parent.tertiary;
            HashMap parentChildren = parentTree.children;
            ChildKey key = (ChildKey) primary;
            boolean containsKey = parentChildren.containsKey(key);
            if (isEmpty && containsKey) {
                parentChildren.remove(key);
                parent.updateParents();
            } else if (!isEmpty && !containsKey) {
                parentChildren.put(key, tree);
                parent.updateParents();
            }
        }
    }

    @Override
    public String toString() {
        // Only type 1 prints its key, or "<anon>" without one, followed by the tree printed with
        // tab indentation.
        switch (type) {
            case 1:
                {
                    ChildKey key = (ChildKey) primary;
                    return android.support.v4.media.e.y("", key == null ? "<anon>" : key.name, "\n")
                            .append(((TreeNode) tertiary).print("\t")).toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * subTree calls this as (key, parent, 1, tree) to build chain nodes.
     */
    public ResourceHolder(Object primary, Object secondary, int type, Object tertiary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Type 0 keeps the database in primary, an inserter in secondary and a delete statement in
     * tertiary, both built on the same database.
     */
    public ResourceHolder(RoomDatabase db) {
        type = 0;
        primary = db;
        secondary = new EntityInserter(db, 3);
        tertiary = new DeleteOrUpdateStatement(db, 12);
    }

    /**
     * Type 3 requires a non-null pool and parser list, stored in secondary and tertiary. primary
     * wraps the stream together with that same pool.
     */
    public ResourceHolder(SourceStream stream, ArrayList parsers, com.bumptech.glide.load.engine.bitmap_recycle.b pool) {
        type = 3;
        ArgumentChecks.requireNonNull(pool, "Argument must not be null");
        this.secondary = pool;
        ArgumentChecks.requireNonNull(parsers, "Argument must not be null");
        this.tertiary = parsers;
        primary = new com.bumptech.glide.load.data.m_2(stream, pool);
    }

    /**
     * Type 5 keeps the entry map in primary, the primary entry in secondary and the annotations in
     * tertiary.
     */
    public ResourceHolder(ConcurrentHashMap entries, KeyEntry primaryEntry, KeyAnnotations annotations, Class entryClass) {
        type = 5;
        primary = entries;
        this.secondary = primaryEntry;
        this.tertiary = annotations;
    }
}

/*
 * Rebuilds objects from a Parcel for several unrelated types, with the constructor tag a choosing
 * which type an instance produces. createFromParcel and newArray switch on the same tag, so the
 * arrays an instance makes match the element type it reads. Tags 0 to 8 each name one type, and
 * any other value, negative included, reads a PerfSession.
 */
package android.support.v4.media

import android.media.MediaDescription
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.v_2
import android.support.v4.os.ResultReceiver
import coil.memory.MemoryCache
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer

// Parcelable creator shared by several types; [a] selects which type is read.
class h(@JvmField val a: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(source: Parcel): Any? {
        return when (this.a) {
            0 -> MediaBrowserCompat.MediaItem(source)
            1 -> {
                // Tag 1 reads a framework MediaDescription and converts it to
                // MediaDescriptionCompat. A null description gives a null result.
                val desc = MediaDescription.CREATOR.createFromParcel(source)
                val item = if (desc != null) {
                    val mediaDesc: MediaDescription = desc
                    val descriptionExtras = j_2.d(mediaDesc)
                    val bundle =
                        if (descriptionExtras != null) v_2.b(descriptionExtras) else null
                    // If the extras store a URI under MEDIA_URI, that URI is used instead of
                    // k_2.a(mediaDesc) as the media URI argument.
                    val parcelable =
                        bundle?.getParcelable<Uri?>("android.support.v4.media.description.MEDIA_URI")
                    var extras = bundle
                    if (parcelable != null) {
                        // When a URI is present, a two-key bundle that contains NULL_BUNDLE_FLAG
                        // holds only the URI and the flag, so extras becomes null. For example,
                        // {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI,
                        // NULL_BUNDLE_FLAG, x} loses both keys and keeps {x}. Without a URI the
                        // bundle passes on unchanged.
                        if (extras?.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") == true && extras.size() == 2) {
                            extras = null
                        } else {
                            extras?.remove("android.support.v4.media.description.MEDIA_URI")
                            extras?.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    MediaDescriptionCompat(
                        j_2.g(mediaDesc),
                        j_2.i(mediaDesc),
                        j_2.h(mediaDesc),
                        j_2.c(mediaDesc),
                        j_2.e(mediaDesc),
                        j_2.f(mediaDesc),
                        extras,
                        parcelable ?: k_2.a(mediaDesc)
                    ).apply {
                        this.l = mediaDesc
                    }
                } else null
                item
            }
            2 -> MediaMetadataCompat(source)
            // Tag 3 reads an int and then a float, which is the order the type must have been
            // written in.
            3 -> RatingCompat(source.readInt(), source.readFloat())
            4 -> {
                // Tag 4 reads a strong binder. If its local interface is a c_2 (same process),
                // that object is used directly. Any other binder is wrapped in an a_2 proxy, and a
                // null binder leaves field a null.
                val receiver = ResultReceiver()
                val binder: IBinder? = source.readStrongBinder()
                android.support.v4.os.b.TRANSACTION_send
                var remote: android.support.v4.os.c_2? = null
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface(android.support.v4.os.c_2.DESCRIPTOR)
                    if (local is android.support.v4.os.c_2) {
                        remote = local
                    } else {
                        val proxy = android.support.v4.os.a_2()
                        remote = proxy
                        proxy.a = binder
                    }
                }
                receiver.a = remote
                receiver
            }
            5 -> Timer(source.readLong(), source.readLong())
            6 -> {
                // Tag 6 reads a key, an entry count, and then count key/value string pairs, so a
                // count of 2 means four more strings. Reading a null string throws at !!.
                // LinkedHashMap keeps the pairs in the order read.
                val key = source.readString()!!
                val count = source.readInt()
                val extras = LinkedHashMap<String, String>(count)
                repeat(count) {
                    val extraKey = source.readString()!!
                    val extraValue = source.readString()!!
                    extras.put(extraKey, extraValue)
                }
                MemoryCache.Key(key, extras)
            }
            7 -> Counter(source)
            8 -> Trace(source, false)
            else -> PerfSession(source)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each array gets the element type matching the tag and is then cast to satisfy the
        // creator signature.
        return when(this.a) {
            0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            1 -> arrayOfNulls<MediaDescriptionCompat>(size)
            2 -> arrayOfNulls<MediaMetadataCompat>(size)
            3 -> arrayOfNulls<RatingCompat>(size)
            4 -> arrayOfNulls<ResultReceiver>(size)
            5 -> arrayOfNulls<Timer>(size)
            6 -> arrayOfNulls<MemoryCache.Key>(size)
            7 -> arrayOfNulls<Counter>(size)
            8 -> arrayOfNulls<Trace>(size)
            else -> arrayOfNulls<PerfSession>(size)
        } as Array<Any?>
    }
}

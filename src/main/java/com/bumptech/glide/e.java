/*
 * Static helpers that share no logic with each other: they pick an ANR integration by Android API
 * level, record a shortened integration name in a Sentry set, classify the current network
 * connection, build an image error result, validate and parse database priorities, and escape a
 * byte string for display. The only shared state is the static appContext, which getNetworkType
 * reads and which must be assigned before that call can return anything but the unknown label.
 * getNetworkType hands cellular connections to getCellularNetworkType, and parsePriority turns
 * longs into doubles before checking them with isValidPriority.
 */
package com.bumptech.glide;

import snapshot.DeferredValueNode;
import snapshot.DoubleNode;
import snapshot.EmptyNode;
import snapshot.LongNode;
import snapshot.Node;
import snapshot.StringNode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import coil.request.NullRequestDataException;

import com.zalmevex.clickstream.utility.AnalyticsNetworkUtils;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.y0_2;
import com.google.firebase.database.DatabaseException;

import io.sentry.Q_2;
import io.sentry.Y0_2;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.z_2;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class e {
    /**
     * Read only by getNetworkType; while it is null, that method returns the unknown label without
     * touching any system service.
     */
    public static Context appContext;

    /**
     * Both SDK getters return null here; subclasses may override them.
     */
    public String getSdkName() {
        return null;
    }

    public String getSdkVersion() {
        return null;
    }

    public static Q_2 createAnrIntegration(Context context, z_2 options) {
        // Below API level 30 the older AnrIntegration is used, and from 30 upward
        // AnrV2Integration; the options argument is not consulted.
        if (Build.VERSION.SDK_INT < 30) {
            return new AnrIntegration(context);
        }
        return new AnrV2Integration(context);
    }

    public static void addSentryIntegration(Class integration) {
        // The replacements run in order on the simple class name, so SentryOkHttpInterceptor
        // becomes OkHttpInterceptor and then OkHttp, and AnrIntegration becomes Anr.
        String name = integration.getSimpleName()
                .replace("Sentry", "")
                .replace("Integration", "")
                .replace("Interceptor", "")
                .replace("EventProcessor", "");
        Y0_2 storage = Y0_2.u();
        // The stripped name is passed to y0_2.p with the message "integration is required." before
        // it is added; the copy-on-write set ignores a name already present, so registering the
        // same class twice leaves one entry.
        y0_2.p(name, "integration is required.");
        ((CopyOnWriteArraySet) storage.b).add(name);
    }

    public static String getNetworkType() {
        String networkType = AnalyticsNetworkUtils.NetworkType.unknown.getDisplayName();
        if (appContext == null) return networkType;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager leaves netCap null, which falls into the nointernet
            // branch below.
            Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
            NetworkCapabilities netCap = connectivityManager != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            // A network must report both INTERNET and VALIDATED to count as connected, so a
            // connected Wi-Fi that has not passed validation is labelled nointernet.
            if (netCap == null || !netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    || !netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                networkType = AnalyticsNetworkUtils.NetworkType.nointernet.getDisplayName();
            } else {
                if (netCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = AnalyticsNetworkUtils.NetworkType.wifi.getDisplayName();
                }
                // This is checked after Wi-Fi, so a network that reports both transports ends up
                // with the cellular label, and one that reports neither keeps unknown.
                if (netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = e.getCellularNetworkType(appContext);
                }
            }
        } catch (Exception ignore) {
        }

        // Any exception thrown above is swallowed, so the method returns the last label assigned
        // before the failure, at minimum the initial unknown.
        return networkType;
    }

    public static String getCellularNetworkType(Context context) {
        Integer subtype = null;
        TelephonyManager teleManager = (TelephonyManager) ((context != null) ? context.getSystemService(Context.TELEPHONY_SERVICE) : null);
        // This stays empty, not unknown, when context is null or READ_PHONE_STATE is not granted.
        String networkType = "";
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // A null TelephonyManager leaves subtype null, and every null check in the chain below
            // then passes, giving unknown.
            subtype = teleManager != null ? teleManager.getNetworkType() : null;
            // The nested ternary is tested in order: the first group gives two_g, the second
            // three_g, LTE, 18 and 19 give four_g, and NR and 20 give five_g, with anything else
            // unknown. For example, NETWORK_TYPE_HSPA misses the first group and matches the
            // second, giving three_g; the bare numbers are bucketed exactly as written.
            networkType = (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_GPRS) && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_EDGE)
                    && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_CDMA) && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_1xRTT)
                    && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_IDEN) && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_GSM)
                    ? ((subtype == null || subtype != TelephonyManager.NETWORK_TYPE_UMTS)
                && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_EVDO_0) && ((subtype == null || subtype != TelephonyManager.NETWORK_TYPE_EVDO_A))
                && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_HSDPA) && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_HSUPA)
                && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_HSPA) && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_EVDO_B)
                && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_EHRPD) && (subtype == null || subtype != TelephonyManager.NETWORK_TYPE_HSPAP)
                && (subtype == null || subtype != 17)) ?
                ((subtype == null || subtype != TelephonyManager.NETWORK_TYPE_LTE) && ((subtype == null || subtype != 18)) && ((subtype == null || subtype != 19))) ?
                        ((subtype == null || subtype != TelephonyManager.NETWORK_TYPE_NR) && (subtype == null || subtype != 20)) ?
                                AnalyticsNetworkUtils.NetworkType.unknown.getDisplayName() : AnalyticsNetworkUtils.NetworkType.five_g.getDisplayName()
                        : AnalyticsNetworkUtils.NetworkType.four_g.getDisplayName()
                        : AnalyticsNetworkUtils.NetworkType.three_g.getDisplayName()
                    : AnalyticsNetworkUtils.NetworkType.two_g.getDisplayName();
        }
        return networkType;
    }

    public static coil.request.d createErrorResult(coil.request.h request, Throwable throwable) {
        Drawable drawable;
        // For NullRequestDataException the drawable comes first from request.J, request.I and L.l;
        // only if that yields null does it fall back to H, G and L.k, which every other throwable
        // uses directly.
        if (throwable instanceof NullRequestDataException) {
            drawable = coil.util.c_2.a(request, request.J, request.I, request.L.l);
            if (drawable == null) drawable = coil.util.c_2.a(request, request.H, request.G, request.L.k);
        } else drawable = coil.util.c_2.a(request, request.H, request.G, request.L.k);
        return new coil.request.d(drawable, request, throwable);
    }

    public static boolean isValidPriority(Node priority) {
        // A node is valid only when it carries no priority of its own and is empty, a double, a
        // string or a deferred value; a LongNode fails here, which is why parsePriority converts
        // longs first.
        return priority.getPriority().isEmpty()
                && (priority.isEmpty() || priority instanceof DoubleNode || priority instanceof StringNode || priority instanceof DeferredValueNode);
    }

    public static Node parsePriority(Object priority) {
        Node priorityNode = d.a(priority, EmptyNode.EMPTY);
        if (priorityNode instanceof LongNode) {
            // A Long 5 comes back as a LongNode and is rewritten as DoubleNode 5.0 with an empty
            // priority, so it then passes isValidPriority.
            priorityNode = new DoubleNode((double) ((LongNode) priorityNode).value, EmptyNode.EMPTY);
        }
        if (!e.isValidPriority(priorityNode)) {
            // Anything that fails the check is rejected by throwing DatabaseException instead of
            // being returned.
            throw new DatabaseException(android.support.v4.media.e.C("Node",
                    " contains invalid priority: Must be a string, double, ServerValue, or null"));
        }
        return priorityNode;
    }

    public static String escapeByteString(ByteString bytes) {
        // Capacity starts at one char per byte; escapes of two or four characters grow the builder
        // past it.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // Bytes are signed, so values 0x80 to 0xFF arrive negative and miss the printable
            // range, landing in the octal branch.
            byte b = bytes.b(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    sb.append("\\a");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case 0x0B:
                    sb.append("\\v");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                default:
                    // Only printable ASCII from 0x20 to 0x7e is copied as is; quote, apostrophe
                    // and backslash were already escaped by earlier cases.
                    if (b >= 0x20 && b <= 0x7e) {
                        sb.append((char) b);
                    } else {
                        // Non-printable bytes are written as three octal digits.
                        sb.append('\\');
                        // The top digit is masked with 3 because a byte has only two bits above
                        // its lower six. For byte 0x80, read as -128, the digits are 2, 0 and 0,
                        // giving \200, and 0x01 gives \001.
                        sb.append((char) ('0' + ((b >>> 6) & 3)));
                        sb.append((char) ('0' + ((b >>> 3) & 7)));
                        sb.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return sb.toString();
    }
}

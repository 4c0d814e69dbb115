/*
 * Renders a tree of nodes as indented text: each node prints its value, then each child key
 * followed by that child's rendering one tab deeper, through recursive toDebugString calls.
 */
package app.firebase;

import android.support.v4.media.e;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DebugTreeNode {
    public final HashMap children = new HashMap<>();
    public Object value;

    public final String toDebugString(String tab) {
        String str = e.x(tab, "<value>: ").append(this.value).append("\n").toString();

        HashMap hashMap = this.children;
        // A node with no children ends with the "<empty>" marker passed to e.D instead of a key
        // list.
        if (hashMap.isEmpty()) {
            return e.D(str, tab, "<empty>");
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            str = e.x(str, tab).append(entry.getKey()).append(":\n")
                    .append(((DebugTreeNode) entry.getValue()).toDebugString(tab + "\t")).append("\n").toString();
        }
        return str;
    }
}

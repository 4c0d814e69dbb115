/*
 * Sizes a node by recursing over its children and priority and charging fixed per-type costs for
 * leaves, so the estimate grows with key lengths and string lengths.
 */
package app.firebase;

import app.snapshot.BooleanNode;
import app.snapshot.ChildrenNode;
import app.snapshot.DoubleNode;
import app.snapshot.LeafNode;
import app.snapshot.LongNode;
import app.snapshot.NamedNode;
import app.snapshot.Node;
import app.snapshot.StringNode;

// Rough byte-size estimates of snapshot nodes.
public abstract class NodeSizeEstimator {
    private static final int LEAF_PRIORITY_OVERHEAD = 24;

    public static long nodeSize(LeafNode snapshot) {
        boolean isNotLeaf = false;
        if (snapshot instanceof DoubleNode) {
            isNotLeaf = true;
        } else if (snapshot instanceof LongNode) {
            isNotLeaf = true;
        }

        long size = 0;
        // Doubles and longs cost 8, booleans 4, strings 2 plus their char count, and any other
        // leaf type throws IllegalArgumentException; for example StringNode "abc" costs 5, or 37
        // with a LongNode priority (5 + 24 + 8).
        if (isNotLeaf) {
            size = 8;
        } else if (snapshot instanceof BooleanNode) {
            size = 4;
        } else if (snapshot instanceof StringNode) {
            String data = ((StringNode) snapshot).value;
            size = 2 + data.length();
        } else {
            throw new IllegalArgumentException(
                    "Unknown leaf node type: " + snapshot.getClass());
        }
        if (!snapshot.priority.isEmpty()) {
            // A non-empty priority has to be a LeafNode, or this cast throws ClassCastException.
            long priorityEstimate = nodeSize((LeafNode) snapshot.priority);
            size += LEAF_PRIORITY_OVERHEAD + priorityEstimate;
        }
        return size;
    }

    public static long childrenSize(Node children) {
        if (children.isEmpty()) {
            return 4;
        } else if (children.isLeafNode()) {
            return nodeSize((LeafNode) children);
        } else {
            Assertions.hardAssert("Unexpected node type: " + children.getClass(),
                    children instanceof ChildrenNode);

            // A children node costs 1 plus, for each child, 4 plus the key length plus the child's
            // size: {"a": true, "bc": "xy"} gives 1 + (4+1+4) + (4+2+4) = 20, and a priority adds
            // 12 plus its leaf size.
            long sum = 1;
            for (NamedNode entry : (Iterable<NamedNode>) children) {
                final long keyLength = entry.key.name.length();
                sum += 4 + keyLength + childrenSize(entry.node);
            }

            if (!children.getPriority().isEmpty()) {
                sum += 12 + nodeSize((LeafNode) children.getPriority());
            }

            return sum;
        }
    }
}

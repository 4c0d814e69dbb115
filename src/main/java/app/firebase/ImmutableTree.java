/*
 * Stores values in a tree keyed by ChildKey, where each update builds and returns a new
 * ImmutableTree instead of assigning to this one's final fields. Each node holds an optional value
 * and a children map; lookups, inserts and removals recurse one level per call, taking front from
 * relativePath and passing relativePath.p() down until relativePath.isEmpty(). The shared EMPTY
 * instance, with a null value and no children, stands in for absent subtrees, and removal
 * collapses value-less, childless nodes back to EMPTY. fold aggregates values over the whole tree
 * and also backs iterator.
 */
package app.firebase;

import app.snapshot.ChildKey;
import app.version.CollectingCombiner;
import com.google.firebase.database.collection.b;
import com.google.firebase.database.collection.d;
import com.google.firebase.database.collection.o_2;
import com.google.firebase.database.core.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableTree implements Iterable {
    public static final b emptyChildren;
    public static final ImmutableTree EMPTY;
    public final Object value;
    public final d children;

    public ImmutableTree(Object value) {
        this(value, ImmutableTree.emptyChildren);
    }

    public ImmutableTree(Object value, d children) {
        this.value = value;
        this.children = children;
    }

    static {
        // emptyChildren has to be assigned before EMPTY is created, since EMPTY and the
        // one-argument constructor both take it as their children.
        final o_2 NAME_ONLY_COMPARATOR = o_2.a;
        emptyChildren = new b(NAME_ONLY_COMPARATOR);
        EMPTY = new ImmutableTree(null, emptyChildren);
    }

    public final f findRootmostValue(f relativePath, Filter filter) {
        Object value = this.value;
        // A null value is never offered to the filter, and a match here wins over any deeper one,
        // so the result comes from the shallowest accepted node along relativePath.
        if (value != null && filter.accepts(value)) {
            return f.d;
        } else { // if we don't have a value, then recurse
            // Running out of path, or reaching a key with no child, means no accepted value lies
            // on this path, so null is returned.
            if (relativePath.isEmpty()) {
                return null;
            } else {
                ChildKey front = relativePath.i();
                ImmutableTree child = (ImmutableTree) children.b(front);
                if (child != null) {
                    f path = child.findRootmostValue(relativePath.p(), filter);
                    if (path != null) {
                        // The child's result is combined with front via new f(front).d(path), so
                        // each level of recursion adds its own key to what is returned.
                        return new f(front).d(path);
                    }
                }
                return null;
            }
        }
    }

    public final Object fold(f relativePath, ValueCombiner combinator, Object accum) {
        Object curValue, accumValue = accum;
        // Children are folded before this node's own value, so a combiner sees descendants first;
        // the accumulator is threaded through every call, and nodes whose value is null are
        // skipped.
        for (Map.Entry entry : (Iterable<Map.Entry>) children) {
            ImmutableTree tree = (ImmutableTree) entry.getValue();
            f nextPath = relativePath.b((ChildKey) entry.getKey());
            accumValue = tree.fold(nextPath, combinator, accumValue);
        }
        curValue = value;
        if (curValue != null) {
            accumValue = combinator.combine(relativePath, curValue, accumValue);
        }
        return accumValue;
    }

    /**
     * Returns null both when a node along the path is missing and when the node exists without a
     * value; the result does not tell these cases apart.
     */
    public final Object valueAtPath(f relativePath) {
        if (relativePath.isEmpty()) {
            return value;
        } else {
            ChildKey front = relativePath.i();
            ImmutableTree child = (ImmutableTree) children.b(front);
            if (child != null) {
                return child.valueAtPath(relativePath.p());
            } else {
                return null;
            }
        }
    }

    public final ImmutableTree getChild(ChildKey childKey) {
        ImmutableTree child = (ImmutableTree) children.b(childKey);
        if (child != null) {
            return child;
        } else {
            // getChild never returns null: a missing key yields the shared EMPTY tree.
            return ImmutableTree.EMPTY;
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            equal = true;
        } else if (o != null
                && ImmutableTree.class == o.getClass()) {
            ImmutableTree that = (ImmutableTree) o;
            d tchildren = that.children;
            d echildren = children;
            // Children are compared first and values second; hashCode combines the same two
            // fields, so equal trees get equal hash codes.
            if (echildren != null ? !echildren.equals(tchildren) : tchildren != null) {
                return false;
            }
            Object tvalue = that.value;
            Object evalue = value;
            return evalue != null ? evalue.equals(tvalue) : tvalue == null;
        } else {
            equal = false;
        }
        return equal;
    }

    public final ImmutableTree removeAtPath(f relativePath) {
        ImmutableTree newChild;
        d newChildren;

        if (relativePath.isEmpty()) {
            // An empty path clears this node's value but keeps its children; with no children the
            // result is EMPTY.
            if (children.isEmpty()) {
                return ImmutableTree.EMPTY;
            } else {
                return new ImmutableTree(null, children);
            }
        } else {
            ChildKey front = relativePath.i();
            ImmutableTree child = (ImmutableTree) children.b(front);
            if (child != null) {
                newChild = child.removeAtPath(relativePath.p());
                // A child emptied by the removal is dropped from children rather than kept as an
                // EMPTY entry, and this node collapses to EMPTY if it then has neither a value nor
                // children, so removal leaves no empty branches.
                if (newChild.isEmpty()) {
                    newChildren = children.o(front);
                } else {
                    newChildren = children.m(front, newChild);
                }
                Object newValue = this.value;
                if (newValue == null && newChildren.isEmpty()) {
                    return ImmutableTree.EMPTY;
                } else {
                    return new ImmutableTree(newValue, newChildren);
                }
            } else {
                // Removing below a missing key changes nothing and returns this same instance.
                return this;
            }
        }
    }

    public final ImmutableTree setAtPath(f relativePath, Object newValue) {
        if (relativePath.isEmpty()) {
            return new ImmutableTree(newValue, children);
        } else {
            ChildKey front = relativePath.i();
            ImmutableTree child = (ImmutableTree) children.b(front);
            // Missing intermediate nodes start from EMPTY, so setting a value three keys deep in
            // EMPTY creates a new root and two new inner nodes, all with null values, above the
            // node holding it.
            if (child == null) {
                child = ImmutableTree.EMPTY;
            }
            ImmutableTree newChild = child.setAtPath(relativePath.p(), newValue);
            return new ImmutableTree(value,
                    children.m(front, newChild));
        }
    }

    @Override
    public final int hashCode() {
        int hc = 0;
        Object evalue = value;
        int result = ((evalue != null) ? evalue.hashCode() : 0);
        d echildren = children;
        hc = (31 * result) + ((echildren != null) ? echildren.hashCode() : 0);
        return hc;
    }

    public final ImmutableTree setTree(f relativePath, ImmutableTree newTree) {
        if (relativePath.isEmpty()) {
            return newTree;
        } else {
            ChildKey front = relativePath.i();
            ImmutableTree child = (ImmutableTree) children.b(front);
            if (child == null) {
                child = ImmutableTree.EMPTY;
            }
            ImmutableTree newChild = child.setTree(relativePath.p(), newTree);
            d newChildren;
            // An empty newTree deletes the key from children instead of storing an empty subtree;
            // this node itself is kept even if it is then left with no value and no children.
            if (newChild.isEmpty()) {
                newChildren = children.o(front);
            } else {
                newChildren = children.m(front, newChild);
            }
            return new ImmutableTree(value, newChildren);
        }
    }

    public final boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        final ArrayList list = new ArrayList();
        final CollectingCombiner collectingCombinator = new CollectingCombiner(list, 3);
        // The iterator walks a list filled in full up front by folding with a CollectingCombiner,
        // so it reflects the tree at the time of the call and follows fold's children-first order.
        fold(f.d, collectingCombinator, null);
        return list.iterator();
    }

    public final ImmutableTree subtree(f relativePath) {
        ImmutableTree tree;
        if (relativePath.isEmpty()) {
            tree = this;
        } else {
            ChildKey front = relativePath.i();
            ImmutableTree child = (ImmutableTree) children.b(front);
            if (child != null) {
                tree = child.subtree(relativePath.p());
            } else {
                tree = ImmutableTree.EMPTY;
            }
        }
        return tree;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImmutableTree { value=");
        sb.append(value);
        sb.append(", children={");
        // Each child is printed as its key's name, '=', and the child's own toString, recursing
        // through the tree.
        for (Map.Entry entry : (Iterable<Map.Entry>) children) {
            sb.append(((ChildKey) entry.getKey()).name);
            sb.append("=");
            sb.append(entry.getValue());
        }
        sb.append("} }");
        return sb.toString();
    }
}

package lifecycle;

/** Marks a node of the request-manager fragment tree. */
public interface FragmentTreeNode {
}

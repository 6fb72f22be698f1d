/*
 * Matches a leaf node to the target file by equal path and name. Group nodes never match, and both
 * nodes need a non-null fileItem.
 */
package app.change

import app.model.ExpandableFileNode

class FileMatchPredicate(
    private val target: ExpandableFileNode,
    private val kind: Int
) : (ExpandableFileNode) -> Boolean {

    override fun invoke(node: ExpandableFileNode): Boolean {
        return !node.isGroup &&
            node.fileItem!!.path == target.fileItem!!.path &&
            node.fileItem!!.name == target.fileItem!!.name
    }
}

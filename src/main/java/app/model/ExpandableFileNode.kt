/*
 * Compares nodes by value with children included, so two nodes are equal only when their whole
 * subtrees match apart from expanded, and hashCode walks the subtree the same way.
 */
package app.model

import com.hncj.android.filemanager.model.FileItem
import java.util.Objects

/**
 * A row of the media picker's tree: a folder ([isGroup], with [children]) or one file
 * ([fileItem]). [expanded] is the row's open state and takes no part in equality.
 */
class ExpandableFileNode @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val count: Int,
    @JvmField val fileItem: FileItem?,
    @JvmField val isGroup: Boolean,
    children: List<ExpandableFileNode>?,
    @JvmField var expanded: Boolean = false,
) {
    @JvmField
    val children: List<ExpandableFileNode> = children ?: emptyList()

    override fun equals(other: Any?) = other is ExpandableFileNode && id == other.id && name == other.name &&
        count == other.count && fileItem == other.fileItem && isGroup == other.isGroup && children == other.children

    override fun hashCode() = Objects.hash(id, name, count, fileItem, isGroup, children)
}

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

    /** The compiled default-argument form (mask 64: [expanded] left at false), as Java callers give it. */
    constructor(id: String, name: String, count: Int, fileItem: FileItem?, isGroup: Boolean, children: List<ExpandableFileNode>?, mask: Int) :
        this(id, name, count, fileItem, isGroup, children, false)

    @JvmField
    val label = count

    @JvmField
    val selected = isGroup

    val key get() = id
    val childCount get() = count
    val items get() = children
    val isExpanded get() = expanded

    override fun equals(other: Any?) = other is ExpandableFileNode && id == other.id && name == other.name &&
        count == other.count && fileItem == other.fileItem && isGroup == other.isGroup && children == other.children

    override fun hashCode() = Objects.hash(id, name, count, fileItem, isGroup, children)
}

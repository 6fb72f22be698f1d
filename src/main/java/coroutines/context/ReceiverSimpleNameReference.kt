/*
 * A bound property reference whose get returns its receiver's simple class name; a null receiver
 * throws.
 */
package coroutines.context

import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverSimpleNameReference(boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return receiver!!.javaClass.simpleName
    }

}

// The name the recovered code imports as app.flow.ExpendFlowCollector, used without type arguments: kotlinx.coroutines.flow.FlowCollector<Any?>.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

typealias ExpendFlowCollector = FlowCollector<Any?>

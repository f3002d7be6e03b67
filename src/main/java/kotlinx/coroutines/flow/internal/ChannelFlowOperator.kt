package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val g: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Only OPTIONAL_CHANNEL lets the channel be skipped. Every other capacity always goes
        // through the channel-based super.collect.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val endpoint = coroutineContext
            // Elements on the right of `+` replace same-key elements of the collector's context,
            // so the result equals endpoint only when context adds or changes nothing.
            val newContext = endpoint + context // compute resulting context
            when {
                // this producer does not change the context of its consumer
                newContext == endpoint -> {
                    k(collector)
                }
                // same interceptor: switch the context without dispatching
                newContext[ContinuationInterceptor] == endpoint[ContinuationInterceptor] -> {
                    // note that collector context is used here
                    val undispatchedCollector = when (collector) {
                        is SendingCollector<*>, is NopCollector -> collector
                        else -> UndispatchedContextCollector(collector, endpoint)
                    }
                    // Same interceptor but other elements differ, so k runs in newContext without
                    // dispatching, with newContext's thread-context elements installed. Other
                    // collectors are wrapped so their emissions run in endpoint.
                    withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) { k(it) }
                }
                else -> {
                    // The interceptors differ, so values must cross dispatchers through a channel.
                    super.collect(collector)
                }
            }
            return
        }
        super.collect(collector)
    }

    // ChannelFlow implementation
    final override suspend fun f(scope: ProducerScope<T>) {
        // Used when a channel is created: emissions are handed to the producer scope through
        // SendingCollector.
        k(SendingCollector(scope))
    }

    // Collects the upstream into the given collector.
    public abstract suspend fun k(collector: FlowCollector<T>)

    final override fun toString(): String = "$g -> ${super.toString()}"
}

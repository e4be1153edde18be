package topics

import aa.ListenableFuture
import android.content.Context
import g1.asListenableFuture
import k1.GetTopicsRequest
import k1.TopicsManager
import nc.CoroutineScope
import nc.Dispatchers
import nc.async

abstract class TopicsProvider {
    /**
     * Returns a future that will contain the response of the topic request.
     */
    abstract fun getTopics(request: GetTopicsRequest): ListenableFuture<*>

    class ManagerTopicsProvider(private val topicsManager: TopicsManager) : TopicsProvider() {
        override fun getTopics(request: GetTopicsRequest): ListenableFuture<*> {
            // Each call builds its own scope on the main dispatcher; the returned future completes
            // with the result of topicsManager.getTopics, or fails if it throws.
            val coroutineScope = CoroutineScope(Dispatchers.Main)
            return coroutineScope.async {
                topicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    companion object Factory {
        /**
         * Creates a [TopicsProvider] backed by the [TopicsManager] for [context],
         * or returns null if no [TopicsManager] is available.
         *
         * @param context The context to be used while initializing the Topics manager.
         */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // Yields null when TopicsManager.create returns null for this context.
            return TopicsManager.create(context)?.let {
                ManagerTopicsProvider(it)
            }
        }
    }
}

package topics

import com.google.common.util.concurrent.ListenableFuture
import android.content.Context
import com.google.common.util.concurrent.SettableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException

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
            // Yields null when TopicsManager.obtain returns null for this context.
            return TopicsManager.obtain(context)?.let {
                ManagerTopicsProvider(it)
            }
        }
    }
}

/**
 * The library's own Deferred.asListenableFuture is internal to it; this is the same bridge over
 * Guava's public SettableFuture.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
    val future = SettableFuture.create<T>()
    invokeOnCompletion { error ->
        when (error) {
            null -> future.set(getCompleted())
            is CancellationException -> future.cancel(false)
            else -> future.setException(error)
        }
    }
    return future
}

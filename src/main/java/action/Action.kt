package action

import request.Request

/** The work that a request stage hands its request to; the caller supplies it. */
interface Action {
    /**
     * Suspends, so only a coroutine or another suspend function can call it.
     */
    suspend fun execute(request: Request)
}

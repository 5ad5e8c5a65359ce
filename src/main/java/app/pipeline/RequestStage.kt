package app.pipeline

import action.Action
import kotlinx.coroutines.CoroutineScope
import payload.Payload
import request.Request

/** Builds the coroutine block that hands the payload to the action wrapped in a [Request]. */
fun requestStage(
    action: Action,
    payload: Payload
): suspend CoroutineScope.() -> Unit = {
    action.execute(Request(3, payload))
}

/*
 * Launches the block requestStage builds for an action and payload, then checks the action saw one
 * request, numbered 3, holding that very payload.
 */
package app.pipeline

import action.Action
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import payload.Payload
import request.Request

class RequestStageTest {
    @Test
    fun launchedStageHandsTheActionRequestThreeWithThePayload() {
        val payload = Payload()
        val seen = mutableListOf<Request>()
        val action = object : Action {
            override suspend fun execute(request: Request) {
                seen.add(request)
            }
        }
        // runBlocking waits for the launched child, so seen is complete before the asserts.
        runBlocking { launch(block = requestStage(action, payload)) }
        assertEquals(3, seen.single().number)
        assertSame(payload, seen.single().payload)
    }
}

package request

import payload.Payload

/** A numbered request carrying its payload. */
class Request(val number: Int, val payload: Payload)

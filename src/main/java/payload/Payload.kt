package payload

/** What a request carries; the stage passes it on unread. */
class Payload

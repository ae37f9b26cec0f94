/*
 * Argument exception for header errors; the Int constructor discards its number.
 */
package app.http.url

class HeaderException(message: String) : IllegalArgumentException(
    message
) {
    constructor(message: String, i: Int) : this(message)
}

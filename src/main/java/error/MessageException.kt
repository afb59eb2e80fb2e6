/*
 * A Throwable with a message. Both constructors pass only the message on to Throwable.
 */
package error

public class MessageException : Throwable {
    public constructor(message: String) : super(message)

    public constructor(message: String?, variant: Int) : super(message)
}
